/*
 * Supplies fragments and optional titles to a ViewPager through FragmentStatePagerAdapter. Each
 * list change (add, insert, replace, delete) edits fragmentList, calls notifyDataSetChanged and
 * sets isNotifyChangeData; setTitles re-notifies only after such a change. Because getItemPosition
 * returns POSITION_NONE, every notify makes the pager drop and rebuild its pages from the current
 * list.
 */
package com.norsazo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TableLayout 切换功能的适配器
 */
public class XFBaseTableLayoutAdapter extends FragmentStatePagerAdapter {

    /** 是否调用过 notifyDataSetChanged */
    private boolean isNotifyChangeData = false;

    /** Fragment 页面集合 */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until setTitles is called. Once set, it must hold an entry for every page position, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    private List<String> titles;

    public XFBaseTableLayoutAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(Fragment fragment) {
        fragmentList.add(fragment);
        notifyDataSetChanged();
        isNotifyChangeData = true;
    }

    public void addAll(List<Fragment> fragmentList) {
        this.fragmentList.addAll(fragmentList);
        notifyDataSetChanged();
        isNotifyChangeData = true;
    }

    public void addAll(Fragment... fragments) {
        addAll(Arrays.asList(fragments));
    }

    /**
     * Removes by position; an index outside 0..size-1 throws IndexOutOfBoundsException before any
     * notify.
     */
    public void delete(int index) {
        fragmentList.remove(index);
        notifyDataSetChanged();
        isNotifyChangeData = true;
    }

    /**
     * Removes the first equal fragment; if none is present the list is unchanged, but the pager is
     * still notified.
     */
    public void delete(Fragment fragment) {
        fragmentList.remove(fragment);
        notifyDataSetChanged();
        isNotifyChangeData = true;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            return titles.get(position);
        }
        // Without titles the PagerAdapter default is used, which returns null.
        return super.getPageTitle(position);
    }

    public void insert(Fragment fragment, int index) {
        fragmentList.add(index, fragment);
        notifyDataSetChanged();
        isNotifyChangeData = true;
    }

    public void replace(Fragment fragment, int index) {
        fragmentList.set(index, fragment);
        notifyDataSetChanged();
        isNotifyChangeData = true;
    }

    /**
     * Before any list change only the field is stored; after one, notifyDataSetChanged is called
     * so visible titles are redrawn.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        if (isNotifyChangeData) {
            notifyDataSetChanged();
        }
    }

    public void setTitles(String... titles) {
        setTitles(Arrays.asList(titles));
    }
}

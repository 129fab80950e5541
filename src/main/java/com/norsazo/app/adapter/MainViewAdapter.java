package com.norsazo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norsazo.app.R;

public class MainViewAdapter extends BaseAdapter {

    private FragmentManager fragmentManager;

    private Fragment[] fragmentArray;

    // 角标的索引位置
    private int hasMsgIndex = 0;

    public MainViewAdapter(FragmentManager fm, Fragment[] fragmentArray) {
        fragmentManager = fm;
        this.fragmentArray = fragmentArray;
    }

    @Override
    public int getCount() {
        return fragmentArray.length;
    }

    @Override
    public Fragment[] getFragmentArray() {
        return fragmentArray;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }


    @Override
    public String[] getTextArray() {
        // New arrays are built on every call, so callers may change them without affecting later
        // calls.
        return new String[]{"线上", "线下", "推广中心", "我的"};
    }

    @Override
    public int[] getIconImageArray() {
        return new int[]{R.mipmap.icon_home_u, R.mipmap.icon_offline_u, R.mipmap.icon_spread_u, R.mipmap.icon_mine_u};
    }

    @Override
    public int[] getSelectedIconImageArray() {
        return new int[]{R.mipmap.icon_home_s, R.mipmap.icon_offline_s, R.mipmap.icon_spread_s, R.mipmap.icon_mine_s};
    }

    /**
     * The index defaults to 0, the first tab, until setHasMsgIndex is called.
     */
    @Override
    public int hasMsgIndex() {
        return hasMsgIndex;
    }

    public void setHasMsgIndex(int hasMsgIndex) {
        this.hasMsgIndex = hasMsgIndex;
    }

}

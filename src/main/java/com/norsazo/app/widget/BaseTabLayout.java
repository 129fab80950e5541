package com.norsazo.app.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norsazo.app.R;
import com.norsazo.app.adapter.XFBaseTableLayoutAdapter;

/**
 * A tab strip above a pager of fragments, built in code. Callers run setFragmentManager first, then
 * setTitles and addFragment in the same order, then getTabLayout to join the strip to the pager.
 */
public class BaseTabLayout extends LinearLayout {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private XFBaseTableLayoutAdapter adapter;

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int red = getResources().getColor(R.color.red);
        tabLayout = new TabLayout(context);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.widget_white));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(getResources().getColor(R.color.widget_text), red);
        tabLayout.setSelectedTabIndicatorColor(red);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.widget_line));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.widget_line)));

        // Fragment pagers need a view id to put their pages in.
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.base_tab_view_pager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Must run before setTitles and addFragment, which fill the adapter made here.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        adapter = new XFBaseTableLayoutAdapter(fragmentManager);
    }

    /**
     * TabLayout.MODE_SCROLLABLE (0) or TabLayout.MODE_FIXED (1).
     */
    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    public void setTitles(String... titles) {
        adapter.setTitles(titles);
    }

    public void addFragment(Fragment... fragments) {
        adapter.addAll(fragments);
    }

    /**
     * Hands the adapter to the pager and links the strip to it, one tab per page title.
     */
    public TabLayout getTabLayout() {
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return tabLayout;
    }

    /**
     * Shows the page at index; call it after getTabLayout.
     */
    public void setTabContent(int index) {
        viewPager.setCurrentItem(index);
    }
}

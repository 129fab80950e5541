/*
 * Backs a ViewPager with a fixed array of fragments from the caller; the page count and order come
 * straight from that array.
 */
package com.norsazo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragmentArray;

    public TabViewPagerAdapter(FragmentManager fm, Fragment[] listFragments) {
        super(fm);
        fragmentArray = listFragments;
    }

    @Override
    public int getCount() {
        return fragmentArray.length;
    }

    @Override
    public Fragment getItem(int position) {
        // position indexes the array directly, so it has to stay below the array's length.
        return fragmentArray[position];
    }
}

/*
 * Supplies a bottom tab bar with its fragments, fragment manager, normal and selected icon
 * resources, labels and message-marker index, by implementing this package's abstract BaseAdapter.
 * The icon, selected-icon and label arrays each have five entries in the same order. getCount
 * instead returns the length of whatever fragment array the constructor received.
 */
package com.norsazo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norsazo.app.R;

public class BailianMallAdapter extends BaseAdapter {

    //Fragment管理器
    private FragmentManager fragmentManager;
    //要切换显示的Fragment数组
    private Fragment[] fragmentArray;

    //默认有消息的下标
    private int hasMsgIndex = 0;

    /**
     * The fragment array is stored as given and returned as the same reference by
     * getFragmentArray.
     */
    public BailianMallAdapter(FragmentManager fm, Fragment[] mFagments){
        this.fragmentManager = fm;
        this.fragmentArray = mFagments;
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

    /**
     * A new array is built on each call, so a caller that changes the returned array does not
     * change what later callers get.
     */
    @Override
    public int[] getIconImageArray() {
        return new int[]{
                R.mipmap.icon_home_u,
                R.mipmap.icon_offline_u,
                R.mipmap.icon_spread_u,
                R.mipmap.icon_shopping_cart_u,
                R.mipmap.icon_mine_u
        };
    }

    @Override
    public int[] getSelectedIconImageArray() {
        return new int[]{
                R.mipmap.icon_home_s,
                R.mipmap.icon_offline_s,
                R.mipmap.icon_spread_s,
                R.mipmap.icon_shopping_cart_s,
                R.mipmap.icon_mine_s
        };
    }

    @Override
    public String[] getTextArray() {
        return new String[]{
                "首页",
                "分类",
                "百联特惠",
                "购物车",
                "我的"
        };
    }

    @Override
    public int hasMsgIndex() {
        return hasMsgIndex;
    }

    /**
     * The value is only stored here and read back through hasMsgIndex. It defaults to 0, the first
     * entry.
     */
    public void setHasMsgIndex(int hasMsgIndex) {
        this.hasMsgIndex = hasMsgIndex;
    }
}

/*
 * Abstract source of per-tab data for a fragment tab host: the fragments and their manager, normal
 * and selected icon arrays, labels and the index of the tab that shows a message marker.
 */
package com.norsazo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class BaseAdapter {
    /**获取Fragment的数目*/
    public abstract int getCount();
    /**获取Fragment数组*/
    public abstract Fragment[] getFragmentArray();
    /**获取Fragment管理器*/
    public abstract FragmentManager getFragmentManager();
    /**获取默认显示的图标*/
    public abstract int[] getIconImageArray();
    /**获取选中显示的图标*/
    public abstract int[] getSelectedIconImageArray();
    /**获取显示的文字*/
    public abstract String[] getTextArray();
    /**有消息的下标*/
    public abstract int hasMsgIndex();

}

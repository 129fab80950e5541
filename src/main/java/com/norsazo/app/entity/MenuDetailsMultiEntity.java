/*
 * Carries one row of a multi-type list: the row type an adapter uses to choose a layout, a list of
 * categories and a list of stores. All three are set once in the constructor and read back through
 * getters, and nothing changes them afterwards.
 */
package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the category details list: type 1 holds subcategories, type 2 subcategories and stores.
 */
public class MenuDetailsMultiEntity implements MultiItemEntity, Serializable {

    private int itemType;
    private List<MerchantClassEntity> secondaryMenuBeans;
    private List<OfflineStoreListBean> offlineStoreListBeans;

    /**
     * The lists are stored by reference, so any later change the caller makes to them also shows
     * in this row.
     */
    public MenuDetailsMultiEntity(int itemType, List<MerchantClassEntity> secondaryMenuBeans,
                                  List<OfflineStoreListBean> offlineStoreListBeans) {
        this.itemType = itemType;
        this.secondaryMenuBeans = secondaryMenuBeans;
        this.offlineStoreListBeans = offlineStoreListBeans;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<MerchantClassEntity> getSecondaryMenuBeans() {
        return secondaryMenuBeans;
    }

    public List<OfflineStoreListBean> getOfflineStoreListBeans() {
        return offlineStoreListBeans;
    }
}

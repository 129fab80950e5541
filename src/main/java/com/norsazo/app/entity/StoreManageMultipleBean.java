/*
 * Wraps three lists of StoreManageBean together with an item type so one object can act as a row
 * in a multi-type list. getItemType, required by MultiItemEntity, returns the stored type, which a
 * multi-type adapter from that library reads to choose the row layout. The constructor sets all
 * four values at once and stores the lists by reference.
 */
package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class StoreManageMultipleBean implements Serializable, MultiItemEntity {
    /**
     * The three constants are distinct values, 3, 1 and 2; neither the constructor nor setItemType
     * checks that itemType is one of them.
     */
    public static final int NORMAL_TYPE = 3;
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;

    private int itemType;
    private List<StoreManageBean> storeManageBeans;
    private List<StoreManageBean> extension;
    private List<StoreManageBean> promotion;

    public StoreManageMultipleBean(int itemType, List<StoreManageBean> storeManageBeans, List<StoreManageBean> extension, List<StoreManageBean> promotion) {
        this.itemType = itemType;
        this.storeManageBeans = storeManageBeans;
        this.extension = extension;
        this.promotion = promotion;
    }

    public List<StoreManageBean> getExtension() {
        return extension;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<StoreManageBean> getPromotion() {
        return promotion;
    }

    public List<StoreManageBean> getStoreManageBeans() {
        return storeManageBeans;
    }

    public void setExtension(List<StoreManageBean> extension) {
        this.extension = extension;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPromotion(List<StoreManageBean> promotion) {
        this.promotion = promotion;
    }

    public void setStoreManageBeans(List<StoreManageBean> storeManageBeans) {
        this.storeManageBeans = storeManageBeans;
    }
}

/*
 * Serves as the row model for a list with three row types. It implements the library's
 * MultiItemEntity, so a multi-type adapter calls getItemType to choose each row's layout. Each
 * instance holds a type code and three list references, for store goods, store evaluations and
 * offline store listings. The single constructor receives all of them together and stores them
 * without copying or null checks.
 */
package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OfflineStoreDetailsMultiItemEntity implements MultiItemEntity, Serializable {
    /**
     * The codes 1, 2 and 3 are distinct, but itemType is not checked against them, so any int is
     * returned as given.
     */
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;
    private int itemType;
    private List<StoreGoodsBean> storeGoodsBeans;
    private List<StoreEvaluationBean> storeEvaluationBeans;
    private List<OfflineStoreListBean> offlineStoreListBeans;

    /**
     * All three lists are required positionally even when a row uses only one, so callers pass
     * null for the unused ones, and the getters then return null.
     */
    public OfflineStoreDetailsMultiItemEntity(int itemType, List<StoreGoodsBean> storeGoodsBeans, List<StoreEvaluationBean> storeEvaluationBeans, List<OfflineStoreListBean> offlineStoreListBeans) {
        this.itemType = itemType;
        this.storeGoodsBeans = storeGoodsBeans;
        this.storeEvaluationBeans = storeEvaluationBeans;
        this.offlineStoreListBeans = offlineStoreListBeans;
    }

    /**
     * Returns the stored code unchanged, and the adapter maps it to a layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<OfflineStoreListBean> getOfflineStoreListBeans() {
        return offlineStoreListBeans;
    }

    public List<StoreEvaluationBean> getStoreEvaluationBeans() {
        return storeEvaluationBeans;
    }

    public List<StoreGoodsBean> getStoreGoodsBeans() {
        return storeGoodsBeans;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The setters replace one reference at a time, with no copy.
     */
    public void setOfflineStoreListBeans(List<OfflineStoreListBean> offlineStoreListBeans) {
        this.offlineStoreListBeans = offlineStoreListBeans;
    }

    public void setStoreEvaluationBeans(List<StoreEvaluationBean> storeEvaluationBeans) {
        this.storeEvaluationBeans = storeEvaluationBeans;
    }

    public void setStoreGoodsBeans(List<StoreGoodsBean> storeGoodsBeans) {
        this.storeGoodsBeans = storeGoodsBeans;
    }
}

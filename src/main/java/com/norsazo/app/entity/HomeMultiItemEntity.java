/*
 * Wraps one row of a multi-type list for the BaseRecyclerViewAdapterHelper library. getItemType
 * reports the row's type, and three lists carry the products, merchants and hot-sale items such a
 * row may show. The constructor and setters store list references unchanged, so callers keep
 * ownership and later edits to those lists appear here. The class does not implement Serializable,
 * unlike the beans it holds.
 */
package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeMultiItemEntity implements MultiItemEntity {

    //设置类型常量
    public static final int FIRST_TYPE = 1;
    /**
     * The three values must stay distinct, since the library's multi-item adapter tells row types
     * apart by this int alone.
     */
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;

    private int itemType;
    private List<RProductsBean> productsBean;
    private List<RMerchantBean> merchantBean;
    private List<HotSaleItemBean> hotSaleItem;

    /**
     * Any of the lists may be null, and nothing checks that the lists supplied match itemType.
     */
    public HomeMultiItemEntity(int itemType, List<RProductsBean> productsBean, List<RMerchantBean> merchantBean, List<HotSaleItemBean> hotSaleItem) {
        this.itemType = itemType;
        this.productsBean = productsBean;
        this.merchantBean = merchantBean;
        this.hotSaleItem = hotSaleItem;
    }

    public List<HotSaleItemBean> getHotSaleItem() {
        return hotSaleItem;
    }

    /**
     * Required by MultiItemEntity; the library's multi-item adapter calls it to choose the layout
     * for this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<RMerchantBean> getMerchantBean() {
        return merchantBean;
    }

    public List<RProductsBean> getProductsBean() {
        return productsBean;
    }

    public void setHotSaleItem(List<HotSaleItemBean> hotSaleItem) {
        this.hotSaleItem = hotSaleItem;
    }

    /**
     * Changing the type after construction changes what getItemType reports, so the value should
     * be one the adapter has a layout for.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMerchantBean(List<RMerchantBean> merchantBean) {
        this.merchantBean = merchantBean;
    }

    public void setProductsBean(List<RProductsBean> productsBean) {
        this.productsBean = productsBean;
    }

}

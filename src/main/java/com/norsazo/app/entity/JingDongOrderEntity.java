/*
 * Read-only JD order: id, numeric order time, status text and a list of SKU lines, each with name,
 * quantity and unit price.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A JD order. The list rows show only its first SKU.
 */
public class JingDongOrderEntity implements Serializable {

    private String orderId;
    /**
     * Order time as a number, formatted by DateUtils.secondToDate2.
     */
    private long orderTime;
    private String order_status;
    /**
     * May be null or empty; check before taking an element.
     */
    private List<SkuListGoodsorderBean> skuList_goodsorder;

    public String getOrderId() {
        return orderId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getOrder_status() {
        return order_status;
    }

    public List<SkuListGoodsorderBean> getSkuList_goodsorder() {
        return skuList_goodsorder;
    }

    public static class SkuListGoodsorderBean implements Serializable {

        private String skuName;
        /**
         * skuNum and price are primitives, so they read 0 when absent.
         */
        private int skuNum;
        private double price;

        public String getSkuName() {
            return skuName;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public double getPrice() {
            return price;
        }
    }
}

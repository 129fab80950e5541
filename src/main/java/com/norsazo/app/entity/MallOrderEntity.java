/*
 * Read-only mall order: identifiers, status codes and price as strings, a numeric creation time,
 * and one nested goods line with its own thumbnail, title, price and total.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * A mall order with its single goods line.
 */
public class MallOrderEntity implements Serializable {

    private String id;
    private String ordersn;
    private String merchid;
    /**
     * "0" unpaid, "1" to ship, "2" to receive, "3" done, "-1" cancelled.
     */
    private String status;
    /**
     * "0" when not yet reviewed.
     */
    private String iscomment;
    private String price;
    /**
     * Creation time in seconds.
     */
    private long createtime;
    /**
     * Null when the data has no goods line; check before reading its fields.
     */
    private GoodsBean goods;

    public String getId() {
        return id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getMerchid() {
        return merchid;
    }

    /**
     * A string code, so compare with equals, not ==.
     */
    public String getStatus() {
        return status;
    }

    public String getIscomment() {
        return iscomment;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Seconds, while java.util.Date takes milliseconds, so multiply by 1000L first: 60 becomes
     * 60000.
     */
    public long getCreatetime() {
        return createtime;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {

        private String thumb;
        private String title;
        private String price;
        private String total;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Text like the prices; parse before any arithmetic.
         */
        public String getTotal() {
            return total;
        }
    }
}

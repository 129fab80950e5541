/*
 * Represents one mall order as id, ordersn, merchid, status and price strings, a long createtime,
 * and a single nested GoodsBean. The GoodsBean holds the item's title, thumb, price, total and its
 * own createtime. Order and goods each carry their own price and createtime, and nothing here
 * keeps the pairs in step.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ShopMallOrderEntity implements Serializable {
    private String id;
    private String ordersn;
    private String merchid;
    /**
     * createtime is a primitive long, so an order whose time was never set reads as 0 rather than
     * null. Callers cannot tell an unset time from a stored 0.
     */
    private long createtime;
    private String status;
    private String price;
    /**
     * Only one goods entry is held per order, and goods stays null until setGoods is called.
     * Serializing the order also serializes this object, which requires GoodsBean to be
     * Serializable, as it is.
     */
    private GoodsBean goods;

    public long getCreatetime() {
        return createtime;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is a static nested class, so a GoodsBean can be created without an enclosing order. The
     * same instance can also be set on several orders.
     */
    public static class GoodsBean implements Serializable {
        private String title;
        private String thumb;
        private String price;
        private String total;
        /**
         * This is also a primitive long defaulting to 0, and it is independent of the order's own
         * createtime.
         */
        private long createtime;

        public long getCreatetime() {
            return createtime;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}

/*
 * Holds the outcome of a group order: the order number and id, the team id, and one goods record
 * with its quantity, price, freight and units. GoodsBean is static, so it can be built and filled
 * on its own and then attached with setGoods. There is no other behavior, and nothing checks that
 * the fields are consistent.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class GroupConfirmOrderEntity implements Serializable {
    /**
     * ordersn and orderid are public and also have accessors. Code may read or write them either
     * way, and both routes touch the same field.
     */
    public String ordersn;
    public String orderid;

    private GoodsBean goods;
    /**
     * teamid is an int, so it reads 0 until set. No separate "no team" marker exists.
     */
    private int teamid;

    public GoodsBean getGoods() {
        return goods;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public int getTeamid() {
        return teamid;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setTeamid(int teamid) {
        this.teamid = teamid;
    }

    public static class GoodsBean implements Serializable {

        private String id;
        private String title;
        private String thumb;
        private int goodsnum;
        private String units;
        /**
         * price and goodsnum are ints, while goodprice and freight are Strings. An unset price
         * reads 0, holds no fractional part, and is not derived from goodprice.
         */
        private int price;
        private String freight;
        private String goodprice;

        public String getFreight() {
            return freight;
        }

        public String getGoodprice() {
            return goodprice;
        }

        public int getGoodsnum() {
            return goodsnum;
        }

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUnits() {
            return units;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setGoodprice(String goodprice) {
            this.goodprice = goodprice;
        }

        public void setGoodsnum(int goodsnum) {
            this.goodsnum = goodsnum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnits(String units) {
            this.units = units;
        }
    }
}

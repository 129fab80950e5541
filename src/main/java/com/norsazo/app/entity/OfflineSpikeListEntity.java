/*
 * Wraps the goods of an offline flash sale list. Each GoodsBean holds the id, image, title, both
 * prices as text and the sold percentage.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Offline flash sale list; only its goods rows are read. percent is the whole sold percentage.
 */
public class OfflineSpikeListEntity implements Serializable {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {

        private String id;
        private String thumb;
        private String title;
        private String marketprice;
        private String price;
        /**
         * A primitive int, so a missing value reads as 0 rather than null; a value of 40 means 40
         * percent sold.
         */
        private int percent;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getPrice() {
            return price;
        }

        public int getPercent() {
            return percent;
        }
    }
}

package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One hourly flash-sale session with its goods.
 */
public class LimitTimeSpikeBean implements Serializable {

    /**
     * Hour of the session, shown as "<time>点场".
     */
    private String time;
    /**
     * End of the session in seconds; callers multiply by 1000L.
     */
    private int endtime;
    private List<GoodsBean> goods;

    public String getTime() {
        return time;
    }

    public int getEndtime() {
        return endtime;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {

        private String id;
        private String goodsid;
        private String thumb;
        private String title;
        private String price;
        private String marketprice;

        public String getId() {
            return id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarketprice() {
            return marketprice;
        }
    }
}

/*
 * Describes one flash sale entry of the shop as Strings with getters only: its own id, the goods
 * id, image, title, market and sale prices, stock, and the slot, topic and venue ids.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Shop flash sale entry. timeid, taskid and roomid are the slot, topic and venue ids; total is the stock.
 */
public class SpikeBean implements Serializable {

    /**
     * id and goodsid are separate fields, so the entry and the goods it refers to are identified
     * independently.
     */
    private String id;
    private String goodsid;
    private String thumb;
    private String title;
    private String marketprice;
    private String price;
    private String total;
    private String timeid;
    private String taskid;
    private String roomid;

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

    public String getMarketprice() {
        return marketprice;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getTimeid() {
        return timeid;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getRoomid() {
        return roomid;
    }
}

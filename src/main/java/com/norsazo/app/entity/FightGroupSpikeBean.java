/*
 * Holds a small item record as strings behind plain getters and setters: id, title, thumb, price,
 * group price, group number, goods count and units. Several of these names also appear in
 * FightGroupBean. The two classes share no type, though, and nothing here converts one into the
 * other.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class FightGroupSpikeBean implements Serializable {

    private String goodsnum;
    private String title;
    /**
     * price and groupsprice are separate strings. Neither is derived from the other, and a caller
     * must parse both to compare them.
     */
    private String price;
    private String units;
    private String groupsprice;
    private String groupnum;
    private String thumb;
    private String id;

    public String getGoodsnum() {
        return goodsnum;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public String getGroupsprice() {
        return groupsprice;
    }

    public String getId() {
        return id;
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

    public String getUnits() {
        return units;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public void setGroupsprice(String groupsprice) {
        this.groupsprice = groupsprice;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setUnits(String units) {
        this.units = units;
    }
}

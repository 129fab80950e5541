/*
 * Holds an icon, title, distance, price and description as strings for one entry, plus an id that
 * is set separately; there is no logic beyond the accessors.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class SubmenuRecommeBean implements Serializable {

    private String id;
    private String icon;
    private String productTitle;
    private String distance;
    /**
     * distance and price are text, so any arithmetic on them, or sorting by them, requires parsing
     * first.
     */
    private String price;
    private String desc;

    /**
     * Does not take id, so id stays null until setId is called; getId on a freshly constructed
     * object returns null.
     */
    public SubmenuRecommeBean(String icon, String productTitle, String distance, String price, String desc) {
        this.icon = icon;
        this.productTitle = productTitle;
        this.distance = distance;
        this.price = price;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistance() {
        return distance;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }
}

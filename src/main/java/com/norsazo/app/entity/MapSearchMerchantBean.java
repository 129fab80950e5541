package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * A merchant shown on the map search list. Only built locally, through the constructor.
 */
public class MapSearchMerchantBean implements Serializable {

    private String icon;
    private String shopName;
    /**
     * Kept from the constructor; nothing reads it, the list shows fixed stars.
     */
    private String score;
    private String address;
    private String distance;
    private String desc;

    public MapSearchMerchantBean(String icon, String shopName, String score, String address, String distance, String desc) {
        this.icon = icon;
        this.shopName = shopName;
        this.score = score;
        this.address = address;
        this.distance = distance;
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Carries the display data for one shop entry. Icon, name, score, address, shop types and distance
 * are passed together to the only constructor, while id is set separately. Because there is no
 * no-argument constructor, code that builds instances must supply all six values up front.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class RecommendedShopBean implements Serializable {
    private String icon;
    /**
     * The constructor does not set this, so id stays null until setId is called. Callers that need
     * an identifier must set it after construction.
     */
    private String id;
    private String shopName;
    /**
     * Score and distance are held as text, so any numeric comparison, such as ordering entries by
     * distance, needs parsing first.
     */
    private String score;

    private String address;
    private String shopTypes;
    private String distance;

    public RecommendedShopBean(String icon, String shopName, String score, String address, String shopTypes, String distance) {
        this.icon = icon;
        this.shopName = shopName;
        this.score = score;
        this.address = address;
        this.shopTypes = shopTypes;
        this.distance = distance;
    }

    public String getAddress() {
        return address;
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

    public String getScore() {
        return score;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTypes() {
        return shopTypes;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setScore(String score) {
        this.score = score;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
    }
}

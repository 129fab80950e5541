/*
 * Holds five text fields for one shop with plain accessors; values are stored and returned
 * unchanged.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * 描述： 收藏店铺的实体类
 */

public class CollectionShopEntity implements Serializable {

    /**
     * Held as text, so comparing ids uses equals, not ==.
     */
    private String id;
    private String merchname;
    private String logo;
    /**
     * score is text, so reading it as a number means parsing it and handling null or non-numeric
     * values.
     */
    private String score;
    private String address;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getScore() {
        return score;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setScore(String score) {
        this.score = score;
    }
}

/*
 * Holds one offline merchant's id, logo, name, address, distance, sales category and score as
 * Strings with getters only, so a row does not change once filled.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Offline merchant row. score is a String that callers turn into whole stars.
 */
public class OfflineStoreListBean implements Serializable {

    private String id;
    private String logo;
    private String merchname;
    private String address;
    private String distance;
    private String salecate;
    /**
     * Kept as text, so any caller that turns it into stars must parse it first and handle null or
     * non-numeric values.
     */
    private String score;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getSalecate() {
        return salecate;
    }

    public String getScore() {
        return score;
    }
}

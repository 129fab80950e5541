/*
 * Read-only holder of one store entry, every value a string with a getter only; nothing here fills
 * the fields, so any missing from the source data stay null.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * A recommended store. score is a whole number kept as text; callers parse it for the stars.
 */
public class GuessYouLikeBean implements Serializable {

    private String id;
    private String logo;
    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so a missing
     * score must be checked before parsing.
     */
    private String score;
    private String merchname;
    private String distance;
    private String address;
    private String salecount;
    /**
     * Text as well, so compare or compute only after parsing.
     */
    private String minmoney;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getScore() {
        return score;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getSalecount() {
        return salecount;
    }

    public String getMinmoney() {
        return minmoney;
    }
}

/*
 * Holds one recommended offline product's id, image, title, distance and market price as Strings
 * with getters only.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Recommended offline product row. Prices and distance are display Strings.
 */
public class RecommendedProductEntity implements Serializable {

    private String id;
    private String thumb;
    private String title;
    private String distance;
    /**
     * Only the market price is held; this row has no separate selling price.
     */
    private String marketprice;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDistance() {
        return distance;
    }

    public String getMarketprice() {
        return marketprice;
    }
}

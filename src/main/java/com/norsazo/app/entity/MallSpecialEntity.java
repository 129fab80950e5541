/*
 * Read-only product entry with id, thumbnail, title and market and product prices, all strings
 * that stay null when absent and need parsing before arithmetic.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MallSpecialEntity implements Serializable {

    private String id;
    private String thumb;
    private String title;
    private String marketprice;
    private String productprice;

    public String getId() {
        return id;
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

    public String getProductprice() {
        return productprice;
    }
}

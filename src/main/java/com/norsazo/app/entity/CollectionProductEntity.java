package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * A product the user has collected. thumb is a path relative to the attachment folder.
 */
public class CollectionProductEntity implements Serializable {

    private String id;
    private String thumb;
    private String title;
    private String shorttitle;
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

    public String getShorttitle() {
        return shorttitle;
    }

    public String getMarketprice() {
        return marketprice;
    }
}

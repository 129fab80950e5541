package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Goods the shop can pick for a flash sale. marketprice and unit are display Strings.
 */
public class SelectSpikeListEntity implements Serializable {

    private String id;
    private String thumb;
    private String title;
    private String catename;
    private String marketprice;
    private String unit;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getCatename() {
        return catename;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getUnit() {
        return unit;
    }
}

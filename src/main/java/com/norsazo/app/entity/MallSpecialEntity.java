package com.norsazo.app.entity;

import java.io.Serializable;

public class MallSpecialEntity implements Serializable {

    private String id;
    private String thumb;
    private String title;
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

    public String getMarketprice() {
        return marketprice;
    }
}

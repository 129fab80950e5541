package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * A mall product in a list. thumb is either a full URL or a path relative to the attachment
 * folder.
 */
public class MallGoodsEneity implements Serializable {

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

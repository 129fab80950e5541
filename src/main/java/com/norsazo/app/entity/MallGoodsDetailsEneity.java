package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one mall product. It is passed to the order screen as a Serializable, so it must
 * stay serializable.
 */
public class MallGoodsDetailsEneity implements Serializable {

    private String id;
    private String thumb;
    private List<String> thumbs;
    private String title;
    private String marketprice;
    private String productprice;
    /**
     * HTML description.
     */
    private String content;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public List<String> getThumbs() {
        return thumbs;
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

    public String getContent() {
        return content;
    }
}

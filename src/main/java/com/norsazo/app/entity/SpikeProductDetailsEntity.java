/*
 * Holds the details of one offline flash sale item: its images, title, stock, prices, sold
 * percentage and body content.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Offline flash sale goods details. percent is the whole sold percentage; content is HTML.
 */
public class SpikeProductDetailsEntity implements Serializable {

    /**
     * No default is set, so this is null until filled rather than an empty list.
     */
    private List<String> thumbs;
    private String title;
    private String total;
    private String price;
    private String marketprice;
    /**
     * A primitive int, so it reads 0 when not filled.
     */
    private int percent;
    private String content;

    public List<String> getThumbs() {
        return thumbs;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public int getPercent() {
        return percent;
    }

    public String getContent() {
        return content;
    }
}

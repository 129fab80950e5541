/*
 * Keeps one product's display values as text. The constructor fills six of them, while id stays
 * null until setId runs, and each accessor reads or replaces a single value.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class OnlineRecomEntity implements Serializable {

    private String id;
    private String url;
    private String goodsName;
    /**
     * Amounts are text, so any arithmetic or comparison between prices needs parsing first.
     */
    private String offerAmount;
    private String currentPrice;
    private String originalPrice;//商品原价
    private String sales_volume;

    /**
     * Argument order differs from field order, with sales_volume fourth, ahead of currentPrice and
     * originalPrice; all six are Strings, so swapped arguments compile silently. Declaring this
     * constructor also removes Java's implicit no-argument one.
     */
    public OnlineRecomEntity(String url, String goodsName, String offerAmount, String sales_volume, String currentPrice, String originalPrice) {
        this.url = url;
        this.goodsName = goodsName;
        this.offerAmount = offerAmount;
        this.sales_volume = sales_volume;
        this.currentPrice = currentPrice;
        this.originalPrice = originalPrice;
    }


    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public String getUrl() {
        return url;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfferAmount(String offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

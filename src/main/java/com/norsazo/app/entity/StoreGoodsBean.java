/*
 * Holds one goods listing as text fields plus an untyped thumbs value, with getters and setters
 * that only store and return.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class StoreGoodsBean implements Serializable{

    private String id;
    private String title;
    private String status;
    private String thumb;
    private String cate_name;
    private String viewcount;
    /**
     * marketprice and productprice are strings here, unlike the double price in
     * ShoppingCartEntity; Double.parseDouble turns them into numbers and throws
     * NumberFormatException on non-numeric text or NullPointerException on null.
     */
    private String marketprice;
    private String productprice;
    private String sales;
    private String score;
    private String pcate;
    /**
     * thumbs is an Object, so its shape depends on what was stored; check it with instanceof
     * before casting.
     */
    private Object thumbs;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getViewcount() {
        return viewcount;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getProductprice() {
        return productprice;
    }

    public String getSales() {
        return sales;
    }

    public String getScore() {
        return score;
    }

    public String getPcate() {
        return pcate;
    }

    /**
     * Returns the stored object itself, which may be null.
     */
    public Object getThumbs() {
        return thumbs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setPcate(String pcate) {
        this.pcate = pcate;
    }

    /**
     * Any object is accepted, but a non-Serializable one makes serializing this bean fail.
     */
    public void setThumbs(Object thumbs) {
        this.thumbs = thumbs;
    }
}

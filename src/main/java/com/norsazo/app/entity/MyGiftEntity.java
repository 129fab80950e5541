/*
 * Holds one catalog item: title, prices, stock and sales counts, view count, category name and
 * image data. Every field is a string except thumbs, which is an untyped Object. Only the implicit
 * no-argument constructor exists, so each field is null until its setter runs, and the accessors
 * copy values in and out with no conversion.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MyGiftEntity implements Serializable {

    private String id;
    private String displayorder;
    private String title;
    private String createtime;
    private String status;
    private String thumb;
    /**
     * productprice, total, sales, marketprice and viewcount are strings, so sorting or summing
     * them requires parsing and handling of null or empty text.
     */
    private String productprice;
    private String total;
    private String sales;
    private String marketprice;
    private String viewcount;
    private String cate_name;
    /**
     * Declared as Object so a binder can store whatever shape it produced, for example a single
     * string or a list, and readers must check the runtime type before casting.
     */
    private Object thumbs;
    private String score;
    private String is_gift;
    private String pcate;

    public String getCate_name() {
        return cate_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getId() {
        return id;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getPcate() {
        return pcate;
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

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * Returns the value untyped, so a caller expecting a List must test it with instanceof first
     * or risk a ClassCastException.
     */
    public Object getThumbs() {
        return thumbs;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_gift(String is_gift) {
        this.is_gift = is_gift;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setPcate(String pcate) {
        this.pcate = pcate;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Accepts any object, so nothing constrains what later readers of getThumbs receive.
     */
    public void setThumbs(Object thumbs) {
        this.thumbs = thumbs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}

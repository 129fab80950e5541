/*
 * Holds one goods item's fields as text, plus a thumbs list and a boolean checked flag, with a
 * getter and setter for each. It has two constructors: an empty one, and one that fills only
 * title, thumb and marketprice. Every field, the flag included, goes into serialized copies.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：商品管理的实体类
 */
public class CommodityManageBean implements Serializable {

    private String id;
    private String title;
    private String thumb;
    private String productprice;
    private String marketprice;
    /**
     * total, sales, score and viewcount are strings; numeric use needs parsing, which fails on
     * null or non-numeric text.
     */
    private String total;
    private String pcate;
    private String sales;
    private String status;
    private String createtime;
    private String score;
    private String viewcount;
    /**
     * displayorder is text, so sorting on it as a string puts "10" before "2"; parse it to sort by
     * number.
     */
    private String displayorder;
    private String cate_name;
    private String is_gift;
    /**
     * Not transient, so the checked state is written when the bean is serialized. Its accessors
     * are isChecked() and setChecked(), so the bean property is named checked, not isChecked.
     */
    private boolean isChecked;

    /**
     * Leaves every field null and isChecked false.
     */
    public CommodityManageBean() {
    }

    /**
     * Declared after the constructor but still an ordinary field; it stays null until setThumbs is
     * called, even with the three-argument constructor, and the getter returns the stored list
     * itself.
     */
    private List<String> thumbs;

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

    public List<String> getThumbs() {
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

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Sets only these three fields; everything else, thumbs included, stays null and isChecked
     * stays false. For example, new CommodityManageBean("Tea", "a.png", "12.00") has getId() null.
     */
    public CommodityManageBean(String title,String thumb,String marketprice){
        this.title = title;
        this.thumb = thumb;
        this.marketprice = marketprice;
    }
    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public void setThumbs(List<String> thumbs) {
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

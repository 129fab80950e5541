/*
 * Holds one group-buy item's settings as strings behind plain getters and setters: stock, purchase
 * limit, units, prices, group size, end time, the heads fields and images. There is no logic, so
 * each value is exactly what the last setter stored, or null if none ran. No field is computed
 * from another, and no limit or price rule is checked here.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so editing the field list changes the derived id and makes
 * older serialized instances unreadable.
 */
public class FightGroupBean implements Serializable {

    private String id;
    private String title;
    /**
     * stock, purchaselimit and groupnum are text. No check keeps purchaselimit within stock, so
     * callers parse these values, compare them and handle null themselves.
     */
    private String stock;
    private String purchaselimit;
    private String units;
    private String discount;
    private String freight;
    private String displayorder;
    /**
     * singleprice and groupsprice are stored side by side. Neither is computed from the other or
     * from discount, so a caller that shows both must read each one.
     */
    private String singleprice;
    private String groupsprice;
    private String status;
    private String groupnum;
    private String endtime;
    private String headsmoney;
    private String headstype;
    private String headsdiscount;
    /**
     * The single thumb and the thumb_url list are independent. Setting one never fills or clears
     * the other.
     */
    private String thumb;
    private List<String> thumb_url;

    public String getDiscount() {
        return discount;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getFreight() {
        return freight;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public String getGroupsprice() {
        return groupsprice;
    }

    public String getHeadsdiscount() {
        return headsdiscount;
    }

    public String getHeadsmoney() {
        return headsmoney;
    }

    public String getHeadstype() {
        return headstype;
    }

    public String getId() {
        return id;
    }

    public String getPurchaselimit() {
        return purchaselimit;
    }

    public String getSingleprice() {
        return singleprice;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public String getThumb() {
        return thumb;
    }

    public List<String> getThumb_url() {
        return thumb_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUnits() {
        return units;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public void setGroupsprice(String groupsprice) {
        this.groupsprice = groupsprice;
    }

    public void setHeadsdiscount(String headsdiscount) {
        this.headsdiscount = headsdiscount;
    }

    public void setHeadsmoney(String headsmoney) {
        this.headsmoney = headsmoney;
    }

    public void setHeadstype(String headstype) {
        this.headstype = headstype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPurchaselimit(String purchaselimit) {
        this.purchaselimit = purchaselimit;
    }

    public void setSingleprice(String singleprice) {
        this.singleprice = singleprice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_url(List<String> thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}

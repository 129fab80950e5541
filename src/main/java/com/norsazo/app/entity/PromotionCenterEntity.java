/*
 * Holds one promotion-center record as fifteen String properties, each reached through a plain
 * getter and setter pair with no validation, conversion or defaulting between them. An instance
 * starts with every field null, and only the setters fill it. Readers must therefore handle null
 * for any property that has not been set yet.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets whole instances be written with Java serialization. This works
 * because every field is a String, so adding a field of a non-serializable type here would make
 * serialization of the object fail.
 */
public class PromotionCenterEntity implements Serializable {

    private String bonus;
    private String context;
    private String goodid;
    private String goodtitle;
    private String id;
    /**
     * Prices, counts and amounts such as this one, money, bonus and salenum are kept as text. Any
     * arithmetic or numeric sorting needs parsing by the caller, and a null or non-numeric value
     * only shows up at that point.
     */
    private String marketprice;
    private String merchid;
    private String merchname;
    private String money;
    private String salenum;
    /**
     * The underscore spelling is kept in both the field and the accessor names getShare_url and
     * setShare_url, so renaming one changes the property name seen by anything that looks it up by
     * name.
     */
    private String share_url;
    private String shareico;
    private String thumb;
    private String title;
    private String uniacid;

    public String getBonus() {
        return bonus;
    }

    public String getContext() {
        return context;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodtitle() {
        return goodtitle;
    }

    public String getId() {
        return id;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getMoney() {
        return money;
    }

    public String getSalenum() {
        return salenum;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShareico() {
        return shareico;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodtitle(String goodtitle) {
        this.goodtitle = goodtitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShareico(String shareico) {
        this.shareico = shareico;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }
}

/*
 * Holds one gift record as 13 String fields, each with a getter and a setter and no other logic.
 * It keeps created_at and createtime as separate fields. Nothing links them, so setting one leaves
 * the other unchanged.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * 用户的赠品实体类
 */

public class UserGiftsEntity implements Serializable {

    /**
     * id, ad_id, goods_id, merchid and ordersn are all Strings, so lookups by them compare text. A
     * value like "007" is not equal to "7".
     */
    private String  id;
    private String ad_id;
    private String uniacid;
    private String created_at;
    private String openid;
    private String thumb;
    private String title;
    /**
     * marketprice is text, so it is shown or compared exactly as received and must be parsed
     * before any arithmetic. A null value means it was never set.
     */
    private String marketprice;
    private String goods_id;
    private String ordersn;
    private String merchid;
    private String createtime;
    private String merchname;

    /**
     * Getters return stored references unchanged and setters assign without checks, so null or
     * empty values pass straight through.
     */
    public String getAd_id() {
        return ad_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getGoods_id() {
        return goods_id;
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

    public String getOpenid() {
        return openid;
    }

    public String getOrdersn() {
        return ordersn;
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

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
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

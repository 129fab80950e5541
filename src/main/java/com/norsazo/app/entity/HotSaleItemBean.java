/*
 * Holds eleven String fields behind getters and setters, with no logic between them: each setter
 * stores its argument as given, and each getter returns it, null until set. Implementing
 * Serializable lets instances be written out whole by Java serialization.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class HotSaleItemBean implements Serializable {

    /**
     * Naming mixes camelCase, such as freeDelivery and goodsName, with underscores, as in
     * spe_price. Accessor names follow each field as written, so any code matching on these names
     * must use the exact spelling.
     */
    private String cid;
    /**
     * freeDelivery is a String rather than a boolean, so any test on it is a string comparison,
     * and null means it was never set.
     */
    private String freeDelivery;
    private String goodsName;
    private String id;
    private String leve;
    private String memberHeart;
    private String module;
    /**
     * spe_price is a String, so using it in arithmetic means parsing it, with handling for null,
     * empty or non-numeric text.
     */
    private String spe_price;
    private String spid;
    private String thumb;
    private String unit;

    public String getCid() {
        return cid;
    }

    public String getFreeDelivery() {
        return freeDelivery;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getLeve() {
        return leve;
    }

    public String getMemberHeart() {
        return memberHeart;
    }

    public String getModule() {
        return module;
    }

    public String getSpe_price() {
        return spe_price;
    }

    public String getSpid() {
        return spid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Setters accept null and empty strings without complaint, so a blank value reaches whatever
     * reads the getter.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setFreeDelivery(String freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeve(String leve) {
        this.leve = leve;
    }

    public void setMemberHeart(String memberHeart) {
        this.memberHeart = memberHeart;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSpe_price(String spe_price) {
        this.spe_price = spe_price;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

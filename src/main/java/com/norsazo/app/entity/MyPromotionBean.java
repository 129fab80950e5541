/*
 * Holds one promoted product as strings: an icon, a name, three flag values, a price, a commission
 * ratio, a promotion count and a commission amount. The constructor sets every field except id,
 * which stays null until setId runs. Nothing is parsed, so callers interpret the flags and numbers
 * themselves.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MyPromotionBean implements Serializable {
    private String icon;
    private String productName;
    private String isSupport;
    private String isBrokerage;
    private String isShipping;
    private String price;
    private String commissionRatio;
    private String promotionTimes;
    private String getCommission;
    private String id;

    /**
     * Takes nine parameters of the same String type, so two swapped arguments compile without
     * error and land in the wrong fields; callers must match this order exactly.
     */
    public MyPromotionBean(String icon, String productName, String isSupport, String isBrokerage, String isShipping, String price, String commissionRatio, String promotionTimes, String getCommission) {
        this.icon = icon;
        this.productName = productName;
        this.isSupport = isSupport;
        this.isBrokerage = isBrokerage;
        this.isShipping = isShipping;
        this.price = price;
        this.commissionRatio = commissionRatio;
        this.promotionTimes = promotionTimes;
        this.getCommission = getCommission;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    /**
     * The field itself is named getCommission, so its accessors become getGetCommission and
     * setGetCommission. Bean-style introspection therefore exposes a property called
     * getCommission.
     */
    public String getGetCommission() {
        return getCommission;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Null unless setId was called, because the constructor does not set id.
     */
    public String getId() {
        return id;
    }

    public String getIsBrokerage() {
        return isBrokerage;
    }

    public String getIsShipping() {
        return isShipping;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromotionTimes() {
        return promotionTimes;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public void setGetCommission(String getCommission) {
        this.getCommission = getCommission;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBrokerage(String isBrokerage) {
        this.isBrokerage = isBrokerage;
    }

    public void setIsShipping(String isShipping) {
        this.isShipping = isShipping;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotionTimes(String promotionTimes) {
        this.promotionTimes = promotionTimes;
    }
}

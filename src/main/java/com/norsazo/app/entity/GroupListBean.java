/*
 * Holds one row of a group-list display: icon, people count, product name, original price, price
 * and groups count. All of these are Strings, and each instance is built through the six-argument
 * constructor. id is the only field that constructor does not take, so it stays null until setId
 * is called. The plain setters can overwrite any value afterwards.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class GroupListBean implements Serializable {
    private String id;
    private String icon;
    private String peopleNumber;
    private String productName;
    private String originalPrice;
    private String price;
    private String groupsNumber;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps the values. No other constructor is declared, so every instance is made here.
     */
    public GroupListBean(String icon, String peopleNumber, String productName,
                         String originalPrice, String price, String groupsNumber) {
        this.icon = icon;
        this.peopleNumber = peopleNumber;
        this.productName = productName;
        this.originalPrice = originalPrice;
        this.price = price;
        this.groupsNumber = groupsNumber;
    }

    public String getGroupsNumber() {
        return groupsNumber;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public void setGroupsNumber(String groupsNumber) {
        this.groupsNumber = groupsNumber;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}

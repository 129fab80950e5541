/*
 * Holds one scan-code payment record as twelve String properties. They range from merchant details
 * such as name, address and logo to order and payment details such as ordersn, transid, paytype,
 * paytime and price. The class only stores what its setters receive: no field is derived from
 * another, none is checked, and each stays null until set.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ScanCodeRecordEntity implements Serializable {

    private String address;
    private String desc;
    /**
     * price is text, so summing or formatting several records requires parsing each value, and
     * that code must also handle a null price.
     */
    private String price;
    /**
     * paytime is stored as given, with no date parsing, so its format depends entirely on the
     * value passed to setPaytime.
     */
    private String paytime;
    private String merchname;
    private String id;
    /**
     * ordersn and transid are separate strings with no link enforced between them, so a record may
     * carry one without the other.
     */
    private String ordersn;
    private String transid;
    private String paytype;
    private String logo;
    private String remark;
    private String merchid;

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransid() {
        return transid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }
}

/*
 * Holds one order's AddressBean along with remark, paytype, id, openid, ordersn, price and status
 * strings, each reached through a direct getter and setter. Nothing is validated or derived, so
 * every property reads null until it is set.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ShopOrderBean implements Serializable {

    /**
     * The address object is held by reference. Serializing a ShopOrderBean also serializes it, so
     * it must be Serializable whenever it is non-null.
     */
    private AddressBean address;
    private String remark;
    private String paytype;
    private String id;
    private String openid;
    private String ordersn;
    /**
     * price is stored as text, so arithmetic on it requires parsing by the caller.
     */
    private String price;
    private String status;

    public AddressBean getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOrdersn() {
        return ordersn;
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

    public String getStatus() {
        return status;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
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

    public void setStatus(String status) {
        this.status = status;
    }
}

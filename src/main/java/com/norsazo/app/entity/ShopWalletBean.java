/*
 * Carries one wallet record as nine text fields, each reached through a getter and setter that
 * only store or return the value, with no checks or conversion. Being Serializable, a filled
 * record can be written and restored as a unit by Java serialization.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ShopWalletBean implements Serializable {

    private String id;
    private String uniacid;
    private String merchid;
    /**
     * Money is held as text like every other field here, so sums or comparisons must parse it
     * first; a field never set reads as null, not zero.
     */
    private String money;
    private String type;
    private String type_value;
    private String created_at;
    private String status;
    private String value;

    public String getId() {
        return id;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

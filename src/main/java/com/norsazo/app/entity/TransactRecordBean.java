/*
 * Holds one transaction record as eleven string fields, each with a getter and setter. No
 * constructor is declared, so every field is null until set, and no field is parsed or validated
 * here.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class TransactRecordBean implements Serializable {

    /**
     * id, transid and ordersn are separate identifier fields, and nothing in this class links
     * them.
     */
    private String id;
    private String openid;
    private String transid;
    private String ordersn;
    /**
     * price is text, so summing records or comparing amounts requires parsing each value and
     * deciding how to treat null or non-numeric strings.
     */
    private String price;
    private String user_name;
    private String paytype;
    private String status;
    /**
     * createtime and paytime are strings with no format imposed here; String comparison orders
     * them character by character, which matches chronological order only for fixed-width formats
     * such as zero-padded timestamps of equal length.
     */
    private String createtime;
    private String paytime;
    private String remark;

    public String getCreatetime() {
        return createtime;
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

    public String getStatus() {
        return status;
    }

    public String getTransid() {
        return transid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

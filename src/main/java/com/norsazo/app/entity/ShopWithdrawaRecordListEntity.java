/*
 * Holds one record as a flat set of fields, all text except two of type Object, each with a getter
 * and setter that only store or return the value. Nothing here links fields together: realmoney,
 * deductionmoney and charge are not derived from money, and status is not checked against any set
 * of values. Being Serializable, a record can be written and restored whole, provided its two
 * Object fields hold serializable values.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to load with
 * InvalidClassException.
 */
public class ShopWithdrawaRecordListEntity implements Serializable {

    private String id;
    private String logno;
    private String uniacid;
    private String openid;
    private String type;
    /**
     * money, realmoney, deductionmoney, sendmoney and charge are all strings, so callers must
     * parse them and handle null for any value never set.
     */
    private String money;
    private String status;
    private String realmoney;
    private String deductionmoney;
    private String createtime;
    private String applytype;
    private String alipay;
    private String bankname;
    private String bankcard;
    private String realname;
    private String remark;
    private String couponid;
    /**
     * isborrow is a String, not a boolean, so a test on it is a text comparison and it may be
     * null.
     */
    private String isborrow;
    private String borrowopenid;
    private String sendmoney;
    private String orderid;
    private String charge;
    private String rechargetype;
    /**
     * gives and senddata are typed Object, so the getter hands back whatever was stored and the
     * caller must check its type with instanceof before casting, or risk ClassCastException.
     */
    private Object gives;
    private String apppay;
    private String title;
    private String transid;
    private Object senddata;

    public String getId() {
        return id;
    }

    public String getLogno() {
        return logno;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public String getDeductionmoney() {
        return deductionmoney;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getApplytype() {
        return applytype;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getRealname() {
        return realname;
    }

    public String getRemark() {
        return remark;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getIsborrow() {
        return isborrow;
    }

    public String getBorrowopenid() {
        return borrowopenid;
    }

    public String getSendmoney() {
        return sendmoney;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getCharge() {
        return charge;
    }

    public String getRechargetype() {
        return rechargetype;
    }

    /**
     * Returns the stored reference itself, so changes made through a mutable returned object show
     * up in this record.
     */
    public Object getGives() {
        return gives;
    }

    public String getApppay() {
        return apppay;
    }

    public String getTitle() {
        return title;
    }

    public String getTransid() {
        return transid;
    }

    /**
     * Like getGives, the result is the stored object, not a copy, and it may be null.
     */
    public Object getSenddata() {
        return senddata;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogno(String logno) {
        this.logno = logno;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRealmoney(String realmoney) {
        this.realmoney = realmoney;
    }

    public void setDeductionmoney(String deductionmoney) {
        this.deductionmoney = deductionmoney;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public void setIsborrow(String isborrow) {
        this.isborrow = isborrow;
    }

    public void setBorrowopenid(String borrowopenid) {
        this.borrowopenid = borrowopenid;
    }

    public void setSendmoney(String sendmoney) {
        this.sendmoney = sendmoney;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setRechargetype(String rechargetype) {
        this.rechargetype = rechargetype;
    }

    public void setGives(Object gives) {
        this.gives = gives;
    }

    public void setApppay(String apppay) {
        this.apppay = apppay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    /**
     * Any object is accepted; a value that is not Serializable makes serialization of the whole
     * record fail with NotSerializableException.
     */
    public void setSenddata(Object senddata) {
        this.senddata = senddata;
    }
}

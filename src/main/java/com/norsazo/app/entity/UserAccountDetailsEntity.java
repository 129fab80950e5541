/*
 * Holds one record as plain text values, with a getter and a setter for each of its 28 fields and
 * no other behavior. Every field is a String and starts as null, and changes only through its
 * setter. Numeric-looking values must therefore be parsed by whoever reads them. Because it
 * implements Serializable, a whole record can be written out and restored as one object.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * 充值记录实体类
 */

public class UserAccountDetailsEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding,
     * removing or retyping any field changes that value, and previously serialized records then
     * fail to deserialize with an InvalidClassException.
     */
    private String id;
    private String uniacid;
    private String logno;
    private String openid;
    private String title;
    private String type;
    /**
     * createtime is stored as an uninterpreted string, so its format and time zone depend entirely
     * on what the setter receives. Sorting records by it sorts lexically, not by time.
     */
    private String createtime;
    /**
     * money, charge, realmoney, deductionmoney and sendmoney are kept as text, so no rounding,
     * scale or sign is enforced here. A value such as "12.50" stays exactly as given, and equals
     * compares strings, so "12.5" and "12.50" are not equal.
     */
    private String money;
    private String apppay;
    private String charge;
    private String realmoney;
    private String deductionmoney;
    private String gives;
    private String senddata;
    private String sendmoney;
    private String rechargetype;
    private String transid;
    private String borrowopenid;
    private String orderid;
    /**
     * status, isborrow, type and rechargetype are free strings with no allowed set checked here.
     * Any value, including null or an empty string, is accepted by the setters.
     */
    private String status;
    private String isborrow;
    private String couponid;
    private String realname;
    private String bankname;
    private String bankcard;
    private String alipay;
    private String applytype;
    private String remark;

    /**
     * Getters come in alphabetical order rather than field order. Each returns the stored
     * reference directly, which is null until its setter has run.
     */
    public String getAlipay() {
        return alipay;
    }

    public String getApplytype() {
        return applytype;
    }

    public String getApppay() {
        return apppay;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBorrowopenid() {
        return borrowopenid;
    }

    public String getCharge() {
        return charge;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDeductionmoney() {
        return deductionmoney;
    }

    public String getGives() {
        return gives;
    }

    public String getId() {
        return id;
    }

    public String getIsborrow() {
        return isborrow;
    }

    public String getLogno() {
        return logno;
    }

    public String getMoney() {
        return money;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public String getRealname() {
        return realname;
    }

    public String getRechargetype() {
        return rechargetype;
    }

    public String getRemark() {
        return remark;
    }

    public String getSenddata() {
        return senddata;
    }

    public String getSendmoney() {
        return sendmoney;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTransid() {
        return transid;
    }

    public String getType() {
        return type;
    }

    public String getUniacid() {
        return uniacid;
    }

    /**
     * Setters also run alphabetically and assign without validation or trimming. The last call for
     * a field wins, and passing null clears it.
     */
    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    public void setApppay(String apppay) {
        this.apppay = apppay;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBorrowopenid(String borrowopenid) {
        this.borrowopenid = borrowopenid;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeductionmoney(String deductionmoney) {
        this.deductionmoney = deductionmoney;
    }

    public void setGives(String gives) {
        this.gives = gives;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsborrow(String isborrow) {
        this.isborrow = isborrow;
    }

    public void setLogno(String logno) {
        this.logno = logno;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setRealmoney(String realmoney) {
        this.realmoney = realmoney;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRechargetype(String rechargetype) {
        this.rechargetype = rechargetype;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSenddata(String senddata) {
        this.senddata = senddata;
    }

    public void setSendmoney(String sendmoney) {
        this.sendmoney = sendmoney;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }
}

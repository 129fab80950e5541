/*
 * Holds one store record as flat mutable fields, each with a getter and setter, and does no
 * validation, conversion or computation. Except sets, typed Object, and sliders and thumbs, which
 * are String arrays, every field is a String, so numeric, coordinate and time-like values such as
 * lat, lng, score, payrate, accounttotal and jointime must be parsed by whoever reads them. No
 * constructor is declared, so the implicit no-arg one leaves every field null until a setter runs.
 * equals and hashCode come from Object, so two instances are equal only when they are the same
 * object.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the serialization runtime derives
 * one from the class structure; adding, removing or retyping a field changes that value, and
 * objects serialized under the old shape then fail to deserialize with InvalidClassException.
 */
public class StoreInfoEntity implements Serializable {

    /**
     * id and merchid are separate String fields with independent setters; nothing in this class
     * keeps them consistent with each other.
     */
    private String id;
    private String merchname;
    private String storename;
    private String cateid;
    private String desc;
    private String status;
    private String salecate;
    private String displayorder;
    private String tel;
    private String address;
    /**
     * lng and lat are stored as text; a caller that needs numbers must parse each one and handle
     * null or non-numeric values itself, since the setters accept any string.
     */
    private String lng;
    private String lat;
    private String logo;
    private String diyformdata;
    private String groupid;
    private String diyformfields;
    /**
     * jointime, applytime, accounttime, fetchtime and saletime are strings with no format enforced
     * here, so their layout depends entirely on what the setters were given.
     */
    private String jointime;
    private String province;
    private String city;
    private String district;
    private String type;
    private String isrecommand;
    /**
     * score, payrate, brokerage, creditrate and the amount and count fields further down are plain
     * strings too, so sorting or comparing them as stored uses character order: "9" sorts after
     * "10" because '9' is greater than '1'.
     */
    private String score;
    private String uname;
    private String openid;
    private String mobile;
    private String ccate;
    private String pcate;
    private String fetchtime;
    private String payopenid;
    private String regid;
    private String merchid;
    private String applytime;
    private String accountid;
    private String accounttime;
    private String accounttotal;
    private String iscredit;
    private String iscreditmoney;
    private String payrate;
    private String remark;
    private String brokerage;
    private String uniacid;
    private String license;
    private String realname;
    private String maxgoods;
    /**
     * The underscored fields keep the underscore in their accessor names as well (getPcate_name,
     * setPcate_name), so a field and its accessors must be renamed together to stay matched.
     */
    private String pcate_name;
    private String ccate_name;
    private String allorder_count;
    private String allorder_amount;
    private String order_price;
    private String views;
    private String current_amount;
    /**
     * Typed Object, so any value can be stored and readers must check its runtime type before
     * casting; if the stored object is not Serializable, serializing the whole entity throws
     * NotSerializableException.
     */
    private Object sets;
    /**
     * sliders and thumbs hold array references; the setters store the caller's array and the
     * getters hand back that same array, so writing into a returned array changes this entity's
     * contents.
     */
    private String[] sliders;
    private String[] thumbs;
    private String order_count;
    private String saletime;
    private String creditrate;
    private String merchno;

    public String getAccountid() {
        return accountid;
    }

    public String getAccounttime() {
        return accounttime;
    }

    public String getAccounttotal() {
        return accounttotal;
    }

    public String getAddress() {
        return address;
    }

    public String getAllorder_amount() {
        return allorder_amount;
    }

    public String getAllorder_count() {
        return allorder_count;
    }

    public String getApplytime() {
        return applytime;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public String getCateid() {
        return cateid;
    }

    public String getCcate() {
        return ccate;
    }

    public String getCcate_name() {
        return ccate_name;
    }

    public String getCity() {
        return city;
    }

    public String getCreditrate() {
        return creditrate;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getDistrict() {
        return district;
    }

    public String getDiyformdata() {
        return diyformdata;
    }

    public String getDiyformfields() {
        return diyformfields;
    }

    public String getFetchtime() {
        return fetchtime;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getId() {
        return id;
    }

    public String getIscredit() {
        return iscredit;
    }

    public String getIscreditmoney() {
        return iscreditmoney;
    }

    public String getIsrecommand() {
        return isrecommand;
    }

    public String getJointime() {
        return jointime;
    }

    public String getLat() {
        return lat;
    }

    public String getLicense() {
        return license;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMaxgoods() {
        return maxgoods;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getMerchno() {
        return merchno;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getPayopenid() {
        return payopenid;
    }

    public String getPayrate() {
        return payrate;
    }

    public String getPcate() {
        return pcate;
    }

    public String getPcate_name() {
        return pcate_name;
    }

    public String getProvince() {
        return province;
    }

    public String getRealname() {
        return realname;
    }

    public String getRegid() {
        return regid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalecate() {
        return salecate;
    }

    public String getSaletime() {
        return saletime;
    }

    public String getScore() {
        return score;
    }

    /**
     * Returns the stored reference unchanged, or null when setSets was never called.
     */
    public Object getSets() {
        return sets;
    }

    /**
     * Returns null rather than an empty array when no sliders were set, so callers iterating it
     * must check for null first.
     */
    public String[] getSliders() {
        return sliders;
    }

    public String getStatus() {
        return status;
    }

    public String getStorename() {
        return storename;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Same null rule as getSliders: an unset thumbs field comes back as null, not as an empty
     * array.
     */
    public String[] getThumbs() {
        return thumbs;
    }

    public String getType() {
        return type;
    }

    public String getUname() {
        return uname;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getViews() {
        return views;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setAccounttime(String accounttime) {
        this.accounttime = accounttime;
    }

    public void setAccounttotal(String accounttotal) {
        this.accounttotal = accounttotal;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllorder_amount(String allorder_amount) {
        this.allorder_amount = allorder_amount;
    }

    public void setAllorder_count(String allorder_count) {
        this.allorder_count = allorder_count;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCcate(String ccate) {
        this.ccate = ccate;
    }

    public void setCcate_name(String ccate_name) {
        this.ccate_name = ccate_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreditrate(String creditrate) {
        this.creditrate = creditrate;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDiyformdata(String diyformdata) {
        this.diyformdata = diyformdata;
    }

    public void setDiyformfields(String diyformfields) {
        this.diyformfields = diyformfields;
    }

    public void setFetchtime(String fetchtime) {
        this.fetchtime = fetchtime;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIscredit(String iscredit) {
        this.iscredit = iscredit;
    }

    public void setIscreditmoney(String iscreditmoney) {
        this.iscreditmoney = iscreditmoney;
    }

    public void setIsrecommand(String isrecommand) {
        this.isrecommand = isrecommand;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaxgoods(String maxgoods) {
        this.maxgoods = maxgoods;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setMerchno(String merchno) {
        this.merchno = merchno;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPayopenid(String payopenid) {
        this.payopenid = payopenid;
    }

    public void setPayrate(String payrate) {
        this.payrate = payrate;
    }

    public void setPcate(String pcate) {
        this.pcate = pcate;
    }

    public void setPcate_name(String pcate_name) {
        this.pcate_name = pcate_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalecate(String salecate) {
        this.salecate = salecate;
    }

    public void setSaletime(String saletime) {
        this.saletime = saletime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Accepts any object, including null, with no type check; the serialization rule on the sets
     * field applies to whatever is passed here.
     */
    public void setSets(Object sets) {
        this.sets = sets;
    }

    /**
     * Stores the array itself, not a copy; later changes the caller makes to that array appear in
     * this entity.
     */
    public void setSliders(String[] sliders) {
        this.sliders = sliders;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Like setSliders, keeps the caller's array reference rather than a copy.
     */
    public void setThumbs(String[] thumbs) {
        this.thumbs = thumbs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public void setViews(String views) {
        this.views = views;
    }
}

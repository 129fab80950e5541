/*
 * Carries one offline store's record as a plain mutable bean with private fields, accessor methods
 * and no logic of its own. Almost every value is kept as text, including scores, rates, counts,
 * coordinates and flags, so any caller that computes with or compares them must parse the text and
 * handle null or non-numeric input itself. The single structured field is a list of strings.
 * Because the class is Serializable, writing an instance out succeeds only if every object it
 * holds, that list included, is serializable as well.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null until its setter runs.
 */
public class OfflineStoreInfoEntity implements Serializable {

    /**
     * Setters store exactly what they are given, with no trimming, validation or defaulting, so
     * null and an empty string stay distinct for later readers.
     */
    private String uniacid;
    private String accountid;
    private String cateid;
    private String storename;
    private String tel;
    private String mobile;
    private String license;
    private String regid;
    private String uname;
    private String realname;
    /**
     * Score is text, not a number: comparing two scores as strings puts "10" before "9", so parse
     * them before sorting or ranking.
     */
    private String score;
    private String status;
    private String desc;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * lng and lat are text; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on text such as "abc", so convert them defensively.
     */
    private String lng;
    private String lat;
    private String sets;
    private String logo;
    private String thumbs;
    private String id;
    private String merchname;
    private String maxgoods;
    private String groupid;
    /**
     * payrate is raw text, and this class does not fix whether it is a fraction or a percentage,
     * so "0.6" and "60" are both stored as given.
     */
    private String payrate;
    private String pluginset;
    private String diyformfields;
    private String diyformdata;
    private String jointime;
    /**
     * Flag-like fields such as iscredit are Strings, not booleans, so a test must compare text
     * with equals, and null is a possible third state.
     */
    private String iscredit;
    private String iscreditmoney;
    private String creditrate;
    private String merchno;
    private String accounttime;
    private String isrecommand;
    private String openid;
    private String payopenid;
    private String qrcode;
    private String applytime;
    private String accounttotal;
    private String salecate;
    private String saletime;
    private String views;
    /**
     * The only non-String field; the same list object the setter received is kept, and
     * serialization fails with NotSerializableException if that list's class is not serializable.
     */
    private List<String> sliders;
    /**
     * distance is text like the rest, so any unit or rounding is whatever the setter's caller
     * chose.
     */
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getRegid() {
        return regid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Returns the stored text unchanged; no numeric conversion or range check happens here.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchname() {
        return merchname;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public String getMaxgoods() {
        return maxgoods;
    }

    public void setMaxgoods(String maxgoods) {
        this.maxgoods = maxgoods;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getPayrate() {
        return payrate;
    }

    public void setPayrate(String payrate) {
        this.payrate = payrate;
    }

    public String getPluginset() {
        return pluginset;
    }

    public void setPluginset(String pluginset) {
        this.pluginset = pluginset;
    }

    public String getDiyformfields() {
        return diyformfields;
    }

    public void setDiyformfields(String diyformfields) {
        this.diyformfields = diyformfields;
    }

    public String getDiyformdata() {
        return diyformdata;
    }

    public void setDiyformdata(String diyformdata) {
        this.diyformdata = diyformdata;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public String getIscredit() {
        return iscredit;
    }

    public void setIscredit(String iscredit) {
        this.iscredit = iscredit;
    }

    public String getIscreditmoney() {
        return iscreditmoney;
    }

    public void setIscreditmoney(String iscreditmoney) {
        this.iscreditmoney = iscreditmoney;
    }

    public String getCreditrate() {
        return creditrate;
    }

    public void setCreditrate(String creditrate) {
        this.creditrate = creditrate;
    }


    public String getMerchno() {
        return merchno;
    }

    public void setMerchno(String merchno) {
        this.merchno = merchno;
    }


    public String getAccounttime() {
        return accounttime;
    }

    public void setAccounttime(String accounttime) {
        this.accounttime = accounttime;
    }


    public String getIsrecommand() {
        return isrecommand;
    }

    public void setIsrecommand(String isrecommand) {
        this.isrecommand = isrecommand;
    }


    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPayopenid() {
        return payopenid;
    }

    public void setPayopenid(String payopenid) {
        this.payopenid = payopenid;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getAccounttotal() {
        return accounttotal;
    }

    public void setAccounttotal(String accounttotal) {
        this.accounttotal = accounttotal;
    }

    public String getSalecate() {
        return salecate;
    }

    public void setSalecate(String salecate) {
        this.salecate = salecate;
    }

    public String getSaletime() {
        return saletime;
    }

    public void setSaletime(String saletime) {
        this.saletime = saletime;
    }

    /**
     * views is a count held as text, so incrementing it means parsing, adding and writing back
     * through setViews; in Java "9" + 1 gives "91", not "10".
     */
    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing the result changes this
     * entity; it is null if never set.
     */
    public List<String> getSliders() {
        return sliders;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to it show
     * through getSliders.
     */
    public void setSliders(List<String> sliders) {
        this.sliders = sliders;
    }


}

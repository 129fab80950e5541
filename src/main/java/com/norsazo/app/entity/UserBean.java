/*
 * Carries a user's profile and session values as a plain bean: 11 String fields and two int
 * fields, each with a getter and a setter that hold no logic. It is Serializable with no declared
 * serialVersionUID, so changing any field alters the computed version and stops older serialized
 * instances from being read.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class UserBean implements Serializable {
   /**
    * The flag is a String, so checks must compare text, as in "1".equals(agenttype). The default
    * null value falls into the not-1 case.
    */
   private String agenttype; // 1是  其他 否
   private String area;
   private String avatar;
   private String city;
   private String isAmbass;
   private String isShop; // 0 否  1 是
   private String mobile;
   /**
    * mostCost and uid are ints, so unlike the String fields they read as 0 rather than null when
    * never set. The bean cannot tell an unset value from a real 0.
    */
   private int mostCost;
   private String nickname;
   private String realname;
   private String token;
    private int  uid;
    private String userDiscountType;

    public String getAgenttype() {
        return agenttype;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getIsAmbass() {
        return isAmbass;
    }

    public String getIsShop() {
        return isShop;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMostCost() {
        return mostCost;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getUserDiscountType() {
        return userDiscountType;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsAmbass(String isAmbass) {
        this.isAmbass = isAmbass;
    }

    public void setIsShop(String isShop) {
        this.isShop = isShop;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMostCost(int mostCost) {
        this.mostCost = mostCost;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserDiscountType(String userDiscountType) {
        this.userDiscountType = userDiscountType;
    }
}

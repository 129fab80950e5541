/*
 * Describes one coupon as a flat bean of 13 String fields and one int, if_invit, each with a plain
 * getter and setter. Nothing here checks that values agree with one another, for example that
 * start_at comes before end_at. It also does not check that benefit and discount hold numbers.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class UserCouponEntity implements Serializable{
   private String address;
   private String benefit;
   private String condition;
   private String discount;
   /**
    * start_at and end_at are raw strings with no parsing, so any date comparison must parse them
    * first. Their lexical order matches time order only if both use the same fixed-width format.
    */
   private String end_at;
   private String id;
   /**
    * if_invit is a primitive int, so an unset value reads as 0, while every String field reads as
    * null.
    */
   private int if_invit;
   private String limit_days;
   private String merchid;
   private String merchname;
   private String start_at;
   private String status;
   private String title;
    private String type;

    public String getAddress() {
        return address;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getCondition() {
        return condition;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Accessor names keep the underscore, so JavaBeans introspection derives property names such
     * as end_at and if_invit that match the field names.
     */
    public String getEnd_at() {
        return end_at;
    }

    public String getId() {
        return id;
    }

    public int getIf_invit() {
        return if_invit;
    }

    public String getLimit_days() {
        return limit_days;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_invit(int if_invit) {
        this.if_invit = if_invit;
    }

    public void setLimit_days(String limit_days) {
        this.limit_days = limit_days;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

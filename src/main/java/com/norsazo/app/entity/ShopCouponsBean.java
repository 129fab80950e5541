/*
 * Holds one shop coupon as eleven String properties, each with a plain getter and setter. Compared
 * with SendCouponEntity it adds benefit, support_type and title and drops limit_get, logo and
 * merchname. The two classes share no supertype, so moving data between them means copying the
 * common fields one by one.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ShopCouponsBean implements Serializable {

    /**
     * benefit sits beside condition and discount with no rule in the class linking them, and all
     * three are unparsed text.
     */
    private String benefit;
    private String condition;
    private String discount;
    private String end_at;
    private String id;
    private String limit_days;
    private String start_at;
    /**
     * support_type is a free String. Any set of allowed values lives outside this class, and
     * nothing here rejects an unexpected one.
     */
    private String support_type;
    private String time_type;
    private String title;
    private String type;

    public String getBenefit() {
        return benefit;
    }

    public String getCondition() {
        return condition;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getId() {
        return id;
    }

    public String getLimit_days() {
        return limit_days;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getSupport_type() {
        return support_type;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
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

    public void setLimit_days(String limit_days) {
        this.limit_days = limit_days;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

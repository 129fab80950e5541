/*
 * Stores one coupon as eleven String properties with paired getters and setters and no logic
 * between them. Validity appears both as a start_at and end_at pair and as limit_days alongside
 * time_type. The class neither chooses between these nor checks that they agree.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/***
 * 赠送的优惠券数据
 */
public class SendCouponEntity implements Serializable {

    /**
     * condition and discount are text. Comparing an amount with condition, or applying discount,
     * means parsing both first, and null or non-numeric values are not caught here.
     */
    private String condition;
    private String discount;
    private String end_at;
    private String id;
    /**
     * limit_days and limit_get are strings too, so a value like "7" must be converted before it is
     * used in any date or count arithmetic.
     */
    private String limit_days;
    private String limit_get;
    private String logo;
    private String merchname;
    private String start_at;
    private String time_type;
    private String type;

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

    public String getLimit_get() {
        return limit_get;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getType() {
        return type;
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

    public void setLimit_get(String limit_get) {
        this.limit_get = limit_get;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds one red-envelope record as ten String properties with plain getters and setters and no
 * logic between them. Every field starts null. Nothing in the class ties fields together, so
 * merchid and merchname, for example, can disagree if they are set separately.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class RedEnvelopeRecordEntity implements Serializable {

    /**
     * created_at is plain text with no parsing, so its format is whatever the setter was given.
     * Comparisons on it are string comparisons unless the caller converts it first.
     */
    private String created_at;
    private String id;
    /**
     * is_random is a String rather than a boolean, so callers must compare its text themselves.
     * Null and any unexpected value are not rejected here.
     */
    private String is_random;
    private String merchid;
    private String merchname;
    /**
     * money is kept as text. Converting it to a number, and handling a null or malformed value, is
     * left to the code that reads it.
     */
    private String money;
    private String openid;
    private String redname;
    private String redpacket_id;
    private String uniacid;

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_random() {
        return is_random;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getMoney() {
        return money;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRedname() {
        return redname;
    }

    public String getRedpacket_id() {
        return redpacket_id;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_random(String is_random) {
        this.is_random = is_random;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRedname(String redname) {
        this.redname = redname;
    }

    public void setRedpacket_id(String redpacket_id) {
        this.redpacket_id = redpacket_id;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }
}

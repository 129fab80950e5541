/*
 * Carries six String values for one record, each read and replaced through its own getter and
 * setter with no checks. All start null, and bonus stays text that callers must parse for
 * arithmetic. Serializable without a declared serialVersionUID, so changing the field list breaks
 * reading older serialized instances.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

//推广用户记录
public class UserPromotionRecordEntity implements Serializable {
    private String avatar;
    private String nickname;
    private String realname;
    private String mobile;
    /**
     * The underscore stays in the accessors, so bean introspection names this property
     * bear_openid.
     */
    private String bear_openid;
    private String bonus;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBear_openid() {
        return bear_openid;
    }

    public void setBear_openid(String bear_openid) {
        this.bear_openid = bear_openid;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }
}

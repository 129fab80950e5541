package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * WeChat profile read from the sign-in platform's stored data and passed on to the phone binding screen.
 */
public class WeChatAuthorizaEntity implements Serializable {

    private String unionid;
    private String openid;
    private String nickname;
    private String icon;
    private String gender;
    private String province;
    private String city;

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}

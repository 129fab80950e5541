package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Result of a WeChat sign-in. An empty mobile means the account has no phone bound yet.
 */
public class AutoWechatEntity implements Serializable {

    private String mobile;
    private String openid;

    public String getMobile() {
        return mobile;
    }

    public String getOpenid() {
        return openid;
    }
}

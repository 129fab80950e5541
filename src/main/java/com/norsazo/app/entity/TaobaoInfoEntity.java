/*
 * Holds eight string fields for an account session (ids, token, auth code, expiry, avatar and
 * nick), each with a getter and setter and no checks.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class TaobaoInfoEntity implements Serializable {

    /**
     * openId, openSid and userid are independent fields; setting one never updates the others.
     */
    private String openId;
    private String topAccessToken;
    /**
     * topExpireTime is a string, so comparing it against a clock requires parsing it first; this
     * class never checks whether it has passed.
     */
    private String topExpireTime;
    private String openSid;
    private String userid;
    private String avatarUrl;
    private String nick;
    /**
     * topAuthCode and topAccessToken are unrelated fields here; nothing derives one from the
     * other.
     */
    private String topAuthCode;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNick() {
        return nick;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenSid() {
        return openSid;
    }

    public String getTopAccessToken() {
        return topAccessToken;
    }

    public String getTopAuthCode() {
        return topAuthCode;
    }

    public String getTopExpireTime() {
        return topExpireTime;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenSid(String openSid) {
        this.openSid = openSid;
    }

    public void setTopAccessToken(String topAccessToken) {
        this.topAccessToken = topAccessToken;
    }

    public void setTopAuthCode(String topAuthCode) {
        this.topAuthCode = topAuthCode;
    }

    public void setTopExpireTime(String topExpireTime) {
        this.topExpireTime = topExpireTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One red packet receipt: who took it, how much, and when (created_at, a String of seconds).
 */
public class ReceiveDetailsEntity implements Serializable {

    private String avatar;
    private String nickname;
    private String money;
    private String created_at;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMoney() {
        return money;
    }

    public String getCreated_at() {
        return created_at;
    }
}

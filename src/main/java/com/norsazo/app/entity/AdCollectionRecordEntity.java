package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One ad red packet, coupon or gift collection. created_at is a count of seconds kept as
 * text, so callers parse it before formatting.
 */
public class AdCollectionRecordEntity implements Serializable {

    private String nickname;
    private String username;
    private String created_at;

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getCreated_at() {
        return created_at;
    }
}

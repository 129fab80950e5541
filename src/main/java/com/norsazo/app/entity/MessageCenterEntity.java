package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One message centre notice. created_at is a String of seconds that callers parse.
 */
public class MessageCenterEntity implements Serializable {

    private String title;
    private String content;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}

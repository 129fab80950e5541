/*
 * Read-only holder of one comment: icon, user name, time and content, all strings left null when
 * absent.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class CommentListBean implements Serializable {

    private String icon;
    private String userName;
    private String time;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}

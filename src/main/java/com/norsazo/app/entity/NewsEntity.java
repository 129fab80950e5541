package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * News article: list rows open details by id, and the details carry the body in content.
 */
public class NewsEntity implements Serializable {

    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

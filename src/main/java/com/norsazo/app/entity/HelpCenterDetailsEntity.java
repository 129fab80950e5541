package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Details of one help entry: its question title and the answer as HTML.
 */
public class HelpCenterDetailsEntity implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

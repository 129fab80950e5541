package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One goods row of the national promotion list; the screen shares it by id.
 */
public class NationalPromotionBean implements Serializable {

    private String id;
    private String title;
    private String context;
    private String shareico;
    private String bonus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getShareico() {
        return shareico;
    }

    public String getBonus() {
        return bonus;
    }
}

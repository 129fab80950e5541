package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One goods row of the national promotion list; the screen shares it by id.
 */
public class NationalPromotionBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}

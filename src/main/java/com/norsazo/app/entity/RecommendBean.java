package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Offline home recommendation tile; only its image URL is shown.
 */
public class RecommendBean implements Serializable {

    private String icon;

    public String getIcon() {
        return icon;
    }
}

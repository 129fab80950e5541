package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Recommended home product: an id and a thumb path relative to the attachment host.
 */
public class RProductsBean implements Serializable {

    private String id;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }
}

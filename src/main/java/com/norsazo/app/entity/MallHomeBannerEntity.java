/*
 * Read-only banner entry: image, name and link strings, each null when the source data leaves it
 * out.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MallHomeBannerEntity implements Serializable {

    private String thumb;
    private String bannername;
    private String link;

    public String getThumb() {
        return thumb;
    }

    public String getBannername() {
        return bannername;
    }

    public String getLink() {
        return link;
    }
}

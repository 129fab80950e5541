/*
 * Carries three String values, bannername, link and thumb, through plain getters and setters with
 * no validation. It implements Serializable so instances can be passed whole through Java
 * serialization, and unset fields read as null.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class HeadLineBean implements Serializable {

    private String bannername;
    private String link;
    private String thumb;

    public String getBannername() {
        return bannername;
    }

    public String getLink() {
        return link;
    }

    public String getThumb() {
        return thumb;
    }

    public void setBannername(String bannername) {
        this.bannername = bannername;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

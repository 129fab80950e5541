/*
 * Holds four String fields, advname, id, link and thumb, behind plain accessors. Setters store
 * values unchanged, and unset fields stay null. Implementing Serializable lets the bean travel
 * through Java serialization with all four fields intact.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class HomeCarouselMapBean implements Serializable {

    private String advname;
    private String id;
    private String link;
    private String thumb;

    public String getAdvname() {
        return advname;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getThumb() {
        return thumb;
    }

    public void setAdvname(String advname) {
        this.advname = advname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

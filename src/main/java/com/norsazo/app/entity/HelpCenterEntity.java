/*
 * Read-only id and title of one help entry, both null when absent.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class HelpCenterEntity implements Serializable {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

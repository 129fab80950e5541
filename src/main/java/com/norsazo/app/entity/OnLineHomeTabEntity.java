package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Online tab or hot category. id is a numeric String that callers parse to order the tabs.
 */
public class OnLineHomeTabEntity implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

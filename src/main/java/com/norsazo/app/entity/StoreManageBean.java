package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Local store management menu entry: a label and the drawable resource id of its icon.
 */
public class StoreManageBean implements Serializable {

    private String name;
    private int icon;

    public StoreManageBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}

package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One cell of the home navigation grid: an icon URL and a name.
 */
public class NavigationMenuBean implements Serializable {

    private String icon;
    private String navname;

    public String getIcon() {
        return icon;
    }

    public String getNavname() {
        return navname;
    }
}

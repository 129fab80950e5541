// Stands in for the citypicker city model.
package com.zaaach.citypicker.model;

public class City {
    private final String name;

    /** Only the name is shown and reported; province and code are not used. */
    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

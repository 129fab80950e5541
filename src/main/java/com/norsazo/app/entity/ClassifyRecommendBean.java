/*
 * Read-only holder of one recommended entry: image, name, two description lines, address,
 * distance, sales volume, and current and original price, all strings; with no constructor or
 * setters here, fields absent from the source data stay null.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ClassifyRecommendBean implements Serializable {

    private String icon;
    private String name;
    private String desc1;
    private String desc2;
    private String address;
    private String distance;
    private String salesVolume;
    /**
     * Both prices are text, so any arithmetic or comparison needs parsing first, with a null
     * check.
     */
    private String price;
    private String originalPrice;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}

/*
 * Holds one nearby merchant's id, name, logo and distance text together with a selection flag.
 * Only the flag can change after construction, through setChecked.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Nearby merchant offered for ad placement. checked is the local pick state, false until set.
 */
public class NearbyMerchantEntity implements Serializable {

    private String id;
    private String merchname;
    private String logo;
    /**
     * Held as text rather than a number, so comparing or sorting by distance needs parsing first.
     */
    private String distance;
    private boolean checked;

    public NearbyMerchantEntity() {
    }

    /**
     * Fills only name, logo and distance; id stays null.
     */
    public NearbyMerchantEntity(String merchname, String logo, String distance) {
        this.merchname = merchname;
        this.logo = logo;
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getLogo() {
        return logo;
    }

    public String getDistance() {
        return distance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

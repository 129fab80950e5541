/*
 * Holds merchant ids, a merchant name and a distance as strings. Neither constructor sets
 * distance, which stays null until setDistance is called. The one-argument constructor also leaves
 * merchname null.
 */
package com.norsazo.app.events;

public class NearbyMerchantEvents {

    /**
     * 商户ids
     */
    private String ids;
    /**
     * 商户姓名
     */
    private String merchname;
    /**
     * 距离
     */
    private String distance;

    public NearbyMerchantEvents(String ids) {
        this.ids = ids;
    }

    public NearbyMerchantEvents(String ids, String merchname) {
        this.ids = ids;
        this.merchname = merchname;
    }

    public String getDistance() {
        return distance;
    }

    public String getIds() {
        return ids;
    }

    public String getMerchname() {
        return merchname;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }
}

/*
 * Carries a picked address to subscribers: province, city, area, the address line, a hint line and
 * coordinates. Every field is set once in the constructor and none has a setter, so every
 * subscriber reads the same values.
 */
package com.norsazo.app.events;

/**
 * Address picked on the map or by keyword search. Latitude comes before longitude.
 */
public class SelectAddressEvents {

    private String province;
    private String city;
    private String area;
    private String address;
    private String addressHint;
    /**
     * lat and lng are primitive doubles, so a subscriber never gets null coordinates.
     */
    private double lat;
    private double lng;

    public SelectAddressEvents(String province, String city, String area, String address,
                               String addressHint, double lat, double lng) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.addressHint = addressHint;
        this.lat = lat;
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressHint() {
        return addressHint;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}

/*
 * Holds one location: coordinates, a distance, address text and hint, province, city and area,
 * plus a user id, a state code and a string field. It has three constructors: an empty one, one
 * taking coordinates and address text, and one that also takes the region names. Because lat, lng
 * and distance are initialised to 0.0, an instance built with the empty constructor reports zero
 * for them rather than null.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class NearbyAddressBean implements Serializable {
    public NearbyAddressBean() {}
    /**
     * Takes lat before lng, while the seven-argument constructor takes lng first. Both are Double,
     * so passing coordinates in the wrong order compiles and silently swaps them: latitude 31.2
     * with longitude 121.5 given in this order to the other constructor stores lng as 31.2.
     */
    public NearbyAddressBean(Double lat,Double lng,String address,String address_hint) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.address_hint = address_hint;
    }
    /**
     * Leaves distance at 0.0, state at 0 and user_id, locaData null, because none of them is a
     * parameter.
     */
    public NearbyAddressBean(Double lng,Double lat,String province,String city,String area,String address,String address_hint) {
        this.lng = lng;
        this.lat = lat;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.address_hint = address_hint;
    }
    private Long user_id;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the boxed user_id.
     */
    private int state;
    private Double distance = 0.0;//距离
    private String address;
    private String address_hint;
    /**
     * These boxed Doubles start at 0.0 so a new instance is non-null, but a constructor or setter
     * given null makes them null, and auto-unboxing that value then throws NullPointerException.
     */
    private Double lat = 0.0;
    private Double lng = 0.0;
    private String province;
    private String city;
    private String area;
    private String locaData;


    public String getAddress() {
        return address;
    }

    public String getAddress_hint() {
        return address_hint;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getLocaData() {
        return locaData;
    }

    public String getProvince() {
        return province;
    }

    public int getState() {
        return state;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_hint(String address_hint) {
        this.address_hint = address_hint;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Accepts null, which replaces the 0.0 default.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLocaData(String locaData) {
        this.locaData = locaData;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}

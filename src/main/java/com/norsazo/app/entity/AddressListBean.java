package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One saved delivery address. sex and isdefault are text flags ("1" for sir and for the default
 * address), so callers compare or parse them.
 */
public class AddressListBean implements Serializable {

    private String id;
    private String realname;
    private String sex;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    private String zipcode;
    private String isdefault;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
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

    public String getZipcode() {
        return zipcode;
    }

    public String getIsdefault() {
        return isdefault;
    }
}

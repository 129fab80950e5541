/*
 * Carries one shop-side order row: serial number, status code, goods image and title, two price
 * fields, total and creation time. All are Strings with getters only.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Shop-side ordinary order row. status is a code String ("0" unpaid ... "-1" cancelled) and
 * createtime a String of seconds.
 */
public class OrdinaryOrderEntity implements Serializable {

    private String ordersn;
    /**
     * Being a String, a status code must be matched as text; a missing status is null and matches
     * none of the codes.
     */
    private String status;
    private String thumb;
    private String title;
    private String productprice;
    private String price;
    private String total;
    private String createtime;

    public String getOrdersn() {
        return ordersn;
    }

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getProductprice() {
        return productprice;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getCreatetime() {
        return createtime;
    }
}

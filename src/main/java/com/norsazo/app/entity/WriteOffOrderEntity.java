/*
 * Holds one ordinary order found for write-off: serial number, goods image and title, price, total
 * and creation time, all Strings with getters only.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Ordinary order looked up for write-off. createtime is a String of seconds.
 */
public class WriteOffOrderEntity implements Serializable {

    /**
     * The serial number is the only identifier kept; the row has no separate id field.
     */
    private String ordersn;
    private String thumb;
    private String title;
    private String price;
    private String total;
    private String createtime;

    public String getOrdersn() {
        return ordersn;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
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

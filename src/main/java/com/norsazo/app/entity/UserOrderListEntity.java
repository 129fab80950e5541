package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * User's mall order row. status is a code String ("0" unpaid ... "-1" refunded); createtime is a String of seconds.
 */
public class UserOrderListEntity implements Serializable {

    private String ordersn;
    private String status;
    private String thumb;
    private String title;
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

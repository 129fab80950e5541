package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * User's ordinary order row, also passed whole to the review screen. status is a code String ("0" unpaid, "1"/"2" to use, "3" done, "-1" cancelled); iscomment "0" means not reviewed; createtime is a String of seconds.
 */
public class UserGeneralOrderEntity implements Serializable {

    private String id;
    private String ordersn;
    private String merchid;
    private String status;
    private String iscomment;
    private String thumb;
    private String title;
    private String price;
    private String total;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getStatus() {
        return status;
    }

    public String getIscomment() {
        return iscomment;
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

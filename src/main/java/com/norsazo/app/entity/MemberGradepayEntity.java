package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * The order made for a member upgrade: its id and order number go to the pay screen.
 */
public class MemberGradepayEntity implements Serializable {

    private String id;
    private String ordersn;

    public String getId() {
        return id;
    }

    public String getOrdersn() {
        return ordersn;
    }
}

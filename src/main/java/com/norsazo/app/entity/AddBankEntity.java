package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Result of a card step: the card record id, the order number, the payment number for the
 * SMS confirmation and the server's own message. Each may be absent, depending on the call.
 */
public class AddBankEntity implements Serializable {

    private String id;
    private String orderNo;
    private String paymentNo;
    private String message;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getMessage() {
        return message;
    }
}

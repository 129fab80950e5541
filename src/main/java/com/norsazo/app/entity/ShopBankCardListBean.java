package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Bound bank card. created_at is a String of seconds; txsnbinding is the card's binding serial used for card payment.
 */
public class ShopBankCardListBean implements Serializable {

    private String id;
    private String name;
    private String bank_name;
    private String bank_card_number;
    private String created_at;
    private String txsnbinding;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTxsnbinding() {
        return txsnbinding;
    }
}

package com.norsazo.app.events;

/**
 * Bank card picked in the card list: card id, bank name and card number.
 */
public class BankCardEvent {

    private String id;
    private String bankName;
    private String bankNo;

    public BankCardEvent(String id, String bankName, String bankNo) {
        this.id = id;
        this.bankName = bankName;
        this.bankNo = bankNo;
    }

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }
}

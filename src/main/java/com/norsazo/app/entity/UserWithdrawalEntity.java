package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One user withdrawal: target card, bank, amount and createtime (a String of seconds).
 */
public class UserWithdrawalEntity implements Serializable {

    private String bankcard;
    private String bankname;
    private String money;
    private String createtime;

    public String getBankcard() {
        return bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }
}

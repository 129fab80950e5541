/*
 * Pairs a bank name with a code and implements IPickerViewData, so a picker from that library
 * lists each entry by bankname; the code is only kept for the caller to read back.
 */
package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class SupportBankEntity implements Serializable, IPickerViewData {

    private String bankname;
    private String code;

    public String getBankname() {
        return bankname;
    }

    public String getCode() {
        return code;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
        return bankname;
    }
}

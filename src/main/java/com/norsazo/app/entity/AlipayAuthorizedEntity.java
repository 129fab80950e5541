/*
 * Pairs a text payload with a success flag through plain accessors.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * 描述：支付宝授权返回实体类
 */
public class AlipayAuthorizedEntity implements Serializable {

    private String payinfo;
    /**
     * A primitive boolean, so it reads false until setSuccess(true) runs.
     */
    private boolean success;

    public String getPayinfo() {
        return payinfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

package com.norsazo.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payment payloads for one order: WeChat's pay request fields and Alipay's signed order string.
 * Either part may be absent.
 */
public class OrderPayEntity implements Serializable {

    private WechatBean wechat;
    private AlipayBean alipay;

    public WechatBean getWechat() {
        return wechat;
    }

    public AlipayBean getAlipay() {
        return alipay;
    }

    public static class WechatBean implements Serializable {

        private PayinfoBean payinfo;

        public PayinfoBean getPayinfo() {
            return payinfo;
        }
    }

    public static class PayinfoBean implements Serializable {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The key is "package", a Java keyword, hence the field name.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Seconds; callers turn it into a String.
         */
        private int timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }

    public static class AlipayBean implements Serializable {

        private String payinfo;

        public String getPayinfo() {
            return payinfo;
        }
    }
}

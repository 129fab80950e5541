/*
 * Groups the two parts of an order details response. OrderInfoBean holds the order number, goods
 * image and title, price, total, creation time and code image. MerchInfoBean holds the merchant's
 * name, phone, address and distance. Each part is read through its own getter and holds only
 * Strings.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One ordinary order's details: the order itself and the merchant that serves it. Either part may
 * be absent.
 */
public class UserGeneralOrderDetails implements Serializable {

    private OrderInfoBean order_info;
    private MerchInfoBean merch_info;

    /**
     * No default is set for order_info, so a caller must check for null before reading its fields.
     */
    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    /**
     * Follows the same null rule as getOrder_info.
     */
    public MerchInfoBean getMerch_info() {
        return merch_info;
    }

    /**
     * createtime is a String of seconds; qrcode is the write-off code image URL.
     */
    public static class OrderInfoBean implements Serializable {

        private String ordersn;
        private String thumb;
        private String title;
        private String price;
        private String total;
        private String createtime;
        private String qrcode;

        public String getOrdersn() {
            return ordersn;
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

        public String getQrcode() {
            return qrcode;
        }
    }

    /**
     * Merchant side of the details; mobile and distance are returned as stored, with no formatting
     * here.
     */
    public static class MerchInfoBean implements Serializable {

        private String merchname;
        private String mobile;
        private String address;
        private String distance;

        public String getMerchname() {
            return merchname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }
    }
}

/*
 * Holds a JD goods item as nested read-only objects: the top level keeps the SKU id, name and
 * short link, while images, coupons and price each sit in their own wrapper class whose lists hold
 * the entries. Reaching a value means walking these levels, and any wrapper may be null and any
 * list null or empty when the data leaves it out.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A JD goods item. Only the first image and the first coupon are used by the screens.
 */
public class JingDongGoodsEntity implements Serializable {

    private String skuId;
    private String skuName;
    private String shortURL;
    private ImageInfoBean imageInfo;
    private CouponInfoBean couponInfo;
    private PriceInfoBean priceInfo;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getShortURL() {
        return shortURL;
    }

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public static class ImageInfoBean implements Serializable {

        private List<ImageListBean> imageList;

        /**
         * May be null or empty; reading index 0 without checking throws.
         */
        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public static class ImageListBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public static class CouponInfoBean implements Serializable {

        private List<CouponListBean> couponList;

        /**
         * May be null or empty, like the image list, so check before taking the first coupon.
         */
        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean implements Serializable {

            /**
             * Amount off, in whole yuan.
             */
            private int discount;
            /**
             * Start and end of the claim period, in milliseconds.
             */
            private long getStartTime;
            private long getEndTime;

            /**
             * A primitive, so it reads 0 when the value is absent, not null.
             */
            public int getDiscount() {
                return discount;
            }

            /**
             * The doubled "get" comes from the field being named getStartTime.
             */
            public long getGetStartTime() {
                return getStartTime;
            }

            public long getGetEndTime() {
                return getEndTime;
            }
        }
    }

    public static class PriceInfoBean implements Serializable {

        /**
         * A primitive double, so a missing price reads 0.0 rather than null.
         */
        private double price;

        public double getPrice() {
            return price;
        }
    }
}

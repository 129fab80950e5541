/*
 * Carries one goods record with coupon figures, prices, images and a nested set of links, shaped
 * for Gson to fill from JSON. Gson matches each JSON key to the field with the same name, so the
 * snake_case field names are the wire format. Renaming a field quietly stops it from being filled,
 * because Gson skips keys it cannot match. Keys missing from the JSON leave ints and longs at 0
 * and references at null. The class and its nested UrlsBean implement Serializable, so a filled
 * instance can be passed whole through Java serialization.
 */
package com.norsazo.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 拼多多商品详情
 */

public class PinDuoDuoGoodsEntity implements Serializable {

    /**
     * Only coupon_discount is an int among the coupon fields; the quantity and time fields are
     * Strings, which Gson fills from number tokens too, so a remaining quantity of 150 arrives as
     * "150" and must be parsed before any comparison.
     */
    private int coupon_discount;
    private String coupon_end_time;
    private String coupon_remain_quantity;
    private String coupon_start_time;
    private String coupon_total_quantity;
    /**
     * create_at is an int, so any value outside the int range makes Gson reject the whole record.
     */
    private int create_at;
    private String goods_id;
    private String goods_image_url;
    private String goods_name;
    private String goods_thumbnail_url;
    private String mall_name;
    /**
     * The prices are longs, so values above 2147483647 still parse; a field declared int would
     * make Gson fail on such a value.
     */
    private long min_group_price;
    private long min_normal_price;
    private int sold_quantity;
    /**
     * The link set arrives under the key "0", which is not a legal Java name, so the annotation
     * maps it onto urls. Without the annotation Gson would look for a key "urls" and leave this
     * field null. Gson reads the field directly, so the getUrls and setUrls method names do not
     * affect the mapping.
     */
    @SerializedName("0")
    private UrlsBean urls;
    /**
     * For a List field Gson builds an ArrayList, which is serializable; an empty JSON array gives
     * an empty list, while a missing key leaves null.
     */
    private List<String> goods_gallery_urls;

    public int getCoupon_discount() {
        return coupon_discount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_remain_quantity() {
        return coupon_remain_quantity;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_quantity() {
        return coupon_total_quantity;
    }

    public int getCreate_at() {
        return create_at;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this record.
     */
    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getMall_name() {
        return mall_name;
    }

    public long getMin_group_price() {
        return min_group_price;
    }

    public long getMin_normal_price() {
        return min_normal_price;
    }

    public int getSold_quantity() {
        return sold_quantity;
    }

    /**
     * Null when the JSON had no "0" key, so callers must check it before reading any link.
     */
    public UrlsBean getUrls() {
        return urls;
    }

    public void setCoupon_discount(int coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_remain_quantity(String coupon_remain_quantity) {
        this.coupon_remain_quantity = coupon_remain_quantity;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_quantity(String coupon_total_quantity) {
        this.coupon_total_quantity = coupon_total_quantity;
    }

    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }

    public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
        this.goods_gallery_urls = goods_gallery_urls;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_thumbnail_url(String goods_thumbnail_url) {
        this.goods_thumbnail_url = goods_thumbnail_url;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    public void setMin_group_price(long min_group_price) {
        this.min_group_price = min_group_price;
    }

    public void setMin_normal_price(long min_normal_price) {
        this.min_normal_price = min_normal_price;
    }

    public void setSold_quantity(int sold_quantity) {
        this.sold_quantity = sold_quantity;
    }

    public void setUrls(UrlsBean urls) {
        this.urls = urls;
    }

    /**
     * Must stay Serializable because the outer class holds one in a field; its fields map to JSON
     * keys with the same names.
     */
    public static class UrlsBean implements Serializable{

        /**
         * The six link fields are filled independently and any of them may be null; nothing here
         * falls back from one link form to another.
         */
        private String mobile_short_url;
        private String mobile_url;
        private String short_url;
        private String url;
        private String we_app_web_view_short_url;
        private String we_app_web_view_url;

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public String getUrl() {
            return url;
        }

        public String getWe_app_web_view_short_url() {
            return we_app_web_view_short_url;
        }

        public String getWe_app_web_view_url() {
            return we_app_web_view_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        /**
         * Stores the text as given, without checking its format.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public void setWe_app_web_view_short_url(String we_app_web_view_short_url) {
            this.we_app_web_view_short_url = we_app_web_view_short_url;
        }

        public void setWe_app_web_view_url(String we_app_web_view_url) {
            this.we_app_web_view_url = we_app_web_view_url;
        }
    }
}

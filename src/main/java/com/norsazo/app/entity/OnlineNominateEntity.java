/*
 * Holds one item's data as a plain Serializable bean in which each setter stores its argument and
 * each getter returns it. Most fields are Strings taken as given, while coupon_price is an int and
 * reserve_price and zk_final_price are doubles. Because those three are primitives, they read as
 * zero when never set, whereas the String fields read as null. Every field is a String or a
 * primitive, so default Java serialization needs nothing further from callers.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * With no constructor declared, instances come from Java's implicit no-argument one and are filled
 * through setters.
 */
public class OnlineNominateEntity implements Serializable {

    /**
     * Text fields keep whatever they are given; numeric-looking ones such as coupon_remain_count
     * or volume must be parsed before arithmetic, and as text "100" sorts before "20".
     */
    private String category_id;
    private String category_name;
    private String commission_rate;
    private String commission_type;
    private String coupon_end_time;
    private String coupon_id;
    private String coupon_info;
    /**
     * An int, so only whole numbers fit in it.
     */
    private int coupon_price;
    private String coupon_remain_count;
    private String coupon_share_url;
    private String coupon_start_time;
    private String coupon_total_count;
    private String include_dxjh;
    private String include_mkt;
    private String info_dxjh;
    private String item_url;
    private String level_one_category_id;
    private String level_one_category_name;
    private String num_iid;
    private String pict_url;
    private String provcity;
    /**
     * A double defaulting to 0.0; binary floating point stores most two-decimal amounts only
     * approximately.
     */
    private double reserve_price;
    private String seller_id;
    private String shop_dsr;
    private String shop_title;
    private String title;
    private String tk_total_commi;
    private String tk_total_sales;
    private String url;
    private String user_type;
    private String volume;
    /**
     * Also a double: mixing it with the int coupon_price promotes the int, and 19.9 - 5 evaluates
     * to 14.899999999999999 rather than 14.9, so round before display.
     */
    private double zk_final_price;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCommission_type() {
        return commission_type;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    /**
     * A zero result can mean either an explicit 0 or no value ever set; the two cannot be told
     * apart here.
     */
    public int getCoupon_price() {
        return coupon_price;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getInclude_dxjh() {
        return include_dxjh;
    }

    public String getInclude_mkt() {
        return include_mkt;
    }

    public String getInfo_dxjh() {
        return info_dxjh;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProvcity() {
        return provcity;
    }

    /**
     * Returns 0.0 if no value was ever set.
     */
    public double getReserve_price() {
        return reserve_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_dsr() {
        return shop_dsr;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getTitle() {
        return title;
    }

    public String getTk_total_commi() {
        return tk_total_commi;
    }

    public String getTk_total_sales() {
        return tk_total_sales;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVolume() {
        return volume;
    }

    public double getZk_final_price() {
        return zk_final_price;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCommission_type(String commission_type) {
        this.commission_type = commission_type;
    }

    /**
     * Stored without checking it against coupon_start_time, so an end earlier than the start is
     * accepted as is.
     */
    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    /**
     * Takes an int, so a caller holding a double must cast, and the cast truncates toward zero:
     * (int) 4.99 becomes 4.
     */
    public void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    /**
     * Takes text, so nothing ensures the total is at least coupon_remain_count; comparing them
     * requires parsing both.
     */
    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setInclude_dxjh(String include_dxjh) {
        this.include_dxjh = include_dxjh;
    }

    public void setInclude_mkt(String include_mkt) {
        this.include_mkt = include_mkt;
    }

    public void setInfo_dxjh(String info_dxjh) {
        this.info_dxjh = info_dxjh;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    /**
     * No range check: a negative or NaN value is stored unchanged.
     */
    public void setReserve_price(double reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShop_dsr(String shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTk_total_commi(String tk_total_commi) {
        this.tk_total_commi = tk_total_commi;
    }

    public void setTk_total_sales(String tk_total_sales) {
        this.tk_total_sales = tk_total_sales;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Stored as given; results of double arithmetic that look equal may differ in the last bit, so
     * compare with a tolerance rather than ==.
     */
    public void setZk_final_price(double zk_final_price) {
        this.zk_final_price = zk_final_price;
    }
}

/*
 * Holds one item's detail data as a plain Serializable bean whose setters store each value and
 * whose getters return it unchanged. Most fields are Strings, the two price-like values are
 * doubles, has_coupon is a boolean and small_images is a list of strings. Nothing links has_coupon
 * to the coupon_* text fields, so a caller that sets one must keep the other consistent itself.
 * For serialization to succeed, the list assigned to small_images must itself be serializable.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so a new instance has null references, 0.0 prices and has_coupon
 * false until setters run.
 */
public class OnlineProductDetailsEntity implements Serializable {

    private String cat_leaf_name;
    private String cat_name;
    private String category_id;
    private String click_url;
    private String coupon_click_url;
    private String coupon_end_time;
    private String coupon_info;
    private String coupon_remain_count;
    private String coupon_start_time;
    private String coupon_total_count;
    private String coupon_type;
    /**
     * A primitive, so it reads false rather than null when never set.
     */
    private boolean has_coupon;
    private String istmall;
    private String item_id;
    private String item_url;
    private String max_commission_rate;
    private String nick;
    private String num_iid;
    private String pict_url;
    private String provcity;
    private double reserve_price;
    private String seller_id;
    private String short_url;
    /**
     * The only collection field; the list object passed to the setter is held directly.
     */
    private List<String> small_images;
    private String title;
    private String tpwd;
    private String user_type;
    private String volume;
    /**
     * Like reserve_price this is a double, so it cannot be null and reads 0.0 when never set.
     */
    private double zk_final_price;

    public String getCat_leaf_name() {
        return cat_leaf_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getIstmall() {
        return istmall;
    }

    /**
     * item_id and num_iid are separate fields with separate setters; nothing here keeps them
     * equal.
     */
    public String getItem_id() {
        return item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    /**
     * Returns the rate as raw text; any numeric use requires parsing, and null is returned if it
     * was never set.
     */
    public String getMax_commission_rate() {
        return max_commission_rate;
    }

    public String getNick() {
        return nick;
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

    public double getReserve_price() {
        return reserve_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShort_url() {
        return short_url;
    }

    /**
     * Returns the held list, not a copy, and null if never set, so callers iterating it should
     * check for null; changes to the result alter this entity.
     */
    public List<String> getSmall_images() {
        return small_images;
    }

    public String getTitle() {
        return title;
    }

    public String getTpwd() {
        return tpwd;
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

    /**
     * Named with the is prefix for a boolean, so JavaBeans introspection sees a property called
     * has_coupon.
     */
    public boolean isHas_coupon() {
        return has_coupon;
    }

    public void setCat_leaf_name(String cat_leaf_name) {
        this.cat_leaf_name = cat_leaf_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    /**
     * Stores the flag as given; this is the only way the class changes has_coupon.
     */
    public void setHas_coupon(boolean has_coupon) {
        this.has_coupon = has_coupon;
    }

    public void setIstmall(String istmall) {
        this.istmall = istmall;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setMax_commission_rate(String max_commission_rate) {
        this.max_commission_rate = max_commission_rate;
    }

    public void setNick(String nick) {
        this.nick = nick;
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
     * No range check: a negative or NaN price is stored as given.
     */
    public void setReserve_price(double reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShort_url(String short_url) {
        this.short_url = short_url;
    }

    /**
     * Keeps the caller's list without copying, so later edits by the caller show through
     * getSmall_images.
     */
    public void setSmall_images(List<String> small_images) {
        this.small_images = small_images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(double zk_final_price) {
        this.zk_final_price = zk_final_price;
    }
}

/*
 * Holds one order record in flat fields: counts, status codes and times as numbers, amounts partly
 * as numbers and partly as text, and names and ids as text. Every accessor only stores or returns
 * a value; no field is computed from another, and nothing checks ranges or units. Being
 * Serializable, a record can be written and restored whole.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class SpendMoreOrderEntity implements Serializable {

    /**
     * Numeric fields are primitives, so one never set reads as 0 rather than null, and an unset
     * value cannot be told apart from a real zero.
     */
    private int id;
    private String local_openid;
    /**
     * order_amount is a long while promotion_amount and promotion_rate are strings; combining them
     * needs parsing, and the unit of each is not fixed by this class.
     */
    private long order_amount;
    /**
     * The five order time fields and order_verify_time are plain longs with no unit set here; 0
     * means either unset or the epoch itself.
     */
    private long order_create_time;
    private long order_modify_at;
    private long order_pay_time;
    private long order_receive_time;
    private long order_settle_time;
    private String order_sn;
    /**
     * order_status and order_status_desc are set separately; changing one does not update the
     * other, so callers must keep them consistent.
     */
    private int order_status;
    private String order_status_desc;
    private long order_verify_time;
    private String promotion_amount;
    private String promotion_rate;
    private String goods_thumbnail_url;
    private String goods_id;
    private String goods_name;
    private int goods_quantity;
    private String seller_name;
    private String batch_no;
    private String custom_parameters;
    /**
     * match_channel and type are int codes that default to 0; their meanings are not defined in
     * this class.
     */
    private int match_channel;
    private int type;
    private String group_id;
    /**
     * goods_price is not checked against order_amount or goods_quantity; for example, 2 items at
     * 500 with an order_amount of 900 are stored exactly as given.
     */
    private long goods_price;

    public String getBatch_no() {
        return batch_no;
    }

    public String getCustom_parameters() {
        return custom_parameters;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public long getGoods_price() {
        return goods_price;
    }

    public int getGoods_quantity() {
        return goods_quantity;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public String getLocal_openid() {
        return local_openid;
    }

    public int getMatch_channel() {
        return match_channel;
    }

    public long getOrder_amount() {
        return order_amount;
    }

    public long getOrder_create_time() {
        return order_create_time;
    }

    public long getOrder_modify_at() {
        return order_modify_at;
    }

    public long getOrder_pay_time() {
        return order_pay_time;
    }

    public long getOrder_receive_time() {
        return order_receive_time;
    }

    public long getOrder_settle_time() {
        return order_settle_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    /**
     * Returns the raw code; the class maps no code to a meaning.
     */
    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public long getOrder_verify_time() {
        return order_verify_time;
    }

    public String getPromotion_amount() {
        return promotion_amount;
    }

    public String getPromotion_rate() {
        return promotion_rate;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public int getType() {
        return type;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public void setCustom_parameters(String custom_parameters) {
        this.custom_parameters = custom_parameters;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(long goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_quantity(int goods_quantity) {
        this.goods_quantity = goods_quantity;
    }

    public void setGoods_thumbnail_url(String goods_thumbnail_url) {
        this.goods_thumbnail_url = goods_thumbnail_url;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal_openid(String local_openid) {
        this.local_openid = local_openid;
    }

    public void setMatch_channel(int match_channel) {
        this.match_channel = match_channel;
    }

    public void setOrder_amount(long order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_create_time(long order_create_time) {
        this.order_create_time = order_create_time;
    }

    public void setOrder_modify_at(long order_modify_at) {
        this.order_modify_at = order_modify_at;
    }

    public void setOrder_pay_time(long order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public void setOrder_receive_time(long order_receive_time) {
        this.order_receive_time = order_receive_time;
    }

    public void setOrder_settle_time(long order_settle_time) {
        this.order_settle_time = order_settle_time;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public void setOrder_verify_time(long order_verify_time) {
        this.order_verify_time = order_verify_time;
    }

    public void setPromotion_amount(String promotion_amount) {
        this.promotion_amount = promotion_amount;
    }

    public void setPromotion_rate(String promotion_rate) {
        this.promotion_rate = promotion_rate;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    /**
     * No range check: any int is stored, including negatives.
     */
    public void setType(int type) {
        this.type = type;
    }
}

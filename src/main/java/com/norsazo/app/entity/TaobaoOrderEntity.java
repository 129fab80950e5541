/*
 * Holds one order record as a mix of ints, longs, doubles and strings, each field with a plain
 * getter and setter and no derived values. The amount-like fields (price, pay_price,
 * alipay_total_price, commission, pub_share_pre_fee) are ints, the rate fields are doubles, the
 * three time fields are longs, and the trade and item identifiers are strings. Primitives cannot
 * be null, so any numeric field that was never set reads as 0, which cannot be told apart from a
 * real zero.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class TaobaoOrderEntity implements Serializable {

    /**
     * tk_status, terminal_type, subsidy_type and subsidy_rate are raw ints; this class defines no
     * constants for them, so their meaning and allowed range are decided by whoever sets them.
     */
    private int tk_status;
    private int id;
    /**
     * Being ints, these amounts cap at 2,147,483,647 and cannot hold fractions; a caller that
     * combines one with a double rate, for example 1000 * 0.2, gets the double 200.0, which needs
     * an explicit cast to fit back into these fields.
     */
    private int price;
    /**
     * num_iid, trade_id and trade_parent_id are strings, so digit sequences longer than an int or
     * long allows are kept intact, unlike id, which is an int.
     */
    private String num_iid;
    private int item_num;
    private String item_title;
    private int pay_price;
    private String seller_shop_title;
    /**
     * commission_rate, income_rate and total_commission_rate are binary doubles, so a value like
     * 0.1 is stored only approximately and exact equality checks on them can fail.
     */
    private double commission_rate;
    private int commission;
    /**
     * create_time, click_time and add_time are longs with no unit fixed here; click_time_date is a
     * separate string next to click_time, and nothing keeps the two in agreement.
     */
    private long create_time;
    private String auction_category;
    private String site_id;
    private String site_name;
    private String adzone_id;
    private String adzone_name;
    private int alipay_total_price;
    private String trade_parent_id;
    private String trade_id;
    private int terminal_type;
    private String order_type;
    private int pub_share_pre_fee;
    private double income_rate;
    private double total_commission_rate;
    private String click_time_date;
    private long click_time;
    private String tk3rd_pub_id;
    /**
     * goodpics is a single String, not an array or list, so several values would have to be packed
     * into it by the writer and split apart by the reader.
     */
    private String goodpics;
    private String seller_nick;
    private int subsidy_rate;
    private int subsidy_type;
    private long add_time;
    /**
     * status_type is a String while tk_status is an int; they are separate fields, and setting one
     * leaves the other untouched.
     */
    private String status_type;

    public long getAdd_time() {
        return add_time;
    }

    public String getAdzone_id() {
        return adzone_id;
    }

    public String getAdzone_name() {
        return adzone_name;
    }

    public int getAlipay_total_price() {
        return alipay_total_price;
    }

    public String getAuction_category() {
        return auction_category;
    }

    public long getClick_time() {
        return click_time;
    }

    public String getClick_time_date() {
        return click_time_date;
    }

    public int getCommission() {
        return commission;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getGoodpics() {
        return goodpics;
    }

    public int getId() {
        return id;
    }

    public double getIncome_rate() {
        return income_rate;
    }

    public int getItem_num() {
        return item_num;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getOrder_type() {
        return order_type;
    }

    public int getPay_price() {
        return pay_price;
    }

    public int getPrice() {
        return price;
    }

    public int getPub_share_pre_fee() {
        return pub_share_pre_fee;
    }

    public String getSeller_nick() {
        return seller_nick;
    }

    public String getSeller_shop_title() {
        return seller_shop_title;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getStatus_type() {
        return status_type;
    }

    public int getSubsidy_rate() {
        return subsidy_rate;
    }

    public int getSubsidy_type() {
        return subsidy_type;
    }

    public int getTerminal_type() {
        return terminal_type;
    }

    public String getTk3rd_pub_id() {
        return tk3rd_pub_id;
    }

    public int getTk_status() {
        return tk_status;
    }

    public double getTotal_commission_rate() {
        return total_commission_rate;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setAdzone_id(String adzone_id) {
        this.adzone_id = adzone_id;
    }

    public void setAdzone_name(String adzone_name) {
        this.adzone_name = adzone_name;
    }

    public void setAlipay_total_price(int alipay_total_price) {
        this.alipay_total_price = alipay_total_price;
    }

    public void setAuction_category(String auction_category) {
        this.auction_category = auction_category;
    }

    public void setClick_time(long click_time) {
        this.click_time = click_time;
    }

    public void setClick_time_date(String click_time_date) {
        this.click_time_date = click_time_date;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setGoodpics(String goodpics) {
        this.goodpics = goodpics;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncome_rate(double income_rate) {
        this.income_rate = income_rate;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPay_price(int pay_price) {
        this.pay_price = pay_price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPub_share_pre_fee(int pub_share_pre_fee) {
        this.pub_share_pre_fee = pub_share_pre_fee;
    }

    public void setSeller_nick(String seller_nick) {
        this.seller_nick = seller_nick;
    }

    public void setSeller_shop_title(String seller_shop_title) {
        this.seller_shop_title = seller_shop_title;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

    public void setSubsidy_rate(int subsidy_rate) {
        this.subsidy_rate = subsidy_rate;
    }

    public void setSubsidy_type(int subsidy_type) {
        this.subsidy_type = subsidy_type;
    }

    public void setTerminal_type(int terminal_type) {
        this.terminal_type = terminal_type;
    }

    public void setTk3rd_pub_id(String tk3rd_pub_id) {
        this.tk3rd_pub_id = tk3rd_pub_id;
    }

    public void setTk_status(int tk_status) {
        this.tk_status = tk_status;
    }

    public void setTotal_commission_rate(double total_commission_rate) {
        this.total_commission_rate = total_commission_rate;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }
}

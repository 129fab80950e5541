/*
 * Holds one advertising record and an optional nested TypeValueBean, with nearly every value kept
 * as a raw string and nothing parsed or validated. Each snake_case field has a matching snake_case
 * getter and setter, so name-based binding can fill both levels from one keyed record. There is no
 * explicit constructor, so every field, the nested reference included, starts null until its
 * setter runs. The outer bean types display_type and goods_id as lists, while the nested bean
 * keeps them as single strings, so the same key carries different shapes at the two levels.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class MutualAdvertisingBean implements Serializable {

    private String id;
    private String uniacid;
    private String merchid;
    private String type;
    /**
     * The nested record stays null until setType_value is called, so code that reads its fields
     * must check this reference first.
     */
    private TypeValueBean type_value;
    private String title;
    private String content;
    private String thumb;
    private String status;
    /**
     * The timestamps are raw strings with no format enforced here, so any comparison or ordering
     * has to parse them first.
     */
    private String created_at;
    private String updated_at;
    private String display_merch_type;
    private String support_type;
    /**
     * start_at and end_at are independent strings, and nothing in this class checks that one
     * precedes the other or that either is present.
     */
    private String start_at;
    private String end_at;
    private String value;
    /**
     * Typed as a list of Integer, so a binder must supply an array of numbers; the nested bean's
     * display_type of the same name is a single string instead.
     */
    private List<Integer> display_type;
    /**
     * A list of string ids at this level, while the nested bean's goods_id is one string.
     */
    private List<String> goods_id;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDisplay_merch_type() {
        return display_merch_type;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through the returned list
     * change this object's contents.
     */
    public List<Integer> getDisplay_type() {
        return display_type;
    }

    public String getEnd_at() {
        return end_at;
    }

    /**
     * Also returns the live list reference, and null if setGoods_id never ran.
     */
    public List<String> getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStatus() {
        return status;
    }

    public String getSupport_type() {
        return support_type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null when no nested record has been set, so chained calls such as
     * getType_value().getName() throw NullPointerException in that case.
     */
    public TypeValueBean getType_value() {
        return type_value;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getValue() {
        return value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDisplay_merch_type(String display_merch_type) {
        this.display_merch_type = display_merch_type;
    }

    /**
     * Stores the given reference as is, with no copy, so later changes to the caller's list show
     * up here and a null argument leaves the field null.
     */
    public void setDisplay_type(List<Integer> display_type) {
        this.display_type = display_type;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Replaces the nested reference outright, and passing null detaches the nested record.
     */
    public void setType_value(TypeValueBean type_value) {
        this.type_value = type_value;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Because it is static, this nested bean can be created without an outer instance. It
     * implements Serializable itself, which lets default serialization of the outer bean include
     * the type_value reference.
     */
    public static class TypeValueBean implements Serializable{

        private String id;
        private String uniacid;
        private String merchid;
        private String type;
        /**
         * num, amount and over_amount look numeric but are strings, so any arithmetic needs
         * explicit parsing that copes with null or non-numeric text.
         */
        private String num;
        private String amount;
        private String over_amount;
        private String limit_days;
        private String time_type;
        /**
         * These are separate strings from the outer start_at and end_at, and nothing here keeps
         * the two pairs consistent.
         */
        private String start_at;
        private String end_at;
        private String name;
        private String about;
        private String limit_get;
        private String benefit;
        private String discount;
        /**
         * A single string here, unlike the list-typed goods_id on the outer bean.
         */
        private String goods_id;
        private String status;
        private String created_at;
        private String updated_at;
        private String deleted_at;
        private String title;
        private String content;
        private String thumb;
        private String marketprice;
        private String got;
        private String received;
        private String merch_ids;
        /**
         * A string at this level, whereas the outer bean declares display_type as List<Integer>.
         */
        private String display_type;
        private String support_type;
        private String condition;
        private String is_random;
        /**
         * The only list-typed field of the nested bean, and null until setThumbs runs.
         */
        private List<String> thumbs;

        public String getAbout() {
            return about;
        }

        public String getAmount() {
            return amount;
        }

        public String getBenefit() {
            return benefit;
        }

        public String getCondition() {
            return condition;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getEnd_at() {
            return end_at;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGot() {
            return got;
        }

        public String getId() {
            return id;
        }

        public String getIs_random() {
            return is_random;
        }

        public String getLimit_days() {
            return limit_days;
        }

        public String getLimit_get() {
            return limit_get;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getMerch_ids() {
            return merch_ids;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getOver_amount() {
            return over_amount;
        }

        public String getReceived() {
            return received;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getStatus() {
            return status;
        }

        public String getSupport_type() {
            return support_type;
        }

        public String getThumb() {
            return thumb;
        }

        /**
         * Returns the stored list reference rather than a copy.
         */
        public List<String> getThumbs() {
            return thumbs;
        }

        public String getTime_type() {
            return time_type;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUniacid() {
            return uniacid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDisplay_type(String display_type) {
            this.display_type = display_type;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGot(String got) {
            this.got = got;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_random(String is_random) {
            this.is_random = is_random;
        }

        public void setLimit_days(String limit_days) {
            this.limit_days = limit_days;
        }

        public void setLimit_get(String limit_get) {
            this.limit_get = limit_get;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public void setMerch_ids(String merch_ids) {
            this.merch_ids = merch_ids;
        }

        public void setMerchid(String merchid) {
            this.merchid = merchid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOver_amount(String over_amount) {
            this.over_amount = over_amount;
        }

        public void setReceived(String received) {
            this.received = received;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupport_type(String support_type) {
            this.support_type = support_type;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        /**
         * Keeps the caller's list reference, so it shares later changes to that list.
         */
        public void setThumbs(List<String> thumbs) {
            this.thumbs = thumbs;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUniacid(String uniacid) {
            this.uniacid = uniacid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}

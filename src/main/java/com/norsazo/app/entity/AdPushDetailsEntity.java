/*
 * Holds one set of advertisement data as plain strings and lists, with a nested TypeValueBean
 * carrying a second group of fields. Nothing is parsed or checked, and each getter returns the
 * stored reference. Both classes are Serializable, so serializing the outer object also writes the
 * nested bean and the two lists.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能简介：广告参数
 */

public class AdPushDetailsEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field makes copies serialized earlier unreadable.
     */
    private String id;
    private String uniacid;
    private String merchid;
    private String type;
    private String title;
    /**
     * Stays null until setType_value is called, so readers must check it before using its fields.
     */
    private TypeValueBean type_value;
    /**
     * start_at and end_at are kept as raw text; any comparison or date use needs the caller to
     * parse them first.
     */
    private String start_at;
    private String end_at;
    private String status;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String support_type;
    private String display_type;
    private String display_merch_type;
    private String content;
    private String merch_name;
    /**
     * The getter and setter hand over the same list object, so changes made through getMerch_ids()
     * change this bean.
     */
    private List<String> merch_ids;
    /**
     * goods_id is a list while merchid and id are single strings; the getter returns the live
     * list, not a copy.
     */
    private List<String> goods_id;
    private String value;
    private String thumb;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getDisplay_merch_type() {
        return display_merch_type;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getEnd_at() {
        return end_at;
    }

    public List<String> getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public List<String> getMerch_ids() {
        return merch_ids;
    }

    public String getMerch_name() {
        return merch_name;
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
     * Returns the nested bean itself, so setters called on it change this object's data.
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

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDisplay_merch_type(String display_merch_type) {
        this.display_merch_type = display_merch_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    /**
     * Stores the caller's list directly, so later edits the caller makes to that list show up
     * here.
     */
    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerch_ids(List<String> merch_ids) {
        this.merch_ids = merch_ids;
    }

    public void setMerch_name(String merch_name) {
        this.merch_name = merch_name;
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
     * Replaces the nested bean reference; passing null clears it, and getType_value() then returns
     * null.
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
     * Static, so it holds no reference to an outer bean and can be built and serialized on its
     * own; it must stay Serializable for the outer class to serialize.
     */
    public static class TypeValueBean implements Serializable{

        /**
         * Shares the id field name with the outer class but holds a separate value; nothing here
         * links the two.
         */
        private String id;
        private String uniacid;
        private String merchid;
        private String title;
        private String name;
        private String thumb;
        /**
         * thumbs is typed as one String, not a list, so whatever it holds comes through as a
         * single piece of text.
         */
        private String thumbs;
        private String pcate;
        private String status;
        private String type;
        /**
         * num, sales, score and the price and amount fields below are Strings; numeric use needs
         * parsing, and Integer.parseInt or new BigDecimal throw on null, empty or non-numeric
         * text.
         */
        private String num;
        private String sales;
        private String score;
        private String got;
        private String limit_get;
        private String limit_days;
        private String benefit;
        /**
         * is_random is text, not a boolean, so any truth test is a string comparison the caller
         * must choose.
         */
        private String is_random;
        private String deleted_at;
        /**
         * productprice and marketprice held as text keep whatever decimal form they arrived in,
         * e.g. "9.90" stays "9.90", not 9.9.
         */
        private String productprice;
        private String marketprice;
        private String content;
        private String viewcount;
        private String amount;
        private String over_amount;
        private String created_at;
        private String updated_at;
        private String time_type;
        private String about;
        private String discount;
        /**
         * condition and discount are free text here; nothing in this class ties them together.
         */
        private String condition;
        private String end_at;
        private String start_at;
        /**
         * for_members, like the other flags here, is a String and starts as null.
         */
        private String for_members;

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

        public String getEnd_at() {
            return end_at;
        }

        public String getFor_members() {
            return for_members;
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

        public String getPcate() {
            return pcate;
        }

        public String getProductprice() {
            return productprice;
        }

        public String getSales() {
            return sales;
        }

        public String getScore() {
            return score;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getStatus() {
            return status;
        }

        public String getThumb() {
            return thumb;
        }

        public String getThumbs() {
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

        public String getViewcount() {
            return viewcount;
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

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public void setFor_members(String for_members) {
            this.for_members = for_members;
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

        public void setPcate(String pcate) {
            this.pcate = pcate;
        }

        public void setProductprice(String productprice) {
            this.productprice = productprice;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setThumbs(String thumbs) {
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

        public void setViewcount(String viewcount) {
            this.viewcount = viewcount;
        }
    }
}

/*
 * Holds one goods detail record, made up of ids, title, images, prices, sales and view counts,
 * status, content, score and category, together with the coupons attached to it. Each field has a
 * plain getter and setter, and all values start null. The coupons arrive as a list of the static
 * nested CouponsBean. Its fields are close to those of CouponBean but do not match them, so the
 * two coupon types cannot be swapped for each other. No field here is computed from another, and
 * no value is validated.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or removing a field here or in CouponsBean changes
 * the derived id and breaks older serialized data.
 */
public class GoodsDetailsEntity implements Serializable {

    private String id;
    private String merchid;
    private String title;
    private String thumb;
    private String marketprice;
    /**
     * sales and viewcount are text. A caller that sorts or adds them must parse them and handle
     * null.
     */
    private String sales;
    private String status;
    private String viewcount;
    /**
     * marketprice and productprice are stored independently, and nothing compares them or checks
     * which one is lower.
     */
    private String productprice;

    private String content;
    /*
    * 商品评分
    * */
    private String score;

    private String pcate;

    /**
     * 优惠券信息
     */
    private List<CouponsBean> coupons;
    /**
     * thumbs is separate from the single thumb. Neither is derived from the other.
     */
    private List<String> thumbs;

    public String getContent() {
        return content;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public String getId() {
        return id;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getMerchid() {
        return merchid;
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

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public String getTitle() {
        return title;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    /**
     * Static, so a CouponsBean can be built without a GoodsDetailsEntity instance. It differs from
     * CouponBean in several ways. goods_id and merch_ids are single Strings here rather than
     * List<String>. It adds deleted_at and get_id. It lacks the goods, merch and merchname fields.
     * Moving data between the two types therefore needs an explicit, field-by-field conversion.
     */
    public static class CouponsBean implements Serializable {

        private String id;
        private String uniacid;
        private String merchid;
        private String type;
        private String status;
        private String title;
        private String thumb;
        private String content;
        private String discount;
        private String benefit;
        private String condition;
        private String num;
        private String start_at;
        private String end_at;
        private String time_type;
        private String support_type;
        private String created_at;
        private String updated_at;
        /**
         * deleted_at and get_id are only stored. Nothing in this class treats a non-null
         * deleted_at as removing the coupon.
         */
        private String deleted_at;
        private String get_id;
        private String got;
        private String limit_days;
        private String limit_get;
        /**
         * goods_id and merch_ids are each held as one String, and this class does no splitting or
         * parsing of them.
         */
        private String goods_id;
        private String merch_ids;
        private String display_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUniacid() {
            return uniacid;
        }

        public void setUniacid(String uniacid) {
            this.uniacid = uniacid;
        }

        public String getMerchid() {
            return merchid;
        }

        public void setMerchid(String merchid) {
            this.merchid = merchid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getBenefit() {
            return benefit;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public String getTime_type() {
            return time_type;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

        public String getSupport_type() {
            return support_type;
        }

        public void setSupport_type(String support_type) {
            this.support_type = support_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getGet_id() {
            return get_id;
        }

        public void setGet_id(String get_id) {
            this.get_id = get_id;
        }

        public String getGot() {
            return got;
        }

        public void setGot(String got) {
            this.got = got;
        }

        public String getLimit_days() {
            return limit_days;
        }

        public void setLimit_days(String limit_days) {
            this.limit_days = limit_days;
        }

        public String getLimit_get() {
            return limit_get;
        }

        public void setLimit_get(String limit_get) {
            this.limit_get = limit_get;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getMerch_ids() {
            return merch_ids;
        }

        public void setMerch_ids(String merch_ids) {
            this.merch_ids = merch_ids;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public void setDisplay_type(String display_type) {
            this.display_type = display_type;
        }
    }
}

/*
 * Holds one coupon's data as strings and lists, with one getter and one setter per field and no
 * other logic, checks or conversion. Two nested types describe the goods and the merchants that a
 * coupon lists, and are reached through the goods and merch lists. Every field is null until its
 * setter runs. Nothing here ties fields together: goods_id may be set without goods, or merch_ids
 * without merch, and the class never keeps the id lists and the object lists in step.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and previously serialized CouponBean instances then fail to
 * deserialize.
 */
public class CouponBean implements Serializable {

    private String id;
    private String uniacid;
    private String merchid;
    private String type;
    private String title;
    private String thumb;
    private String created_at;
    private String updated_at;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * adding to the returned list changes this bean. For Java serialization, the list object must
     * itself be serializable, as ArrayList is.
     */
    private List<GoodsBean> goods;
    /**
     * These ids are separate from the goods list; no code here checks that they match its entries
     * in count or value.
     */
    private List<String> goods_id;
    /**
     * Values such as discount, num, got, limit_days and limit_get are held as String, so any
     * arithmetic needs parsing by the caller, which must also handle null.
     */
    private String discount;
    private String content;
    private String num;
    private String got;
    private String status;
    private String benefit;
    /**
     * start_at and end_at are kept as raw text. Nothing parses them or checks that the start comes
     * before the end.
     */
    private String start_at;
    private String end_at;
    private String display_type;
    private String support_type;
    private String merchname;
    private List<MerchBean> merch;
    private List<String> merch_ids;
    private String limit_days;
    private String limit_get;
    private String condition;
    private String time_type;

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

    public String getDiscount() {
        return discount;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getEnd_at() {
        return end_at;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<String> getGoods_id() {
        return goods_id;
    }

    public String getGot() {
        return got;
    }

    public String getId() {
        return id;
    }

    public String getLimit_days() {
        return limit_days;
    }

    public String getLimit_get() {
        return limit_get;
    }

    public List<MerchBean> getMerch() {
        return merch;
    }

    public List<String> getMerch_ids() {
        return merch_ids;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getNum() {
        return num;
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

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    public void setGot(String got) {
        this.got = got;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit_days(String limit_days) {
        this.limit_days = limit_days;
    }

    public void setLimit_get(String limit_get) {
        this.limit_get = limit_get;
    }

    public void setMerch(List<MerchBean> merch) {
        this.merch = merch;
    }

    public void setMerch_ids(List<String> merch_ids) {
        this.merch_ids = merch_ids;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setNum(String num) {
        this.num = num;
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

    /**
     * As a non-static inner class, each GoodsBean holds a reference to an enclosing CouponBean, so
     * it is created through one (coupon.new GoodsBean()). The prices are strings, and no relation
     * between marketprice and productprice is enforced.
     */
    public class GoodsBean  implements Serializable {

        private String id;
        private String title;
        private String thumb;
        private String marketprice;
        private String productprice;

        public String getId() {
            return id;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getProductprice() {
            return productprice;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public void setProductprice(String productprice) {
            this.productprice = productprice;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Also a non-static inner class bound to an enclosing CouponBean. distance is stored as text,
     * with no unit or number parsing applied here.
     */
    public class MerchBean  implements Serializable {

        private String id;
        private String merchname;
        private String logo;
        private String distance;

        public String getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getMerchname() {
            return merchname;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMerchname(String merchname) {
            this.merchname = merchname;
        }
    }
}

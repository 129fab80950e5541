/*
 * Holds one goods entry as text fields with plain getters and setters, plus a nested ListBean
 * carrying a second set of text fields. A caller fills the goods fields, attaches a ListBean with
 * setList and reads it back through getList. Both classes are Serializable, so the pair is written
 * and restored together.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class StoreBean implements Serializable{

    private String goodsName;
    private String thumb;
    /**
     * goodsNum, spe_price, sales and recent are text, so counts and prices need parsing before use
     * and may be null.
     */
    private String goodsNum;
    private String spe_price;
    private String module;
    private String spid;
    private String id;
    /**
     * freeDelivery is text, not a boolean, so checks on it compare strings.
     */
    private String freeDelivery;
    private String cid;
    private String sales;
    private String memberHeart;
    /**
     * Despite its name, list holds one ListBean, not a collection; it is null until setList is
     * called.
     */
    private ListBean list;
    private String recent;
    private String unit;

    public String getGoodsName() {
        return goodsName;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getSpe_price() {
        return spe_price;
    }

    public String getModule() {
        return module;
    }

    public String getSpid() {
        return spid;
    }

    public String getId() {
        return id;
    }

    public String getFreeDelivery() {
        return freeDelivery;
    }

    public String getCid() {
        return cid;
    }

    public String getSales() {
        return sales;
    }

    public String getMemberHeart() {
        return memberHeart;
    }

    /**
     * Returns the stored ListBean itself, so edits made to it change this entry's data too.
     */
    public ListBean getList() {
        return list;
    }

    public String getRecent() {
        return recent;
    }

    public String getUnit() {
        return unit;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setSpe_price(String spe_price) {
        this.spe_price = spe_price;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFreeDelivery(String freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setMemberHeart(String memberHeart) {
        this.memberHeart = memberHeart;
    }

    /**
     * Stores the reference as given, sharing it with the caller; passing null detaches it.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Static, so a ListBean holds no hidden link to a StoreBean and can be created on its own; it
     * must stay Serializable, or serializing a StoreBean that holds one fails.
     */
    public static class ListBean implements Serializable{

        private String logo;
        private String userMobile;
        private String QQ;
        private String photo;
        private String title;
        private String id;
        private String tel;
        /**
         * id and spid exist both here and on the outer class; nothing keeps the two copies in
         * step.
         */
        private String spid;
        private String shopUid;
        /**
         * Stored as text, with no set of allowed values checked.
         */
        private String leve;

        public String getLogo() {
            return logo;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getQQ() {
            return QQ;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getTel() {
            return tel;
        }

        public String getSpid() {
            return spid;
        }

        public String getShopUid() {
            return shopUid;
        }

        public String getLeve() {
            return leve;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public void setShopUid(String shopUid) {
            this.shopUid = shopUid;
        }

        public void setLeve(String leve) {
            this.leve = leve;
        }
    }
}

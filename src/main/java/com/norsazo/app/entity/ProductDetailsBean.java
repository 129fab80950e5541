/*
 * Holds one product's details as a mutable, serializable data holder. Top-level values sit in
 * private fields that are read and written only through matching getters and setters. Four static
 * nested types (ShopsBean, AttrBean, AttrdataBean, JudgeListBean) carry the nested records. No
 * method does more than read or assign one field, so no call order is required and nothing is
 * validated; whatever a caller sets, null included, is kept as given. Lists and the ShopsBean are
 * stored and returned by reference, so the bean and its callers share whatever objects they pass
 * in or fetch.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and Java serialization of an instance works only because every nested
 * type held in its fields also implements Serializable. The List objects assigned to it must be
 * serializable at run time too, or writing the object throws NotSerializableException.
 */
public class ProductDetailsBean implements Serializable {

    /**
     * Kept as a String like nearly every field here, so identifiers must be compared with equals
     * rather than ==. Two beans holding equal text in different String objects compare false under
     * ==.
     */
    private String id;
    private String goodsNo;
    private String goodsName;
    /**
     * Fields whose names contain price (marketprice, spe_price, ex_price) are text, not numbers,
     * so any arithmetic must parse them first. Double.parseDouble throws on null or non-numeric
     * text, so an unset field cannot be summed directly.
     */
    private String marketprice;
    /**
     * status and the is-prefixed fields below are Strings rather than booleans. A test on them
     * must compare text and handle null, which is the value until a setter runs.
     */
    private String status;
    /**
     * A single value kept apart from the thumbs list further down; setting one never touches the
     * other.
     */
    private String thumb;
    private String fiveheart;
    private String spe_price;
    private String f_desc;
    private String field1;
    private String field2;
    /**
     * Timestamps are plain text that the bean neither parses nor orders. Comparing two beans by
     * time means parsing the text in the caller.
     */
    private String createtime;
    private String updatetime;
    private String isrecommand;
    private String model;
    private String goodsTag;
    private String addressId;
    /**
     * The only primitive field. It defaults to 0, not null, so a bean that never received a value
     * cannot be told apart from one explicitly set to 0. int caps it at 2147483647, and anything
     * added past that wraps to a negative number.
     */
    private int cartNum;
    private String cashPool;
    private String payPoints;
    private String cpPoints;
    private String freeDelivery;
    /**
     * The five fields that start with disRatio are independent Strings. Nothing here sums them,
     * relates them or checks that they stay within any range.
     */
    private String disRatio;
    private String disRatioDis;
    private String disRatioChannel;
    private String disRatioDisCom;
    private String disRatioPool;
    private String cpCredit2;
    /**
     * goodsDesc and f_desc are separate fields; neither setter fills the other.
     */
    private String goodsDesc;
    private String spid;
    private String ex_price;
    private String express;
    private String camiId;
    private String vipDiscount;
    private String isground;
    private String markedWords;
    /**
     * Numeric-looking but a String, so sorting by it with compareTo orders by text: "100" sorts
     * before "20" because '1' < '2'.
     */
    private String total;
    private String judge;
    private String uniacid;
    private String pcid;
    private String cid;
    private String cityUid;
    private String weight;
    private String pointChannel;
    private String pointDis;
    private String rebate;
    private String rebateType;
    private String shopRebate;
    private String selfRebateRate;
    private String useBeanNum;
    private String isDel;
    private String unit;
    private String displayorder;
    /**
     * Same text ordering as total: comparing sales values without parsing puts "9" after "10".
     */
    private String sales;
    private String isVipDis;
    private String shopHeart;
    private String isPass;
    /**
     * Separate from thumb and thumbs above; each of the three is set independently.
     */
    private String f_thumb;
    private String f_title;
    private String isCreditPay;
    private String isGoodsOrderRandom;
    private String usecredit1_max;
    private String userDiscountType;
    private String ifLifeStock;
    private String isGive;
    private String limits;
    private String isCashback;
    private String info;
    /**
     * The four fields that start with cashback are independent text values with no cross-check
     * between them.
     */
    private String cashbackDays;
    private String cashbackPrice;
    private String cashbackPriceDays;
    private String cashbackExpedite;
    private String camiNum;
    private String isOverseas;
    private String isDaysReturnNoReason;
    private String clicks;
    private String isLimitsNums;
    private String openLimitBuy;
    /**
     * Held as one String; any structure inside it is left to the code that reads it.
     */
    private String limitBuyConfig;
    private String care;
    private String collect;
    private String memberHeart;
    private String module;
    private String field;
    /**
     * A single nested record, unlike the lists after it. It stays null until setShops is called,
     * so reading its members needs a null check.
     */
    private ShopsBean shops;
    /**
     * No copy is made when this list is set or read. A null list and an empty list are distinct
     * states that callers must both handle.
     */
    private List<String> thumbs;
    /**
     * attr and attrdata are set separately, so nothing keeps their sizes or orders in step.
     */
    private List<AttrBean> attr;
    private List<AttrdataBean> attrdata;
    /**
     * Has the same name as a field in ProductReviewsListBean but uses this class's own nested
     * JudgeListBean type.
     */
    private List<JudgeListBean> judgeList;
    /**
     * Starts with a capital letter, unlike every other field. Its accessors are still
     * getProportion and setProportion, so under JavaBeans naming the property is proportion while
     * the field itself is Proportion.
     */
    private String Proportion;

    /**
     * Static nested type, so it can be created without an outer ProductDetailsBean and holds no
     * hidden reference to one. Its nine String fields all start as null.
     */
    public static class ShopsBean implements Serializable{
        private String id;
        private String title;
        private String logo;
        private String shopUid;
        private String leve;
        /**
         * Text, not a number, so totals cannot be added up without parsing first.
         */
        private String sum;
        private String userMobile;
        private String QQ;
        private String tel;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getShopUid() {
            return shopUid;
        }

        public String getLeve() {
            return leve;
        }

        public String getSum() {
            return sum;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getQQ() {
            return QQ;
        }

        public String getTel() {
            return tel;
        }

        /**
         * ShopsBean setters, like the outer ones, store the argument unchanged, with no trimming
         * or format check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setShopUid(String shopUid) {
            this.shopUid = shopUid;
        }

        public void setLeve(String leve) {
            this.leve = leve;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Pairs one attrName with a list of strings. The class imposes no link between the entries and
     * the name, and data may be null, empty or hold repeats.
     */
    public static class AttrBean implements Serializable{
        private String attrName;
        private List<String> data;

        public String getAttrName() {
            return attrName;
        }

        public List<String> getData() {
            return data;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up through getData.
         */
        public void setData(List<String> data) {
            this.data = data;
        }
    }

    /**
     * Repeats several names from the outer bean (shopHeart, memberHeart, shopRebate, spid,
     * uniacid, createtime), but the two sets are separate fields. Nothing copies one set into the
     * other, so each must be set on its own.
     */
    public static class AttrdataBean implements Serializable{
        private String id;
        private String uniacid;
        private String goodsId;
        private String shopHeart;
        private String memberHeart;
        private String shopRebate;
        private String createtime;
        /**
         * Text here too, so comparing two prices with compareTo orders them as strings: "9.00"
         * sorts after "10.00" because '9' > '1'.
         */
        private String price;
        /**
         * Numeric-looking but a String. Integer.parseInt throws NumberFormatException for null,
         * empty or decimal text such as "2.0".
         */
        private String count;
        private String status;
        private String spid;
        /**
         * The underscore makes its accessors getField_1 and setField_1, which are distinct from
         * the outer bean's field1 and getField1.
         */
        private String field_1;
        private String field_2;

        public String getId() {
            return id;
        }

        public String getUniacid() {
            return uniacid;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getShopHeart() {
            return shopHeart;
        }

        public String getMemberHeart() {
            return memberHeart;
        }

        public String getShopRebate() {
            return shopRebate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public String getSpid() {
            return spid;
        }

        public String getField_1() {
            return field_1;
        }

        public String getField_2() {
            return field_2;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUniacid(String uniacid) {
            this.uniacid = uniacid;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setShopHeart(String shopHeart) {
            this.shopHeart = shopHeart;
        }

        public void setMemberHeart(String memberHeart) {
            this.memberHeart = memberHeart;
        }

        public void setShopRebate(String shopRebate) {
            this.shopRebate = shopRebate;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public void setField_1(String field_1) {
            this.field_1 = field_1;
        }

        public void setField_2(String field_2) {
            this.field_2 = field_2;
        }
    }

    /**
     * A different type from ProductReviewsListBean.JudgeListBean, even though both declare the
     * same seven fields. A List of one cannot be assigned to a List of the other, so moving
     * entries between the two beans means copying field by field.
     */
    public static class JudgeListBean  implements Serializable{
        private String createtime;
        private String goodsId;
        private String message;
        private String mobile;
        /**
         * star and starNum are both text with no range check, so any string, including an empty
         * one, is kept as set.
         */
        private String star;
        private String starNum;
        private String uid;

        public String getCreatetime() {
            return createtime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getMessage() {
            return message;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStar() {
            return star;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getUid() {
            return uid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * The accessors below do no conversion or defaulting: each getter returns its field exactly as
     * last set, null included.
     */
    public String getId() {
        return id;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFiveheart() {
        return fiveheart;
    }

    public String getSpe_price() {
        return spe_price;
    }

    public String getF_desc() {
        return f_desc;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getIsrecommand() {
        return isrecommand;
    }

    public String getModel() {
        return model;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * Returns 0 rather than null when unset, unlike the String getters around it.
     */
    public int getCartNum() {
        return cartNum;
    }

    public String getCashPool() {
        return cashPool;
    }

    public String getPayPoints() {
        return payPoints;
    }

    public String getCpPoints() {
        return cpPoints;
    }

    public String getFreeDelivery() {
        return freeDelivery;
    }

    public String getDisRatio() {
        return disRatio;
    }

    public String getDisRatioDis() {
        return disRatioDis;
    }

    public String getDisRatioChannel() {
        return disRatioChannel;
    }

    public String getDisRatioDisCom() {
        return disRatioDisCom;
    }

    public String getDisRatioPool() {
        return disRatioPool;
    }

    public String getCpCredit2() {
        return cpCredit2;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getSpid() {
        return spid;
    }

    public String getEx_price() {
        return ex_price;
    }

    public String getExpress() {
        return express;
    }

    public String getCamiId() {
        return camiId;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public String getIsground() {
        return isground;
    }

    public String getMarkedWords() {
        return markedWords;
    }

    public String getTotal() {
        return total;
    }

    public String getJudge() {
        return judge;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getPcid() {
        return pcid;
    }

    public String getCid() {
        return cid;
    }

    public String getCityUid() {
        return cityUid;
    }

    public String getWeight() {
        return weight;
    }

    public String getPointChannel() {
        return pointChannel;
    }

    public String getPointDis() {
        return pointDis;
    }

    public String getRebate() {
        return rebate;
    }

    public String getRebateType() {
        return rebateType;
    }

    public String getShopRebate() {
        return shopRebate;
    }

    public String getSelfRebateRate() {
        return selfRebateRate;
    }

    public String getUseBeanNum() {
        return useBeanNum;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getUnit() {
        return unit;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getSales() {
        return sales;
    }

    public String getIsVipDis() {
        return isVipDis;
    }

    public String getShopHeart() {
        return shopHeart;
    }

    public String getIsPass() {
        return isPass;
    }

    public String getF_thumb() {
        return f_thumb;
    }

    public String getF_title() {
        return f_title;
    }

    public String getIsCreditPay() {
        return isCreditPay;
    }

    public String getIsGoodsOrderRandom() {
        return isGoodsOrderRandom;
    }

    public String getUsecredit1_max() {
        return usecredit1_max;
    }

    public String getUserDiscountType() {
        return userDiscountType;
    }

    public String getIfLifeStock() {
        return ifLifeStock;
    }

    public String getIsGive() {
        return isGive;
    }

    public String getLimits() {
        return limits;
    }

    public String getIsCashback() {
        return isCashback;
    }

    public String getInfo() {
        return info;
    }

    public String getCashbackDays() {
        return cashbackDays;
    }

    public String getCashbackPrice() {
        return cashbackPrice;
    }

    public String getCashbackPriceDays() {
        return cashbackPriceDays;
    }

    public String getCashbackExpedite() {
        return cashbackExpedite;
    }

    public String getCamiNum() {
        return camiNum;
    }

    public String getIsOverseas() {
        return isOverseas;
    }

    public String getIsDaysReturnNoReason() {
        return isDaysReturnNoReason;
    }

    public String getClicks() {
        return clicks;
    }

    public String getIsLimitsNums() {
        return isLimitsNums;
    }

    public String getOpenLimitBuy() {
        return openLimitBuy;
    }

    public String getLimitBuyConfig() {
        return limitBuyConfig;
    }

    public String getCare() {
        return care;
    }

    public String getCollect() {
        return collect;
    }

    public String getMemberHeart() {
        return memberHeart;
    }

    public String getModule() {
        return module;
    }

    public String getField() {
        return field;
    }

    /**
     * Returns the same ShopsBean object this bean holds, so setting values on the returned object
     * changes this bean's shop data.
     */
    public ShopsBean getShops() {
        return shops;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this bean.
     * The result is null if setThumbs was never called.
     */
    public List<String> getThumbs() {
        return thumbs;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public List<AttrdataBean> getAttrdata() {
        return attrdata;
    }

    /**
     * Returns the nested ProductDetailsBean.JudgeListBean list, which cannot be handed to
     * ProductReviewsListBean.setJudgeList without converting each entry.
     */
    public List<JudgeListBean> getJudgeList() {
        return judgeList;
    }

    /**
     * Setters assign the argument as given, with no trimming, null check or format check, and each
     * one replaces the previous value outright.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setFiveheart(String fiveheart) {
        this.fiveheart = fiveheart;
    }

    public void setSpe_price(String spe_price) {
        this.spe_price = spe_price;
    }

    public void setF_desc(String f_desc) {
        this.f_desc = f_desc;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setIsrecommand(String isrecommand) {
        this.isrecommand = isrecommand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Accepts any int, negative values included; nothing here clamps it.
     */
    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public void setCashPool(String cashPool) {
        this.cashPool = cashPool;
    }

    public void setPayPoints(String payPoints) {
        this.payPoints = payPoints;
    }

    public void setCpPoints(String cpPoints) {
        this.cpPoints = cpPoints;
    }

    public void setFreeDelivery(String freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public void setDisRatio(String disRatio) {
        this.disRatio = disRatio;
    }

    public void setDisRatioDis(String disRatioDis) {
        this.disRatioDis = disRatioDis;
    }

    public void setDisRatioChannel(String disRatioChannel) {
        this.disRatioChannel = disRatioChannel;
    }

    public void setDisRatioDisCom(String disRatioDisCom) {
        this.disRatioDisCom = disRatioDisCom;
    }

    public void setDisRatioPool(String disRatioPool) {
        this.disRatioPool = disRatioPool;
    }

    public void setCpCredit2(String cpCredit2) {
        this.cpCredit2 = cpCredit2;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setEx_price(String ex_price) {
        this.ex_price = ex_price;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setCamiId(String camiId) {
        this.camiId = camiId;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public void setIsground(String isground) {
        this.isground = isground;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCityUid(String cityUid) {
        this.cityUid = cityUid;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPointChannel(String pointChannel) {
        this.pointChannel = pointChannel;
    }

    public void setPointDis(String pointDis) {
        this.pointDis = pointDis;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setRebateType(String rebateType) {
        this.rebateType = rebateType;
    }

    public void setShopRebate(String shopRebate) {
        this.shopRebate = shopRebate;
    }

    public void setSelfRebateRate(String selfRebateRate) {
        this.selfRebateRate = selfRebateRate;
    }

    public void setUseBeanNum(String useBeanNum) {
        this.useBeanNum = useBeanNum;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setIsVipDis(String isVipDis) {
        this.isVipDis = isVipDis;
    }

    public void setShopHeart(String shopHeart) {
        this.shopHeart = shopHeart;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public void setF_thumb(String f_thumb) {
        this.f_thumb = f_thumb;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public void setIsCreditPay(String isCreditPay) {
        this.isCreditPay = isCreditPay;
    }

    public void setIsGoodsOrderRandom(String isGoodsOrderRandom) {
        this.isGoodsOrderRandom = isGoodsOrderRandom;
    }

    public void setUsecredit1_max(String usecredit1_max) {
        this.usecredit1_max = usecredit1_max;
    }

    public void setUserDiscountType(String userDiscountType) {
        this.userDiscountType = userDiscountType;
    }

    public void setIfLifeStock(String ifLifeStock) {
        this.ifLifeStock = ifLifeStock;
    }

    public void setIsGive(String isGive) {
        this.isGive = isGive;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public void setIsCashback(String isCashback) {
        this.isCashback = isCashback;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCashbackDays(String cashbackDays) {
        this.cashbackDays = cashbackDays;
    }

    public void setCashbackPrice(String cashbackPrice) {
        this.cashbackPrice = cashbackPrice;
    }

    public void setCashbackPriceDays(String cashbackPriceDays) {
        this.cashbackPriceDays = cashbackPriceDays;
    }

    public void setCashbackExpedite(String cashbackExpedite) {
        this.cashbackExpedite = cashbackExpedite;
    }

    public void setCamiNum(String camiNum) {
        this.camiNum = camiNum;
    }

    public void setIsOverseas(String isOverseas) {
        this.isOverseas = isOverseas;
    }

    public void setIsDaysReturnNoReason(String isDaysReturnNoReason) {
        this.isDaysReturnNoReason = isDaysReturnNoReason;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public void setIsLimitsNums(String isLimitsNums) {
        this.isLimitsNums = isLimitsNums;
    }

    public void setOpenLimitBuy(String openLimitBuy) {
        this.openLimitBuy = openLimitBuy;
    }

    /**
     * Stores the configuration text whole; nothing checks its contents here.
     */
    public void setLimitBuyConfig(String limitBuyConfig) {
        this.limitBuyConfig = limitBuyConfig;
    }

    public void setCare(String care) {
        this.care = care;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setMemberHeart(String memberHeart) {
        this.memberHeart = memberHeart;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Stores the caller's object, so later changes the caller makes to it show up through
     * getShops.
     */
    public void setShops(ShopsBean shops) {
        this.shops = shops;
    }

    /**
     * Keeps the caller's list reference. Passing null clears the field, and a caller that later
     * clears its own list empties this bean's thumbs too.
     */
    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public void setAttrdata(List<AttrdataBean> attrdata) {
        this.attrdata = attrdata;
    }

    /**
     * Accepts only lists of this class's own JudgeListBean type.
     */
    public void setJudgeList(List<JudgeListBean> judgeList) {
        this.judgeList = judgeList;
    }

    public String getProportion() {
        return Proportion;
    }

    /**
     * The assignment works without this. because the lowercase parameter does not shadow the
     * capitalized field Proportion. A parameter named Proportion would shadow the field and turn
     * the assignment into a self-assignment.
     */
    public void setProportion(String proportion) {
        Proportion = proportion;
    }
}

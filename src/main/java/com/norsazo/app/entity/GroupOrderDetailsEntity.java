/*
 * Carries one order record as String fields, plus nested goods and merchant objects; it derives
 * nothing, so prices, times, counts and flags pass through as text exactly as set. Fields are
 * exposed through independent get/set pairs named after the fields, including the snake_case ones,
 * and no method depends on another or on call order. The class and both nested types implement
 * Serializable, so an instance serializes whole together with its goodinfo and merchinfo.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM computes one from the fields and methods, so any
 * change to them breaks reading of instances serialized under the old shape.
 */
public class GroupOrderDetailsEntity implements Serializable {

    /**
     * All fields default to null until set. Amounts such as price, freight, discount and
     * creditmoney stay strings, so any arithmetic needs a null check and parsing at the call site.
     */
    private String id;
    private String uniacid;
    private String openid;
    private String addressid;
    private String ordersn;
    private String price;
    private String discount;
    private String remark;
    private String status;
    /**
     * Each time field holds whatever text was set. This class never checks format or ordering
     * between them, so for example an endtime earlier than starttime is stored without error.
     */
    private String paytime;
    private String createtime;
    private String dispatchid;
    private String apppay;
    private String freight;
    private String endtime;
    private String finishtime;
    private String starttime;
    private String refundtime;
    private String remarksend;
    private String expresscom;
    private String expresssn;
    private String express;
    private String sendtime;
    private String remarkclose;
    private String refundstate;
    private String refundid;
    private String goodid;
    /**
     * Accessor names keep the underscore, as in getIs_ladder, so a bean-style mapper sees the
     * property as is_ladder; renaming either the field or its accessor changes that property name.
     */
    private String is_ladder;
    private String ladder_id;
    private String realname;
    private String mobile;
    private String address;
    private String heads;
    private String credit;
    private String creditmoney;
    private String more_spec;
    private String wxapp_prepay_id;
    private String specs;
    private String verifynum;
    /**
     * verifycode and qrcode are stored verbatim and are never generated or checked here.
     */
    private String verifycode;
    private String qrcode;
    private String isverify;
    private String verifytype;
    private String borrowopenid;
    private String isborrow;
    private String merchid;
    /**
     * deleted and delete are two separate fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    private String deleted;
    private String delete;
    /**
     * This groupnum is independent of goodinfo's groupnum; keeping the two consistent is up to the
     * caller.
     */
    private String groupnum;
    private String source;
    private String is_team;
    private String printstate;
    private String printstate2;
    private String teamid;
    private String success;
    private String cancel_reason;
    private String canceltime;
    private String goods_option_id;
    private String goods_price;
    private String message;
    /**
     * Both nested objects start as null, so callers must check before reading their fields.
     */
    private GoodinfoBean goodinfo;
    private MerchinfoBean merchinfo;

    public String getUniacid() {
        return uniacid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    /**
     * This getter appears before pay_type is declared. Java resolves fields regardless of
     * declaration order, so the placement has no effect.
     */
    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Although declared below other members, this field is serialized like every other instance
     * field.
     */
    private String pay_type;

    public String getIs_ladder() {
        return is_ladder;
    }

    public void setIs_ladder(String is_ladder) {
        this.is_ladder = is_ladder;
    }

    /**
     * The matching setter, setLadder_id, sits further down, after setMessage.
     */
    public String getLadder_id() {
        return ladder_id;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(String canceltime) {
        this.canceltime = canceltime;
    }

    public String getGoods_option_id() {
        return goods_option_id;
    }

    public void setGoods_option_id(String goods_option_id) {
        this.goods_option_id = goods_option_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Pairs with getLadder_id above and stores the value unchanged.
     */
    public void setLadder_id(String ladder_id) {
        this.ladder_id = ladder_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * status is free text, and no set of allowed values is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getApppay() {
        return apppay;
    }

    public void setApppay(String apppay) {
        this.apppay = apppay;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(String refundtime) {
        this.refundtime = refundtime;
    }

    public String getRemarksend() {
        return remarksend;
    }

    public void setRemarksend(String remarksend) {
        this.remarksend = remarksend;
    }

    public String getExpresscom() {
        return expresscom;
    }

    public void setExpresscom(String expresscom) {
        this.expresscom = expresscom;
    }

    public String getExpresssn() {
        return expresssn;
    }

    public void setExpresssn(String expresssn) {
        this.expresssn = expresssn;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getRemarkclose() {
        return remarkclose;
    }

    public void setRemarkclose(String remarkclose) {
        this.remarkclose = remarkclose;
    }

    /**
     * refundstate and refundid are set independently, so one may be present without the other.
     */
    public String getRefundstate() {
        return refundstate;
    }

    public void setRefundstate(String refundstate) {
        this.refundstate = refundstate;
    }

    public String getRefundid() {
        return refundid;
    }

    public void setRefundid(String refundid) {
        this.refundid = refundid;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeads() {
        return heads;
    }

    public void setHeads(String heads) {
        this.heads = heads;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCreditmoney() {
        return creditmoney;
    }

    public void setCreditmoney(String creditmoney) {
        this.creditmoney = creditmoney;
    }

    public String getMore_spec() {
        return more_spec;
    }

    public void setMore_spec(String more_spec) {
        this.more_spec = more_spec;
    }

    public String getWxapp_prepay_id() {
        return wxapp_prepay_id;
    }

    public void setWxapp_prepay_id(String wxapp_prepay_id) {
        this.wxapp_prepay_id = wxapp_prepay_id;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getVerifynum() {
        return verifynum;
    }

    public void setVerifynum(String verifynum) {
        this.verifynum = verifynum;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getIsverify() {
        return isverify;
    }

    public void setIsverify(String isverify) {
        this.isverify = isverify;
    }

    public String getVerifytype() {
        return verifytype;
    }

    public void setVerifytype(String verifytype) {
        this.verifytype = verifytype;
    }

    public String getBorrowopenid() {
        return borrowopenid;
    }

    public void setBorrowopenid(String borrowopenid) {
        this.borrowopenid = borrowopenid;
    }

    public String getIsborrow() {
        return isborrow;
    }

    public void setIsborrow(String isborrow) {
        this.isborrow = isborrow;
    }

    public String getMerchid() {
        return merchid;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * delete is not a Java keyword, so it works as a field and accessor name.
     */
    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIs_team() {
        return is_team;
    }

    public void setIs_team(String is_team) {
        this.is_team = is_team;
    }

    public String getPrintstate() {
        return printstate;
    }

    public void setPrintstate(String printstate) {
        this.printstate = printstate;
    }

    public String getPrintstate2() {
        return printstate2;
    }

    public void setPrintstate2(String printstate2) {
        this.printstate2 = printstate2;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the stored nested object itself, so changes made through it alter this entity's
     * state.
     */
    public GoodinfoBean getGoodinfo() {
        return goodinfo;
    }

    public void setGoodinfo(GoodinfoBean goodinfo) {
        this.goodinfo = goodinfo;
    }

    public MerchinfoBean getMerchinfo() {
        return merchinfo;
    }

    /**
     * Keeps the caller's reference, so the caller and this entity share one MerchinfoBean.
     */
    public void setMerchinfo(MerchinfoBean merchinfo) {
        this.merchinfo = merchinfo;
    }

    /**
     * Distinct from GroupManageBase.GoodinfoBean despite the same ten field names. Moving data
     * between the two types means copying field by field, because neither type can be cast to the
     * other.
     */
    public static class GoodinfoBean implements Serializable {

        private String thumb;
        private String title;
        private String groupsprice;
        private String singleprice;
        private String groupnum;
        private String discount;
        private String units;
        private String headstype;
        private String headsmoney;
        private String headsdiscount;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupsprice() {
            return groupsprice;
        }

        public void setGroupsprice(String groupsprice) {
            this.groupsprice = groupsprice;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getHeadstype() {
            return headstype;
        }

        public void setHeadstype(String headstype) {
            this.headstype = headstype;
        }

        public String getHeadsmoney() {
            return headsmoney;
        }

        public void setHeadsmoney(String headsmoney) {
            this.headsmoney = headsmoney;
        }

        public String getHeadsdiscount() {
            return headsdiscount;
        }

        public void setHeadsdiscount(String headsdiscount) {
            this.headsdiscount = headsdiscount;
        }
    }

    /**
     * Must remain Serializable, or serializing an order with a non-null merchinfo throws
     * NotSerializableException.
     */
    public static class MerchinfoBean implements Serializable {

        private String merchname;
        /**
         * lng and lat are plain strings with no range or format check.
         */
        private String lng;
        private String lat;
        private String address;
        private String mobile;
        /**
         * distance is not computed from lng and lat here; it holds only what was passed to
         * setDistance.
         */
        private String distance;

        public String getMerchname() {
            return merchname;
        }

        public void setMerchname(String merchname) {
            this.merchname = merchname;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getAddress() {
            return address;
        }

        /**
         * This merchant address is separate from the order's own address field, and setting one
         * never affects the other.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * The value is stored as given, so a null or non-numeric distance is kept unchanged.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}

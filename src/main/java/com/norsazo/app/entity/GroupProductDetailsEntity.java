/*
 * Holds product detail data in two nested parts: goods, which carries the item's descriptive,
 * pricing, stock and sharing fields, and groupset, which carries only groups_description. The
 * outer class and both nested classes implement Serializable, so the whole graph can be written
 * out by Java serialization, as long as the list instance assigned to thumb_url is itself
 * serializable. Nothing validates or converts values. Each setter stores its argument as given and
 * each getter returns the stored reference, so callers own all parsing and null checks.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to deserialize with InvalidClassException; the same holds for both nested classes.
 */
public class GroupProductDetailsEntity implements Serializable {

    /**
     * Each part stays null until its setter runs, so code that reads goods or groupset must check
     * for null before calling into them.
     */
    private GoodsBean goods;
    /**
     * groupset is independent of goods: either can be set, replaced or left null without affecting
     * the other.
     */
    private GroupsetBean groupset;

    public GoodsBean getGoods() {
        return goods;
    }

    public GroupsetBean getGroupset() {
        return groupset;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setGroupset(GroupsetBean groupset) {
        this.groupset = groupset;
    }

    /**
     * Every field except fightnum and thumb_url is a String, including price, singleprice,
     * groupsprice, stock, goodsnum and sales. Any arithmetic on them means parsing first, with
     * handling for null, empty or non-numeric text.
     */
    public static class GoodsBean implements Serializable{

        private String id;
        private String uniacid;
        private String displayorder;
        private String title;
        private String shorttitle;
        private String units;
        private String description;
        private String content;
        private String goodssn;
        private String productsn;
        private String goodsid;
        /**
         * price, singleprice and groupsprice are stored side by side and none is derived from
         * another here, so each must be supplied separately and nothing keeps them consistent.
         */
        private String price;
        private String singleprice;
        private String groupsprice;
        private String teamnum;
        private String thumb;
        private String goodsnum;
        /**
         * stock and showstock are separate Strings; setting one never changes the other.
         */
        private String stock;
        private String showstock;
        private String freight;
        private String dispatchid;
        private String single;
        private String status;
        /**
         * createtime and endtime are raw Strings with no enforced format. Ordering them with
         * String.compareTo works only when both share a fixed-width format: for example, "9"
         * compares as later than "10" because '9' sorts after '1'.
         */
        private String createtime;
        private String endtime;
        private String storeids;
        /**
         * isindex, ishot, isverify, isdiscount and deleted are Strings rather than booleans, so a
         * test on them is a string comparison such as equals, and null means the value was never
         * set.
         */
        private String isindex;
        private String ishot;
        private String deduct;
        private String discount;
        private String groupnum;
        /**
         * purchaselimit is a String and nothing here enforces it; any limit check has to parse it
         * where it is used.
         */
        private String purchaselimit;
        private String merchid;
        private String headstype;
        private String headsmoney;
        private String headsdiscount;
        private String deleted;
        private String isverify;
        private String verifytype;
        private String sales;
        private String verifynum;
        private String isdiscount;
        private String gid;
        /**
         * fightnum is the only primitive field. It defaults to 0 when never set, so an unset value
         * cannot be told apart from an explicit 0, unlike the String fields, which stay null until
         * set.
         */
        private int fightnum;
        private String followtext;
        private String followurl;
        private String followneed;
        /**
         * Field names with underscores, such as is_ladder, more_spec and the share_ fields, keep
         * the underscore in their accessor names too, so code matching on these names must use the
         * exact spelling.
         */
        private String is_ladder;
        private String more_spec;
        private String rights;
        private String share_title;
        private String share_icon;
        private String share_desc;
        private String category;
        /**
         * thumb_url is a list kept alongside the single thumb String; the two are independent and
         * nothing keeps them in step.
         */
        private List<String> thumb_url;
        private String dispatchtype;

        public String getId() {
            return id;
        }

        public String getUniacid() {
            return uniacid;
        }

        public String getDisplayorder() {
            return displayorder;
        }

        public String getTitle() {
            return title;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getUnits() {
            return units;
        }

        public String getDescription() {
            return description;
        }

        public String getContent() {
            return content;
        }

        public String getGoodssn() {
            return goodssn;
        }

        public String getProductsn() {
            return productsn;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getPrice() {
            return price;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public String getGroupsprice() {
            return groupsprice;
        }

        public String getTeamnum() {
            return teamnum;
        }

        public String getThumb() {
            return thumb;
        }

        public String getGoodsnum() {
            return goodsnum;
        }

        public String getStock() {
            return stock;
        }

        public String getShowstock() {
            return showstock;
        }

        public String getFreight() {
            return freight;
        }

        public String getDispatchid() {
            return dispatchid;
        }

        public String getSingle() {
            return single;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getStoreids() {
            return storeids;
        }

        public String getIsindex() {
            return isindex;
        }

        public String getIshot() {
            return ishot;
        }

        public String getDeduct() {
            return deduct;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public String getPurchaselimit() {
            return purchaselimit;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getHeadstype() {
            return headstype;
        }

        public String getHeadsmoney() {
            return headsmoney;
        }

        public String getHeadsdiscount() {
            return headsdiscount;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getIsverify() {
            return isverify;
        }

        public String getVerifytype() {
            return verifytype;
        }

        public String getSales() {
            return sales;
        }

        public String getVerifynum() {
            return verifynum;
        }

        public String getIsdiscount() {
            return isdiscount;
        }

        public String getGid() {
            return gid;
        }

        /**
         * Returns 0 both for an explicit zero and for a bean whose setter was never called.
         */
        public int getFightnum() {
            return fightnum;
        }

        public String getFollowtext() {
            return followtext;
        }

        public String getFollowurl() {
            return followurl;
        }

        public String getFollowneed() {
            return followneed;
        }

        public String getIs_ladder() {
            return is_ladder;
        }

        public String getMore_spec() {
            return more_spec;
        }

        public String getRights() {
            return rights;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getCategory() {
            return category;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this bean's list and what any later reader sees.
         */
        public List<String> getThumb_url() {
            return thumb_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUniacid(String uniacid) {
            this.uniacid = uniacid;
        }

        public void setDisplayorder(String displayorder) {
            this.displayorder = displayorder;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGoodssn(String goodssn) {
            this.goodssn = goodssn;
        }

        public void setProductsn(String productsn) {
            this.productsn = productsn;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public void setGroupsprice(String groupsprice) {
            this.groupsprice = groupsprice;
        }

        public void setTeamnum(String teamnum) {
            this.teamnum = teamnum;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setShowstock(String showstock) {
            this.showstock = showstock;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setDispatchid(String dispatchid) {
            this.dispatchid = dispatchid;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setStoreids(String storeids) {
            this.storeids = storeids;
        }

        public void setIsindex(String isindex) {
            this.isindex = isindex;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public void setDeduct(String deduct) {
            this.deduct = deduct;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public void setPurchaselimit(String purchaselimit) {
            this.purchaselimit = purchaselimit;
        }

        public void setMerchid(String merchid) {
            this.merchid = merchid;
        }

        public void setHeadstype(String headstype) {
            this.headstype = headstype;
        }

        public void setHeadsmoney(String headsmoney) {
            this.headsmoney = headsmoney;
        }

        public void setHeadsdiscount(String headsdiscount) {
            this.headsdiscount = headsdiscount;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setIsverify(String isverify) {
            this.isverify = isverify;
        }

        public void setVerifytype(String verifytype) {
            this.verifytype = verifytype;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public void setVerifynum(String verifynum) {
            this.verifynum = verifynum;
        }

        public void setIsdiscount(String isdiscount) {
            this.isdiscount = isdiscount;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        /**
         * Takes a primitive, so unlike the String setters it cannot clear the field back to an
         * unset state.
         */
        public void setFightnum(int fightnum) {
            this.fightnum = fightnum;
        }

        public void setFollowtext(String followtext) {
            this.followtext = followtext;
        }

        public void setFollowurl(String followurl) {
            this.followurl = followurl;
        }

        public void setFollowneed(String followneed) {
            this.followneed = followneed;
        }

        public void setIs_ladder(String is_ladder) {
            this.is_ladder = is_ladder;
        }

        public void setMore_spec(String more_spec) {
            this.more_spec = more_spec;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Stores the caller's list by reference: later changes the caller makes to that list show
         * up here, and passing null makes getThumb_url return null.
         */
        public void setThumb_url(List<String> thumb_url) {
            this.thumb_url = thumb_url;
        }

        /**
         * The dispatchtype accessors come after the other setters rather than with the getters,
         * but they behave the same as every other pair.
         */
        public String getDispatchtype() {
            return dispatchtype;
        }

        public void setDispatchtype(String dispatchtype) {
            this.dispatchtype = dispatchtype;
        }
    }

    /**
     * Wraps a single String in its own Serializable class, so it can be serialized together with
     * the outer object.
     */
    public static class GroupsetBean implements Serializable{

        private String groups_description;

        public String getGroups_description() {
            return groups_description;
        }

        /**
         * Stores the value unchanged; null or empty text is accepted and returned as is.
         */
        public void setGroups_description(String groups_description) {
            this.groups_description = groups_description;
        }
    }
}

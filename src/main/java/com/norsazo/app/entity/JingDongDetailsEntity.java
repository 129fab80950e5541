/*
 * Maps a product record through Gson, whose SerializedName annotation it uses. Numeric fields are
 * kept as int or long, coupons are held in a list of CouponListBean, and further product details
 * sit in ProductInfoBean. Gson fills fields by their Java names, except productInfo, which comes
 * from the JSON key "0". All three classes implement Serializable, so a parsed instance can be
 * written out together with its coupon list and product info.
 */
package com.norsazo.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JingDongDetailsEntity implements Serializable {

    /**
     * cid, cid2 and cid3 are ints, while cidName, cid2Name and cid3Name hold text. ProductInfoBean
     * also has a cid2, but as a String, so comparing the two needs a conversion.
     */
    private int cid;
    private int cid2;
    private String cid2Name;
    private int cid3;
    private String cid3Name;
    private String cidName;
    /**
     * Gson fills each int field only from a JSON number that fits in int: a value like 1.5, or one
     * above 2147483647, makes parsing fail instead of being truncated. A missing key leaves the
     * field at 0.
     */
    private int commissionShare;
    private List<CouponListBean> couponList;
    private String imageurl;
    private int inOrderCount;
    private int isJdSale;
    private int isSeckill;
    private String materiaUrl;
    /**
     * pcPrice is an int while wlPrice is a long, so wlPrice accepts values above 2147483647 that
     * would make pcPrice fail to parse.
     */
    private int pcPrice;
    /**
     * skuId is an int here but a long in ProductInfoBean. A value such as 10000000000 fits only
     * the nested field, and narrowing it with an int cast would turn it into 1410065408.
     */
    private int skuId;
    private String skuName;
    private int vid;
    private int wlCommissionShare;
    private long wlPrice;
    /**
     * "0" is the only renamed key. If the payload carries these details under any other key,
     * productInfo stays null and callers must check before using it.
     */
    @SerializedName("0")
    private ProductInfoBean productInfo;

    public int getCid() {
        return cid;
    }

    public int getCid2() {
        return cid2;
    }

    public String getCid2Name() {
        return cid2Name;
    }

    public int getCid3() {
        return cid3;
    }

    public String getCid3Name() {
        return cid3Name;
    }

    public String getCidName() {
        return cidName;
    }

    public int getCommissionShare() {
        return commissionShare;
    }

    /**
     * Returns the stored list itself, which Gson leaves null when the JSON has no couponList key,
     * so callers must check before iterating.
     */
    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getInOrderCount() {
        return inOrderCount;
    }

    public int getIsJdSale() {
        return isJdSale;
    }

    public int getIsSeckill() {
        return isSeckill;
    }

    public String getMateriaUrl() {
        return materiaUrl;
    }

    public int getPcPrice() {
        return pcPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getVid() {
        return vid;
    }

    public int getWlCommissionShare() {
        return wlCommissionShare;
    }

    /**
     * Returned as a long, so callers that store it in an int narrow it and can lose the high bits.
     */
    public long getWlPrice() {
        return wlPrice;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCid2(int cid2) {
        this.cid2 = cid2;
    }

    public void setCid2Name(String cid2Name) {
        this.cid2Name = cid2Name;
    }

    public void setCid3(int cid3) {
        this.cid3 = cid3;
    }

    public void setCid3Name(String cid3Name) {
        this.cid3Name = cid3Name;
    }

    public void setCidName(String cidName) {
        this.cidName = cidName;
    }

    public void setCommissionShare(int commissionShare) {
        this.commissionShare = commissionShare;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setInOrderCount(int inOrderCount) {
        this.inOrderCount = inOrderCount;
    }

    public void setIsJdSale(int isJdSale) {
        this.isJdSale = isJdSale;
    }

    public void setIsSeckill(int isSeckill) {
        this.isSeckill = isSeckill;
    }

    public void setMateriaUrl(String materiaUrl) {
        this.materiaUrl = materiaUrl;
    }

    public void setPcPrice(int pcPrice) {
        this.pcPrice = pcPrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setWlCommissionShare(int wlCommissionShare) {
        this.wlCommissionShare = wlCommissionShare;
    }

    public void setWlPrice(long wlPrice) {
        this.wlPrice = wlPrice;
    }

    /**
     * The parameter name differs from the field, but the assignment targets the field, so this
     * behaves like every other setter.
     */
    public void setProductInfo(ProductInfoBean productInfoBean) {
        this.productInfo = productInfoBean;
    }

    /**
     * Holds one coupon entry. beginTime and endTime are longs and the remaining numeric fields are
     * ints; nothing here checks that beginTime comes before endTime.
     */
    public static class CouponListBean implements Serializable {
        private long beginTime;
        private int bindType;
        /**
         * discount and quota are independent ints, and this class applies no rule between them; a
         * missing key leaves either at 0, the same as an explicit zero.
         */
        private int discount;
        private long endTime;
        /**
         * link is the only String in the coupon, and it is stored without any check on its form.
         */
        private String link;
        private int platformType;
        private int quota;

        public long getBeginTime() {
            return beginTime;
        }

        public int getBindType() {
            return bindType;
        }

        public int getDiscount() {
            return discount;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getLink() {
            return link;
        }

        public int getPlatformType() {
            return platformType;
        }

        public int getQuota() {
            return quota;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setQuota(int quota) {
            this.quota = quota;
        }
    }

    /**
     * Every field here is a String except skuId. Gson's String handling also accepts a numeric
     * JSON value, so a value like 12 arrives as the text "12", and the caller must parse it.
     */
    public static class ProductInfoBean  implements Serializable{
        private String brandId;
        private String category;
        private String cid2;
        /**
         * height and weight are Strings, so no unit or numeric format is enforced.
         */
        private String height;
        private String imagePath;
        private String issn;
        private String name;
        private String productArea;
        private String shopCategorys;
        private String sizeSequence;
        /**
         * skuId is the only numeric field; Gson fills it as a long, and a missing key leaves 0.
         */
        private long skuId;
        private String skuMark;
        private String url;
        private String valuePayFirst;
        private String weight;

        public String getBrandId() {
            return brandId;
        }

        public String getCategory() {
            return category;
        }

        public String getCid2() {
            return cid2;
        }

        public String getHeight() {
            return height;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getIssn() {
            return issn;
        }

        public String getName() {
            return name;
        }

        public String getProductArea() {
            return productArea;
        }

        public String getShopCategorys() {
            return shopCategorys;
        }

        public String getSizeSequence() {
            return sizeSequence;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSkuMark() {
            return skuMark;
        }

        public String getUrl() {
            return url;
        }

        public String getValuePayFirst() {
            return valuePayFirst;
        }

        public String getWeight() {
            return weight;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCid2(String cid2) {
            this.cid2 = cid2;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setIssn(String issn) {
            this.issn = issn;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductArea(String productArea) {
            this.productArea = productArea;
        }

        public void setShopCategorys(String shopCategorys) {
            this.shopCategorys = shopCategorys;
        }

        public void setSizeSequence(String sizeSequence) {
            this.sizeSequence = sizeSequence;
        }

        /**
         * Accepts the full long range, unlike the outer skuId setter, which takes an int.
         */
        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSkuMark(String skuMark) {
            this.skuMark = skuMark;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValuePayFirst(String valuePayFirst) {
            this.valuePayFirst = valuePayFirst;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}

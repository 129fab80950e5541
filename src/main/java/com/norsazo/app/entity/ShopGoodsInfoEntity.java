/*
 * Holds the details of one goods item. It has twenty-one String properties covering prices, stock,
 * sales, categories, sharing and display order, plus a List of strings in thumbs alongside the
 * single thumb string. Every accessor reads or writes its field directly, so getters hand back
 * exactly what was set, including null. The list returned by getThumbs is the same object that was
 * passed to setThumbs, not a copy.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsInfoEntity implements Serializable {

    private String deduct;
    private String content;
    /**
     * displayorder is a String, so sorting items by it as text puts "10" before "9". Numeric order
     * needs conversion first.
     */
    private String displayorder;
    /**
     * maxbuy and total are strings, so checking a purchase limit against stock requires parsing
     * both. A null in either is not defaulted here.
     */
    private String maxbuy;
    private String status;
    private String viewcount;
    private String pcate;
    /**
     * marketprice and productprice are both kept as text, so showing a difference between them
     * means parsing each. The class does not check that either is numeric.
     */
    private String marketprice;
    private String cate_name;
    private String productprice;
    private String sales;
    private String thumb;
    private String ccate;
    private String total;
    private String share_title;
    private String id;
    private String productsn;
    /**
     * is_gift is text rather than a boolean, so callers must test its value themselves.
     */
    private String is_gift;
    private String createtime;
    private String title;

    /**
     * Java serialization of this object succeeds only if the List stored here is itself
     * serializable, such as an ArrayList, because the List type does not guarantee it. The field
     * is null until setThumbs is called, so iterating it without a check throws
     * NullPointerException.
     */
    private List<String> thumbs;

    private String score;

    public String getCate_name() {
        return cate_name;
    }

    public String getCcate() {
        return ccate;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDeduct() {
        return deduct;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getId() {
        return id;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getMaxbuy() {
        return maxbuy;
    }

    public String getPcate() {
        return pcate;
    }

    public String getProductprice() {
        return productprice;
    }

    public String getProductsn() {
        return productsn;
    }

    public String getSales() {
        return sales;
    }

    public String getScore() {
        return score;
    }

    public String getShare_title() {
        return share_title;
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

    public String getTotal() {
        return total;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCcate(String ccate) {
        this.ccate = ccate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_gift(String is_gift) {
        this.is_gift = is_gift;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setMaxbuy(String maxbuy) {
        this.maxbuy = maxbuy;
    }

    public void setPcate(String pcate) {
        this.pcate = pcate;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    public void setProductsn(String productsn) {
        this.productsn = productsn;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getThumbs.
     */
    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}

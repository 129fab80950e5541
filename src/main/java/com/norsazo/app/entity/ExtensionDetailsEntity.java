/*
 * Carries the fields of one item's detail record as a bean: ids, title, prices, money and bonus,
 * images, a share link and text. Each field has one getter and one setter and no other behavior,
 * and every field is null until set. The fields are not linked, so thumb, thumb_first and thumbs
 * are stored independently and none is derived from another.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any change to the field set alters the computed id and
 * breaks reading older serialized copies.
 */
public class ExtensionDetailsEntity implements Serializable {

    private String share_url;
    private String money;
    private String thumb_first;
    private String id;
    private String merchid;
    private String uniacid;
    private String title;
    private String shareico;
    private String thumb;
    private String marketprice;
    private String goodid;
    private String context;
    private String bonus;
    /**
     * The list reference is stored and returned as is, so changes made through getThumbs show up
     * in this bean. For Java serialization, the list object must itself be serializable.
     */
    private List<String> thumbs;

    public String getBonus() {
        return bonus;
    }

    public String getContext() {
        return context;
    }

    public String getGoodid() {
        return goodid;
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

    public String getMoney() {
        return money;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShareico() {
        return shareico;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_first() {
        return thumb_first;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public String getTitle() {
        return title;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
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

    public void setMoney(String money) {
        this.money = money;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShareico(String shareico) {
        this.shareico = shareico;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_first(String thumb_first) {
        this.thumb_first = thumb_first;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }
}

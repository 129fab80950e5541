/*
 * Holds one row of goods data as eight string fields with plain getters and setters; nothing is
 * parsed or validated.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

//--------------------------【注意事项 start】-----------------------
//
// ****此类为分类列表界面里面的商品列表数据实体类
//
//--------------------------【注意事项 end】----------------------
public class CategoriesListBean implements Serializable {

    private String memberHeart;
    /**
     * Kept under the name leve, and getLeve/setLeve follow it, so the bean property is leve as
     * well.
     */
    private String leve;
    /**
     * createtime is stored as received, with no format assumed here.
     */
    private String createtime;
    private String id;
    private String goodsName;
    /**
     * spe_price and sales are text, so a caller that sums or sorts them must parse them first;
     * compared as strings, "10" comes before "9".
     */
    private String spe_price;
    private String thumb;
    private String sales;

    public String getCreatetime() {
        return createtime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getLeve() {
        return leve;
    }

    public String getMemberHeart() {
        return memberHeart;
    }

    public String getSales() {
        return sales;
    }

    public String getSpe_price() {
        return spe_price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeve(String leve) {
        this.leve = leve;
    }

    public void setMemberHeart(String memberHeart) {
        this.memberHeart = memberHeart;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSpe_price(String spe_price) {
        this.spe_price = spe_price;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

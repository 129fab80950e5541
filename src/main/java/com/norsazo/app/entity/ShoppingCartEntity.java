/*
 * Holds one cart line and lets it cross Android component boundaries in two ways: Java
 * serialization and Parcel. On the Parcel path, writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds an instance through the protected Parcel constructor, which must
 * read them back in that same order. The selection flag is part of the item, so it travels with
 * every copy.
 */
package com.norsazo.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 购物车 model 类
 */

public class ShoppingCartEntity implements Serializable, Parcelable {

    private String id;
    private String openid;
    private String goodsid;
    /**
     * Price is a double, so totals built from it can carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing a sum.
     */
    private double marketprice; //product price 产品价格
    private String merchid;
    private String title; // 产品名字
    private String thumb; // 产品図片
    private String merchname;
    private boolean isChecked;// 是否被选中，下单

    public ShoppingCartEntity(){}

    /**
     * Reads must match writeToParcel field for field and type for type; a swapped or missing read
     * shifts every later value.
     */
    protected ShoppingCartEntity(Parcel in) {
        id = in.readString();
        openid = in.readString();
        goodsid = in.readString();
        marketprice = in.readDouble();
        merchid = in.readString();
        title = in.readString();
        thumb = in.readString();
        merchname = in.readString();
        // The flag comes back from one byte: the 1 written for true reads as true, and so does any
        // other nonzero byte.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field's name cannot change.
     */
    public static final Creator<ShoppingCartEntity> CREATOR = new Creator<ShoppingCartEntity>() {
        @Override
        public ShoppingCartEntity createFromParcel(Parcel in) {
            return new ShoppingCartEntity(in);
        }

        @Override
        public ShoppingCartEntity[] newArray(int size) {
            return new ShoppingCartEntity[size];
        }
    };

    /**
     * Leaves id, openid, goodsid, merchid and merchname null and the flag false.
     */
    public ShoppingCartEntity(String title, String thumb, double marketprice) {
        this.title = title;
        this.thumb = thumb;
        this.marketprice = marketprice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(openid);
        dest.writeString(goodsid);
        dest.writeDouble(marketprice);
        dest.writeString(merchid);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(merchname);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}

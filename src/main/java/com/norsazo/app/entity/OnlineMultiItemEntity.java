/*
 * Models one row of a list whose rows come in four kinds. getItemType reports the int given to the
 * constructor, which the MultiItemEntity contract lets an adapter use to choose a layout, and four
 * lists of row data travel with it. The lists are stored and returned by reference with no null
 * check, so a row may leave the lists it does not use as null.
 */
package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OnlineMultiItemEntity implements MultiItemEntity {


    /**
     * Type codes for getItemType; any other int can still be passed to the constructor, since
     * nothing here validates it.
     */
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;
    public static final int FOUR_TYPE = 4;

    private int itemType;
    private List<ThirdPartyPlatformEntity> platform;
    private List<ThirdPartyPlatformEntity> platformAd;
    private List<MallSpecialEntity> specialEntities;
    private List<OnlineNominateEntity> onlineRecomEntities;

    public OnlineMultiItemEntity(int itemType, List<ThirdPartyPlatformEntity> platform, List<ThirdPartyPlatformEntity> platformAd, List<MallSpecialEntity> specialEntities, List<OnlineNominateEntity> onlineRecomEntities) {
        this.itemType = itemType;
        this.platform = platform;
        this.platformAd = platformAd;
        this.specialEntities = specialEntities;
        this.onlineRecomEntities = onlineRecomEntities;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }


    public List<OnlineNominateEntity> getOnlineRecomEntities() {
        return onlineRecomEntities;
    }

    public List<ThirdPartyPlatformEntity> getPlatform() {
        return platform;
    }

    public List<ThirdPartyPlatformEntity> getPlatformAd() {
        return platformAd;
    }

    public List<MallSpecialEntity> getSpecialEntities() {
        return specialEntities;
    }

    /**
     * Changes the value getItemType returns from then on; the row's lists are left as they were.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOnlineRecomEntities(List<OnlineNominateEntity> onlineRecomEntities) {
        this.onlineRecomEntities = onlineRecomEntities;
    }

    public void setPlatform(List<ThirdPartyPlatformEntity> platform) {
        this.platform = platform;
    }

    public void setPlatformAd(List<ThirdPartyPlatformEntity> platformAd) {
        this.platformAd = platformAd;
    }

    public void setSpecialEntities(List<MallSpecialEntity> specialEntities) {
        this.specialEntities = specialEntities;
    }
}

/*
 * Serves as the row model for a list with several row types. Each instance returns one of six type
 * codes through getItemType, the method that the MultiItemEntity interface from
 * BaseRecyclerViewAdapterHelper defines for multi-type adapters. Each row also carries six list
 * references: menu and rate entries from SubmenuBean, limited-time spike, fight-group spike,
 * recommend and guess-you-like beans. A single constructor takes the type and all six lists
 * together, so a row built for one section still gets an argument for every list, and the setters
 * can swap any of them later.
 */
package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OfflineMultiItemEntity implements MultiItemEntity, Serializable {
    /**
     * The codes 1 to 6 are distinct, so each can be registered with its own layout in a multi-type
     * adapter. NORMAL_TYPE holds 3, between SECOND_TYPE and FOURTH_TYPE.
     */
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;
    public static final int FOURTH_TYPE = 4;
    public static final int FIFTH_TYPE = 5;
    public static final int SIXTH_TYPE = 6;
    /**
     * Never checked against the constants above, so any int passed to the constructor or
     * setItemType is returned unchanged.
     */
    private int itemType;
    private List<SubmenuBean.MainBean> offlineMenuBeans;
    private List<SubmenuBean.RateBean> submenuBeans;
    private List<LimitTimeSpikeBean> limitTimeSpikeBeans;
    private List<FightGroupSpikeBean> fightGroupSpikeBeans;
    private List<RecommendBean> recommendBeans;
    private List<GuessYouLikeBean> guessYouLikeBeans;

    /**
     * Stores each list reference directly, with no copy and no null check, so any of the six
     * fields may be null and callers' later edits to those lists show through.
     */
    public OfflineMultiItemEntity(int itemType, List<SubmenuBean.MainBean> offlineMenuBeans, List<SubmenuBean.RateBean> submenuBeans, List<LimitTimeSpikeBean> limitTimeSpikeBeans, List<FightGroupSpikeBean> fightGroupSpikeBeans, List<RecommendBean> recommendBeans, List<GuessYouLikeBean> guessYouLikeBeans) {
        this.itemType = itemType;
        this.offlineMenuBeans = offlineMenuBeans;
        this.submenuBeans = submenuBeans;
        this.limitTimeSpikeBeans = limitTimeSpikeBeans;
        this.fightGroupSpikeBeans = fightGroupSpikeBeans;
        this.recommendBeans = recommendBeans;
        this.guessYouLikeBeans = guessYouLikeBeans;
    }

    public List<FightGroupSpikeBean> getFightGroupSpikeBeans() {
        return fightGroupSpikeBeans;
    }

    public List<GuessYouLikeBean> getGuessYouLikeBeans() {
        return guessYouLikeBeans;
    }

    /**
     * The adapter calls this to pick the layout for the row. It returns whatever code was last
     * given to the constructor or to setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<LimitTimeSpikeBean> getLimitTimeSpikeBeans() {
        return limitTimeSpikeBeans;
    }

    public List<SubmenuBean.MainBean> getOfflineMenuBeans() {
        return offlineMenuBeans;
    }

    public List<RecommendBean> getRecommendBeans() {
        return recommendBeans;
    }

    public List<SubmenuBean.RateBean> getSubmenuBeans() {
        return submenuBeans;
    }

    /**
     * Each setter replaces a single list reference and leaves the other lists and itemType
     * untouched.
     */
    public void setFightGroupSpikeBeans(List<FightGroupSpikeBean> fightGroupSpikeBeans) {
        this.fightGroupSpikeBeans = fightGroupSpikeBeans;
    }

    public void setGuessYouLikeBeans(List<GuessYouLikeBean> guessYouLikeBeans) {
        this.guessYouLikeBeans = guessYouLikeBeans;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLimitTimeSpikeBeans(List<LimitTimeSpikeBean> limitTimeSpikeBeans) {
        this.limitTimeSpikeBeans = limitTimeSpikeBeans;
    }

    public void setOfflineMenuBeans(List<SubmenuBean.MainBean> offlineMenuBeans) {
        this.offlineMenuBeans = offlineMenuBeans;
    }

    public void setRecommendBeans(List<RecommendBean> recommendBeans) {
        this.recommendBeans = recommendBeans;
    }

    public void setSubmenuBeans(List<SubmenuBean.RateBean> submenuBeans) {
        this.submenuBeans = submenuBeans;
    }
}

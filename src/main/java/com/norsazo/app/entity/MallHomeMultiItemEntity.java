package com.norsazo.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A section of the mall home list. The adapter registers only type 1, a goods grid.
 */
public class MallHomeMultiItemEntity implements MultiItemEntity {

    private int itemType;
    private List<MallGoodsEneity> goodsEneities;

    public MallHomeMultiItemEntity(int itemType, List<MallGoodsEneity> goodsEneities) {
        this.itemType = itemType;
        this.goodsEneities = goodsEneities;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<MallGoodsEneity> getGoodsEneities() {
        return goodsEneities;
    }
}

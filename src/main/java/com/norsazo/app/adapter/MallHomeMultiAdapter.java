/*
 * Renders the mall home page as a multi-type list in which only item type 1 is registered and
 * bound. For each such item, convert hands its goods list to setGoodsDataList, which fills a
 * nested two-column RecyclerView using a fresh MallHomeGoodsAdapter. Tapping a goods cell or its
 * buy button builds a title bundle and adds the goods id under "goodsId". It then opens the
 * product details screen through the hosting XFBaseActivity, so mContext must be that activity
 * type.
 */
package com.norsazo.app.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.activity.MallProductDetailsActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MallGoodsEneity;
import com.norsazo.app.entity.MallHomeMultiItemEntity;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallHomeMultiAdapter extends BaseMultiItemQuickAdapter<MallHomeMultiItemEntity, BaseViewHolder> {

    public MallHomeMultiAdapter(List data) {
        super(data);
        // Items of any type other than 1 have no registered layout here and are not handled in
        // convert.
        addItemType(1, R.layout.item_mall_home_multi_layout1);
    }

    /**
     * @param helper        adapter helper
     * @param goodsEneities 商品数据list
     */
    private void setGoodsDataList(BaseViewHolder helper, List<MallGoodsEneity> goodsEneities) {
        // A null or empty goods list leaves the nested RecyclerView untouched, so it gets no new
        // layout manager or adapter.
        if (!VerifyUtils.isEmpty(goodsEneities)) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // Making the nested list non-focusable keeps it from taking focus when it is bound
            // inside the outer list.
            recyclerView.setFocusable(false);
            //商品列表recyclerView，两列布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // A new child adapter and layout manager are created on every bind, so listeners are
            // attached afresh each time.
            MallHomeGoodsAdapter mallHomeGoodsAdapter = new MallHomeGoodsAdapter(R.layout.item_mall_home_goods_layout, goodsEneities);
            recyclerView.setAdapter(mallHomeGoodsAdapter);
            //item点击
            mallHomeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商品详情")
                            .setPreviousName(mContext.getString(R.string.tv_return))
                            .build();
                    // The position indexes goodsEneities, the same list handed to the child
                    // adapter, so it matches the tapped cell.
                    bundle.putString("goodsId", goodsEneities.get(position).getId());
                    ((XFBaseActivity) mContext).intoActivity(MallProductDetailsActivity.class, bundle);
                }
            });
            //item子view点击
            mallHomeGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_buy:
                            // The buy button opens the same details screen with the same bundle as
                            // a tap on the whole cell.
                            Bundle bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("商品详情")
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("goodsId", goodsEneities.get(position).getId());
                            ((XFBaseActivity) mContext).intoActivity(MallProductDetailsActivity.class, bundle);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeMultiItemEntity item) {
        // Type 1 is the only case; other types bind nothing.
        switch (item.getItemType()) {
            case 1:
                setGoodsDataList(helper, item.getGoodsEneities());
                break;
        }
    }
}

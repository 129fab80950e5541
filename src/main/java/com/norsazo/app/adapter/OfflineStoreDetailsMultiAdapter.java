/*
 * Renders the sections of an offline store's details page as a multi-type list. Each row's item
 * type picks one of three layouts, and convert hands that row's goods, evaluation or
 * recommended-store list to a helper that fills a nested vertical RecyclerView with its own
 * adapter. Taps in those nested lists navigate through the host context cast to XFBaseActivity,
 * passing ids in a Bundle. The goods and recommended-store handlers also cast the context to
 * OfflineStoreDetailsActivity, to read its store id or to reload the page. A row whose list
 * VerifyUtils.isEmpty flags is left unbound.
 */
package com.norsazo.app.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.activity.OfflineProductDetailsActivity;
import com.norsazo.app.activity.OfflineStoreDetailsActivity;
import com.norsazo.app.activity.StoreEvaluationListActivity;
import com.norsazo.app.activity.StoreGoodsActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.OfflineStoreDetailsMultiItemEntity;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.entity.StoreGoodsBean;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OfflineStoreDetailsMultiAdapter extends BaseMultiItemQuickAdapter<OfflineStoreDetailsMultiItemEntity, BaseViewHolder> {

    /**
     * The raw List is expected to hold OfflineStoreDetailsMultiItemEntity rows. Each item type is
     * paired with its layout here, before any binding, so the base adapter can inflate the
     * matching view for every row.
     */
    public OfflineStoreDetailsMultiAdapter(List data) {
        super(data);

        addItemType(OfflineStoreDetailsMultiItemEntity.FIRST_TYPE, R.layout.item_offline_store_details_multi_layout1);
        addItemType(OfflineStoreDetailsMultiItemEntity.SECOND_TYPE, R.layout.item_offline_store_details_multi_layout2);
        addItemType(OfflineStoreDetailsMultiItemEntity.NORMAL_TYPE, R.layout.item_offline_store_details_multi_layout3);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final OfflineStoreDetailsMultiItemEntity multiItemEntity) {
        // Dispatches on the entity's own item type. A type not registered in the constructor falls
        // to default and binds nothing.
        switch (multiItemEntity.getItemType()) {
            case OfflineStoreDetailsMultiItemEntity.FIRST_TYPE:
                setStoreGoodsList(baseViewHolder, multiItemEntity.getStoreGoodsBeans());
                break;
            case OfflineStoreDetailsMultiItemEntity.SECOND_TYPE:
                setStoreEvaluationList(baseViewHolder, multiItemEntity.getStoreEvaluationBeans());
                break;
            case OfflineStoreDetailsMultiItemEntity.NORMAL_TYPE:
                setRecommendedMerchantList(baseViewHolder, multiItemEntity.getOfflineStoreListBeans());
                break;
            default:
                break;
        }
    }

    /**
     * 店铺商品
     */
    private void setStoreGoodsList(BaseViewHolder baseViewHolder, final List<StoreGoodsBean> storeGoodsBeans) {
        // A fresh layout manager and adapter are built on every bind, replacing any left on a
        // recycled holder; nothing is touched when the list is empty.
        if (!VerifyUtils.isEmpty(storeGoodsBeans)) {
            final RecyclerView mRecyclerView = baseViewHolder.getView(R.id.goods_recycler);
            TextView moreProductsView = baseViewHolder.getView(R.id.tv_more_products);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            StoreGoodsAdapter mAdapter = new StoreGoodsAdapter(R.layout.item_store_goods_layout, storeGoodsBeans);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Position i indexes the same list handed to StoreGoodsAdapter, so
                    // storeGoodsBeans.get(i) is the tapped product.
                    String productId = storeGoodsBeans.get(i).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("mProductId", productId);
                    ((XFBaseActivity) mContext).intoActivity(OfflineProductDetailsActivity.class, bundle);
                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.btn_snatch://立即抢拍
                            // The snatch button opens the same product details screen as tapping
                            // the whole row.
                            String productId = storeGoodsBeans.get(i).getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("mProductId", productId);
                            ((XFBaseActivity) mContext).intoActivity(OfflineProductDetailsActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });

            moreProductsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full goods list is keyed by the store id held by the host activity
                    // rather than by any goods item. This cast therefore assumes the adapter is
                    // shown inside OfflineStoreDetailsActivity.
                    Bundle bundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商品列表")
                            .setPreviousName(mContext.getString(R.string.tv_return))
                            .build();
                    bundle.putString("merchid", ((OfflineStoreDetailsActivity) mContext).getmStoreId());
                    ((XFBaseActivity) mContext).intoActivity(StoreGoodsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 店铺评价列表
     */
    private void setStoreEvaluationList(BaseViewHolder baseViewHolder, final List<StoreEvaluationBean> storeEvaluationBeans) {
        if (!VerifyUtils.isEmpty(storeEvaluationBeans)) {
            RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recycler_view);
            RelativeLayout viewAllLayout = baseViewHolder.getView(R.id.view_all_layout);
            TextView commentTotal = baseViewHolder.getView(R.id.tv_comment_total);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
            linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager2);
            // Evaluations are displayed only; no item click handler is attached to this nested
            // list.
            mRecyclerView.setAdapter(new StoreEvaluationAdapter(R.layout.item_store_evaluation_layout, storeEvaluationBeans));

            viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText(mContext.getString(R.string.tv_user_evaluation))
                            .setPreviousName(mContext.getString(R.string.tv_return))
                            .build();
                    // The store id comes from the first evaluation's merchid. Index 0 is read only
                    // inside the branch taken when VerifyUtils.isEmpty reports the list non-empty.
                    bundle.putString("mStoreId", storeEvaluationBeans.get(0).getMerchid());
                    ((XFBaseActivity) mContext).intoActivity(StoreEvaluationListActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 推荐商家列表
     */
    private void setRecommendedMerchantList(BaseViewHolder baseViewHolder, final List<OfflineStoreListBean> offlineStoreListBeans) {
        if (!VerifyUtils.isEmpty(offlineStoreListBeans)) {
            RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recycler_view);
            TextView textView = baseViewHolder.getView(R.id.tv_text_title);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // Recommended stores reuse OfflineStoreListAdapter with the map-search row layout.
            OfflineStoreListAdapter mAdapter = new OfflineStoreListAdapter(R.layout.item_map_search_merchant_layout, offlineStoreListBeans);
            mRecyclerView.setAdapter(mAdapter);
            // Tapping a recommended store reloads this details page in place through
            // OfflineStoreDetailsActivity.refreshPage, using that store's id and distance. It does
            // not start a new activity.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // 刷新页面
                    Bundle bundle = new Bundle();
                    bundle.putString("mStoreId", offlineStoreListBeans.get(i).getId());
                    bundle.putString("mDistance", offlineStoreListBeans.get(i).getDistance());
                    ((OfflineStoreDetailsActivity) mContext).refreshPage(offlineStoreListBeans.get(i).getId(), offlineStoreListBeans.get(i).getDistance());
                }
            });
        }

    }

}

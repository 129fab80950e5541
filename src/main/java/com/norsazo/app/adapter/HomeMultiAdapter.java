/*
 * Drives the home page's mixed list, where each entry's item type picks one of three layouts.
 * convert then hands the row to a helper that builds a nested list inside it. FIRST_TYPE rows get
 * a fixed-height GridView of product thumbnails, SECOND_TYPE rows a vertical merchant list, and
 * NORMAL_TYPE rows a two-column hot-sale grid. Each nested adapter is created anew on every bind
 * from the entry's own sub-list. Every click handler opens a detail screen through the host, so
 * the context passed in must be an XFBaseActivity.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.norsazo.app.activity.ProductDetailsActivity;
import com.norsazo.app.activity.StoreDetailsActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.HomeMultiItemEntity;
import com.norsazo.app.entity.RProductsBean;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeMultiAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Used for layout managers, string lookups and screen sizing. It is also cast to
     * XFBaseActivity when an item is tapped, to start the next screen.
     */
    private Context mContext;

    /**
     * Holds the grid adapter from the most recent FIRST_TYPE bind; each such bind replaces it.
     */
    private CommonNoAdapter<RProductsBean> productsAdapter;

    public HomeMultiAdapter(Context mContext, List data) {
        super(data);
        this.mContext = mContext;
        // Each type constant must be mapped to a layout here, because the base adapter inflates
        // rows by item type. Each helper looks up view ids that exist only in its matching layout.
        addItemType(HomeMultiItemEntity.FIRST_TYPE, R.layout.item_home_multi_layout1);
        addItemType(HomeMultiItemEntity.SECOND_TYPE, R.layout.item_home_multi_layout2);
        addItemType(HomeMultiItemEntity.NORMAL_TYPE, R.layout.item_home_multi_layout3);

    }

    /**
     * Builds a two-column vertical grid of hot-sale items in the row's recycler view.
     * HotSaleAdapter registers its image as a clickable child, and a tap on that image opens
     * product details. The product id goes under "mId", together with a title bundle holding the
     * back and share texts. The tap is ignored when the list or that item's id is empty.
     */
    private void setHotSaleItemDatas(BaseViewHolder helper, HomeMultiItemEntity item) {
        if (!VerifyUtils.isEmpty(item)) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            HotSaleAdapter adapter = new HotSaleAdapter(R.layout.item_hot_sale_item_layout, item.getHotSaleItem());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.iv_hot_img:
                            // i is the tapped child's position in the nested adapter, so it
                            // indexes the same hot-sale list that adapter was built from.
                            if (!VerifyUtils.isEmpty(item.getHotSaleItem()) && !VerifyUtils.isEmpty(item.getHotSaleItem().get(i).getId())) {

                                Bundle bundle1 = new TitleResourceBuilder(mContext)
                                        .setTitleText(mContext.getString(R.string.tv_product_details))
                                        .setTitleRightText(mContext.getString(R.string.tv_share))
                                        .setPreviousName(mContext.getString(R.string.tv_return))
                                        .build();
                                bundle1.putString("mId", item.getHotSaleItem().get(i).getId());
                                ((XFBaseActivity) mContext).intoActivity(ProductDetailsActivity.class, bundle1);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Shows the entry's merchants in a vertical list. A tap on a merchant's image child opens
     * store details with an empty title and the merchant id under "shopId". The tap is skipped
     * when the list or the id is empty.
     */
    private void setMerchantDatas(BaseViewHolder helper, HomeMultiItemEntity item) {
        if (!VerifyUtils.isEmpty(item)) {
            RecyclerView rlRecommend = helper.getView(R.id.recommend_recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            rlRecommend.setLayoutManager(linearLayoutManager);
            MerchantAdapter merchantAdapter = new MerchantAdapter(mContext, R.layout.item_merchant_layout, item.getMerchantBean());
            rlRecommend.setAdapter(merchantAdapter);
            merchantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    switch (view.getId()) {
                        case R.id.iv_img:
                            if (!VerifyUtils.isEmpty(item.getMerchantBean()) && !VerifyUtils.isEmpty(item.getMerchantBean().get(i).getId())) {

                                Bundle bundle = new TitleResourceBuilder(mContext)
                                        .setTitleText("")
                                        .setPreviousName(mContext.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("shopId", item.getMerchantBean().get(i).getId());
                                ((XFBaseActivity) mContext).intoActivity(StoreDetailsActivity.class, bundle);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Sizes the product GridView and fills it with thumbnails. Each cell is a third of the screen
     * width after removing 20dp, and the grid height is set to two such cells. For example, on a
     * 1080px screen where dip2px(20) gives 60px, cells are 340px and the grid is 680px tall.
     * Tapping a cell opens product details with that product's id under "mId".
     */
    private void setProductData(BaseViewHolder helper, HomeMultiItemEntity item) {
        if (!VerifyUtils.isEmpty(item)) {
            GridView recyclerView = helper.getView(R.id.multi_grid_view1);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            int count = item.getProductsBean().size();
            int row = 0;
            if (count % 3 == 0) {
                int width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 3;
                row = count / 3;
            } else {
                int width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 3;
                row = count / 3;
            }
            layoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 3 * 2;

            recyclerView.setLayoutParams(layoutParams);
            productsAdapter = new CommonNoAdapter<RProductsBean>(mContext, item.getProductsBean(), R.layout.item_home_product_layout) {
                @Override
                public void convert(CommonViewHolder holder, RProductsBean bean, int position) {
                    ImageView iv_img = holder.getView(R.id.iv_img);
                    ViewGroup.LayoutParams lp = iv_img.getLayoutParams();
                    // The width and height use the same formula as the grid height above, so each
                    // thumbnail is square and two stacked cells match the grid height exactly.
                    lp.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 3;
                    lp.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 3;
                    iv_img.setLayoutParams(lp);
                    PicasooUtil.setImageResource("http://shop.example/attachment/" + bean.getThumb(), R.mipmap.icon_default_image, holder.getView(R.id.iv_img), 0);
                }
            };
            recyclerView.setAdapter(productsAdapter);
            recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (!VerifyUtils.isEmpty(item.getProductsBean()) && !VerifyUtils.isEmpty(item.getProductsBean().get(i).getId())) {

                        Bundle bundle1 = new TitleResourceBuilder(mContext)
                                .setTitleText(mContext.getString(R.string.tv_product_details))
                                .setTitleRightText(mContext.getString(R.string.tv_share))
                                .setPreviousName(mContext.getString(R.string.tv_return))
                                .build();
                        bundle1.putString("mId", item.getProductsBean().get(i).getId());
                        ((XFBaseActivity) mContext).intoActivity(ProductDetailsActivity.class, bundle1);
                    }
                }
            });
        }
    }

    /**
     * The switch uses the holder's view type, which the base adapter took from the entry's item
     * type. A type with no case here falls through and nothing is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case HomeMultiItemEntity.FIRST_TYPE:
                LogUtils.i("FIRST_TYPE===============" + helper.getLayoutPosition());
                setProductData(helper, item);
                break;
            case HomeMultiItemEntity.SECOND_TYPE:
                LogUtils.i("SECOND_TYPE===============" + helper.getLayoutPosition());
                setMerchantDatas(helper, item);
                break;
            case HomeMultiItemEntity.NORMAL_TYPE:
                setHotSaleItemDatas(helper, item);
                LogUtils.i("NORMAL_TYPE===============" + helper.getLayoutPosition());
                break;
        }
    }


}

/*
 * Builds the online mall home list as a multi-type RecyclerView. convert reads the holder's view
 * type and fills the row from the matching list on the item entity. The platform row becomes a
 * five-column grid whose taps are routed by position to fixed destination activities. The ad row
 * wires two banner halves to the same mall activity with different mPlace values. The
 * special-offer row becomes a vertical list that opens product details. Every navigation casts the
 * stored context to XFBaseActivity, so the adapter must be created with such an activity.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.activity.BailianMallActivity;
import com.norsazo.app.activity.JingDongGoodsListActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MallProductDetailsActivity;
import com.norsazo.app.activity.OnlineProductDetailsActivity;
import com.norsazo.app.activity.PinDuoDuoGoodsListActivity;
import com.norsazo.app.activity.TaobaoGoodsActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MallSpecialEntity;
import com.norsazo.app.entity.OnlineMultiItemEntity;
import com.norsazo.app.entity.OnlineNominateEntity;
import com.norsazo.app.entity.ThirdPartyPlatformEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnLineMultiAdapter extends BaseMultiItemQuickAdapter<OnlineMultiItemEntity, BaseViewHolder> {

    /**
     * The given context is stored into the base adapter's mContext up front, since every listener
     * below casts it to XFBaseActivity. NORMAL_TYPE and FOUR_TYPE share the same layout resource.
     */
    public OnLineMultiAdapter(Context context, List data) {
        super(data);
        mContext = context;
        addItemType(OnlineMultiItemEntity.FIRST_TYPE, R.layout.item_online_multi_layout1);
        addItemType(OnlineMultiItemEntity.SECOND_TYPE, R.layout.item_online_multi_layout2);
        addItemType(OnlineMultiItemEntity.NORMAL_TYPE, R.layout.item_online_multi_layout4);
        addItemType(OnlineMultiItemEntity.FOUR_TYPE, R.layout.item_online_multi_layout4);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineMultiItemEntity item) {
        // Switches on the holder's view type, and each branch logs the row's layout position
        // before binding.
        int type = helper.getItemViewType();
        switch (type) {
            case OnlineMultiItemEntity.FIRST_TYPE:// 第三方平台
                LogUtils.i("FIRST_TYPE===============" + helper.getLayoutPosition());
                setThirdPartyPlatform(helper, item.getPlatform());
                break;
            case OnlineMultiItemEntity.SECOND_TYPE:// 平台广告
                LogUtils.i("SECOND_TYPE===============" + helper.getLayoutPosition());
                setPlatformAd(helper, item.getPlatformAd());
                break;
            case OnlineMultiItemEntity.NORMAL_TYPE:
                LogUtils.i("NORMAL_TYPE===============" + helper.getLayoutPosition());
                specialEntities(helper, item.getSpecialEntities());
                break;
            // FOUR_TYPE rows are only logged. Their layout receives no data here.
            case OnlineMultiItemEntity.FOUR_TYPE:
                LogUtils.i("FOUR_TYPE===============" + helper.getLayoutPosition());
                break;
            default:
                break;
        }
    }

    /**
     * 平台
     */
    private void setThirdPartyPlatform(BaseViewHolder baseViewHolder, final List<ThirdPartyPlatformEntity> platformEntities) {
        if (!VerifyUtils.isEmpty(platformEntities) && platformEntities.size() > 0) {
            RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recycler_view);

            // Five columns means platform tiles fill rows of five. Each tile's destination is
            // decided by its position alone.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            PlatformAdapter myMessageAdapter = new PlatformAdapter(R.layout.item_platform_layout, platformEntities);
            mRecyclerView.setAdapter(myMessageAdapter);

            myMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Destinations are chosen purely by positions 0 to 4, and the entity at that
                    // position is never read. Reordering the platform list changes where each tile
                    // leads, and positions 5 and up do nothing.
                    switch (i) {
                        case 0:
                            Bundle bundle1 = new Bundle();
                            // Position 0 opens the mall activity with mPlace 0, the same value the
                            // left ad banner sends.
                            bundle1.putInt("mPlace", 0);
                            ((XFBaseActivity) mContext).intoActivity(BailianMallActivity.class, bundle1);
                            break;
                        case 1:
                            Bundle bundle2 = new Bundle();
                            // Positions 1 and 2 open the same goods activity, told apart only by
                            // the platformType extra, "tb" or "tm".
                            bundle2.putString("platformType", "tb");
                            ((XFBaseActivity) mContext).intoActivity(TaobaoGoodsActivity.class, bundle2);
                            break;
                        case 2:
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("platformType", "tm");
                            ((XFBaseActivity) mContext).intoActivity(TaobaoGoodsActivity.class, bundle3);
                            break;
                        case 3:
                            // Positions 3 and 4 each build a title-bar Bundle with a back icon, a
                            // fixed title and the return label for their own goods-list screen.
                            Bundle bundle4 = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("拼多多")
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(PinDuoDuoGoodsListActivity.class, bundle4);
                            break;
                        case 4:
                            Bundle bundle5 = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("京东")
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(JingDongGoodsListActivity.class, bundle5);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    /**
     * 平台广告栏
     */
    private void setPlatformAd(BaseViewHolder baseViewHolder, final List<ThirdPartyPlatformEntity> platformAdEntities) {
        // Only the list's presence gates the wiring. The entities themselves are never read,
        // because both banners have fixed targets.
        if (!VerifyUtils.isEmpty(platformAdEntities) && platformAdEntities.size() > 0) {
            View mLeftView = baseViewHolder.getView(R.id.view_left);
            View mRightView = baseViewHolder.getView(R.id.view_right);
            // The left banner passes mPlace 0 and the right one passes 2; that value is the only
            // difference between the two handlers.
            mLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mPlace", 0);
                    ((XFBaseActivity) mContext).intoActivity(BailianMallActivity.class, bundle);
                }
            });
            mRightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mPlace", 2);
                    ((XFBaseActivity) mContext).intoActivity(BailianMallActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 特惠专场
     */
    private void specialEntities(BaseViewHolder baseViewHolder, final List<MallSpecialEntity> specialEntities) {
        if (!VerifyUtils.isEmpty(specialEntities) && specialEntities.size() > 0) {
            RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recycler_view);

            // A fresh vertical layout manager and SpecialOfferAdapter are set on each bind,
            // replacing whatever a recycled holder carried.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            SpecialOfferAdapter mAdapter = new SpecialOfferAdapter(R.layout.item_special_offer_layout, specialEntities);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The tapped offer's id is sent under goodsId to MallProductDetailsActivity,
                    // together with a title bar reading "商品详情".
                    String goodsId = specialEntities.get(i).getId();
                    Bundle bundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商品详情")
                            .setPreviousName(mContext.getString(R.string.tv_return))
                            .build();
                    bundle.putString("goodsId", goodsId);
                    ((XFBaseActivity) mContext).intoActivity(MallProductDetailsActivity.class, bundle);
                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.btn_snatch://抢购
                            // The snatch button repeats the row-tap navigation, so both paths land
                            // on the same details screen with the same extras.
                            String goodsId = specialEntities.get(i).getId();
                            Bundle bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("商品详情")
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("goodsId", goodsId);
                            ((XFBaseActivity) mContext).intoActivity(MallProductDetailsActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 商城推荐
     */
    private void setOnlineRecom(BaseViewHolder baseViewHolder, final List<OnlineNominateEntity> onlineRecomEntities) {
        // Recommended items get the same nested vertical list pattern, but opening details first
        // checks for a signed-in user.
        if (!VerifyUtils.isEmpty(onlineRecomEntities) && onlineRecomEntities.size() > 0) {
            RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recycler_view);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            OnlineRecomAdapter mAdapter = new OnlineRecomAdapter(R.layout.item_online_recom_layout, onlineRecomEntities);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // A non-empty stored openid counts as signed in. Otherwise LoginActivity opens
                    // with no extras and the product screen is not shown.
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mContext))) {
                        Bundle bundle = new TitleResourceBuilder(mContext)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText("商品详情")
                                .setPreviousName(mContext.getString(R.string.tv_return))
                                .build();
                        // goodsId carries the item's num_iid and istmall its user_type, both as
                        // strings read from the tapped entity.
                        bundle.putString("goodsId", onlineRecomEntities.get(i).getNum_iid());
                        bundle.putString("istmall", onlineRecomEntities.get(i).getUser_type());
                        ((XFBaseActivity) mContext).intoActivity(OnlineProductDetailsActivity.class, bundle);
                    } else {
                        ((XFBaseActivity) mContext).intoActivity(LoginActivity.class, null);
                    }
                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.btn_snatch://立即购买
                            // The buy button repeats the row-tap logic, including the openid check
                            // and the fallback to LoginActivity.
                            if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mContext))) {
                                Bundle bundle = new TitleResourceBuilder(mContext)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText("商品详情")
                                        .setPreviousName(mContext.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("goodsId", onlineRecomEntities.get(i).getNum_iid());
                                bundle.putString("istmall", onlineRecomEntities.get(i).getUser_type());
                                ((XFBaseActivity) mContext).intoActivity(OnlineProductDetailsActivity.class, bundle);
                            } else {
                                ((XFBaseActivity) mContext).intoActivity(LoginActivity.class, null);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

}

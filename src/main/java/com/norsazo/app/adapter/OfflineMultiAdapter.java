/*
 * Binds the sections of an offline shopping home list, where each entity carries one item type and
 * the list data for that section. The constructor maps six item types onto four row layouts, and
 * convert dispatches on the type to one setter per section. Each setter fills a nested
 * RecyclerView or GridView with its own child adapter. It also attaches click listeners that build
 * a Bundle and open another screen through the hosting XFBaseActivity. Every setter leaves the row
 * untouched when its list is empty. Every click handler casts mContext to XFBaseActivity, so the
 * adapter must be created with such an activity as its context.
 */
package com.norsazo.app.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.norsazo.app.R;
import com.norsazo.app.activity.AllCategoriesActivity;
import com.norsazo.app.activity.ClassifyRecommendActivity;
import com.norsazo.app.activity.GroupListActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MenuDetailsActivity;
import com.norsazo.app.activity.OfflineGroupDetailsActivity;
import com.norsazo.app.activity.OfflineSpikeDetailsActivity;
import com.norsazo.app.activity.OfflineSpikeListActivity;
import com.norsazo.app.activity.OfflineStoreDetailsActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.entity.GuessYouLikeBean;
import com.norsazo.app.entity.LimitTimeSpikeBean;
import com.norsazo.app.entity.OfflineMultiItemEntity;
import com.norsazo.app.entity.RecommendBean;
import com.norsazo.app.entity.SubmenuBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 多项条目Adapter
 */
public class OfflineMultiAdapter extends BaseMultiItemQuickAdapter<OfflineMultiItemEntity, BaseViewHolder> {
    /**
     * Holds the grid adapter built by the latest bind of a recommend row; each such bind replaces
     * it.
     */
    private CommonNoAdapter<RecommendBean> recommendAdapter;

    /**
     * The raw List goes straight to the base class; its elements must be OfflineMultiItemEntity
     * objects, since convert reads their item type and section lists.
     */
    public OfflineMultiAdapter(List data) {
        super(data);

        // Two pairs of types share a layout (menu and submenu, spike and group-buy), so the
        // setters for each pair set the visibility of some shared views, such as view_line or
        // view_pager, themselves.
        addItemType(OfflineMultiItemEntity.FIRST_TYPE, R.layout.item_offline_multi_layout1); //菜单布局
        addItemType(OfflineMultiItemEntity.SECOND_TYPE, R.layout.item_offline_multi_layout1); //菜单布局
        addItemType(OfflineMultiItemEntity.NORMAL_TYPE, R.layout.item_offline_multi_layout2); //限时秒杀布局
        addItemType(OfflineMultiItemEntity.FOURTH_TYPE, R.layout.item_offline_multi_layout2); //拼团商品布局
        addItemType(OfflineMultiItemEntity.FIFTH_TYPE, R.layout.item_offline_multi_layout3); //推荐商品布局
        addItemType(OfflineMultiItemEntity.SIXTH_TYPE, R.layout.item_offline_multi_layout4); //猜你喜欢布局
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineMultiItemEntity item) {
        // An item type with no case here leaves the row unbound.
        switch (item.getItemType()) {
            case OfflineMultiItemEntity.FIRST_TYPE:
                setMenuDataList(helper, item.getOfflineMenuBeans());
                break;
            case OfflineMultiItemEntity.SECOND_TYPE:
                setSubmenuDataList(helper, item.getSubmenuBeans());
                break;
            case OfflineMultiItemEntity.NORMAL_TYPE:
                setLimitTimeSpikeList(helper, item.getLimitTimeSpikeBeans());
                break;
            case OfflineMultiItemEntity.FOURTH_TYPE:
                setFightGroupSpikeList(helper, item.getFightGroupSpikeBeans());
                break;
            case OfflineMultiItemEntity.FIFTH_TYPE:
                setRecommendList(helper, item);
                break;
            case OfflineMultiItemEntity.SIXTH_TYPE:
                setGuessYouLikeList(helper, item.getGuessYouLikeBeans());
                break;
        }
    }

    /**
     * 菜单列表数据设置
     */
    private void setMenuDataList(BaseViewHolder helper, List<SubmenuBean.MainBean> offlineMenuBeans) {
        // An empty list leaves the row as inflated; otherwise the main menu shows in four columns
        // with the divider line visible.
        if (!VerifyUtils.isEmpty(offlineMenuBeans)) {
            RecyclerView recyclerView = helper.getView(R.id.menu_recycle);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            OfflineMenuAdapter adapter = new OfflineMenuAdapter(R.layout.item_offline_menu_layout, offlineMenuBeans);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes offlineMenuBeans directly because the child adapter was
                    // built over that same list; the clicked entry's id is passed as mCateId.
                    bundle.putString("mCateId", offlineMenuBeans.get(position).getId());
                    ((XFBaseActivity) mContext).intoActivity(MenuDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 线下子菜单列表数据设置
     */
    private void setSubmenuDataList(BaseViewHolder helper, List<SubmenuBean.RateBean> submenuBeans) {
        if (!VerifyUtils.isEmpty(submenuBeans)) {
            RecyclerView recyclerView = helper.getView(R.id.menu_recycle);
            // Same layout and view ids as the main menu, but the divider is hidden and the grid
            // uses five columns.
            helper.getView(R.id.view_line).setVisibility(View.GONE);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            SubmenuAdapter adapter = new SubmenuAdapter(R.layout.item_offline_submenu_layout, submenuBeans);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only an entry whose catename is exactly "更多" opens the full category screen,
                    // with a title bundle and no id. Any other entry opens menu details with its
                    // id as mCateId, the same key the main menu uses.
                    if ("更多".equals(submenuBeans.get(position).getCatename())) {
                        Bundle bundle = new TitleResourceBuilder(mContext)
                                .setBackIconRes(R.mipmap.icon_back) //设置标题返回按钮的图标资源
                                .setTitleText(mContext.getString(R.string.tv_all_categories)) //设置标题名称
                                .setPreviousName(mContext.getString(R.string.tv_return)) //设置标题上一个页面名称
                                .build();

                        ((XFBaseActivity) mContext).intoActivity(AllCategoriesActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("mCateId", submenuBeans.get(position).getId());
                        ((XFBaseActivity) mContext).intoActivity(MenuDetailsActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * 设置限时秒杀商品列表
     */
    private void setLimitTimeSpikeList(BaseViewHolder helper, final List<LimitTimeSpikeBean> limitTimeSpikeBeans) {
        // Only the first bean in the list drives this row: its time for the session label, its
        // endtime for the countdown and its goods for the grid.
        if (!VerifyUtils.isEmpty(limitTimeSpikeBeans)) {
            RecyclerView recyclerView = helper.getView(R.id.spike_recycler);
            View view_pager = helper.getView(R.id.view_pager);
            view_pager.setVisibility(View.VISIBLE);
            TextView tv_event_name = helper.getView(R.id.tv_event_name);
            TextView tv_integral_field = helper.getView(R.id.tv_integral_field);
            tv_event_name.setText("整点秒杀");
            tv_integral_field.setText(limitTimeSpikeBeans.get(0).getTime() + "点场");
            final CountdownView countdownView = helper.getView(R.id.countdown_view);
            countdownView.setTag("test1");
            // The L suffix makes the product a long before DateUtils.getTimeStame() is subtracted.
            // For example, endtime 1000 and a stamp of 999400 give 600, so the countdown starts
            // with 600 ms; a result of zero or less stops it instead.
            long gettimes = limitTimeSpikeBeans.get(0).getEndtime() * 1000L - DateUtils.getTimeStame();
            if (gettimes > 0) {
                countdownView.start(gettimes);
            } else {
                countdownView.stop();
            }

            // The more link opens the full spike list with no extras.
            helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((XFBaseActivity) mContext).intoActivity(OfflineSpikeListActivity.class, null);
                }
            });

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Three-column grid over the first bean's goods only; click positions index into that
            // same goods list.
            LimitTimeSpikeAdapter adapter = new LimitTimeSpikeAdapter(R.layout.item_offline_spike_layout, limitTimeSpikeBeans.get(0).getGoods());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<LimitTimeSpikeBean.GoodsBean> goodsBeans = limitTimeSpikeBeans.get(0).getGoods();
                    String goodsId = VerifyUtils.isEmpty(goodsBeans.get(position).getGoodsid()) ? "" : goodsBeans.get(position).getId();

                    Bundle bundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back) //设置标题返回按钮的图标资源
                            .setTitleText("商品详情") //设置标题名称
                            .setPreviousName(mContext.getString(R.string.tv_return)) //设置标题上一个页面名称
                            .build();
                    bundle.putString("secondKillId", goodsId);
                    ((XFBaseActivity) mContext).intoActivity(OfflineSpikeDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 设置拼团商品列表
     */
    private void setFightGroupSpikeList(BaseViewHolder helper, final List<FightGroupSpikeBean> fightGroupSpikeBeans) {
        if (!VerifyUtils.isEmpty(fightGroupSpikeBeans)) {
            RecyclerView recyclerView = helper.getView(R.id.spike_recycler);
            View view_pager = helper.getView(R.id.view_pager);
            // The group-buy row reuses the spike layout, so the pager, countdown and session label
            // are hidden and only the event name is set.
            view_pager.setVisibility(View.GONE);
            TextView tv_event_name = helper.getView(R.id.tv_event_name);
            tv_event_name.setText("拼团");
            helper.getView(R.id.countdown_view).setVisibility(View.GONE);
            helper.getView(R.id.tv_integral_field).setVisibility(View.GONE);

            helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((XFBaseActivity) mContext).intoActivity(GroupListActivity.class, null);
                }
            });

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Unlike the spike row, the whole list is shown, and position indexes
            // fightGroupSpikeBeans directly to get the goodsId extra.
            FightGroupSpikeAdapter adapter = new FightGroupSpikeAdapter(R.layout.item_offline_spike_layout, fightGroupSpikeBeans);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back) //设置标题返回按钮的图标资源
                            .setTitleText("商品详情") //设置标题名称
                            .setPreviousName(mContext.getString(R.string.tv_return)) //设置标题上一个页面名称
                            .build();
                    bundle.putString("goodsId", fightGroupSpikeBeans.get(position).getId());
                    ((XFBaseActivity) mContext).intoActivity(OfflineGroupDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 设置推荐商品列表
     */
    private void setRecommendList(BaseViewHolder helper, OfflineMultiItemEntity item) {
        // Binds only when the entity exists and its recommend list is non-empty with at least one
        // element.
        if (!VerifyUtils.isEmpty(item) && !VerifyUtils.isEmpty(item.getRecommendBeans()) && item.getRecommendBeans().size() > 0) {
            GridView gridView = helper.getView(R.id.recommend_grid_view);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            int size = item.getRecommendBeans().size();
            // The grid gets a fixed height sized for every row at two items per row and 110 dp per
            // row, so rows = ceil(size / 2). For example, 4 items give 2 rows, and 5 items give 5
            // / 2 + 1 = 3 rows.
            if (size % 2 == 0) {
                int rowHeight = DisplayUtil.dip2px(110);
                layoutParams.height = ((size / 2) * rowHeight);
            } else {
                int rowHeight = DisplayUtil.dip2px(110);
                layoutParams.height = ((size / 2 + 1) * rowHeight);
            }
            gridView.setLayoutParams(layoutParams);
            //适配器
            recommendAdapter = new CommonNoAdapter<RecommendBean>(mContext, item.getRecommendBeans(), R.layout.item_home_product_layout) {
                @Override
                public void convert(CommonViewHolder viewHolder, RecommendBean item, int position) {
                    // Each cell image is resized on every bind, so its size does not depend on the
                    // layout file.
                    ImageView imageView = viewHolder.getView(R.id.iv_img);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Each image takes half of the screen width less 25 dp, e.g. a 1080 px screen
                    // where 25 dp is 75 px gives (1080 - 75) / 2 = 502 px; its height matches the
                    // 110 dp row height used for the grid.
                    layoutParams.width = ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(25)) / 2);
                    layoutParams.height = DisplayUtil.dip2px(110);
                    imageView.setLayoutParams(layoutParams);
                    // Loads the recommend icon into the cell, passing icon_default_image as the
                    // default image resource.
                    PicasooUtil.setImageResource(item.getIcon(), R.mipmap.icon_default_image, (imageView), 0);
                }
            };
            gridView.setAdapter(recommendAdapter);

            // Every cell opens the same classify-recommend screen with a titled bundle; the
            // clicked position is not passed on.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle1 = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_black_back) //设置标题返回按钮的图标资源
                            .setTitleText(mContext.getString(R.string.tv_classify_recommend)) //设置标题名称
                            .setTitleRightImageRes(R.mipmap.icon_offline_add)
                            .setPreviousName(mContext.getString(R.string.tv_return)) //设置标题上一个页面名称
                            .build();

                    ((XFBaseActivity) mContext).intoActivity(ClassifyRecommendActivity.class, bundle1);
                }
            });
        }
    }

    /**
     * 设置猜你喜欢商品列表
     */
    private void setGuessYouLikeList(BaseViewHolder helper, final List<GuessYouLikeBean> guessYouLikeBeans) {
        // An empty list leaves the row unbound; otherwise each store takes one row of a vertical
        // list.
        if (!VerifyUtils.isEmpty(guessYouLikeBeans)) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            GuessYouLikeAdapter adapter = new GuessYouLikeAdapter(R.layout.item_guess_you_like_layout, guessYouLikeBeans);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A non-empty stored openid counts as logged in. In that case the clicked
                    // store's id and distance go to the store details screen; without it the login
                    // screen opens with no extras.
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mContext))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mStoreId", guessYouLikeBeans.get(position).getId());
                        bundle.putString("mDistance", guessYouLikeBeans.get(position).getDistance());
                        ((XFBaseActivity) mContext).intoActivity(OfflineStoreDetailsActivity.class, bundle);
                    } else {
                        ((XFBaseActivity) mContext).intoActivity(LoginActivity.class, null);
                    }
                }
            });
        }
    }
}

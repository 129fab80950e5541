/*
 * Multi-type adapter for a menu-details page. Type 1 rows show up to ten subcategories in a
 * five-column grid, and a tap opens OfflineStoreListActivity. Type 2 rows build a three-tab
 * drop-down (category, distance, sort) above a recommended-store list. The three tab listeners
 * share the fields subclassId, mDistance and mSorts, and every selection sends all three to
 * MenuDetailsActivity.refreshData. The Context must therefore be a MenuDetailsActivity, and also
 * an XFBaseActivity for navigation. The drop-down adapters and the store adapter are kept in
 * fields and reused across rebinds, so checked positions persist.
 */
package com.norsazo.app.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.activity.MenuDetailsActivity;
import com.norsazo.app.activity.OfflineProductDetailsActivity;
import com.norsazo.app.activity.OfflineStoreDetailsActivity;
import com.norsazo.app.activity.OfflineStoreListActivity;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MenuDetailsMultiEntity;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.entity.RecommendedProductEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.DropDownMenu;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuDetailsMultiAdapter extends BaseMultiItemQuickAdapter<MenuDetailsMultiEntity, BaseViewHolder> {

    /**
     * Tab order is category, distance, sort. It must line up one-to-one with popupViews, or
     * setDropDownMenu is never called.
     */
    private String[] headers = {"全部", "附近", "智能排序"};
    private List<View> popupViews = new ArrayList<>();
    private MyDropDownAdapter myDropDownAdapter;
    private NearbyDownAdapter nearbyDownAdapter;
    private IntelligentDownAdapter intelligentDownAdapter;
    /**
     * Positions 0 to 4 map to mDistance values "1000", "3000", "5000", "10000" and "50000" in the
     * distance listener.
     */
    private String[] nearbyList = {"1千米", "3千米", "5千米", "10千米", "全城"};
    /**
     * Position i maps to mSorts "i+1"; for example, position 1 gives "2".
     */
    private String[] intelligentList = {"离我最近", "人气最高", "好评优先"};
    private OfflineStoreListAdapter mAdapter;

    /**
     * An empty subclassId means no subcategory filter is applied.
     */
    private String subclassId = "";//二级分类id
    /**
     * mDistance and mSorts stay null until the user picks from their tab, and they are passed to
     * refreshData as null until then.
     */
    private String mDistance;//距离
    private String mSorts;//排序

    /**
     * Reassigned on every type-2 bind. The listeners read this field, so they act on the most
     * recently bound menu.
     */
    private DropDownMenu dropDownMenu;//下拉菜单


    public MenuDetailsMultiAdapter(List<MenuDetailsMultiEntity> data) {
        super(data);
        // The type numbers must match what MenuDetailsMultiEntity.getItemType returns. convert
        // leaves any other type unfilled.
        addItemType(1, R.layout.item_offline_multi_layout1);
        addItemType(2, R.layout.item_menu_details_multi_layout2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuDetailsMultiEntity multipleItem) {
        switch (multipleItem.getItemType()) {
            case 1:
                setSecondaryMenuList(helper, multipleItem.getSecondaryMenuBeans());
                break;
            case 2:
                // The category list feeds the first tab, and the store beans feed the recommended
                // list under the menu.
                setRecommendedShopList(helper, multipleItem.getSecondaryMenuBeans(), multipleItem
                        .getOfflineStoreListBeans());
                break;
            default:
                break;
        }
    }

    /**
     * 二级分菜单
     *
     * @param helper item
     */
    private void setSecondaryMenuList(BaseViewHolder helper, List<MerchantClassEntity> secondaryMenuBeans) {
        if (!VerifyUtils.isEmpty(secondaryMenuBeans)) {
            final List<MerchantClassEntity> dataList = new ArrayList<>();
            // The grid shows at most ten entries. Thirteen subcategories show the first ten; seven
            // show all seven. With five columns, that is at most two rows.
            if (secondaryMenuBeans.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    dataList.add(secondaryMenuBeans.get(i));
                }
            } else {
                dataList.addAll(secondaryMenuBeans);
            }
            RecyclerView recyclerView = helper.getView(R.id.menu_recycle);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 5);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            SecondaryMenuAdapter secondaryMenuAdapter = new SecondaryMenuAdapter(R.layout
                    .item_secondary_menu_layout, dataList);
            recyclerView.setAdapter(secondaryMenuAdapter);
            // The listener indexes the truncated dataList, which matches what the grid shows. It
            // passes the parent id as mSort and the entry's own id as mSelectId.
            secondaryMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mSort", dataList.get(position).getParentid());
                    bundle.putString("mSelectId", dataList.get(position).getId());
                    ((XFBaseActivity) mContext).intoActivity(OfflineStoreListActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 推荐商户
     *
     * @param helper item
     */
    private void setRecommendedShopList(BaseViewHolder helper, final List<MerchantClassEntity>
            secondaryMenuBeans, final List<OfflineStoreListBean> storeListBeans) {
        dropDownMenu = helper.getView(R.id.drop_down_menu);
        // Nothing in the menu or the store list is built when the category list is null or empty,
        // so the row keeps whatever a previous bind left.
        if (!VerifyUtils.isEmpty(secondaryMenuBeans)) {
            ListView typeofView = new ListView(mContext);
            // Created only on the first bind, while nearbyDownAdapter is still null. Later binds
            // reuse the adapter built from that first category list, along with its checked
            // position.
            if (VerifyUtils.isEmpty(nearbyDownAdapter)) {
                myDropDownAdapter = new MyDropDownAdapter(mContext, secondaryMenuBeans);
            }
            // 禁用ListView的分割线
            typeofView.setDividerHeight(0);
            typeofView.setAdapter(myDropDownAdapter);
            // The ListViews are new on every bind, but each is attached to the reused adapter, so
            // the earlier selection is still highlighted.
            myDropDownAdapter.notifyDataSetChanged();

            ListView nearbyLists = new ListView(mContext);
            if (VerifyUtils.isEmpty(nearbyDownAdapter)) {
                nearbyDownAdapter = new NearbyDownAdapter(mContext, Arrays.asList(nearbyList));
            }
            // 禁用ListView的分割线
            nearbyLists.setDividerHeight(0);
            nearbyLists.setAdapter(nearbyDownAdapter);
            nearbyDownAdapter.notifyDataSetChanged();


            ListView intelligentLists = new ListView(mContext);
            if (VerifyUtils.isEmpty(intelligentDownAdapter)) {
                intelligentDownAdapter = new IntelligentDownAdapter(mContext, Arrays.asList(intelligentList));
            }
            // 禁用ListView的分割线
            intelligentLists.setDividerHeight(0);
            intelligentLists.setAdapter(intelligentDownAdapter);
            intelligentDownAdapter.notifyDataSetInvalidated();

            // Views are refilled on every bind of this item. The menu is built below only while
            // exactly one view per header is held.
            popupViews.clear();
            popupViews.add(typeofView);
            popupViews.add(nearbyLists);
            popupViews.add(intelligentLists);

            // All three tab listeners follow the same order: mark the row as checked, relabel the
            // tab, update the shared filter field, reload the page with all three filters, and
            // close the menu.
            typeofView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is treated as "all". The tab shows headers[0] and subclassId is
                    // cleared, so entry 0's own name and id are never used. Position 2 shows entry
                    // 2's catename and filters by entry 2's id.
                    myDropDownAdapter.setCheckItem(position);
                    dropDownMenu.setTabText(position == 0 ? headers[0] : secondaryMenuBeans.get(position).getCatename());
                    if (position == 0) {
                        subclassId = "";
                    } else {
                        subclassId = secondaryMenuBeans.get(position).getId();
                    }
                    ((MenuDetailsActivity) mContext).refreshData(mDistance, mSorts, subclassId);
                    dropDownMenu.closeMenu();
                }
            });
            nearbyLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    nearbyDownAdapter.setCheckItem(position);
                    dropDownMenu.setTabText(nearbyList[position]);

                    // A position outside 0 to 4 leaves mDistance at its previous value.
                    switch (position) {
                        case 0:
                            mDistance = "1000";
                            break;
                        case 1:
                            mDistance = "3000";
                            break;
                        case 2:
                            mDistance = "5000";
                            break;
                        case 3:
                            mDistance = "10000";
                            break;
                        case 4:
                            mDistance = "50000";
                            break;
                    }
                    ((MenuDetailsActivity) mContext).refreshData(mDistance, mSorts, subclassId);
                    dropDownMenu.closeMenu();
                }
            });
            intelligentLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intelligentDownAdapter.setCheckItem(position);
                    dropDownMenu.setTabText(intelligentList[position]);
                    // A position outside 0 to 2 leaves mSorts unchanged.
                    switch (position) {
                        case 0:
                            mSorts = "1";
                            break;
                        case 1:
                            mSorts = "2";
                            break;
                        case 2:
                            mSorts = "3";
                            break;
                    }
                    ((MenuDetailsActivity) mContext).refreshData(mDistance, mSorts, subclassId);
                    dropDownMenu.closeMenu();
                }
            });


            // The page's outer RecyclerView can be null; the touch handler checks for that before
            // use.
            final RecyclerView recyclerView = ((MenuDetailsActivity) mContext).getRecyclerView();
            // While a finger is down or moving on the category list, the outer RecyclerView is
            // told not to intercept, so the list can scroll on its own. ACTION_UP hands
            // interception back. Returning false lets the ListView still process the touch,
            // including item clicks.
            typeofView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (!VerifyUtils.isEmpty(recyclerView)) {
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (!VerifyUtils.isEmpty(recyclerView)) {
                            recyclerView.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return false;
                }
            });

            // Content view shown below the tabs; it holds the recommended-store RecyclerView.
            View typeView = View.inflate(mContext, R.layout.item_recommend_rec_layout, null);
            RecyclerView recommendList_recycler = ButterKnife.findById(typeView, R.id.recycler_view);
            // 添加自己的视图
            if (headers.length == popupViews.size()) {
                dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, typeView);
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recommendList_recycler.setLayoutManager(manager);
            // Logs the adapter's identity hash before and after the null check, which shows
            // whether this bind created a new instance or reused one.
            LogUtils.e("======== mAdapter1 ======= " + System.identityHashCode(mAdapter));
            // Built once from the first bind's storeListBeans. Later binds only call
            // notifyDataSetChanged, so new data appears only if it lands in that same list object.
            if (VerifyUtils.isEmpty(mAdapter)) {
                mAdapter = new OfflineStoreListAdapter(R.layout.item_map_search_merchant_layout, storeListBeans);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            recommendList_recycler.setAdapter(mAdapter);
            LogUtils.e("======== mAdapter2 ======= " + System.identityHashCode(mAdapter));

            // 推荐商户点击事件
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mStoreId", storeListBeans.get(position).getId());
                    bundle.putString("mDistance", storeListBeans.get(position).getDistance());
                    ((XFBaseActivity) mContext).intoActivity(OfflineStoreDetailsActivity
                            .class, bundle);
                }
            });
        }
    }

    /**
     * 推荐商品
     *
     * @param helper item
     */
    private void setSubmenuRecommeList(BaseViewHolder helper, final List<RecommendedProductEntity>
            submenuRecommeBeans) {
        // A null or empty list leaves the row untouched. Otherwise it shows a horizontal product
        // list, and a tap opens product details with the product id under the key mProductId.
        if (!VerifyUtils.isEmpty(submenuRecommeBeans)) {
            RecyclerView tiProductList_recycler = helper.getView(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tiProductList_recycler.setLayoutManager(manager);
            SubmenuRecommeAdapter submenuRecommeAdapter = new SubmenuRecommeAdapter(R.layout
                    .item_submenu_recomme_menu_layout, submenuRecommeBeans);
            tiProductList_recycler.setAdapter(submenuRecommeAdapter);
            // 推荐商品点击事件
            submenuRecommeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = submenuRecommeBeans.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("mProductId", id);
                    ((XFBaseActivity) mContext).intoActivity(OfflineProductDetailsActivity.class, bundle);
                }
            });
        }
    }

}

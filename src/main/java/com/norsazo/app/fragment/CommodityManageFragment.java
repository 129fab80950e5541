/*
 * Shows a merchant's goods as a paged, pull-to-refresh list, with one fragment instance per shelf
 * state: type 0 lists goods with status 1 and type 1 lists goods with status 0. newInstance stores
 * the type in the arguments and onCreate reads it back. onViewCreated then builds the adapter,
 * listeners and first refresh for that type only, so each instance uses one list, one adapter and
 * one page counter. Every reload goes through the SmartRefreshLayout refresh listener, which
 * resets to page 1 and calls getMerchantGoodsList; load-more raises the page counter while it
 * stays within the server's page count. Item buttons either open AddingGoodsActivity for editing
 * or call commodityShelves, whose success triggers another refresh.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddingGoodsActivity;
import com.norsazo.app.adapter.CommodityManageAdapter;
import com.norsazo.app.adapter.OutStockManageAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CommodityManageBean;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Title: 店铺管理-- 商品管理
 */

public class CommodityManageFragment extends XFBaseLazyLoadFragment {

    /**
     * ButterKnife fills these three views in onCreateView and clears them on unbind in
     * onDestroyView, which is why the network callbacks check them for null.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    protected View rootView;
    /**
     * Chooses the list: 0 for goods with status 1, 1 for goods with status 0. It is read from the
     * arguments in onCreate and stays 0 when there are none.
     */
    private int type;

    /**
     * Both lists are created in initView, but only the adapter matching type is built, so the
     * other adapter stays null.
     */
    private CommodityManageAdapter adapter1;
    private OutStockManageAdapter adapter2;
    private List<CommodityManageBean> dataList1;
    private List<CommodityManageBean> dataList2;

    /**
     * Current page of the status-1 list (pageNo) and of the status-0 list (pageNo1); both start at
     * 1 and are reset to 1 on every pull-down refresh.
     */
    private int     pageNo    = 1;
    private int     pageNo1   = 1;
    /**
     * Page counts reported by the server on the last successful load. They are 0 until then, so a
     * load-more before any reply makes pageNo 2, fails the check against 0 and requests nothing.
     */
    private int     totalPage1= 0;
    private int     totalPage2= 0;
    /**
     * Kept from onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;



    /**
     * Sends the goods id with the user's openid to the commodityShelves endpoint. The same call
     * serves the take-down button on the status-1 list and the put-up button on the status-0 list,
     * so the request itself names no direction.
     */
    private void commodityShelves(String id) {

            Map<String, Object> map = new HashMap<>();
            map.put("openid", SPUtils.getOpenid(mActivity));
            map.put("id",id);

            // The parameters are turned into one request string; an empty result means it could
            // not be built, so a toast is shown and neither a request nor the loading indicator is
            // started.
            String string = RequestUtils.splicingEncryptionString(mActivity, map);
            if (!VerifyUtils.isEmpty(string)) {
                // The loading indicator starts only when the request is actually sent, and both
                // callbacks call hide(-1, "") before anything else.
                showLoading(getResources().getString(R.string.tv_loading));
                RxHttpUtils.createApi(ApiService.class)
                        .commodityShelves(string)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseModel<String>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                hide(-1, "");
                                LogUtils.e("==== onError ====" + errorMsg);
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(BaseModel<String> baseModel) {
                                hide(-1, "");
                                LogUtils.i("====" + baseModel);
                                if (!VerifyUtils.isEmpty(baseModel)) {
                                    // Error 0 counts as success and its result text becomes the
                                    // toast; any other error code shows the server message
                                    // instead.
                                    if (baseModel.getError() == 0) {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getResult());
                                        // Reloads from page 1 so the moved item drops out of this
                                        // list, unless the view is already unbound.
                                        if (smartRefresh != null) smartRefresh.autoRefresh();
                                    } else
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            }
                        });
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            }

    }


    /**
     * Loads one page of goods for a shelf status, where 1 feeds dataList1 and adapter1 and any
     * other value feeds dataList2 and adapter2, and records the server's page count for load-more.
     */
    private void getMerchantGoodsList(int  page, int mStatus) {

            Map<String, Object> map = new HashMap<>();
            map.put("openid", SPUtils.getOpenid(mActivity));
            map.put("page", page);
            map.put("status",mStatus);  //状态（0，下架；1，上架.）

            // Same request-string check as in commodityShelves: an empty string shows the
            // encryption error toast and sends nothing.
            String string = RequestUtils.splicingEncryptionString(mActivity, map);
            if (!VerifyUtils.isEmpty(string)) {
                RxHttpUtils.createApi(ApiService.class)
                        .getMerchantGoodsList(string)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<XFBaseModel<CommodityManageBean>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                hide(-1, "");
                                // When a later page fails while it is still the current page, its
                                // counter is stepped back so the next load-more asks for it again.
                                // For example, pageNo 3 fails and becomes 2, and the next
                                // load-more requests 3. A failed page 1 leaves the counter at 1.
                                if (page > 1 && 1 == mStatus && pageNo == page) pageNo = page - 1;
                                if (page > 1 && 1 != mStatus && pageNo1 == page) pageNo1 = page - 1;
                                LogUtils.e("==== onError ====" + errorMsg);
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(XFBaseModel<CommodityManageBean> baseModel) {
                                hide(-1, "");
                                // A reply after the view is unbound has no list to fill.
                                if (loadingLayout == null) return;
                                LogUtils.i("====" + baseModel);
                                if (!VerifyUtils.isEmpty(baseModel)) {
                                    // Success needs both error 0 and at least one item; an empty
                                    // page, including a later page past the end, is shown as the
                                    // empty state with the server's message.
                                    if (baseModel.getError() == 0 && baseModel.getData().size() > 0) {
                                        if(1 == mStatus){
                                            totalPage1 = baseModel.getPages();
                                            // Page 1, or a list holding fewer than 15 items, is
                                            // replaced rather than extended, so a repeated first-page
                                            // response does not duplicate rows. From 15 items on,
                                            // later pages are appended to what is already shown.
                                            if(page == 1 || dataList1.size() < 15){
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(baseModel.getData());
                                            adapter1.notifyDataSetChanged();
                                        } else {
                                            totalPage2 = baseModel.getPages();
                                            if(page == 1 || dataList2.size() < 15){
                                                dataList2.clear();
                                            }
                                            dataList2.addAll(baseModel.getData());
                                            adapter2.notifyDataSetChanged();
                                        }

                                        // This finish comes in addition to the one the refresh
                                        // listener already calls right after sending the request.
                                        smartRefresh.finishRefresh();
                                    } else {
                                        // The empty state stays until a later pull-down refresh
                                        // calls showContent.
                                        loadingLayout.setEmptyText(baseModel.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyText(baseModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();

                                }
                            }
                        });
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            }

    }

    /**
     * Builds everything for the current type only. It relies on the bound views, so it runs from
     * onViewCreated after ButterKnife.bind.
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Type 0 is the status-1 list, with edit and take-down buttons on each row.
        if (type == 0) {
            adapter1 = new CommodityManageAdapter(R.layout.item_commodity_manage_layout, dataList1,"");
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
            recyclerView.setAdapter(adapter1);
            smartRefresh.setEnableAutoLoadMore(true);
            //下拉刷新
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The list is cleared and the counter reset before the request, so the view
                    // stays empty until the first page arrives. showContent lifts any empty state
                    // left by an earlier load, and the refresh indicator is finished at once
                    // rather than when the reply comes.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    getMerchantGoodsList(pageNo,1);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            //加载更多
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    // The page counter is advanced before the check and stepped back when no page
                    // is requested. For example, with totalPage1 = 3, the load-more after page 3
                    // makes pageNo 4, sends no request and steps it back to 3.
                    if(totalPage1 >= pageNo){
                        getMerchantGoodsList(pageNo,1);
                        // This notify runs before the reply; the new rows are added and notified
                        // again in onSuccess.
                        adapter1.notifyDataSetChanged();
                    }else {
                        pageNo--;
                        adapter1.notifyDataSetChanged();;
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            // Starts the first load through the refresh listener set above.
            smartRefresh.autoRefresh();
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.tv_edit:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(getString(R.string.tv_adding_goods))
                                    .setPreviousName(getString(R.string.tv_return))
                                    .build();
                            // The edit button passes the row's id as goodsId to
                            // AddingGoodsActivity, opened with a back icon and the adding-goods
                            // title.
                            bundle.putString("goodsId",dataList1.get(position).getId());
                            ((XFBaseActivity) getActivity()).intoActivity(AddingGoodsActivity.class,bundle);
                            break;
                        case R.id.lower_frame_layout:  //下架
                            // Taking an item down sends its id; after success the list reloads
                            // from page 1 and the item is gone from this list.
                            String id = dataList1.get(position).getId();
                            commodityShelves(id);
                            break;
                    }
                }
            });

        } else if (1 == type) {
            // Type 1 is the status-0 list. It follows the same flow as above with pageNo1,
            // totalPage2 and dataList2, and has a put-up button instead of take-down.
            adapter2 = new OutStockManageAdapter(R.layout.item_commodity_manage_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
            smartRefresh.setEnableAutoLoadMore(true);
            //下拉刷新
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo1 = 1;
                    getMerchantGoodsList(pageNo1,0);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            //加载更多
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo1++;
                    // Same bounds check as the status-1 list, made against totalPage2 with the
                    // counter stepped back when no page is requested.
                    if(totalPage2 >= pageNo1){
                        getMerchantGoodsList(pageNo1,0);
                        adapter2.notifyDataSetChanged();
                    }else {
                        pageNo1--;
                        adapter2.notifyDataSetChanged();;
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.tv_edit:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(getString(R.string.tv_adding_goods))
                                    .setPreviousName(getString(R.string.tv_return))
                                    .build();
                            bundle.putString("goodsId",dataList2.get(position).getId());
                            ((XFBaseActivity) getActivity()).intoActivity(AddingGoodsActivity.class,bundle);
                            break;
                        case R.id.commodity_shelf_layout:  //上架
                            //上架请求
                            commodityShelves(dataList2.get(position).getId());
                            break;
                    }
                }
            });

        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment CommodityManageFragment.
     */
    public static CommodityManageFragment newInstance(int type) {
        // The type goes into the arguments so onCreate can read it back, including when the system
        // recreates the fragment.
        CommodityManageFragment fragment = new CommodityManageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the base-class flags say the view is ready, visible and not yet loaded.
        // isPrepared is set only after initView, so the adapters exist by the time this continues.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        //这里进行数据加载
        if (type == 0) {
            // Both branches refresh the same way and differ only in which adapter is notified.
            smartRefresh.autoRefresh();
            adapter1.notifyDataSetChanged();
        } else {
            smartRefresh.autoRefresh();
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then bound so the @BindView fields point into this view.
        rootView = View.inflate(getActivity(), R.layout.fragment_commodity_manage, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which the null checks in the request callbacks
        // guard against.
        unbinder.unbind();
    }

    /**
     * Each RefreshEvent delivered here reloads the current list from page 1 through the refresh
     * listener.
     */
    @Subscribe//订阅事件标签
    public void onListDataChange(RefreshEvent event) {
        smartRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from AddingGoodsActivity shows the edited goods.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Sets a white status bar with dark icons and keeps the content clear of it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
        // initView must come before isPrepared is set and lazyLoad runs, since lazyLoad uses the
        // adapter that initView creates.
        initView();
        isPrepared = true;
        lazyLoad();
    }
}

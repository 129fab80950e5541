/*
 * Lists today's income wallet records in a RecyclerView with pull-to-refresh and load-more paging.
 * onCreate configures the title and status bar, and initView builds the list and calls
 * autoRefresh, which runs the refresh listener and loads page 1. getShopWalletRecord sends openid,
 * the today flag and the page number, then adds the returned rows to dataList. The refresh and
 * load-more listeners share pageNo and pageCount with the response callback.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ShopWalletAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopWalletBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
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

/**
 * 今日收入
 */
public class TodayDetailActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * This is the same list object the adapter renders, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ShopWalletBean> dataList;
    private ShopWalletAdapter adapter;
    /**
     * Stays 0 until the first non-empty response sets it to the server's total page count.
     */
    private int pageCount = 0;
    /**
     * The current page, starting at 1. It is reset by refresh and raised by load-more.
     */
    private int pageNo = 1;

    private void initView(){
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, dataList);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);/*开启自动加载功能(非必须)*/
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getShopWalletRecord(pageNo);
                // The request is asynchronous, so the content state and finishRefresh run at once
                // rather than when the data arrives.
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised even when no request follows. With pageCount 3 and pageNo 3,
                // load-more makes pageNo 4, the check 3 >= 4 fails and no request is sent; later
                // load-mores keep raising it until a refresh resets it to 1.
                pageNo +=1;
                if (pageCount >= pageNo){
                    getShopWalletRecord(pageNo);
                    // This notify runs before the response arrives. The new rows are shown by the
                    // notify in onSuccess.
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        // Runs onRefresh, so the first load goes through the same clear-and-request-page-1 path as
        // a manual pull.
        smartRefresh.autoRefresh();/*第一次进入触发自动刷新*/
    }

    public void getShopWalletRecord(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("is_today", "998");/*今日收入*/
        map.put("page", pageNo);
        String encrString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encrString)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getShopWalletRecord(encrString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopWalletBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopWalletBean> baseEntity) {
                            LogUtils.i("====" + baseEntity);
                            // hide is called here even though this screen never calls showLoading.
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseEntity)) {
                                if (baseEntity.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseEntity.getData()) && baseEntity.getData().size()>0){
                                        // pageCount is updated only when rows come back, so an
                                        // empty or failed page keeps the previous total.
                                        pageCount = baseEntity.getPages();/*总页数*/
                                        // When fewer than 15 rows are held, the new page replaces
                                        // them instead of being appended. After a refresh the list
                                        // is empty, so page 1 simply fills it; once 15 or more
                                        // rows are held, later pages are appended.
                                        if (dataList.size()< 15){dataList.clear();}
                                        dataList.addAll(baseEntity.getData());
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        // An empty page and a non-zero error code both show the
                                        // empty state with the server message. A null response
                                        // only shows a toast and leaves the current view.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(baseEntity.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(baseEntity.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //是否设置了自定义视图
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightText("今日收入")
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Sets a white status bar with dark icons, and fitsSystemWindows keeps the content below
        // the status bar. It is released in onDestroy.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}

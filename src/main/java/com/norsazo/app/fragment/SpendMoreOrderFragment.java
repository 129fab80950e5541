/*
 * Shows a paged list of orders filtered by five status tabs, inside a pull-to-refresh layout with
 * a loading and empty overlay. Each tab position maps to a status string held in mStatus. A tab
 * change or a pull-down refresh resets pageNo to 1, and a scroll to the end advances it; each of
 * these calls getSpendMoreOrderList. That method's callback fills dataList, the list the adapter
 * reads, and stores the server's total in pageCount for the next load-more check. initView must
 * run after ButterKnife has bound the views, because it uses every bound field.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.norsazo.app.adapter.SpendMoreOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.SpendMoreOrderEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多订单界面
 */
public class SpendMoreOrderFragment extends XFBaseFragment {

    @BindView(R.id.tab_spend_more_layout)
    TabLayout tabSpendMoreLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept from onCreateView so that onDestroyView can clear the bound fields; late network
     * callbacks then find loadingLayout null and stop early.
     */
    Unbinder unbinder;

    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SpendMoreOrderEntity> dataList;
    private SpendMoreOrderAdapter adapter;

    /**
     * Tab labels in display order; the listener maps a tab's position to a status code, so
     * reordering the labels changes which status each one requests.
     */
    private String[] orderStatus = {"全部", "已结算", "已付款", "已失效", "已收货"};
    /**
     * Page last requested, starting at 1; refresh and tab changes reset it to 1, and load-more
     * increases it.
     */
    private int pageNo = 1;
    /**
     * Total row count last reported by the server, 0 until a non-empty response arrives; with 0,
     * load-more computes (0+9)/10 = 0 pages and sends nothing.
     */
    private int pageCount = 0;
    /**
     * Status sent with every request; "100" is the code for tab 0. onSuccess compares the status
     * of each response with this value to drop replies for a status that is no longer selected.
     */
    private String mStatus = "100";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound at once, so the @BindView fields are set before
        // onViewCreated and initView use them.
        View view = View.inflate(getActivity(), R.layout.fragment_spend_more_order, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).init();
        // Reset to tab 0's code each time the view is built, because the tabs are created anew and
        // the first one added is the selected one.
        mStatus = "100";
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Order matters: the tabs and their listener are set up first, then the list and adapter, and
     * finally autoRefresh triggers the first load through the refresh listener.
     */
    private void initView(){
        dataList = new ArrayList<>();
        //设置订单类型
        setTabDatas();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SpendMoreOrderAdapter(R.layout.item_taobao_order_layout,dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and empties the list before the request, so no
                // rows from the previous load survive.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getSpendMoreOrderList(pageNo,mStatus);
                // finishRefresh is called right after the request is sent, so the spinner stops
                // without waiting for the response.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo = pageNo+1;
                // Pages are counted as 10 rows: a total of 35 gives 4 pages.
                if ((pageCount+9)/10>=pageNo){
                    // Sends the next page; onSuccess appends its rows only when the list already
                    // holds 10 or more.
                    getSpendMoreOrderList(pageNo,mStatus);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        smartRefresh.autoRefresh();
    }

    /**
     * 设置订单状态
     */
    private void setTabDatas() {
        // Tabs are added before the listener is attached, so adding them, which selects the first
        // tab, sends no request; the first load comes from autoRefresh in initView.
        if (!VerifyUtils.isEmpty(tabSpendMoreLayout)) {
            // tabs添加数据
            for (String status : orderStatus) {
                tabSpendMoreLayout.addTab(tabSpendMoreLayout.newTab().setText(status));
            }
//给tablayout添加事件
            tabSpendMoreLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中 拼多多");
                    // Maps tab position to the status code sent to the server; a position outside
                    // 0 to 4 leaves mStatus unchanged.
                    switch (tab.getPosition()) {
                        case 0:
                            mStatus = "100";
                            break;
                        case 1:
                            mStatus = "5";
                            break;
                        case 2:
                            mStatus = "101";
                            break;
                        case 3:
                            mStatus = "2";
                            break;
                        case 4:
                            mStatus = "4";
                            break;
                    }
                    pageNo = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // The new status always starts again from the first page.
                    getSpendMoreOrderList(pageNo, mStatus);
                    // The overlay stays on loading until onSuccess or onError switches it to
                    // content or empty.
                    loadingLayout.showLoading();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab repeats the same reset and fetch, so tapping it
                    // again reloads from page 1.
                    LogUtils.i(tab.getText().toString().trim() + "重新选中 拼多多");
                    switch (tab.getPosition()) {
                        case 0:
                            mStatus = "100";
                            break;
                        case 1:
                            mStatus = "5";
                            break;
                        case 2:
                            mStatus = "101";
                            break;
                        case 3:
                            mStatus = "2";
                            break;
                        case 4:
                            mStatus = "4";
                            break;
                    }
                    pageNo = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getSpendMoreOrderList(pageNo, mStatus);
                    loadingLayout.showLoading();
                }
            });
        }
    }

    /**
     * 拼多多订单数据
     * @param page
     */
    private void getSpendMoreOrderList(int page,final String status) {
        // pid comes from RequestUtils.dataEncryption applied to a fixed action name; openId is the
        // value SPUtils has stored.
        String pid = RequestUtils.dataEncryption("getincrementorderlist");
        String openId = SPUtils.getOpenid(mActivity);

        // page and status are sent as given, and status is captured as final so that the callback
        // can tell whether its reply is still for the selected tab.
        RxHttpUtils.getSInstance().baseUrl("https://app.example")
                .createSApi(ApiService.class)
                .getSpendMoreOrderList(pid, openId,status,page)
                .compose(Transformer.<XFBaseModel<SpendMoreOrderEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SpendMoreOrderEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // loadingLayout is null after onDestroyView unbinds, so this check keeps a
                        // late error away from a destroyed view.
                        if (loadingLayout != null) {
                            loadingLayout.showContent();
                        }
                        LogUtils.e(errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SpendMoreOrderEntity> model) {
                        LogUtils.i("===="+model);
                        hide(-1, "");
                        // Drops replies that arrive after the view is gone or after the user has
                        // switched status. Example: tab 1 ("5") is tapped, then tab 2 ("101"); a
                        // late "5" reply returns here and never lands in the "101" list.
                        if (loadingLayout == null || !status.equals(mStatus)) {
                            return;
                        }
                        loadingLayout.showContent();
                        if (!VerifyUtils.isEmpty(model)){
                            // Rows are added only when the code is 200 and the data list is
                            // non-empty; another code, or an empty list, shows the empty view with
                            // the server's message.
                            if (200 == model.getCode()){
                                if (!VerifyUtils.isEmpty(model.getData())&&model.getData().size()>0){
                                    // pageCount changes only when a total is present, so a missing
                                    // total keeps the previous value.
                                    if (!VerifyUtils.isEmpty(model.getTotalcount())){
                                        pageCount = model.getTotalcount();
                                    }
                                    // With fewer than 10 rows held, the list is replaced rather
                                    // than extended. After a refresh it is empty, so the page-1
                                    // rows are simply added; once 10 or more rows are held, later
                                    // pages are appended.
                                    if(dataList.size()<10){
                                        dataList.clear();
                                    }
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                }else {
                                    LogUtils.i(model.getMsg());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMsg());
                                    loadingLayout.showEmpty();
                                }
                            }else {
                                LogUtils.e(model.getMsg());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(model.getMsg());
                                loadingLayout.showEmpty();
                            }
                        }else {
                            // A null model only shows a toast; the overlay was already switched to
                            // content above.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });

    }

}

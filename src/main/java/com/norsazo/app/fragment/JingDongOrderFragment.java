/*
 * Shows a paged list of orders filtered by status, with one tab per status. Selecting or
 * reselecting a tab sets mStatus, resets to page one, clears dataList and requests that page. Pull
 * to refresh does the same for the current status, and load-more requests the next page while
 * pageCount says more exist. Each reply appends to dataList, which the adapter shares, and
 * switches the loading layout between content and an empty view carrying the server's message.
 * Unbinding nulls the view fields, so reply callbacks test loadingLayout before touching any view.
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
import com.norsazo.app.adapter.JingDongOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.JingDongOrderEntity;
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
 * 京东 订单
 */
public class JingDongOrderFragment extends XFBaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_jin_dong_layout)
    TabLayout tabJinDongLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * The adapter holds dataList itself, so every change to the list needs a notify call before it
     * reaches the screen.
     */
    private JingDongOrderAdapter adapter;
    private List<JingDongOrderEntity> dataList;
    //当前页   和 总条数
    private int pageNo = 1;
    /**
     * Total order count reported by the server, which the load-more check divides into pages of
     * ten. It is set only when a reply carries a total, and a tab change does not reset it, so the
     * last known total stays in force until a new one arrives.
     */
    private int pageCount = 0;
    //状态码  默认 100全部 -100：已失效 16:已付款  17：已收货 18:已结算
    private String mStatus = "100";
    //标签文字，顺序与状态码对应
    private String[] orderStatus = {"全部", "已结算", "已付款", "已失效", "已收货"};

    /**
     * Requests one page of orders for the given status code and appends it to dataList. Callers
     * reset pageNo and clear dataList first when a new list starts. Both callbacks return at
     * once when the views are unbound, and a success reply for a status that is no longer
     * selected is ignored; otherwise they hide the progress and return the loading layout to
     * content before anything else.
     */
    private void getJingDongOrderList(final int pageNo, final String status) {
        // The encrypted data string is built from the interface name alone; the user id from
        // SPUtils, the status and the page go to the API as separate arguments.
        String interfaceType = "jdapporderlist";
        String dataString = RequestUtils.dataEncryption(interfaceType);
        String userId = SPUtils.getOpenid(mActivity);
        RxHttpUtils
                .getSInstance()
                .baseUrl("http://app.mall.example")
                .createSApi(ApiService.class)
                .getJingDongOrderList(dataString, userId, status, pageNo)
                .compose(Transformer.<XFBaseModel<JingDongOrderEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<JingDongOrderEntity>>() {
                    @Override
                    protected void onError(String message) {
                        if (loadingLayout == null) return;
                        loadingLayout.showContent();
                        LogUtils.e(message);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<JingDongOrderEntity> model) {
                        LogUtils.i("====" + model);
                        if (loadingLayout == null || !status.equals(mStatus)) return;
                        hide(-1, "");
                        loadingLayout.showContent();
                        if (!VerifyUtils.isEmpty(model)) {
                            if (200 == model.getCode()) {
                                // A 200 reply with no rows shows the empty view with the server's
                                // message; on a later page this hides the rows already loaded
                                // behind that empty view.
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    if (!VerifyUtils.isEmpty(model.getTotalcount())) {
                                        pageCount = model.getTotalcount();
                                    }
                                    // A first-page reply clears the list again, so it starts fresh
                                    // even if rows were added after the caller's clear.
                                    if (pageNo == 1) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(model.getMsg());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMsg());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                LogUtils.e(model.getMsg());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(model.getMsg());
                                loadingLayout.showEmpty();
                            }
                        } else {
                            // A null reply only shows a toast; the list and the content view stay
                            // as they were.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Runs once from onViewCreated, after ButterKnife has bound the views. The tab listener is
     * attached only after the tabs are added, so the first added tab becoming selected does not
     * fire a request before dataList and adapter exist.
     */
    private void initView() {
        setTabDatas();

        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new JingDongOrderAdapter(R.layout.item_taobao_order_layout, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10F)));

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page one of the current status, and the list is
                // emptied on screen before the request goes out.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getJingDongOrderList(pageNo, mStatus);
                // The refresh indicator closes at once rather than when the reply arrives, and the
                // layout is switched back to content at the same moment.
                refreshlayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the check and not rolled back when no page is left;
                // the next refresh or tab change sets it back to one.
                pageNo = pageNo + 1;
                // Rounds pageCount / 10 up to give the page count. With pageCount 23, (23 + 9) /
                // 10 = 3, so pages 2 and 3 are fetched and a fourth load-more requests nothing.
                // With pageCount 0 the result is 0, so no further page is requested.
                if ((pageCount + 9) / 10 >= pageNo) {
                    getJingDongOrderList(pageNo, mStatus);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        // Fires the refresh listener above, which makes the first request with the default status
        // "100".
        smartRefresh.autoRefresh();
    }


    private void setTabDatas() {
        if (VerifyUtils.isEmpty(tabJinDongLayout)) return;
        for (String category : orderStatus) {
            tabJinDongLayout.addTab(tabJinDongLayout.newTab().setText(category));
        }
        tabJinDongLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i(tab.getText().toString().trim() + "选中 京东");
                // Tab positions follow the order of orderStatus, so each case must stay in step
                // with that array. A position without a case leaves mStatus unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        mStatus = "100";
                        break;
                    case 1:    //18已结算
                        mStatus = "18";
                        break;
                    case 2:    //16已付款
                        mStatus = "16";
                        break;
                    case 3:    //-100已失效
                        mStatus = "-100";
                        break;
                    case 4:    //17已收货
                        mStatus = "17";
                        break;
                    default:
                        break;
                }
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getJingDongOrderList(pageNo, mStatus);
                loadingLayout.showLoading();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab repeats the selection steps, so tapping it again reloads
            // page one of that status.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i(tab.getText().toString().trim() + "重新选中 京东");
                switch (tab.getPosition()) {
                    case 0:
                        mStatus = "100";
                        break;
                    case 1:    //18已结算
                        mStatus = "18";
                        break;
                    case 2:    //16已付款
                        mStatus = "16";
                        break;
                    case 3:    //-100已失效
                        mStatus = "-100";
                        break;
                    case 4:    //17已收货
                        mStatus = "17";
                        break;
                    default:
                        break;
                }
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getJingDongOrderList(pageNo, mStatus);
                loadingLayout.showLoading();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; ButterKnife then fills the @BindView fields and
        // returns the Unbinder kept for onDestroyView.
        View view = View.inflate(getActivity(), R.layout.fragment_jing_dong_order, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar style set here each time the view is created is released by ImmersionBar
        // in onDestroy.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}

/*
 * Shows a paged order list filtered by five status tabs, with its own status codes and a starting
 * tab passed in the fragment arguments. onCreate reads that position. initView builds the tabs and
 * selects the position, which fires the tab listener and its first request, then sets up the list
 * and starts an automatic refresh. Every fetch goes through getTaobaoOrderList. Its callback
 * replaces the rows for page 1 and appends them for later pages, and it steps pageNo back when a
 * later page fails, so the next load-more asks for that page again.
 */
package com.norsazo.app.fragment;

import android.annotation.SuppressLint;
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
import com.norsazo.app.adapter.TaobaoOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.TaobaoOrderEntity;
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
 * 淘宝订单界面
 */
public class TaobaoOrderFragment extends XFBaseFragment {

    @BindView(R.id.tab_taobao_layout)
    TabLayout tabTaobaoLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept from onCreateView so that onDestroyView can clear the bound fields; callbacks then find
     * loadingLayout null and stop.
     */
    Unbinder unbinder;

    private TaobaoOrderAdapter adapter;
    private List<TaobaoOrderEntity> dataList;

    private String[] orderStatus = {"全部", "已结算", "已付款", "已失效", "已收货"};
    /**
     * Page last requested; reset to 1 by refresh and tab changes, moved forward by load-more, and
     * moved back when a later page fails or lies past the total.
     */
    private int pageNo = 1;
    /**
     * Server total from the last non-empty response; load-more turns it into a page count of
     * (pageCount+9)/10.
     */
    private int pageCount = 0;
    /**
     * Status sent with every request; "1" is the code for tab 0. Replies whose status differs from
     * this value are ignored.
     */
    private String mStatus = "1";

    /**
     * The tab position selected when the view is built, read from the arguments in onCreate. It
     * must be 0 to 4, because selectedTab does not null-check getTabAt.
     */
    private int mPosit;

    /**
     * The system uses a public no-argument constructor to recreate the fragment; the position then
     * comes back from the saved arguments.
     */
    public TaobaoOrderFragment() {
    }

    /**
     * The position travels in the fragment arguments, so it is restored when the system recreates
     * the fragment.
     */
    @SuppressLint("ValidFragment")
    public TaobaoOrderFragment(int posit){
        Bundle args = new Bundle();
        args.putInt("position", posit);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPosit stays 0, so the first tab is selected.
        if (getArguments() != null) {
            mPosit = getArguments().getInt("position");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_taobao_order, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).init();
        // Reset to tab 0's code; selectedTab in initView then sets the code for the passed
        // position through the listener.
        mStatus = "1";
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
     * dataList is created first because the listener fired by selectedTab clears it. That listener
     * also runs before the adapter exists, which is why it null-checks adapter. autoRefresh then
     * requests page 1 again through the refresh listener.
     */
    private void initView(){
        dataList = new ArrayList<>();
        //设置订单类型
        setTabDatas();
        //选中传入位置的标签
        selectedTab(mPosit);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new TaobaoOrderAdapter(R.layout.item_taobao_order_layout,dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list before sending, so the page-1
                // reply starts a fresh list.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getTaobaoOrderList(pageNo,mStatus);
                // Called right after the request is sent, so the spinner stops without waiting for
                // the reply.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is incremented before the check and stepped back when no request follows.
                pageNo = pageNo+1;
                // Pages count as 10 rows: a total of 35 gives 4 pages.
                if ((pageCount+9)/10>=pageNo){
                    getTaobaoOrderList(pageNo,mStatus);
                    adapter.notifyDataSetChanged();
                }else {
                    // Example: with pageCount 35 and pageNo at 4, a load-more makes pageNo 5,
                    // which fails the check, so pageNo returns to 4 and a later, larger total can
                    // still lead to page 5.
                    pageNo--;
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
        // Tabs are added before the listener is attached, so adding them sends no request; the
        // first fetch comes from selectedTab.
        if (!VerifyUtils.isEmpty(tabTaobaoLayout)) {
            // tabs添加数据
            for (String status : orderStatus) {
                tabTaobaoLayout.addTab(tabTaobaoLayout.newTab().setText(status));
            }
//给tablayout添加事件
            tabTaobaoLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中");
                    // Maps tab position to the status code sent to the server; a position outside
                    // 0 to 4 leaves mStatus unchanged.
                    switch (tab.getPosition()) {
                        case 0:
                            mStatus = "1";
                            break;
                        case 1:
                            mStatus = "3";
                            break;
                        case 2:
                            mStatus = "12";
                            break;
                        case 3:
                            mStatus = "13";
                            break;
                        case 4:
                            mStatus = "14";
                            break;
                    }
                    pageNo = 1;
                    dataList.clear();
                    // adapter is still null when this runs from selectedTab during initView.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    // The new status always starts again from the first page.
                    getTaobaoOrderList(pageNo, mStatus);
                    // The overlay stays on loading until the callback switches it to content or
                    // empty.
                    loadingLayout.showLoading();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // selectedTab(0) arrives here, because the first tab added is already
                    // selected, so this path must make the same reset and request as
                    // onTabSelected.
                    LogUtils.i(tab.getText().toString().trim() + "重新选中");
                    switch (tab.getPosition()) {
                        case 0:
                            mStatus = "1";
                            break;
                        case 1:
                            mStatus = "3";
                            break;
                        case 2:
                            mStatus = "12";
                            break;
                        case 3:
                            mStatus = "13";
                            break;
                        case 4:
                            mStatus = "14";
                            break;
                    }
                    pageNo = 1;
                    dataList.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    getTaobaoOrderList(pageNo, mStatus);
                    loadingLayout.showLoading();
                }
            });
        }
    }

    /**
     * 淘宝订单数据
     * @param page
     */
    private void getTaobaoOrderList(int page,final String status) {
        // pid comes from RequestUtils.dataEncryption applied to a fixed action name; openId is the
        // value SPUtils has stored.
        String pid = RequestUtils.dataEncryption("appadtborder");
        String openId = SPUtils.getOpenid(mActivity);

        RxHttpUtils.getSInstance().baseUrl("https://app.example")
                .createSApi(ApiService.class)
                .getTaobaoOrderList(pid, openId,status,page)
                .compose(Transformer.<XFBaseModel<TaobaoOrderEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TaobaoOrderEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // loadingLayout is null after onDestroyView, so a late error stops here
                        // without touching the view.
                        if (loadingLayout == null) return;
                        // Only a failed later page steps back, and only if no newer request has
                        // moved pageNo. Example: page 3 fails while pageNo is 3, so pageNo becomes
                        // 2 and the next load-more asks for 3 again. A tab change in the meantime
                        // sets pageNo to 1, and the check leaves that value alone.
                        if (page > 1 && pageNo == page) pageNo = page - 1;
                        loadingLayout.showContent();
                        LogUtils.e(errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TaobaoOrderEntity> model) {
                        LogUtils.i("===="+model);
                        // Replies for a destroyed view or for a status no longer selected are
                        // dropped before they touch the list or the overlay.
                        if (loadingLayout == null || !status.equals(mStatus)) return;
                        hide(-1, "");
                        loadingLayout.showContent();
                        if (!VerifyUtils.isEmpty(model)){
                            // Rows are added only when the code is 200 and the data list is
                            // non-empty; another code, or an empty list, shows the empty view with
                            // the server's message.
                            if (200 == model.getCode()){
                                if (!VerifyUtils.isEmpty(model.getData())&&model.getData().size()>0){
                                    // pageCount changes only when a total is present; otherwise
                                    // the previous total stays.
                                    if (!VerifyUtils.isEmpty(model.getTotalcount())){
                                        pageCount = model.getTotalcount();
                                    }
                                    // A page-1 response replaces the rows; a later page is
                                    // appended.
                                    if(page==1){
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
                            // A null model only shows a toast; the overlay was already set to
                            // content above.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });

    }

    /**
     * Selecting a tab runs the listener, which resets to page 1, clears the rows and fetches that
     * status; selecting the tab already chosen does the same through onTabReselected.
     */
    public void selectedTab(int posit){
        tabTaobaoLayout.getTabAt(posit).select();
    }

}

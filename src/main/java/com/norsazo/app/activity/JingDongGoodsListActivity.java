/*
 * Shows a paged list of goods from a remote service, filtered by tabs that are also loaded from
 * that service. onCreate sets the title and the status bar, then initView requests the tab list
 * and the first page of goods. When a tab is picked, the code stores its name as the filter key
 * and restarts paging at page 1. Pull-to-refresh, load-more and tab changes all share pageNo,
 * pageCount, dataList and requestSeq. Tapping a row or its snatch button opens the details screen
 * with the row's sku id if an openid is stored, and the login screen otherwise.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.JingDongGoodsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.JingDongGoodsEntity;
import com.norsazo.app.entity.OnLineHomeTabEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 京东商品列表
 */
public class JingDongGoodsListActivity extends XFBaseActivity {

    @BindView(R.id.jing_dong_tab_layout)
    TabLayout jingDongTabLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * The 1-based page last requested. Load-more increments it, refresh and tab changes reset it
     * to 1, and onError rolls it back when a later page fails.
     */
    private int pageNo = 1;
    /**
     * The total row count reported by the server, not a page count. It is 0 until a successful
     * response, so a load-more before then computes (0+9)/10 = 0, which is below page 2, and sends
     * no request.
     */
    private int pageCount = 0;
    /**
     * A generation counter that each page-1 request increments. Later pages reuse the current
     * value, so onSuccess can drop responses from an older generation.
     */
    private int requestSeq = 0;
    /**
     * The same list instance the adapter displays. It is only changed in place, never replaced, so
     * notifyDataSetChanged shows the changes.
     */
    private List<JingDongGoodsEntity> dataList;
    private JingDongGoodsAdapter adapter;

    //当前选中的tab商品key
    private String mKeyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_dong_goods_list);
        // Binding has to happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        Bundle titleBundle = getIntent().getBundleExtra("bundle");
        // A title bundle from the launching intent takes priority; without one, a default back
        // icon and title are used.
        Bundle bundle = titleBundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("京东").setPreviousName(getString(R.string.tv_return)).build() : titleBundle;
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that onCreate set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        dataList = new ArrayList<>();
        getJingDongTable();
        // mKeyName is still null at this point, so the first page is requested without a tab key.
        getJingDongGoodsList(pageNo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new JingDongGoodsAdapter(R.layout.item_online_recom_layout, dataList);
        recyclerView.setAdapter(adapter);

        //设置是否启用自动加载更多
        smartRefresh.setEnableAutoLoadMore(true);
        //设置刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The list is emptied at once, so the old rows disappear before the new page
                // arrives.
                dataList.clear();
                adapter.notifyDataSetChanged();
                // A page-1 request increments requestSeq, so any response still in flight from
                // before the refresh is dropped when it arrives.
                getJingDongGoodsList(pageNo);
                // The refresh indicator is closed right away, without waiting for the network
                // response.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });

        //设置加载监听
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo = pageNo + 1;
                // Pages hold 10 rows: a total of 35 gives 4 pages. The list itself changes in
                // onSuccess; the notify here only redraws the items already held.
                if ((pageCount + 9) / 10 >= pageNo) {
                    // Requests for later pages keep the current requestSeq, so a tab change or
                    // refresh made meanwhile makes this response stale.
                    getJingDongGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Like refresh, this closes the load-more indicator without waiting for the
                // request to finish.
                refreshLayout.finishLoadmore();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty stored openid is treated as logged in; otherwise the user is sent to
                // login.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商品详情").setPreviousName(getString(R.string.tv_return)).build();
                    // The row's sku id is passed to the details screen under the key "goodsId".
                    bundle.putString("goodsId", dataList.get(position).getSkuId());
                    intoActivity(JingDongGoodsDetailsActivity.class, bundle);
                } else {
                    intoActivity(LoginActivity.class, null);
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the snatch button is handled, and it opens the same details screen as
                    // tapping the row.
                    case R.id.btn_snatch:
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("商品详情").setPreviousName(getString(R.string.tv_return)).build();
                            bundle.putString("goodsId", dataList.get(position).getSkuId());
                            intoActivity(JingDongGoodsDetailsActivity.class, bundle);
                        } else {
                            intoActivity(LoginActivity.class, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getJingDongTable() {
        // The service method name is passed through RequestUtils.dataEncryption and sent as the
        // first request argument.
        String jdmenulan = RequestUtils.dataEncryption("jdmenulan");
        RxHttpUtils
                .getSInstance()
                .baseUrl("http://app.shop.example")
                .createSApi(ApiService.class)
                .getJDTableList(jdmenulan)
                .compose(Transformer.<XFBaseModel<OnLineHomeTabEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OnLineHomeTabEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        // hide is called on both failure and success, so the progress indicator
                        // closes whatever the outcome.
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OnLineHomeTabEntity> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            if (200 == model.getCode()) {
                                // A 200 code with no tabs shows the server's message as a toast,
                                // while a code other than 200 is only logged.
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    setTabData(model.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(model.getMsg());
                                }
                            } else {
                                LogUtils.e(model.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void setTabData(List<OnLineHomeTabEntity> list) {
        if (!VerifyUtils.isEmpty(list) && list.size() > 0) {
            // Tabs are sorted by id read as an integer, ascending. An id that is not a number
            // makes Integer.parseInt throw.
            Collections.sort(list, new Comparator<OnLineHomeTabEntity>() {
                @Override
                public int compare(OnLineHomeTabEntity o1, OnLineHomeTabEntity o2) {
                    return Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId());
                }
            });
            if (!VerifyUtils.isEmpty(jingDongTabLayout)) {
                for (
                        OnLineHomeTabEntity entity : list) {
                    // TabLayout selects the first tab added to an empty layout. Because the
                    // listener is attached only after the loop, that first selection fires no
                    // callback.
                    jingDongTabLayout.addTab(jingDongTabLayout.newTab().setText(entity.getName()));
                }
                jingDongTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        LogUtils.i(tab.getText().toString().trim() + "选中");
                        if ("全部".equals(tab.getText().toString().trim())) {
                            // The "全部" tab sends an empty key; every other tab sends its own text
                            // as the key.
                            mKeyName = "";
                        } else {
                            mKeyName = tab.getText().toString().trim();
                        }
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        pageNo = 1;
                        getJingDongGoodsList(pageNo);
                        // The loading view stays visible until onSuccess or onError calls
                        // showContent.
                        loadingLayout.showLoading();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        LogUtils.i(tab.getText().toString().trim() + "重新选中");
                        if ("全部".equals(tab.getText().toString().trim())) {
                            mKeyName = "";
                        } else {
                            mKeyName = tab.getText().toString().trim();
                        }
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        pageNo = 1;
                        getJingDongGoodsList(pageNo);
                        loadingLayout.showLoading();
                    }
                });
            }
        }
    }

    private void getJingDongGoodsList(int mPageNo) {
        // Example: a tab change sends page 1 as generation 3 while a page-2 request from
        // generation 2 is still pending. When the page-2 response arrives, 2 != 3, so it is
        // discarded.
        final int seq = mPageNo == 1 ? ++requestSeq : requestSeq;
        // page is captured so onError can compare it with pageNo after other requests may have
        // changed that field.
        final int page = mPageNo;
        String getjdunionitems = RequestUtils.dataEncryption("getjdunionitems");
        RxHttpUtils
                .getSInstance()
                .baseUrl("http://app.shop.example")
                .createSApi(ApiService.class)
                .getJingDongGoodsList(getjdunionitems, mKeyName, mPageNo)
                .compose(Transformer.<XFBaseModel<JingDongGoodsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<JingDongGoodsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The rollback happens only if nothing newer has started. For example,
                        // load-more sets pageNo to 3 and that request fails: pageNo goes back to
                        // 2, so the next load-more asks for page 3 again.
                        if (seq == requestSeq && page > 1 && pageNo == page) {
                            pageNo = page - 1;
                        }
                        loadingLayout.showContent();
                        LogUtils.e(errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<JingDongGoodsEntity> model) {
                        // Stale responses return before hide or showContent, so they leave the
                        // screen as the newer request set it.
                        if (seq != requestSeq) {
                            return;
                        }
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        loadingLayout.showContent();
                        if (!VerifyUtils.isEmpty(model)) {
                            if (200 == model.getCode()) {
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    if (!VerifyUtils.isEmpty(model.getTotalcount())) {
                                        // pageCount is left unchanged when the response has no
                                        // total count.
                                        pageCount = model.getTotalcount();
                                    }
                                    // Fewer than 10 held rows means nothing past page 1 has been
                                    // appended, so the new page replaces them. Example: with 7
                                    // rows held, a 10-row page leaves 10 rows; with 20 rows held,
                                    // page 3 appends to make 30.
                                    if (dataList.size() < 10) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(model.getMsg());
                                    // The empty view shows the server's message under the no-data
                                    // image.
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
                            // A null model shows a generic load-failed toast and leaves the list
                            // as it was.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }
}

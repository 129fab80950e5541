/*
 * Shows a paged list of goods fetched from the shop API, with category tabs loaded by a separate
 * request. onCreate sets up the title and status bar, then initView creates the shared list, fires
 * the tab request and the first page request, and wires the refresh, load-more, tab and click
 * listeners. Every reload path resets pageNo to 1 and calls getPinDuoDuoGoodsList, which bumps
 * requestSeq so that replies to older page-1 requests are dropped. Results land in dataList, which
 * the adapter holds by reference, so each change is followed by notifyDataSetChanged. Opening a
 * product needs a stored openid; without one the login screen opens instead.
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
import com.norsazo.app.adapter.PinDuoDuoGoodsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.OnLineHomeTabEntity;
import com.norsazo.app.entity.PinDuoDuoGoodsEntity;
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
import java.util.List;

/**
 * @describe 描述：拼多多商品列表页面
 */
public class PinDuoDuoGoodsListActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.fight_tab_layout)
    TabLayout fightTabLayout;

    /**
     * Built in initView over dataList; it renders whatever dataList holds at the time of each
     * notifyDataSetChanged call.
     */
    private PinDuoDuoGoodsAdapter adapter;
    /**
     * The same list object the adapter displays; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing it.
     */
    private List<PinDuoDuoGoodsEntity> dataList;

    /**
     * Category keyword sent with every goods request; an empty value is used for the tab labelled
     * 全部, so that tab requests with no keyword.
     */
    private String mKeyName = "";
    /**
     * Page most recently requested, starting at 1; load-more increments it even when no request
     * follows.
     */
    private int pageNo = 1;
    /**
     * Total item count reported by the server, used by load-more with 10 items per page; it stays
     * 0 until a reply carries a totalcount.
     */
    private int pageCount = 0;
    /**
     * Generation counter for page-1 requests; a reply is applied only if it carries the current
     * value.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_duo_duo_goods_list);
        ButterKnife.bind(this);
        // A caller-supplied bundle replaces the default title; with none, a default title bundle
        // with a back icon is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(null == bundle ? new TitleResourceBuilder(PinDuoDuoGoodsListActivity.this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("拼多多").setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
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
        ImmersionBar.with(this).destroy();
    }

    /*获取拼多多栏目*/
    private void getFightTable() {
        String key = RequestUtils.dataEncryption("pddmenulan");
        RxHttpUtils.getSInstance()
                .baseUrl("http://app.shop.example")
                .createSApi(ApiService.class)
                .getPddTableList(key).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OnLineHomeTabEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OnLineHomeTabEntity> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        // A null model toasts a load failure, a non-200 code is only logged, and a
                        // 200 reply with no tabs toasts the server message.
                        if (!VerifyUtils.isEmpty(model)) {
                            if (200 == model.getCode()) {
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

    /*获取商品列表*/
    private void getPinDuoDuoGoodsList(final int pages) {
        // Page 1 starts a new generation and later pages join the current one. Example: the first
        // load gets seq 1; switching tabs sends seq 2, so a late reply for seq 1 is discarded, as
        // is any load-more reply sent before the switch.
        final int seq = pages == 1 ? ++requestSeq : requestSeq;
        String key = RequestUtils.dataEncryption("getpdditem");
        RxHttpUtils.getSInstance()
                .baseUrl("http://app.shop.example")
                .createSApi(ApiService.class)
                .getPinDuosGoodsList(key, mKeyName, pages).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<PinDuoDuoGoodsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The error path does not check seq, so a failed stale request still
                        // brings the content view back.
                        loadingLayout.showContent();
                        LogUtils.e(errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<PinDuoDuoGoodsEntity> model) {
                        // Stale replies are ignored before any UI or list change.
                        if (seq != requestSeq) {
                            return;
                        }
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        loadingLayout.showContent();
                        if (!VerifyUtils.isEmpty(model)) {
                            if (200 == model.getCode()) {
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    // pageCount is updated only when the reply includes a total;
                                    // otherwise the previous total keeps limiting load-more.
                                    if (!VerifyUtils.isEmpty(model.getTotalcount())) {
                                        pageCount = model.getTotalcount();
                                    }
                                    // A list holding fewer than 10 items is replaced rather than
                                    // appended to. Example: after a reset the list is empty, so
                                    // page 1 simply fills it; with 20 items held, page 3 is
                                    // appended.
                                    if (dataList.size() < 10) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(model.getMsg());
                                    // An empty result and a non-200 code both show the empty view
                                    // with the server message as its text.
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
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }

    private void initView() {
        // Created before the requests are fired because their callbacks add into this list.
        dataList = new ArrayList<>();
        getFightTable();
        getPinDuoDuoGoodsList(pageNo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PinDuoDuoGoodsAdapter(R.layout.item_online_recom_layout, dataList);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The reset list and pageNo 1 make this a fresh load that invalidates any pending
                // replies via requestSeq.
                getPinDuoDuoGoodsList(pageNo);
                // The spinner is closed at once, not when the reply arrives; showContent follows
                // right after.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo = pageNo + 1;
                // (pageCount + 9) / 10 rounds the total up to whole pages of 10. Example:
                // pageCount 25 gives 34 / 10 = 3 pages, so pageNo 3 is fetched but pageNo 4 is
                // not; with pageCount 0 no further page is fetched.
                if ((pageCount + 9) / 10 >= pageNo) {
                    getPinDuoDuoGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position outside the current list, since the list can be
                // cleared between layout and click.
                if (position < 0 || position >= dataList.size()) {
                    return;
                }
                // A stored openid is treated as being logged in; only then is the goods id passed
                // to the details screen.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商品详情").setPreviousName(getString(R.string.tv_return)).build();
                    bundle.putString("goodsId", dataList.get(position).getGoods_id());
                    intoActivity(PinDuoDuoGoodsDetailsActivity.class, bundle);
                } else {
                    intoActivity(LoginActivity.class, null);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the snatch button is handled, and it opens the same details or login screen
                // as a row click.
                switch (view.getId()) {
                    case R.id.btn_snatch:
                        if (position < 0 || position >= dataList.size()) {
                            break;
                        }
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("商品详情").setPreviousName(getString(R.string.tv_return)).build();
                            bundle.putString("goodsId", dataList.get(position).getGoods_id());
                            intoActivity(PinDuoDuoGoodsDetailsActivity.class, bundle);
                        } else {
                            intoActivity(LoginActivity.class, null);
                        }
                        break;
                }
            }
        });
    }

    /*加载tab*/
    private void setTabData(List<OnLineHomeTabEntity> list) {
        // The tab layout is checked too, since the reply can arrive after the views are gone.
        if (!VerifyUtils.isEmpty(list) && list.size() > 0 && !VerifyUtils.isEmpty(fightTabLayout)) {
            for (OnLineHomeTabEntity entity : list) {
                fightTabLayout.addTab(fightTabLayout.newTab().setText(entity.getName()));
            }
            // The listener is attached only after all tabs are added, so adding the tabs triggers
            // no reload through it.
            fightTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中");
                    // The tab text itself is the keyword, except for 全部, which clears it to
                    // request all goods.
                    if ("全部".equals(tab.getText().toString().trim())) {
                        mKeyName = "";
                    } else {
                        mKeyName = tab.getText().toString().trim();
                    }
                    pageNo = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getPinDuoDuoGoodsList(pageNo);
                    // The loading view stays up until the reply shows the content or the empty
                    // view.
                    loadingLayout.showLoading();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab repeats the same reset and reload, so tapping it
                    // again refreshes that category.
                    LogUtils.i(tab.getText().toString().trim() + "重新选中");
                    if ("全部".equals(tab.getText().toString().trim())) {
                        mKeyName = "";
                    } else {
                        mKeyName = tab.getText().toString().trim();
                    }
                    pageNo = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getPinDuoDuoGoodsList(pageNo);
                    loadingLayout.showLoading();
                }
            });
        }
    }
}

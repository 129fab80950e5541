/*
 * Shows a vertical list of flash-sale goods fetched from the server and opens a details screen for
 * the tapped row. onCreate sets the title, using the "bundle" extra or a default built here,
 * styles the status bar, then calls initView. initView wires the adapter to dataList and sends the
 * first request. getSpikeList asks for page 1 with parameters encrypted by RequestUtils, and on a
 * usable response refills dataList in place and notifies the adapter it was built with. Row taps
 * and the buy button both go through openDetails, which reads the id at that position of dataList.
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
import com.norsazo.app.adapter.OfflineSpikeListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.OfflineSpikeListEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:线下限时秒杀列表。点击条目或"抢购"打开秒杀商品详情
 */
public class OfflineSpikeListActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Built in initView with dataList; onSuccess notifies it after dataList is refilled.
     */
    private OfflineSpikeListAdapter adapter;
    /**
     * getSpikeList and openDetails both work on this one instance, so adapter positions index
     * straight into it.
     */
    private List<OfflineSpikeListEntity.GoodsBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_spike_list);
        ButterKnife.bind(this);
        // A caller may pass a ready title bundle under "bundle"; without one, a default title with
        // back icon and return label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("限时秒杀")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // White status bar with dark font; it is released again in onDestroy.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OfflineSpikeListAdapter(R.layout.item_offline_spike_list_layout, dataList);
        recyclerView.setAdapter(adapter);
        // A whole-row tap and the buy button open the same details screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetails(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only btn_buy is handled; any other child click reaching this listener does
                // nothing.
                if (view.getId() == R.id.btn_buy) {
                    openDetails(position);
                }
            }
        });
        // Pull-to-refresh requests page 1 again and, on success, replaces the whole list.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSpikeList();
                refreshLayout.finishRefresh();
            }
        });
        // Content is shown before the first load, so the empty view appears only after a response
        // reaches the last branch of onSuccess.
        loadingLayout.showContent();
        getSpikeList();
    }

    /**
     * 秒杀商品详情
     */
    private void openDetails(int position) {
        Bundle bundle = new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("商品详情")
                .setPreviousName(getString(R.string.tv_return))
                .build();
        // The row's id is passed on under "secondKillId" for the details screen.
        bundle.putString("secondKillId", dataList.get(position).getId());
        intoActivity(OfflineSpikeDetailsActivity.class, bundle);
    }

    /**
     * 秒杀列表
     */
    private void getSpikeList() {
        // Only page 1 is requested; there is no paging, so the list holds whatever the server
        // returns for that page.
        Map<String, Object> data = new HashMap<>();
        data.put("page", 1);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, data);
        // An empty result means the parameters could not be encrypted; no request is sent and the
        // list keeps its current rows.
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getSpikeList(encryptionString)
                .compose(Transformer.<BaseModel<OfflineSpikeListEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<OfflineSpikeListEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only a toast is shown; the list and loading layout keep their
                        // current state.
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }

                    @Override
                    protected void onSuccess(BaseModel<OfflineSpikeListEntity> response) {
                        // Branches in order: null response; error 0 with non-empty goods; error
                        // -3; anything else. Example: error 0 with an empty goods list fails the
                        // second test and is not -3, so it lands in the last branch and shows the
                        // empty view with the server's message.
                        if (VerifyUtils.isEmpty(response)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData())
                                && !VerifyUtils.isEmpty(response.getData().getGoods())) {
                            // Clearing and then adding replaces the rows in place; showContent
                            // hides an empty view left by an earlier response.
                            dataList.clear();
                            dataList.addAll(response.getData().getGoods());
                            adapter.notifyDataSetChanged();
                            loadingLayout.showContent();
                        } else if (-3 == response.getError()) { //用户登录过期
                            // A missing message gives an empty toast; then the login screen is
                            // opened.
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            intoActivity(LoginActivity.class, null);
                        } else {
                            // Any other error code, or error 0 without goods, shows the empty
                            // view; rows already in dataList are kept behind it.
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.setEmptyText(response.getMessage());
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}

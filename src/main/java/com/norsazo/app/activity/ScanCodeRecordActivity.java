/*
 * Shows the user's scan-code records as a paged list that loads on pull-down and pull-up and opens
 * a detail screen for a record. onCreate binds the views and sets the title. initView then builds
 * the list, attaches the refresh and load-more listeners and starts an automatic refresh that
 * fetches page 1. Each fetch goes through getSclistList, which sends an encrypted request and, on
 * success, either replaces the held rows (page 1) or appends to them. pageNo and totalPage are
 * shared between the listeners and the response handler. dataList is the list the adapter was
 * built with, so it is changed in place and each change is followed by a notify.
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
import com.norsazo.app.adapter.ScanCodeRecordAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ScanCodeRecordEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanCodeRecordActivity extends XFBaseActivity {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ScanCodeRecordAdapter adapter;
    /**
     * Changed in place and never reassigned after initView, because the adapter was built with
     * this list; row positions reported by the adapter index into it.
     */
    private List<ScanCodeRecordEntity> dataList;

    private int pageNo = 1;   //默认当前页
    /**
     * Set from the server's page count on each successful response; it stays 0 until then, so a
     * load-more before any success fetches nothing.
     */
    private int totalPage = 0;  //默认总页数

    /**
     * 分页获取扫码记录
     */
    private void getSclistList(final int pageNo) {
        // The parameter shadows the pageNo field, so the requested page is whatever the caller
        // passes; the request carries the stored openid and that page, joined and encrypted by
        // RequestUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", pageNo);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty encrypted string means no request is sent; only a toast appears and the list
        // keeps its rows.
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            RxHttpUtils.createApi(ApiService.class).getSclistList(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ScanCodeRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // On a failed request the loading state is dismissed and the current
                            // rows stay as they were.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ScanCodeRecordEntity> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                // Rows are taken only when error is 0 and the data list is
                                // non-empty; error 0 with no rows falls to the empty view below,
                                // even for a later page.
                                if (result.getError() == 0 && !VerifyUtils.isEmpty(result.getData()) && result.getData().size() > 0) {
                                    totalPage = result.getPages();
                                    // Page 1 replaces the held rows, and any later page is
                                    // appended to them.
                                    if (pageNo == 1) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(result.getData());
                                    adapter.notifyDataSetChanged();
                                } else if (-3 == result.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    // Any other error code shows the empty view with the server's
                                    // message in place of the list.
                                    loadingLayout.setEmptyText(result.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(result.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        dataList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScanCodeRecordAdapter(R.layout.item_scan_code_record_layout, dataList);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                pageNo = 1;
                getSclistList(pageNo);
                // The refresh animation is finished and the content shown as soon as the request
                // is sent, not when its response arrives.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // 上拉加载更多
                pageNo += 1;
                // pageNo is incremented before the check and stays incremented when the check
                // fails. With totalPage 3, pulling from page 3 sets pageNo to 4, and since 4 > 3
                // nothing is fetched; the next pull makes it 5. A refresh resets it to 1.
                if (totalPage >= pageNo) {
                    getSclistList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        // Both listeners must be attached before this call, because autoRefresh drives the first
        // load through onRefresh.
        smartRefresh.autoRefresh();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.see_details_layout:
                        //查看交易详情

                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText(getString(R.string.tv_billing_details))
                                .setPreviousName(getString(R.string.tv_return))
                                .build();
                        // The record id travels in the same bundle as the detail screen's title
                        // settings, and ScanCodeRecordDetailsActivity reads it back under
                        // "recordId".
                        bundle.putString("recordId", dataList.get(position).getId());
                        intoActivity(ScanCodeRecordDetailsActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_record);
        // Views are bound before initView, which uses the recycler, the refresh layout and the
        // loading layout.
        ButterKnife.bind(this);

        // A caller may pass title settings under "bundle"; when it doesn't, a default title bundle
        // is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("扫码记录")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        initView();
    }
}

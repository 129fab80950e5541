/*
 * Shows a paged, pull-to-refresh list of collection records for one advert, of one of three kinds
 * chosen by mType: "coupon", "redPackage" or "gift". onCreate reads the ids and kind from the
 * launching bundle, then initView wires the list and refresh layout and starts an automatic
 * refresh. Refresh and load-more pick the matching fetch method by mType. Each fetch method builds
 * request parameters, sends them as one encoded string, and merges the result into the shared
 * dataList. Each fetch also records that kind's page total, which the next load-more checks before
 * requesting.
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
import com.norsazo.app.adapter.AdCollectionRecordAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.AdCollectionRecordEntity;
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
 * 广告领取记录
 */
public class AdCollectionRecordActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Backing list shared with the adapter; the listeners and the fetch callbacks change it in
     * place, so the adapter must keep this same instance.
     */
    private List<AdCollectionRecordEntity> dataList;
    private AdCollectionRecordAdapter adapter;
    /**
     * Page being requested; reset to 1 on refresh and raised by one on every load-more.
     */
    private int pageNo = 1;
    // 页数
    private int totalPage1 = 0;
    // 页数
    private int totalPage2 = 0;
    // 页数
    private int totalPage3 = 0;

    /**
     * Advert id(s) from the bundle, sent as the id or redpacket_id request parameter.
     */
    private String mIds;
    /**
     * Record kind from the bundle; it selects the fetch method, and the adapter also receives it.
     * Any other value makes refresh and load-more send no request.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_collection_record);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);

        // The same bundle serves two purposes: it is the title resource when present, and it
        // carries mIds and mType. When it is absent, a default title is built here and both fields
        // stay null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("广告领取记录")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // These are read before initView because the adapter takes mType and the auto refresh at
        // the end of initView fetches by mType.
        if (!VerifyUtils.isEmpty(bundle)) {
            mIds = bundle.getString("mIds");
            mType = bundle.getString("mType");
        }

        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the current mType value, so mType must be set before this point.
        adapter = new AdCollectionRecordAdapter(R.layout.item_ad_collection_record_layout, dataList, mType);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list and resetting the page ensures a refresh starts again from
                // page 1.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                if ("coupon".equals(mType)) {
                    getAdCouponList(pageNo);
                } else if ("redPackage".equals(mType)) {
                    getAdRedPacketList(pageNo);
                } else if ("gift".equals(mType)) {
                    getAdGiftsList(pageNo);
                }
                // This runs as soon as the request is sent, before any response arrives; an empty
                // or error view can replace it later from the callback.
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised even when no request follows. For example, with totalPage1 =
                // 3 a coupon list requests pages 2 and 3. At the next load-more pageNo becomes 4
                // and nothing is fetched.
                pageNo++;

                if ("coupon".equals(mType)) {
                    if (totalPage1 >= pageNo) {
                        getAdCouponList(pageNo);
                    }
                } else if ("redPackage".equals(mType)) {
                    // Red packets are checked against totalPage3 and gifts against totalPage2,
                    // matching the fields each fetch method sets.
                    if (totalPage3 >= pageNo) {
                        getAdRedPacketList(pageNo);
                    }
                } else if ("gift".equals(mType)) {
                    if (totalPage2 >= pageNo) {
                        getAdGiftsList(pageNo);
                    }
                }
                loadingLayout.showContent();
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        // 触发自动刷新
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * 优惠券领取记录
     */
    private void getAdCouponList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        map.put("id", mIds);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getAdCouponList(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<AdCollectionRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Called in both callbacks so the same step runs whether the request
                            // fails or succeeds.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<AdCollectionRecordEntity> xfBaseModel) {
                            hide(-1, "");
                            LogUtils.i("====" + xfBaseModel);
                            if (!VerifyUtils.isEmpty(xfBaseModel)) {
                                // Records are accepted only when error is 0 and data is non-empty.
                                // Otherwise the empty view shows the server's message.
                                if (xfBaseModel.getError() == 0 && !VerifyUtils.isEmpty(xfBaseModel.getData()) && xfBaseModel.getData().size() > 0) {
                                    totalPage1 = xfBaseModel.getPages();
                                    // A list holding fewer than 15 items is replaced rather than
                                    // extended. After a refresh the list is empty, so page 1
                                    // simply fills it. With 15 or more items already shown, a
                                    // later page is appended, for example 15 + 15 = 30.
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(xfBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 红包领取记录
     */
    private void getAdRedPacketList(int page) {
        // Works the same way as the coupon fetch, but stores the page total in totalPage3.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        // Refresh and load-more call this method only when mType is "redPackage", so on those
        // paths the parameter key is redpacket_id.
        if ("redPackage".equals(mType)) {
            map.put("redpacket_id", mIds);
        } else {
            map.put("id", mIds);
        }
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getAdRedPacketList(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<AdCollectionRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<AdCollectionRecordEntity> xfBaseModel) {
                            hide(-1, "");
                            LogUtils.i("====" + xfBaseModel);
                            if (!VerifyUtils.isEmpty(xfBaseModel)) {
                                if (xfBaseModel.getError() == 0 && !VerifyUtils.isEmpty(xfBaseModel.getData()) && xfBaseModel.getData().size() > 0) {
                                    totalPage3 = xfBaseModel.getPages();
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(xfBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 赠品领取记录
     */
    private void getAdGiftsList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        map.put("id", mIds);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getAdGiftsList(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<AdCollectionRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<AdCollectionRecordEntity> xfBaseModel) {
                            hide(-1, "");
                            LogUtils.i("====" + xfBaseModel);
                            if (!VerifyUtils.isEmpty(xfBaseModel)) {
                                if (xfBaseModel.getError() == 0 && !VerifyUtils.isEmpty(xfBaseModel.getData()) && xfBaseModel.getData().size() > 0) {
                                    totalPage2 = xfBaseModel.getPages();
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(xfBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

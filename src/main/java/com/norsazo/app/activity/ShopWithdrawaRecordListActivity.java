/*
 * Shows a refreshable list of withdrawal records, loaded from either the user endpoint or the shop
 * endpoint depending on the "types" string in the launching intent's "bundle" extra. onCreate
 * reads that bundle, sets up the title bar and status bar, then initView builds the RecyclerView
 * over dataList and starts an automatic refresh. Each refresh empties dataList and calls one of
 * two request methods. Their success callbacks either refill that same list and notify the
 * adapter, or switch the LoadingLayout to its empty state. Both requests send only the stored
 * openid, turned into one request string by RequestUtils.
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
import com.norsazo.app.adapter.ShopWithdrawaRecordListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopWithdrawaRecordListEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopWithdrawaRecordListActivity extends XFBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private ShopWithdrawaRecordListAdapter adapter;
    /**
     * Passed to the adapter when it is built; the code then changes its contents in place and
     * calls notifyDataSetChanged instead of assigning a new list.
     */
    List<ShopWithdrawaRecordListEntity> dataList;
    /**
     * Only the exact string "user" selects the user record request; null, empty or any other value
     * selects the shop record request.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_withdrawa_record_list);
        ButterKnife.bind(this);
        // The caller's "bundle" extra serves both as the title configuration for changeTitle and
        // as the carrier of "types"; when it is absent, a default title bundle is built here
        // instead.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_store_withdrawal_record))
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Without a bundle, mType stays null, so every refresh falls through to the shop record
        // list.
        if (!VerifyUtils.isEmpty(bundle)) {
            mType = bundle.getString("types");
        }
        // initView runs last because it starts the first refresh, and that refresh reads the mType
        // just set above.
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShopWithdrawaRecordListAdapter(R.layout.item_shop_withdrawa_record_list_layout, dataList);
        // Spaces items by 10dp, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0f)));
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request starts, so old rows are gone
                // while the new ones load.
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Example: "types" = "user" calls the user request; a missing bundle or "types" =
                // "shop" calls the shop request.
                if (!VerifyUtils.isEmpty(mType) && "user".equals(mType)) {
                    getUserWithdrawalsRecordList();
                } else {
                    getShopWithdrawalsRecordList();
                }
                // showContent and finishRefresh run as soon as the request is started, not when it
                // completes; an empty response later switches the layout to its empty state from
                // inside the callback.
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        // Load-more is turned off, so only pull-to-refresh and the autoRefresh below fetch data,
        // and the whole list comes from a single response.
        smartRefresh.setEnableLoadMore(false);
        // autoRefresh fires the listener above, so the first load takes the same clear-and-request
        // path as a manual pull.
        smartRefresh.autoRefresh();
    }

    /**
     * 商家申请提现记录
     */
    private void getShopWithdrawalsRecordList() {
        // The only parameter is the stored openid. If the helper returns an empty request string,
        // no network call is made and the toast at the end is shown instead.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        String requestStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(requestStr)) {
            // This loading dialog is closed by hide(-1, "") in both the error and the success
            // callback.
            showLoading(getResources().getString(R.string.tv_loading));
            // switchSchedulers runs the call in the background and delivers the result where the
            // callbacks can update views directly.
            RxHttpUtils.createApi(ApiService.class)
                    .getShopWithdrawalsRecordList(requestStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopWithdrawaRecordListEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopWithdrawaRecordListEntity>
                                                             userInfoEntityXFBaseModel) {
                            LogUtils.i("====" + userInfoEntityXFBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(userInfoEntityXFBaseModel)) {
                                // Rows appear only when error is 0 and data has at least one
                                // element. Error -3 opens LoginActivity. Any other case shows the
                                // empty view with the server message, or "暂无数据！" when the message
                                // is empty; for example, error 0 with a zero-size data list shows
                                // the empty view.
                                if (0 == userInfoEntityXFBaseModel.getError() &&
                                        !VerifyUtils.isEmpty(userInfoEntityXFBaseModel.getData()) &&
                                        0 < userInfoEntityXFBaseModel.getData().size()) {
                                    // Replaces the list contents with the response data as a whole
                                    // rather than appending to them.
                                    dataList.clear();
                                    dataList.addAll(userInfoEntityXFBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else if (-3 == userInfoEntityXFBaseModel.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyText(VerifyUtils.isEmpty(userInfoEntityXFBaseModel.getMessage()) ? "暂无数据！" : userInfoEntityXFBaseModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(VerifyUtils.isEmpty(userInfoEntityXFBaseModel.getMessage()) ? "暂无数据！" : userInfoEntityXFBaseModel.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            // No loading dialog was shown on this path, so nothing needs hiding.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 用户申请提现记录
     */
    private void getUserWithdrawalsRecordList() {
        // Same parameters and the same three-way response handling as the shop request; only the
        // ApiService method called differs.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        String requestStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(requestStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getUserWithdrawalsRecordList(requestStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopWithdrawaRecordListEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopWithdrawaRecordListEntity>
                                                             userInfoEntityXFBaseModel) {
                            LogUtils.i("====" + userInfoEntityXFBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(userInfoEntityXFBaseModel)) {
                                // Same outcomes as the shop request: rows on error 0 with data,
                                // LoginActivity on -3, and the empty view otherwise.
                                if (0 == userInfoEntityXFBaseModel.getError() &&
                                        !VerifyUtils.isEmpty(userInfoEntityXFBaseModel.getData()) &&
                                        0 < userInfoEntityXFBaseModel.getData().size()) {
                                    dataList.clear();
                                    dataList.addAll(userInfoEntityXFBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else if (-3 == userInfoEntityXFBaseModel.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyText(VerifyUtils.isEmpty(userInfoEntityXFBaseModel.getMessage()) ? "暂无数据！" : userInfoEntityXFBaseModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(VerifyUtils.isEmpty(userInfoEntityXFBaseModel.getMessage()) ? "暂无数据！" : userInfoEntityXFBaseModel.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }
}

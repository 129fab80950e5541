/*
 * Shows a shop's wallet: the available balance at the top, a paged list of wallet records below,
 * and buttons that open the withdrawal, bank card and account detail screens. onCreate builds the
 * title bar and calls initView, whose autoRefresh call fires the refresh listener; that listener
 * resets paging and requests both the balance and page 1 of the records. Each load-more gesture
 * advances pageNo and requests that page only while it is within the page total from the last
 * record response. Both requests send an openid-based parameter string built by RequestUtils.
 * Their callbacks update the shared walletBeanList, the adapter, the balance label and the loading
 * layout.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ShopWalletAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopWalletBean;
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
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
 * 商铺钱包
 */

public class ShopWalletActivity extends XFBaseActivity {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate, so they are null before that
     * call and again after the binding's unbind.
     */
    @BindView(R.id.account_details_layout)
    RelativeLayout accountDetailsLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.shop_withdraw_layout)
    RelativeLayout shopWithdrawLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Backing list given to the adapter in initView; the refresh handler and the record callback
     * change it in place and then notify the adapter, so it must not be swapped for a new list.
     */
    private List<ShopWalletBean> walletBeanList;
    private ShopWalletAdapter adapter;
    /**
     * Total record pages reported by the last non-empty record response; it stays 0 until one
     * arrives, so load-more requests nothing before that.
     */
    private int pageCount = 0;
    /**
     * Page most recently asked for; refresh resets it to 1 and each load-more gesture raises it by
     * one.
     */
    private int pageNo = 1;

    /**
     * 得到商铺账户金额
     */
    private void getStoreAccountInfo() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("openid", SPUtils.getOpenid(mActivity));
        // The openid map becomes one request string; when that string comes back empty no request
        // is sent and only the else-branch toast appears.
        String spliceString = RequestUtils.splicingEncryptionString(mActivity, stringMap);
        if (!VerifyUtils.isEmpty(spliceString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getStoreAccountInfo(spliceString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<StoreInfoEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<StoreInfoEntity> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                // Error 0 with data fills the balance, -3 shows the message and
                                // opens the login screen, and any other code only shows the server
                                // message.
                                if (result.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(result.getData())) {
                                        setDatas(result.getData());
                                    } else {
                                        // Success without data still shows the server message, or
                                        // an empty toast when there is none.
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
                                    }
                                } else if (-3 == result.getError()) {
                                    //-3跳转登录页面
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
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

    private void initView() {
        walletBeanList = new ArrayList<>();
        //设置游标view的大小
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        // The indicator line is half the screen wide, e.g. 540 px on a 1080 px wide screen.
        layoutParams.width = DisplayUtil.getScreenWidth(mActivity) / 2;
        lineView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, walletBeanList);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared and the adapter notified before page 1 is requested,
                // because the record callback adds to this list rather than replacing it.
                walletBeanList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getShopWalletRecord(pageNo);
                getStoreAccountInfo();
                // Content is shown and the refresh finished at once, without waiting for the
                // asynchronous responses; a later record callback may still switch the layout to
                // its empty state.
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo rises on every gesture even when no request follows; e.g. with pageCount
                // 3 and pageNo 3, the next gesture makes pageNo 4, 3 >= 4 fails, and nothing is
                // fetched.
                pageNo += 1;
                if (pageCount >= pageNo) {
                    getShopWalletRecord(pageNo);
                    // This notify runs before the response arrives; the record callback notifies
                    // again once rows are added.
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        // autoRefresh triggers the refresh listener above, which performs the first load of both
        // the balance and the records.
        smartRefresh.autoRefresh();
    }

    private void setDatas(StoreInfoEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            // An empty amount sets the label to an empty string.
            tvAvailableBalance.setText(VerifyUtils.isEmpty(data.getCurrent_amount()) ? "" : data.getCurrent_amount());
        }
    }

    /**
     * 商铺钱包记录
     *
     * @param page 页码
     */
    public void getShopWalletRecord(int page) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("openid", SPUtils.getOpenid(mActivity));
        // Page numbers start at 1, matching the value refresh assigns to pageNo.
        stringMap.put("page", page);
        String spliceString = RequestUtils.splicingEncryptionString(mActivity, stringMap);
        if (!VerifyUtils.isEmpty(spliceString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getShopWalletRecord(spliceString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopWalletBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopWalletBean> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                if (result.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(result.getData()) && result.getData().size() > 0) {
                                        // pageCount is updated from every non-empty page, so the
                                        // load-more limit follows the latest server total.
                                        pageCount = result.getPages();
                                        // A list holding fewer than 15 entries is cleared before
                                        // the new page is added, while one holding 15 or more is
                                        // extended; e.g. after refresh the empty list takes page
                                        // 1's 15 rows, and page 2's 15 rows then make 30.
                                        if (walletBeanList.size() < 15) {
                                            walletBeanList.clear();
                                        }
                                        walletBeanList.addAll(result.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        //暂无数据
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        // The empty state's text is the server message; the same
                                        // empty state is used for nonzero error codes below.
                                        loadingLayout.setEmptyText(result.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(result.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null response gives a generic load-failed toast and leaves the
                                // list and layout unchanged.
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
        setContentView(R.layout.activity_shop_wallet);
        ButterKnife.bind(this);
        Intent intentExtra = getIntent();
        // A caller may pass a ready title bar Bundle under the "bundle" extra; without one, a
        // default wallet title with a back icon and a bank-card right-hand text is built.
        Bundle intent = intentExtra.getBundleExtra("bundle");
        /** 这里初始化Title栏 */
        changeTitle(new ChangeTitleEvent(intent == null ? new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_shop_wallet))
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getString(R.string.tv_shop_bank))
                .build() : intent, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // The status bar is white with dark icons, and fitsSystemWindows keeps content out from
        // under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImmersionBar state set up in onCreate is released here.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Each click opens a screen through intoActivity with its own title Bundle; only the
     * withdrawal screen's title gets a right-hand text, and the title bar's right text opens the
     * bank card list.
     */
    @OnClick({R.id.shop_withdraw_layout, R.id.tv_title_right_text, R.id.account_details_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_withdraw_layout:
                // Each target screen receives its title bar as a Bundle. The variable declared
                // here is reused by the cases after it because all share the switch scope.
                Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_withdrawal))
                        .setTitleRightText(getString(R.string.tv_store_withdrawal_record))
                        .setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(StoreWithdrawalActivity.class, bundle);
                break;
            case R.id.tv_title_right_text:
                bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_bank_card))
                        .setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(ShopBankCardListActivity.class, bundle);
                break;
            case R.id.account_details_layout:
                bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_account_details))
                        .setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(AccountDetailsListActivity.class, bundle);
                break;
        }
    }
}

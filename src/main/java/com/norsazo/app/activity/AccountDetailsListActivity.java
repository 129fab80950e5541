/*
 * Shows the user's wallet records as a paged list with pull-to-refresh and load-more. Refresh
 * resets to page 1, clears the list and requests that page. Load-more moves to the next page and
 * requests it only while the page number does not exceed pageCount, which each successful response
 * sets from getPages. Results go into dataList, the same list the adapter displays. An error code
 * or an empty page switches the LoadingLayout to its empty state with the server message. The
 * autoRefresh call at the end of initView triggers the first load.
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
import com.norsazo.app.adapter.ShopWalletAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopWalletBean;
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

public class AccountDetailsListActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private ShopWalletAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged is enough to update the RecyclerView.
     */
    private List<ShopWalletBean> dataList;
    /**
     * Stays 0 until a response reports a page count, so a load-more before that finds 0 >= 2 false
     * and sends no request.
     */
    private int pageCount = 0;
    /**
     * Page last requested. Refresh resets it to 1, and each load-more raises it by one whether or
     * not a request follows.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details_list);
        ButterKnife.bind(this);
        Bundle args = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(args != null ? args : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back).setTitleText(getString(R.string.tv_account_details))
                .setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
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

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, dataList);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list before requesting page 1, so that page fills an empty list.
                // showContent leaves any previous empty state. finishRefresh is called right away,
                // without waiting for the response.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getShopWalletRecord("1", pageNo);
                loadingLayout.showContent();
                refreshlayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With pageCount 3, going from page 2 to 3 sends a request because 3 >= 3. Going
                // on from 3 to 4 does not, because 3 >= 4 is false.
                pageNo = pageNo + 1;
                if (pageCount >= pageNo) {
                    getShopWalletRecord("1", pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        smartRefresh.autoRefresh();
    }

    /**
     * Sends openid and the page number as an encrypted string. No loading indicator is shown for
     * this request, though both callbacks call hide.
     */
    public void getShopWalletRecord(String type, int pageNo) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        paramsMap.put("page", pageNo);
        String mData = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(mData)) {
            RxHttpUtils.createApi(ApiService.class).getShopWalletRecord(mData)
                    .compose(Transformer.<XFBaseModel<ShopWalletBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopWalletBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopWalletBean> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    // Only a non-empty data list updates pageCount, so an empty
                                    // page leaves the previous page count in place.
                                    if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                        pageCount = model.getPages();
                                        // With fewer than 15 rows held, the list is cleared before
                                        // adding, so the new page replaces them. With 15 or more
                                        // held, the page is appended. For example, 15 rows from
                                        // page 1 plus a 15-row page 2 gives 30.
                                        if (dataList.size() < 15) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(model.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page and a non-zero error code both show the
                                        // empty layout with the server's message.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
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

}

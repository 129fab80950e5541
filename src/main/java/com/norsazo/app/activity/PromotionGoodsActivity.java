/*
 * Lists a merchant's goods page by page and lets the user pick one to hand back to the screen that
 * opened this one. onCreate sets up the toolbar and status bar, reads mType from the bundle and
 * calls initView. initView wires up the list, the pull-to-refresh and load-more handlers and the
 * item click handler, then triggers a refresh. Refresh and load-more both call
 * getMerchantGoodsList, which posts an encrypted request and either appends the returned page to
 * dataList, the list the adapter shows, or switches the loading layout to its empty state. The
 * fields pageNo and totalPage carry the paging state between these handlers.
 */
package com.norsazo.app.activity;

import android.content.Intent;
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
import com.norsazo.app.adapter.CommodityManageAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CommodityManageBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionGoodsActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private CommodityManageAdapter adapter;
    private List<CommodityManageBean> dataList;
    /**
     * Page to request next. Refresh resets it to 1 and load-more raises it.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful non-empty response. It stays 0 until then, so a
     * load-more before that requests nothing: pageNo becomes 2 and 0 >= 2 fails.
     */
    private int totalPage = 0;
    /**
     * Selects what an item click does, either spread or spike. Any other value, including null,
     * makes clicks do nothing.
     */
    private String mType;

    /**
     * The parameter pageNo shadows the field. status is sent as given, and both callers pass 1.
     */
    private void getMerchantGoodsList(final int pageNo,int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", pageNo);
        map.put("status", status);
        // The parameters are spliced into one encrypted string. An empty result skips the request
        // and shows an encryption-error toast instead.
        String encyptString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encyptString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getMerchantGoodsList(encyptString)
                    .compose(Transformer.<XFBaseModel<CommodityManageBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<CommodityManageBean>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils
                                    .getInstanc(mActivity)
                                    .showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<CommodityManageBean> model) {
                            hide(-1, "");
                            LogUtils.i("====" + model);
                            if (!VerifyUtils.isEmpty(model)) {
                                // Success is an error field of 0. Any other value shows the server
                                // message in the empty state.
                                if ((model.getError()) == 0) {
                                    if (model.getData().size() > 0) {
                                        totalPage = model.getPages();
                                        // With fewer than 15 items held, the list is cleared
                                        // before appending, so the new page replaces a short list.
                                        // For example, holding 10 items and receiving 15 leaves
                                        // 15. Holding 15 or more, the page is appended, so 15 plus
                                        // 15 gives 30.
                                        if (dataList.size() < 15) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(model.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page switches the loading layout to its empty
                                        // view with the server message, and this also happens on a
                                        // later page when earlier items are already listed.
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.showEmpty();
                                        // 数据为空操作
                                    }
                                } else {
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                    // 数据获取失败
                                }
                            } else {
                                // A null response shows the generic load-failed text in the empty
                                // view.
                                loadingLayout.setEmptyText(getString(R.string.tv_load_failed));
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                                // 数据获取为空
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter wraps dataList directly, so changes to the list appear after
        // notifyDataSetChanged.
        adapter = new CommodityManageAdapter(R.layout.item_commodity_manage_layout, dataList, "sssss");
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0F)));
        recyclerView.setAdapter(adapter);

        // With auto load-more enabled, the load-more listener fires when the list is scrolled to
        // its end.
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the list and restarts at page 1. The refresh indicator finishes
                // right away rather than when the response arrives. The content view is shown
                // again in case the empty state was up.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getMerchantGoodsList(pageNo,1);
                loadingLayout.showContent();
                refreshlayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the check, even when no request follows. With totalPage
                // 3, pageNo goes to 2 and 3 with requests, then to 4 with none.
                pageNo++;
                if ((totalPage) >= pageNo) {
                    getMerchantGoodsList(pageNo,1);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        // 自动刷新
        smartRefresh.autoRefresh();
        // A click reads the item at the clicked position in dataList, returns it to the caller as
        // the result and closes this screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String goodName = VerifyUtils.isEmpty(dataList.get(position).getTitle()) ? "" : dataList.get(position).getTitle();
                String goodId = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                // spread returns the name and id, using empty strings for missing values, under
                // result code 998.
                if ("spread".equals(mType)) {
                    Intent intent = new Intent(mActivity, AddPromotionGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsName", goodName);
                    bundle.putString("goodsId", goodId);
                    intent.putExtras(bundle);
                    setResult(998, intent);
                    onBackPressed();
                } else if ("spike".equals(mType)) {
                    // spike returns the id, thumbnail, title and market price without empty
                    // checks, under result code 1.
                    Intent intent = new Intent(mActivity, ReleaseSpikeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds", dataList.get(position).getId());
                    bundle.putString("mIcon", dataList.get(position).getThumb());
                    bundle.putString("mProductName", dataList.get(position).getTitle());
                    bundle.putString("mProductPrice", dataList.get(position).getMarketprice());
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle titleBundle;
        setContentView(R.layout.activity_promotion_goods);
        ButterKnife.bind(this);
        // The bundle supplies both the toolbar configuration and mType. Without it, a default
        // toolbar is built and mType stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            titleBundle = bundle;
        } else {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_commodity_manage))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Gives a white status bar with dark icons and keeps content clear of the system windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mType = bundle.getString("mType");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that onCreate set up for this activity.
        ImmersionBar.with(this).destroy();
    }
}

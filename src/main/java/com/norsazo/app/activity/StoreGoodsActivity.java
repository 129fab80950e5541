/*
 * Shows one merchant's goods as a paged list with pull-to-refresh and load-more. onCreate sets up
 * the title and status bars, reads the merchant id from the intent's "bundle" extra, and calls
 * initView, which hooks the refresh layout to getStoreGoodsList and starts a refresh. The refresh
 * and load-more listeners and the request callbacks share pageNo, totalPages and dataList. The
 * listeners choose which page to request, and the callbacks update the page count, roll pageNo
 * back on failure and add the returned goods to the list the adapter shows. Tapping an item or its
 * btn_snatch button opens OfflineProductDetailsActivity for that product.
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
import com.norsazo.app.adapter.StoreGoodsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.StoreGoodsBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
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

/**
 * Describe:商品列表
 */
public class StoreGoodsActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private StoreGoodsAdapter adapter;

    /**
     * Owned by the activity and changed in place. The adapter is built over it, and item clicks
     * index into it by position.
     */
    List<StoreGoodsBean> dataList;

    /**
     * The last page requested. It is 0 until the first refresh sets it to 1.
     */
    private int pageNo = 0;

    private String merchid;

    /**
     * Page count from the last non-empty successful response. While it is still 0, every load-more
     * skips its request.
     */
    private int totalPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_goods);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("商品列表")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            // This screen reads the id under the key "merchid". Without a bundle it stays null and
            // is sent as null.
            merchid = bundle.getString("merchid");
        }
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoreGoodsAdapter(R.layout.item_store_goods_layout, dataList);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and empties the list first, so the page 1
                // response fills an empty list.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getStoreGoodsList(pageNo);
                // Ends the refresh animation straight away rather than waiting for the response to
                // arrive.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The pre-increment already adds one, so this moves pageNo up by exactly one; for
                // example, 2 becomes 3.
                pageNo = ++pageNo;
                // The next page is requested only while it is within totalPages. With totalPages 3
                // and pageNo 3, the increment gives 4, no request is sent, and pageNo stays at 4.
                if (totalPages >= pageNo) {
                    getStoreGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // As with finishRefresh above, this ends the load-more state without waiting for
                // the response.
                refreshLayout.finishLoadmore();
            }
        });
        // Starting a refresh runs the refresh listener above, so the first page load goes through
        // onRefresh with pageNo 1. The listeners are registered before this call so that the
        // refresh finds them.
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, so the adapter's rows must match dataList
                // one to one.
                String id = dataList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("mProductId", id);
                intoActivity(OfflineProductDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The button leads to the same product details screen as tapping the row.
                    case R.id.btn_snatch:   //商品详情
                        String id = dataList.get(position).getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("mProductId", id);
                        intoActivity(OfflineProductDetailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 商品列表
     */
    private void getStoreGoodsList(int page) {
        Map<String, Object> data = new HashMap<>();
        // The merchant id and the page number both go into the map that RequestUtils turns into
        // the request string. An empty string skips the call and shows the encryption error toast.
        data.put("merchid", merchid);
        data.put("page", page);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, data);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getStoreGoodsList(encryptionString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<StoreGoodsBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            // Rolls pageNo back to the page before the failed one, so the next
                            // load-more asks for the same page again. For example, a failed page 2
                            // leaves pageNo at 1, and the next load-more requests page 2.
                            pageNo = page - 1;
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<StoreGoodsBean> response) {
                            LogUtils.i("====" + response);
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0) {
                                    List<StoreGoodsBean> entity = response.getData();
                                    if (!VerifyUtils.isEmpty(entity) && entity.size() > 0) {
                                        // totalPages is updated only here, so an empty page or an
                                        // error code leaves the previous value in place.
                                        totalPages = response.getPages();
                                        // A list holding fewer than 15 items is replaced rather
                                        // than appended to. For example, 15 held plus 15 new gives
                                        // 30, but 10 held plus 5 new leaves only the 5.
                                        if (dataList.size() < 15) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(response.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page only shows the server's message, and the
                                        // list keeps what it had.
                                        ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                    }
                                } else if (-3 == response.getError()) { //用户登录过期
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                    // On -3 the user sees a toast of the message, or of an empty
                                    // string when there is none, and is then sent to
                                    // LoginActivity.
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                }
                            } else {
                                // A null response shows the load-failure toast. Unlike onError, it
                                // leaves pageNo unchanged.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }

                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

}

/*
 * Shows the user's favourites as one refreshable list: products when type is 0, shops for any
 * other value, with type taken from the "type" argument that newInstance writes and onCreate
 * reads. onViewCreated calls initView, which builds the list and a refresh listener, then calls
 * autoRefresh to start the first request. Each refresh clears the list and calls the matching
 * fetch method, which sends the stored openid as one encoded parameter string. The reply refills
 * the shared data list and adapter, opens the login screen on error -3, or shows the LoadingLayout
 * empty state with the server message. Tapping a row opens the detail screen for that row's id.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.OfflineProductDetailsActivity;
import com.norsazo.app.activity.OfflineStoreDetailsActivity;
import com.norsazo.app.adapter.CollectionProductAdapter;
import com.norsazo.app.adapter.CollectionShopAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CollectionProductEntity;
import com.norsazo.app.entity.CollectionShopEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectionFragment extends XFBaseLazyLoadFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 0 selects the product list and every other value selects the shop list. It is read from the
     * arguments in onCreate, so it is fixed before initView runs.
     */
    private int type;

    /**
     * Product rows backing adapter1. The adapter shows this same list, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<CollectionProductEntity> dataList1;
    private CollectionProductAdapter adapter1;
    /**
     * Shop rows backing adapter2, handled like dataList1. Only the pair matching type gets an
     * adapter; the other adapter field stays null.
     */
    private List<CollectionShopEntity> dataList2;
    private CollectionShopAdapter adapter2;

    /**
     * 获取收藏的商品列表
     */
    private void getFavoriteProductList() {
        // Only the stored openid is sent. RequestUtils turns the map into the single string that
        // the API method takes.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        String mParamsJson = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        // An empty result means the parameters could not be encoded, so no request is made and a
        // toast is shown instead.
        if (!VerifyUtils.isEmpty(mParamsJson)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getFavoriteProductList(mParamsJson)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<CollectionProductEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            // Failures are only logged, so the list keeps whatever the refresh
                            // left in it, which is empty after a pull-to-refresh.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<CollectionProductEntity> response) {
                            LogUtils.i("====" + response);
                            // A reply after the view is unbound has no list to fill.
                            if (loadingLayout == null) return;
                            if (!VerifyUtils.isEmpty(response)) {
                                // Rows are shown only for error 0 with at least one item. For
                                // example, error 0 with an empty data list fails this test and is
                                // not -3, so it ends in the empty state with the server's message.
                                if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                    // Clearing before adding makes the adapter's list hold exactly
                                    // this response, even if two replies arrive.
                                    dataList1.clear();
                                    dataList1.addAll(response.getData());
                                    adapter1.notifyDataSetChanged();
                                } else if (-3 == response.getError()) {//需要登录
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 获取收藏的门店列表
     */
    private void getCollectionShopList() {
        // Sends the same request and handles the reply the same way as getFavoriteProductList, but
        // for saved shops, filling dataList2 and adapter2.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        String mParamsJson = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(mParamsJson)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getCollectionShopList(mParamsJson)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<CollectionShopEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<CollectionShopEntity> response) {
                            LogUtils.i("====" + response);
                            // A reply after the view is unbound has no list to fill.
                            if (loadingLayout == null) return;
                            if (!VerifyUtils.isEmpty(response)) {
                                // The same acceptance rule as the product list applies: error 0
                                // and a non-empty data list.
                                if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                    dataList2.clear();
                                    dataList2.addAll(response.getData());
                                    adapter2.notifyDataSetChanged();
                                } else if (-3 == response.getError()) {//需要登录
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Must run after the views are bound and type is set, and before lazyLoad, which calls
     * notifyDataSetChanged on the adapter created here.
     */
    private void initView() {
        // Both lists are created whatever the type, so neither field is null, though only one is
        // shown.
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (type == 0) {
            adapter1 = new CollectionProductAdapter(R.layout.item_collection_product_layout, dataList1);
            recyclerView.setAdapter(adapter1);

            smartRefresh.setEnableAutoLoadMore(true);
            // The list is cleared before the request so a response replaces the whole content.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    // The fetch is asynchronous, so showContent and finishRefresh run at once,
                    // before any rows arrive. The callback later fills the list or switches to the
                    // empty view.
                    getFavoriteProductList();
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }

            });
            smartRefresh.setEnableLoadMore(false);
            // Shows the refresh indicator and fires the listener above, which makes the first
            // request.
            smartRefresh.autoRefresh();

            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's position is used as an index into dataList1, the list this adapter
                    // displays.
                    String mProductId = dataList1.get(position).getId();
                    Bundle bundle = new Bundle();
                    // The id is passed under the key "mProductId" in the bundle given to
                    // intoActivity.
                    bundle.putString("mProductId", mProductId);
                    ((XFBaseActivity) mActivity).intoActivity(OfflineProductDetailsActivity.class, bundle);
                }
            });
        } else {
            // The shop branch mirrors the product branch, using dataList2, adapter2 and
            // getCollectionShopList.
            adapter2 = new CollectionShopAdapter(R.layout.item_collection_shop_layout, dataList2);
            recyclerView.setAdapter(adapter2);

            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    getCollectionShopList();
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }

            });
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();

            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String mStoreId = dataList2.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("mStoreId", mStoreId);
                    // The distance extra is sent with an empty value; only the store id comes from
                    // the row.
                    bundle.putString("mDistance", "");
                    ((XFBaseActivity) mActivity).intoActivity(OfflineStoreDetailsActivity.class, bundle);
                }
            });
        }

    }

    /**
     * Puts mType in the arguments under "type" so onCreate can read it, including when the system
     * recreates the fragment from its saved arguments.
     */
    public static MyCollectionFragment newInstance(int mType) {
        MyCollectionFragment fragment = new MyCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("type", mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so container is not used and its layout params do
        // not apply to the root.
        View rootView = View.inflate(getActivity(), R.layout.fragment_my_collection, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, so a request still in flight finds loadingLayout null and
        // stops.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before isPrepared is set and lazyLoad runs, because lazyLoad uses the
        // adapter that initView creates.
        initView();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, and type also stays 0 when there are no
            // arguments, so the product list is the default.
            type = args.getInt("type");
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens until the view is built, the fragment is visible and it has not loaded
        // before.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Only redraws the adapter for the current type; the data itself comes from the refresh
        // started in initView.
        if (type == 0) {
            adapter1.notifyDataSetChanged();
        } else {
            adapter2.notifyDataSetChanged();
        }
    }

}

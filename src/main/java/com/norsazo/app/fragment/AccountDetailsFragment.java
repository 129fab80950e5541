/*
 * Shows one of four merchant-wallet record lists, picked by the integer "type" argument (0 to 3),
 * which maps to request type strings "1" to "4". newInstance stores the type and onCreate reads it
 * back. onViewCreated calls initView to wire the pull-to-refresh layout and start a refresh. Each
 * refresh or load-more calls getShopWalletRecord, whose asynchronous response fills the matching
 * list and notifies its adapter. Types 0 and 2 page through results with their own counters; types
 * 1 and 3 load one page with load-more turned off.
 */
package com.norsazo.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.norsazo.app.adapter.ShopWalletAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopWalletBean;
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
 * @description 商家钱包 => 账户明细
 */
public class AccountDetailsFragment extends XFBaseLazyLoadFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where unbinding sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    protected View rootView;

    /**
     * Selects which list, adapter and request type this instance uses; stays 0 unless the
     * arguments carry a value. A value outside 0 to 3 gets a layout manager but no adapter or
     * listeners.
     */
    private int type;

    /**
     * One list per type, numbered type + 1; only the list for this instance's type is ever bound
     * to an adapter.
     */
    private List<ShopWalletBean> dataList1;
    private List<ShopWalletBean> dataList2;
    private List<ShopWalletBean> dataList3;
    private List<ShopWalletBean> dataList4;

    /**
     * initView creates only the adapter that matches type; the other three stay null for the life
     * of the fragment.
     */
    private ShopWalletAdapter adapter;
    private ShopWalletAdapter adapter2;
    private ShopWalletAdapter adapter3;
    private ShopWalletAdapter adapter4;

    /**
     * Page totals reported by the server for types 0 and 2. While they are still 0 before the
     * first response, load-more sends no request.
     */
    private int pageCount1=0;
    private int pageCount2=0;
    /**
     * Last requested page for types 0 and 2; a refresh resets it to 1 and each load-more adds 1.
     */
    private int pageNo1=1;
    private int pageNo2=1;

    /**
     * Must run after the views are bound, because it uses recyclerView, smartRefresh and
     * loadingLayout. Each valid branch ends with autoRefresh, which fires the refresh listener and
     * so sends the first request.
     */
    private void initView() {
        dataList1=new ArrayList<>();
        dataList2=new ArrayList<>();
        dataList3=new ArrayList<>();
        dataList4=new ArrayList<>();

        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        if(type==0) {
            adapter = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, dataList1);
            recyclerView.setAdapter(adapter);
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resets to page 1 and empties the list before asking again, so the response
                    // replaces rather than appends.
                    pageNo1=1;
                    dataList1.clear();
                    adapter.notifyDataSetChanged();
                    getShopWalletRecord("1",pageNo1);
                    // The request is asynchronous, so content is shown and the refresh indicator
                    // is ended right after sending, before any data arrives.
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                    // pageNo1 advances before the check, so it keeps rising on each load-more past
                    // the last page until a refresh resets it. With pageCount1 = 3, pageNo1 goes
                    // from 1 to 2 and page 2 is requested. After page 3, the next load-more gives
                    // 4, the test 3 >= 4 fails and nothing is sent.
                    pageNo1=pageNo1+1;
                    if(pageCount1>=pageNo1){
                        getShopWalletRecord("1",pageNo1);
                        adapter.notifyDataSetChanged();
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                    // Ends the load-more indicator whether or not a request was sent.
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if(1==type){
            adapter2 = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    // Always page 1, since this type keeps no paging state.
                    getShopWalletRecord("2",1);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            // With load-more off, this type needs no load-more listener.
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();
        }else if(2==type){
            adapter3 = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Same paging scheme as type 0, but it uses pageNo2 and pageCount2 and request
                    // type "3".
                    pageNo2=1;
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    getShopWalletRecord("3",pageNo2);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                    pageNo2=pageNo2+1;
                    if(pageCount2>=pageNo2){
                        getShopWalletRecord("3",pageNo2);
                        adapter3.notifyDataSetChanged();
                    }else{
                        adapter3.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }else if(3==type){
            adapter4 = new ShopWalletAdapter(R.layout.item_shop_wallet_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    getShopWalletRecord("4",1);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Stores the type in the arguments under "type" so onCreate can read it back. Fragment
     * arguments survive the system recreating the fragment.
     */
    public static AccountDetailsFragment newInstance(int type){
        AccountDetailsFragment fragment=new AccountDetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    //    商家钱包-账户明细
    @SuppressLint("CheckResult")
    public void getShopWalletRecord(String mTypes, int page) {

        // Request parameters: the saved openid, the type string "1" to "4" and the 1-based page
        // number.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("type", mTypes);
        map.put("page", page);

        // 加密后的请求参数
        String token = RequestUtils.splicingEncryptionString(mActivity, map);

        // An empty token means the parameters could not be encrypted; the user sees a toast and no
        // request is made.
        if (!VerifyUtils.isEmpty(token)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getShopWalletRecord(token)
                    .compose(Transformer.<XFBaseModel<ShopWalletBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopWalletBean>>() {
                        @Override
                        protected void onError(String message) {
                            // hide(-1, "") runs first on both the failure path and the success
                            // path.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + message);
                            ToastUtils.getInstanc(mActivity).showToast(message);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopWalletBean> objectXFBaseModel) {
                            LogUtils.i("====" + objectXFBaseModel);
                            hide(-1, "");
                            // onDestroyView sets loadingLayout to null through the unbinder, so a
                            // response that arrives after the view is gone stops here.
                            if (loadingLayout == null) {
                                return;
                            }
                            // A null model gives a load-failed toast. Error 0 with data fills the
                            // list. Any other case shows the server's message as the empty state.
                            if (!VerifyUtils.isEmpty(objectXFBaseModel)) {
                                //请求成功
                                if (objectXFBaseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(objectXFBaseModel.getData()) && objectXFBaseModel.getData().size() > 0) {

                                        if("1".equals(mTypes)){
                                            // Updated on every successful non-empty page, so the
                                            // load-more limit follows the latest count from the
                                            // server.
                                            pageCount1=objectXFBaseModel.getPages();
                                            // Page 1 or below 15 rows replaces the list; at 15 or
                                            // more a later page is appended. For example, 10 rows plus
                                            // 8 new gives 8 rows, and 15 rows plus 8 new gives 23
                                            // rows.
                                            if(page==1||dataList1.size()<15) {
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(objectXFBaseModel.getData());
                                            adapter.notifyDataSetChanged();
                                        }else if("2".equals(mTypes)){
                                            // Types "2" and "4" always replace the whole list with
                                            // the response.
                                            dataList2.clear();
                                            dataList2.addAll(objectXFBaseModel.getData());
                                            adapter2.notifyDataSetChanged();
                                        }else if("3".equals(mTypes)){
                                            pageCount2=objectXFBaseModel.getPages();
                                            if(page==1||dataList3.size()<15) {
                                                dataList3.clear();
                                            }
                                            dataList3.addAll(objectXFBaseModel.getData());
                                            adapter3.notifyDataSetChanged();
                                        }else if("4".equals(mTypes)){
                                            dataList4.clear();
                                            dataList4.addAll(objectXFBaseModel.getData());
                                            adapter4.notifyDataSetChanged();
                                        }

                                    } else {
                                        // Reached when error is 0 but data is null or empty; the
                                        // list itself is not changed here.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(objectXFBaseModel.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(objectXFBaseModel.getMessage());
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

    @Override
    protected void lazyLoad() {
        // Only notifies the adapter for the current type and sends no request. It runs when
        // isPrepared and isVisible are true and mHasLoadedOnce is false; this method does not
        // change mHasLoadedOnce.
        if(isPrepared&&isVisible&&!mHasLoadedOnce) {
            if(type==0) {
                adapter.notifyDataSetChanged();
            }else if(1==type){
                adapter2.notifyDataSetChanged();
            }else if(2==type){
                adapter3.notifyDataSetChanged();
            }else if(3==type){
                adapter4.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and the fragment shows the paginated "1" list.
        Bundle bundle=getArguments();
        if(bundle!=null){
            type=bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_account_details, null);
        // Fills the @BindView fields from rootView; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so any later callback that touches views must check for
        // null, as onSuccess does with loadingLayout.
        unbinder.unbind();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; for types 0 and 2 the refresh listener also resets paging to
        // page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // initView needs the bound views, so it runs here and not in onCreate. isPrepared is set
        // only afterwards, so lazyLoad never reaches a null adapter for types 0 to 3.
        initView();
        isPrepared=true;
        lazyLoad();
    }
}

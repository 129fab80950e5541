/*
 * Shows a merchant's coupons as a pull-to-refresh, paged list in one of two modes picked by the
 * "type" argument. Mode 0 lists status "1" coupons and lets the user edit, delete or pick one;
 * mode 1 lists status "-1" coupons with delete only. The refresh and load-more listeners call
 * constructListData, which builds a signed, Base64-encoded request and passes it to getCouponList.
 * getCouponList then fills the list and page count chosen by its source number, 1 or 2. Deleting
 * sends its own request and refreshes on success. The views must be bound in onCreateView before
 * onViewCreated runs initView, because the adapters and listeners are attached to them.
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
import com.norsazo.app.activity.CouponDetailsActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.adapter.MerchantCouponAdapter;
import com.norsazo.app.adapter.MerchantExpiredCouponAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券
 */
public class MerchantCouponFragment extends XFBaseLazyLoadFragment {

    protected View rootView;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * initView creates both lists, but only the adapter for the current type, so the other adapter
     * field stays null for the life of the fragment.
     */
    private List<CouponBean> dataList1, dataList2;
    /**
     * Shared by both modes: refresh resets it to 1, load more increments it, and getCouponList
     * reads it when a response arrives to decide whether to clear the list first.
     */
    private int pageNo = 1;
    /**
     * Read from the arguments in onCreate; 0 and 1 select a mode, and any other value leaves the
     * list with no adapter or listeners.
     */
    private int type;
    private MerchantCouponAdapter adapter1;
    private MerchantExpiredCouponAdapter adapter2;
    /**
     * Set from the server's page count in getCouponList; each stays 0 until a successful non-empty
     * response, so a load more before then requests nothing.
     */
    private int totalPage1 = 0, totalPage2 = 0;

    /**
     * The map keys openid, page, keyword, status and type form the request; source is not sent and
     * only tells getCouponList which list to fill (1 for mode 0, 2 for mode 1).
     */
    private void constructListData(int pageNo, String couponName, String status, String couponType, int source) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("openid", SPUtils.getOpenid(mActivity));
        mMap.put("page", pageNo);
        mMap.put("keyword", couponName);
        mMap.put("status", status);
        mMap.put("type", couponType);

        // Sorting by key before stitching makes the signed string independent of HashMap iteration
        // order; sign is added only afterwards, so it is not part of its own input.
        String mString = RequestUtils.stringStitching(RequestUtils.sortMapByKey(mMap));
        if (!VerifyUtils.isEmpty(mString)) {
            // The sign is the MD5 of the stitched string plus a fixed suffix, and then the whole
            // map, sign included, is serialised with Gson and Base64-encoded as the single request
            // argument.
            mMap.put("sign", MD5Util.getMD5(mString + "YOUR_SIGN_SECRET"));
            String mEncodeData = Base64Utils.encode(new Gson().toJson(mMap).getBytes());
            getCouponList(mEncodeData, source);
        } else {
            // When stitching yields an empty string, no request is sent and only a toast appears.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Mode 0 branch; the mode 1 branch below mirrors it with status "-1", source 2, its own
        // layout and delete only.
        if (0 == type) {
            adapter1 = new MerchantCouponAdapter(R.layout.item_coupon_using_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Adds an 8dp gap between items, converted to pixels for the screen density.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8.0f)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Clearing and notifying at once removes the old rows before the request
                    // returns; getCouponList also clears again when pageNo is 1.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    constructListData(pageNo, "", "1", "0", 1);//1使用中 -1已过期/已终止
                    // The refresh indicator is finished immediately rather than when the
                    // asynchronous response arrives, and showContent lifts any empty state left by
                    // an earlier response.
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });

            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Example: after page 1 with totalPage1 = 3, the first load more sets pageNo
                    // to 2 and requests it; after page 3 the next one sets pageNo to 4, 3 >= 4
                    // fails, and no request is made.
                    pageNo = pageNo + 1;
                    if (totalPage1 >= pageNo) {
                        constructListData(pageNo, "", "1", "0", 1);//1使用中 -1已过期/已终止
                        // This notify runs before the response, and the new rows appear later
                        // through the notify in getCouponList.
                        adapter1.notifyDataSetChanged();
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });

            // Fires the refresh listener above, so the first page loads as soon as the view is set
            // up.
            smartRefresh.autoRefresh();
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_edit_btn: //编辑
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mActivity.getString(R.string.tv_publish_coupons))
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            // Passes the clicked CouponBean to CouponDetailsActivity under
                            // "mDataList"; the cast to Serializable fails at runtime unless
                            // CouponBean implements it.
                            bundle.putSerializable("mDataList", (Serializable) dataList1.get(position));
                            ((XFBaseActivity) mActivity).intoActivity(CouponDetailsActivity.class, bundle);
                            break;
                        case R.id.tv_delete_btn: //删除
                            // A null or empty id is sent as "" rather than skipped.
                            String id = VerifyUtils.isEmpty(dataList1.get(position).getId()) ? "" : dataList1.get(position).getId();
                            deleteCoupon(id);
                            break;
                    }
                }
            });

            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = VerifyUtils.isEmpty(dataList1.get(position).getId()) ? "" : dataList1.get(position).getId();
                    String title = VerifyUtils.isEmpty(dataList1.get(position).getTitle()) ? "" : dataList1.get(position).getTitle();
                    // Picking a coupon posts a RefreshEvent tagged "coupon" with its id and title
                    // on the default EventBus and then leaves the screen, so an EventBus
                    // subscriber receives the choice.
                    EventBus.getDefault().post(new RefreshEvent("coupon", id, title));
                    mActivity.onBackPressed();
                }
            });
        } else if (1 == type) {
            // Same setup as mode 0, but it reads dataList2 and totalPage2 and requests status "-1"
            // with source 2.
            adapter2 = new MerchantExpiredCouponAdapter(R.layout.item_coupon_expired_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8.0f)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo = 1;
                    constructListData(pageNo, "", "-1", "0", 2);//1使用中 -1已过期/已终止
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });

            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo = pageNo + 1;
                    if (totalPage2 >= pageNo) {
                        constructListData(pageNo, "", "-1", "0", 2);//1使用中 -1已过期/已终止
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapter2.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });

            smartRefresh.autoRefresh();
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_delete_btn: //删除
                            String id = VerifyUtils.isEmpty(dataList2.get(position).getId()) ? "" : dataList2.get(position).getId();
                            // Expired rows offer only delete; other child clicks fall through the
                            // switch and do nothing.
                            deleteCoupon(id);
                            break;
                    }
                }
            });
        }
    }

    /**
     * The type goes into the arguments bundle, so onCreate can read it back, and it is kept when
     * the system recreates the fragment.
     */
    public static MerchantCouponFragment newInstance(int type) {
        MerchantCouponFragment fragmentTwo = new MerchantCouponFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentTwo.setArguments(bundle);

        return fragmentTwo;
    }

    /*删除优惠券*/
    public void deleteCoupon(final String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", id);

        // Unlike constructListData, this uses RequestUtils.splicingEncryptionString to build the
        // encoded request, and an empty result means nothing is sent.
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            // A loading dialog covers the request, and both callbacks close it with hide(-1, "").
            showLoading("加载中...");
            RxHttpUtils.createApi(ApiService.class).deleteCoupon(encryptionString)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> mDataModel) {
                            LogUtils.i("====" + mDataModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(mDataModel)) {
                                // Error 0 is success: the server's result text is shown and a
                                // refresh reloads page 1 of the current mode; -3 shows the message
                                // and opens LoginActivity; any other code shows the message only.
                                if (0 == mDataModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(mDataModel.getResult()) ? "" : mDataModel.getResult());
                                    // smartRefresh is null after onDestroyView unbinds the views,
                                    // so a late response must not touch it.
                                    if (!VerifyUtils.isEmpty(smartRefresh)) {
                                        smartRefresh.autoRefresh();
                                    }
                                } else if (-3 == mDataModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(mDataModel.getMessage()) ? "" : mDataModel.getMessage());
                                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(mDataModel.getMessage()) ? "" : mDataModel.getMessage());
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

    /**
     * Shares the success and error handling of deleteCoupon, but on success it fills dataList1 or
     * dataList2 according to source and shows an empty state when no rows come back.
     */
    public void getCouponList(String mEncodeData, final int source) {
        RxHttpUtils.createApi(ApiService.class).getCouponList(mEncodeData)
                .compose(Transformer.<XFBaseModel<CouponBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<CouponBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast("onError：" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<CouponBean> mDataModel) {
                        LogUtils.i("====" + mDataModel);
                        // unbind sets loadingLayout to null, so a response arriving after the view
                        // is destroyed is dropped here.
                        if (loadingLayout == null) {
                            return;
                        }
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(mDataModel)) {
                            if (0 == mDataModel.getError()) {
                                // An empty data list on a later page also reaches the else branch
                                // and shows the empty state over rows already loaded.
                                if (!VerifyUtils.isEmpty(mDataModel.getData()) && mDataModel.getData().size() > 0) {
                                    if (1 == source) {
                                        totalPage1 = mDataModel.getPages();
                                        // pageNo is read when the response arrives, not when the
                                        // request was sent.
                                        if (1 == pageNo) {
                                            dataList1.clear();
                                        }
                                        dataList1.addAll(mDataModel.getData());
                                        adapter1.notifyDataSetChanged();
                                    } else if (2 == source) {
                                        totalPage2 = mDataModel.getPages();
                                        if (1 == pageNo) {
                                            dataList2.clear();
                                        }
                                        dataList2.addAll(mDataModel.getData());
                                        adapter2.notifyDataSetChanged();
                                    }
                                } else {
                                    // The server's message becomes the empty-state text.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(mDataModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else if (-3 == mDataModel.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(mDataModel.getMessage()) ? "" : mDataModel.getMessage());
                                ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(mDataModel.getMessage());
                                loadingLayout.showEmpty();
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the view is prepared and visible and before the first load; isPrepared is
        // set in onViewCreated.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        if (0 == type) {
            // Only redraws the adapter; the fetching itself comes from autoRefresh in initView and
            // onResume.
            adapter1.notifyDataSetChanged();
        } else if (1 == type) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, and with no bundle at all type keeps its default
            // 0, so both cases fall into mode 0.
            type = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife binding then fills the three view fields that
        // initView and every callback depend on.
        rootView = View.inflate(getActivity(), R.layout.fragment_account_details, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state for this fragment, as onDestroyView also does.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls smartRefresh, recyclerView and loadingLayout, which the null checks in the
        // callbacks detect.
        unbinder.unbind();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh listener resets pageNo to 1 and reloads page 1, so pages loaded by earlier
        // load-more calls are dropped on every resume.
        smartRefresh.autoRefresh();//每次回到页面触发自动刷新
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // initView runs after the status bar setup and before isPrepared is set, so lazyLoad finds
        // the adapter already created.
        initView();
        //View创建完成，准备工作完成，开始Lazy懒加载
        isPrepared = true;
        lazyLoad();
    }

}

/*
 * Shows one of three paged lists for the user identified by the stored openid, chosen by the
 * integer type argument: 0 is coupons with a delete action, 1 is red-envelope records and 2 is
 * gifts. newInstance stores type in the arguments and onCreate reads it back. onViewCreated then
 * calls initView, which builds only that type's adapter, wires the SmartRefreshLayout refresh and
 * load-more listeners and starts an automatic refresh. Each listener calls the matching fetch
 * method, which posts openid and page through ApiService and puts the returned entities into that
 * type's list. The shared pageNo and the per-type totalPage fields together decide whether
 * load-more asks for another page.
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
import com.norsazo.app.adapter.RedEnvelopeRecordAdapter;
import com.norsazo.app.adapter.UserCouponAdapter;
import com.norsazo.app.adapter.UserGiftsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.RedEnvelopeRecordEntity;
import com.norsazo.app.entity.UserCouponEntity;
import com.norsazo.app.entity.UserGiftsEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomDialog;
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

public class UserCouponFragment extends XFBaseLazyLoadFragment {

    /**
     * Selects which list this fragment shows: 0 for coupons, 1 for red-envelope records, 2 for
     * gifts. Any other value leaves the RecyclerView without an adapter and the refresh layout
     * without listeners.
     */
    private int type;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, which
     * sets the three view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Only the adapter matching type is ever created; the other two stay null, while initView
     * creates all three lists.
     */
    private UserCouponAdapter adapter1;
    private List<UserCouponEntity> dataList1;
    private RedEnvelopeRecordAdapter adapter2;
    private List<RedEnvelopeRecordEntity> dataList2;
    private UserGiftsAdapter adapter3;
    private List<UserGiftsEntity> dataList3;

    /**
     * Current page, shared by whichever list is active. Refresh resets it to 1, and each load-more
     * gesture increments it before comparing it with the total.
     */
    private int pageNo = 1;
    /**
     * Page counts from getPages for the coupon, red-envelope and gift lists. Each stays 0 until
     * the first successful response, so load-more requests nothing before then.
     */
    int totalPage1 = 0;
    int totalPage2 = 0;
    int totalPage3 = 0;

    /**
     * Puts type into the arguments bundle so that onCreate can read it back, including when
     * Android recreates the fragment.
     */
    public static UserCouponFragment newInstance(int type) {
        UserCouponFragment fragment = new UserCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 0 and the fragment shows the coupon list.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent. ButterKnife then fills smartRefresh, recyclerView and
        // loadingLayout, which initView uses straight away.
        View view = View.inflate(getActivity(), R.layout.fragment_user_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before isPrepared is set, because lazyLoad calls notifyDataSetChanged
        // on the adapter that initView creates.
        initView();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Goes on only when the view is ready, the fragment is visible and nothing has loaded
        // before; isVisible and mHasLoadedOnce come from the base class.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Only redraws the existing adapter. The data itself comes from the autoRefresh that
        // initView starts.
        if (type == 0) {
            adapter1.notifyDataSetChanged();
        } else if (1 == type) {

        } else if (2 == type) {
            adapter3.notifyDataSetChanged();
        }
    }

    /**
     * Creates all three lists, then sets up the adapter, item spacing and listeners for the
     * current type only. Each branch ends with autoRefresh, so the first page is loaded through
     * that branch's refresh listener.
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        if (type == 0) {
            adapter1 = new UserCouponAdapter(R.layout.item_select_coupon_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Adds 8dp of spacing between items, converted to pixels.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));
            smartRefresh.setEnableAutoLoadMore(true);
            // Only clicks on the tv_delete child view are handled; any other child click does
            // nothing.
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_delete:
                            // Reads the coupon id at click time and uses an empty string when the
                            // entity's id is empty, so delUserCoupon receives a string in every
                            // case.
                            String id = VerifyUtils.isEmpty(dataList1.get(position).getId()) ? "" : dataList1.get(position).getId();
                            // The left button only closes the dialog. The right button sends the
                            // delete for the captured id and then closes it.
                            final CustomDialog mDialog = CustomDialog.getInstance(UserCouponFragment.this.mActivity);
                            mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                                @Override
                                public void OnClick() {
                                    mDialog.dismiss();
                                }
                            });
                            mDialog.setBakButton("确认", new CustomDialog.RightListener() {
                                @Override
                                public void OnClick() {
                                    delUserCoupon(id);
                                    mDialog.dismiss();
                                }
                            });
                            mDialog.showDialog("您确定要删除此优惠券吗？", false);
                            break;
                    }
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Empties the list and redraws before fetching, so page 1 starts from size 0
                    // and the fetch's 15-entry check clears nothing.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    getUserCouponList(pageNo);
                    // showContent and finishRefresh run as soon as the request is issued, whatever
                    // its outcome. The response handler may later switch loadingLayout to its
                    // empty view.
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Example: after a refresh pageNo is 1. One load-more makes it 2; with
                    // totalPage1 = 3 page 2 is fetched, while with totalPage1 = 1 no request is
                    // made and pageNo stays at 2 until the next refresh.
                    pageNo++;
                    if (totalPage1 >= pageNo) {
                        getUserCouponList(pageNo);
                        adapter1.notifyDataSetChanged();
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    // The load-more indicator is closed whether or not a page was requested.
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (1 == type) {
            // Uses the same refresh and load-more scheme as the coupon branch, with dataList2,
            // adapter2, totalPage2 and getRedEnvelopeRecordList; items here have no click
            // handling.
            adapter2 = new RedEnvelopeRecordAdapter(R.layout.item_red_envelope_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo = 1;
                    getRedEnvelopeRecordList(pageNo);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    if (totalPage2 >= pageNo) {
                        getRedEnvelopeRecordList(pageNo);
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapter2.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (2 == type) {
            // Uses the same scheme again for gifts, with dataList3, adapter3, totalPage3 and
            // getUserGiftsList; it has no item click handling either.
            adapter3 = new UserGiftsAdapter(R.layout.item_user_gifts_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGiftsList(pageNo);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    if (totalPage3 >= pageNo) {
                        getUserGiftsList(pageNo);
                        adapter3.notifyDataSetChanged();
                    } else {
                        adapter3.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }
    }

    /**
     * 获取某用户优惠券列表
     */
    private void getUserCouponList(int page) {
        // The request carries the stored openid and the page number. RequestUtils turns this map
        // into the single string that the API method takes.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        String jsonString = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty request string means nothing is sent; the user gets the tv_encryption_error
        // toast, and the list and counters are left unchanged.
        if (!VerifyUtils.isEmpty(jsonString)) {
            RxHttpUtils.createApi(ApiService.class).getUserCouponList(jsonString).compose(Transformer.<XFBaseModel<UserCouponEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserCouponEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a failure the code only calls hide and logs the message; the list and
                        // totalPage1 keep their previous values.
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserCouponEntity> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            // Counts as success only when the error code is 0 and the data list is
                            // non-empty. Code 0 with an empty page falls through to the empty-view
                            // branch.
                            if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                // Stores the server's page count, which the load-more listener
                                // compares with pageNo.
                                totalPage1 = response.getPages();
                                // When the list holds fewer than 15 entries it is cleared first,
                                // so the incoming page replaces what is shown; at 15 or more the
                                // page is appended. Example: right after a refresh the size is 0,
                                // so page 1 simply fills the list.
                                if (dataList1.size() < 15)
                                    dataList1.clear();
                                dataList1.addAll(response.getData());
                                adapter1.notifyDataSetChanged();
                            } else if (-3 == response.getError()) {
                                ((XFBaseActivity) UserCouponFragment.this.mActivity).intoActivity(LoginActivity.class, null);
                            } else {
                                // Any code other than 0 and -3, or code 0 with no data, shows the
                                // empty view with the server's message and the no-data icon.
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        } else {
                            loadingLayout.setEmptyText(response.getMessage());
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.showEmpty();
                        }
                    }
                });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 删除某用户优惠券
     *
     * @param couponId ：String(Y)优惠券id
     */
    private void delUserCoupon(String couponId) {
        // Sends openid and couponid. Unlike the list fetches, this first calls showLoading, and
        // both callbacks then call hide(-1, "").
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("couponid", couponId);
        String jsonString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(jsonString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class).delUserCoupon(jsonString).compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            if (response.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "删除成功" : response.getMessage());
                                // On success it shows the server's message, or a default text when
                                // that is empty. autoRefresh then reloads from page 1 through the
                                // refresh listener, so the list reflects the deletion.
                                smartRefresh.autoRefresh();
                            } else if (-3 == response.getError()) {
                                ((XFBaseActivity) UserCouponFragment.this.mActivity).intoActivity(LoginActivity.class, null);
                            } else {
                                // Other error codes only show the server's message; the list is
                                // not reloaded.
                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                        }
                    }
                });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 获取我的红包领取记录列表
     */
    private void getRedEnvelopeRecordList(int page) {
        // Builds and checks the request the same way as getUserCouponList, but calls
        // getRedEnvelopeRecordList on the API.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        String jsonString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(jsonString)) {
            RxHttpUtils.createApi(ApiService.class).getRedEnvelopeRecordList(jsonString).compose(Transformer.<XFBaseModel<RedEnvelopeRecordEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<RedEnvelopeRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<RedEnvelopeRecordEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                    // The stored page count limits the red-envelope load-more
                                    // listener.
                                    totalPage2 = response.getPages();
                                    // Uses the same 15-entry rule as the coupon list: below it the
                                    // incoming page replaces the entries, otherwise it is
                                    // appended.
                                    if (dataList2.size() < 15)
                                        dataList2.clear();
                                    dataList2.addAll(response.getData());
                                    adapter2.notifyDataSetChanged();
                                } else if (-3 == response.getError()) {
                                    ((XFBaseActivity) UserCouponFragment.this.mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    // A response with no data or an unexpected code switches
                                    // loadingLayout to its empty state with the server's message.
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 获取用户获得礼品列表
     */
    private void getUserGiftsList(int page) {
        // Builds and checks the request the same way as getUserCouponList, but calls
        // getUserGiftsList and fills dataList3.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        String jsonString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(jsonString)) {
            RxHttpUtils.createApi(ApiService.class).getUserGiftsList(jsonString).compose(Transformer.<XFBaseModel<UserGiftsEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserGiftsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserGiftsEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                    // The stored page count limits the gift load-more listener.
                                    totalPage3 = response.getPages();
                                    // Below 15 held entries the incoming page replaces the list;
                                    // otherwise it is appended.
                                    if (dataList3.size() < 15)
                                        dataList3.clear();
                                    dataList3.addAll(response.getData());
                                    adapter3.notifyDataSetChanged();
                                } else if (-3 == response.getError()) {
                                    ((XFBaseActivity) UserCouponFragment.this.mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            // Reached when the request string is empty. No request is sent, and pageNo keeps the
            // value the calling listener gave it.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

}

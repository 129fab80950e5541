/*
 * Shows one tab of the user's mall order list and handles paging, pull-to-refresh and the actions
 * on each order row. The tab is chosen by an integer type passed through newInstance. Types 0 to 5
 * map to the status filter strings "", "0", "1", "2", "3" and "-1". Each type has its own adapter,
 * list, page counter and page total, and initView wires up only the set for the current type.
 * Refresh and load-more call getUserMallOrderList, whose asynchronous response uses the status
 * string to pick the list it fills. Row buttons either open other screens or call confirmReceipt,
 * cancelUserOrder or delUserOrder, and each of those calls autoRefresh on success. The view must
 * be bound before initView runs, and initView must run before lazyLoad touches the adapter.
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
import com.norsazo.app.activity.EvaluationActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.LogisticsActivity;
import com.norsazo.app.activity.UserOrdinaryOrderPayActivity;
import com.norsazo.app.adapter.MallOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MallOrderEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomDialog;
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
 * Extends a lazy-load base class; isPrepared, isVisible, mHasLoadedOnce, mActivity, showLoading
 * and hide are used here without being declared, so they are inherited from it.
 */
public class OnlineOrderFragment extends XFBaseLazyLoadFragment {
    /**
     * Set in onCreateView so that onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Tab selector read from the arguments in onCreate. It stays 0 when no arguments were set, and
     * 0 selects the unfiltered list with status "".
     */
    private int type;
    /**
     * Slot 1 serves type 0 with status ""; slots 2 to 6 serve types 1 to 5 with statuses "0", "1",
     * "2", "3" and "-1". Only the adapter for the current type is ever created, so the other five
     * adapter fields stay null.
     */
    private MallOrderAdapter adapter1;
    private List<MallOrderEntity> dataList1;
    /**
     * Each page counter starts at 1. Load-more increments it before deciding whether to request,
     * refresh resets it to 1, and a failed request for a later page steps it back by one.
     */
    private int pageNo1 = 1;
    private MallOrderAdapter adapter2;
    private List<MallOrderEntity> dataList2;
    private int pageNo2 = 1;
    private MallOrderAdapter adapter3;
    private List<MallOrderEntity> dataList3;
    private int pageNo3 = 1;
    private MallOrderAdapter adapter4;
    private List<MallOrderEntity> dataList4;
    private int pageNo4 = 1;
    private MallOrderAdapter adapter5;
    private List<MallOrderEntity> dataList5;
    private int pageNo5 = 1;
    private MallOrderAdapter adapter6;
    private List<MallOrderEntity> dataList6;
    private int pageNo6 = 1;
    /**
     * Page totals are taken from getPages on each successful response and start at 0. So a
     * load-more pull before any success turns the counter from 1 into 2, finds 0 < 2 and sends no
     * request.
     */
    private int totalPages1 = 0;
    private int totalPages2 = 0;
    private int totalPages3 = 0;
    private int totalPages4 = 0;
    private int totalPages5 = 0;
    private int totalPages6 = 0;

    /**
     * Stores the type under the "type" key of the arguments bundle. Android keeps the arguments
     * when it recreates the fragment, so onCreate can read the type back either way.
     */
    public static OnlineOrderFragment newInstance(int type) {
        OnlineOrderFragment shopGroupOrderFragment = new OnlineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        shopGroupOrderFragment.setArguments(bundle);
        return shopGroupOrderFragment;
    }

    /**
     * Returns early until the view is prepared, the tab is visible and the base class has not yet
     * marked it loaded. It only redraws the adapter for types 0 to 4. The rows themselves come
     * from the autoRefresh that initView starts, not from this method.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        if (type == 0) {
            adapter1.notifyDataSetChanged();
        } else if (1 == type) {
            adapter2.notifyDataSetChanged();
        } else if (2 == type) {
            adapter3.notifyDataSetChanged();
        } else if (3 == type) {
            adapter4.notifyDataSetChanged();
        } else if (4 == type) {
            adapter5.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView and onViewCreated, so type is already set
        // when initView branches on it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent view and then binds the @BindView fields. smartRefresh,
        // loadingLayout and recyclerView stay null until this has run.
        View view = View.inflate(getActivity(), R.layout.fragment_shop_group_order, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onViewCreated. onDestroyView makes the same
        // call when only the view is torn down.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.with(this).destroy();
        // Releases the bindings made in onCreateView; after this the bound view fields are no
        // longer usable.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the status bar a white background with dark text and makes the content fit the
        // system windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).init();
        // initView creates the adapter for the current type. It must run before isPrepared is set
        // and lazyLoad calls notifyDataSetChanged on that adapter, or that call would hit a null
        // adapter.
        initView();
        isPrepared = true;
        // Called here because the guard in lazyLoad returns early while isPrepared is false, and
        // isPrepared has only just been set.
        lazyLoad();
    }

    private void initView() {
        // All six lists are created whatever the type, while only one adapter is built below. Each
        // adapter keeps a reference to its list, so later clear and addAll calls on the list
        // change what the adapter shows.
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();
        dataList6 = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Type 0 is the unfiltered tab. It can hold orders of any status, so its row listeners
        // branch on each order's status string.
        if (type == 0) {
            adapter1 = new MallOrderAdapter(R.layout.item_user_mall_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Adds 4 dp of spacing between rows, converted to pixels by DisplayUtil.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Uses an empty order id when VerifyUtils reports the id as empty. This id is
                    // what confirmReceipt, cancelUserOrder and delUserOrder send.
                    String mId = VerifyUtils.isEmpty(dataList1.get(position).getId()) ? "" : dataList1.get(position).getId();
                    switch (view.getId()) {
                        // The main row button. Status "0" opens GeneralPayActivity with the order
                        // number and orderType "mall", status "2" asks for a receipt confirmation,
                        // and status "3" opens EvaluationActivity. Any other status does nothing.
                        case R.id.tv_button:
                            if ("0".equals(dataList1.get(position).getStatus())) {//订单待支付
                                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                                mBundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                mBundle.putString("orderType", "mall");
                                ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, mBundle);
                            } else if ("2".equals(dataList1.get(position).getStatus())) {//已发货
                                // In the confirmation dialog the left button only dismisses it.
                                // The right button sends confirmReceipt for this row's id and then
                                // dismisses. Both listeners capture the same mDialog.
                                CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                                mDialog.setPonButton("取消", new CustomDialog.LeftListener() { //取消
                                    @Override
                                    public void OnClick() {
                                        mDialog.dismiss();
                                    }
                                });
                                mDialog.setBakButton("确认收货", new CustomDialog.RightListener() {
                                    @Override
                                    public void OnClick() {
                                        confirmReceipt(mId);
                                        mDialog.dismiss();
                                    }
                                });
                                mDialog.showDialog("您确定要收货吗？", false);
                            } else if ("3".equals(dataList1.get(position).getStatus())) {//已完成
                                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText("发布评价")
                                        .setTitleRightText("发布").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                                // EvaluationActivity gets the merchant id and, under the key
                                // "orderId", the serial number from getOrdersn rather than the
                                // record id.
                                mBundle.putString("merchid", dataList1.get(position).getMerchid());
                                mBundle.putString("orderId", dataList1.get(position).getOrdersn());
                                ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, mBundle);
                            }
                            break;
                        // The secondary row button. Status "0" cancels the order, statuses "2" and
                        // "3" open LogisticsActivity, and status "-1" deletes the order.
                        case R.id.tv_delete:
                            if ("0".equals(dataList1.get(position).getStatus())) {//待支付
                                cancelUserOrder(mId);
                            } else if ("2".equals(dataList1.get(position).getStatus())) {//已发货
                                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText("查看物流")
                                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                                // Logistics is looked up by the record id from getId, while the
                                // payment and detail screens get the serial number from
                                // getOrdersn.
                                mBundle.putString("orderid", dataList1.get(position).getId());
                                ((XFBaseActivity) getActivity()).intoActivity(LogisticsActivity.class, mBundle);
                            } else if ("3".equals(dataList1.get(position).getStatus())) {//已完成
                                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText("查看物流")
                                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                                mBundle.putString("orderid", dataList1.get(position).getId());
                                ((XFBaseActivity) getActivity()).intoActivity(LogisticsActivity.class, mBundle);
                            } else if ("-1".equals(dataList1.get(position).getStatus())) {//已取消
                                delUserOrder(mId);
                            }
                            break;
                    }
                }
            });
            // Row tap. Statuses "0", "1", "2" and "-1" open UserOrdinaryOrderPayActivity with the
            // order number, adding payType "paySS" for every one of them except "0". Status "3"
            // opens EvaluationActivity instead.
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if ("0".equals(dataList1.get(position).getStatus())) {//待支付
                        Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        mBundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                    } else if ("1".equals(dataList1.get(position).getStatus())) {//已支付
                        Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        mBundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        mBundle.putString("payType", "paySS");
                        ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                    } else if ("2".equals(dataList1.get(position).getStatus())) {//已发货
                        Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        mBundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        mBundle.putString("payType", "paySS");
                        ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                    } else if ("3".equals(dataList1.get(position).getStatus())) {//已完成
                        Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText("发布评价")
                                .setTitleRightText("发布").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        mBundle.putString("merchid", dataList1.get(position).getMerchid());
                        mBundle.putString("orderId", dataList1.get(position).getOrdersn());
                        ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, mBundle);
                    } else if ("-1".equals(dataList1.get(position).getStatus())) {//已取消
                        Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        mBundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        mBundle.putString("payType", "paySS");
                        ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                    }
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Clears the list and resets the counter before asking for page 1. The
                    // response handler then sees an empty list and fills it from scratch.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo1 = 1;
                    getUserMallOrderList(pageNo1, "");
                    // showContent and finishRefresh run right after the request is started, not
                    // when its response arrives. An empty or error response later switches
                    // loadingLayout to its empty view.
                    loadingLayout.showContent();

                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // The counter moves first and is then compared with the server's page total.
                    // Example: with totalPages1 = 3 and pageNo1 = 3, the pull makes pageNo1 4, 3 <
                    // 4 holds and no request goes out. With pageNo1 = 2 it becomes 3 and page 3 is
                    // requested.
                    pageNo1 += 1;
                    if (totalPages1 < pageNo1) {
                        adapter1.notifyDataSetChanged();
                    } else {
                        getUserMallOrderList(pageNo1, "");
                        // This redraw runs before the asynchronous response lands; the response
                        // handler redraws again after appending the new rows.
                        adapter1.notifyDataSetChanged();
                    }
                    // The load-more spinner stops at once, whether or not a request was sent.
                    refreshLayout.finishLoadmore();
                }
            });
            // Fires the refresh listener above, which performs this tab's first page load.
            smartRefresh.autoRefresh();
        } else if (1 == type) {
            adapter2 = new MallOrderAdapter(R.layout.item_user_mall_order_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    mBundle.putString("orderNo", dataList2.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                }
            });
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same empty-id fallback as in the type 0 tab.
                    String mId = VerifyUtils.isEmpty(dataList2.get(position).getId()) ? "" : dataList2.get(position).getId();
                    switch (view.getId()) {
                        case R.id.tv_button:
                            if ("0".equals(dataList2.get(position).getStatus())) {//订单待支付
                                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                                mBundle.putString("orderNo", dataList2.get(position).getOrdersn());
                                mBundle.putString("orderType", "mall");
                                ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, mBundle);
                            }
                            break;
                        case R.id.tv_delete:
                            if ("0".equals(dataList2.get(position).getStatus())) {//待支付
                                cancelUserOrder(mId);
                            }
                            break;
                    }
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo2 = 1;
                    // Status "0" here matches the "0" branch of the response handler, which fills
                    // dataList2.
                    getUserMallOrderList(pageNo2, "0");
                    loadingLayout.showContent();

                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo2 += 1;
                    if (totalPages2 < pageNo2) {
                        adapter2.notifyDataSetChanged();
                    } else {
                        getUserMallOrderList(pageNo2, "0");
                        adapter2.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (2 == type) {
            adapter3 = new MallOrderAdapter(R.layout.item_user_mall_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    mBundle.putString("orderNo", dataList3.get(position).getOrdersn());
                    mBundle.putString("payType", "paySS");
                    ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo3 = 1;
                    getUserMallOrderList(pageNo3, "1");
                    loadingLayout.showContent();

                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo3 += 1;
                    if (totalPages3 < pageNo3) {
                        adapter3.notifyDataSetChanged();
                    } else {
                        getUserMallOrderList(pageNo3, "1");
                        adapter3.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (3 == type) {
            adapter4 = new MallOrderAdapter(R.layout.item_user_mall_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能
            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    mBundle.putString("orderNo", dataList4.get(position).getOrdersn());
                    mBundle.putString("payType", "paySS");
                    ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                }
            });
            adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is read before the switch, though only the confirm-receipt path uses
                    // it.
                    String mId = VerifyUtils.isEmpty(dataList4.get(position).getId()) ? "" : dataList4.get(position).getId();
                    switch (view.getId()) {
                        case R.id.tv_button:
                            CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                            mDialog.setPonButton("取消", new CustomDialog.LeftListener() { //取消
                                @Override
                                public void OnClick() {
                                    mDialog.dismiss();
                                }
                            });
                            mDialog.setBakButton("确认收货", new CustomDialog.RightListener() {
                                @Override
                                public void OnClick() {
                                    confirmReceipt(mId);
                                    mDialog.dismiss();
                                }
                            });
                            mDialog.showDialog("您确定要收货吗？", false);
                            break;
                        case R.id.tv_delete:
                            Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText("查看物流")
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            mBundle.putString("orderid", dataList4.get(position).getId());
                            ((XFBaseActivity) getActivity()).intoActivity(LogisticsActivity.class, mBundle);
                            break;
                    }
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo4 = 1;
                    getUserMallOrderList(pageNo4, "2");
                    loadingLayout.showContent();

                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo4 += 1;
                    if (totalPages4 < pageNo4) {
                        adapter4.notifyDataSetChanged();
                    } else {
                        getUserMallOrderList(pageNo4, "2");
                        adapter4.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (4 == type) {
            adapter5 = new MallOrderAdapter(R.layout.item_user_mall_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能
            adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText("发布评价")
                            .setTitleRightText("发布").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    mBundle.putString("merchid", dataList5.get(position).getMerchid());
                    mBundle.putString("orderId", dataList5.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, mBundle);
                }
            });
            adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText("发布评价")
                                    .setTitleRightText("发布").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            mBundle.putString("merchid", dataList5.get(position).getMerchid());
                            mBundle.putString("orderId", dataList5.get(position).getOrdersn());
                            ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, mBundle);
                            break;
                        case R.id.tv_delete:
                            // Needs a different name because all case blocks share the switch's
                            // scope, and mBundle is already declared in the case above.
                            Bundle mBundles = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText("查看物流")
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            mBundles.putString("orderid", dataList5.get(position).getId());
                            ((XFBaseActivity) getActivity()).intoActivity(LogisticsActivity.class, mBundles);
                            break;
                    }
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo5 = 1;
                    getUserMallOrderList(pageNo5, "3");
                    loadingLayout.showContent();

                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo5 += 1;
                    if (totalPages5 < pageNo5) {
                        adapter5.notifyDataSetChanged();
                    } else {
                        getUserMallOrderList(pageNo5, "3");
                        adapter5.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (5 == type) {
            adapter6 = new MallOrderAdapter(R.layout.item_user_mall_order_layout, dataList6);
            recyclerView.setAdapter(adapter6);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能
            adapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    mBundle.putString("orderNo", dataList6.get(position).getOrdersn());
                    mBundle.putString("payType", "paySS");
                    ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, mBundle);
                }
            });
            adapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String mId = VerifyUtils.isEmpty(dataList6.get(position).getId()) ? "" : dataList6.get(position).getId();
                    switch (view.getId()) {
                        case R.id.tv_delete:
                            delUserOrder(mId);
                            break;
                    }
                }
            });
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList6.clear();
                    adapter6.notifyDataSetChanged();
                    pageNo6 = 1;
                    getUserMallOrderList(pageNo6, "-1");
                    loadingLayout.showContent();

                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo6 += 1;
                    if (totalPages6 < pageNo6) {
                        adapter6.notifyDataSetChanged();
                    } else {
                        getUserMallOrderList(pageNo6, "-1");
                        adapter6.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }
    }

    /**
     * @desc 订单列表
     * 用户商城订单列表
     */
    public void getUserMallOrderList(int page, final String mTypes) {

        // Builds the request from the stored openid, the page number and the status filter. The
        // callbacks reuse the same status string to choose which tab's list and counter to update.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("openid", SPUtils.getOpenid(mActivity));
        mMap.put("page", page);
        mMap.put("status", mTypes);
        // RequestUtils turns the map into the request string. An empty result skips the call and
        // shows the encryption-error toast in the else branch at the end.
        String json = RequestUtils.splicingEncryptionString(mActivity, mMap);
        if (!VerifyUtils.isEmpty(json)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMallOrderList(json)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MallOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            // After a failure for a page beyond the first, the matching counter is
                            // stepped back only if it still equals the failed page, so the next
                            // load-more asks for that page again. Example: with pageNo2 = 3, a
                            // failed page 3 with status "0" sets pageNo2 to 2 and the next pull
                            // requests 3 again. A failed page 1 leaves its counter at 1.
                            if (page > 1 && page == pageNo1 && "".equals(mTypes)) {
                                pageNo1 = page - 1;
                            } else if (page > 1 && page == pageNo2 && "0".equals(mTypes)) {
                                pageNo2 = page - 1;
                            } else if (page > 1 && page == pageNo3 && "1".equals(mTypes)) {
                                pageNo3 = page - 1;
                            } else if (page > 1 && page == pageNo4 && "2".equals(mTypes)) {
                                pageNo4 = page - 1;
                            } else if (page > 1 && page == pageNo5 && "3".equals(mTypes)) {
                                pageNo5 = page - 1;
                            } else if (page > 1 && page == pageNo6 && "-1".equals(mTypes)) {
                                pageNo6 = page - 1;
                            }
                            // The raw error text is both logged and shown as a toast.
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MallOrderEntity> orderEntityXFBaseModel) {
                            LogUtils.i("====" + orderEntityXFBaseModel);
                            // hide runs on every outcome, here and in onError, before any
                            // branching.
                            hide(-1, "");

                            if (!VerifyUtils.isEmpty(orderEntityXFBaseModel)) {
                                if (orderEntityXFBaseModel.getError() == 0) {
                                    // A non-empty page is routed to a list by its status string. A
                                    // status other than the five listed falls to the last branch,
                                    // which fills list 1.
                                    if (!VerifyUtils.isEmpty(orderEntityXFBaseModel.getData()) && orderEntityXFBaseModel.getData().size() > 0) {
                                        if ("0".equals(mTypes)) {
                                            // Every success overwrites the page total, and later
                                            // load-more pulls compare against it.
                                            totalPages2 = orderEntityXFBaseModel.getPages();

                                            // A list holding fewer than 15 rows is cleared before
                                            // the new page is appended. Example: right after a
                                            // refresh the list is empty, so it is cleared and
                                            // filled with page 1; once it holds 15 or more rows,
                                            // later pages are appended.
                                            if (dataList2.size() < 15) {
                                                dataList2.clear();
                                            }
                                            dataList2.addAll(orderEntityXFBaseModel.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("1".equals(mTypes)) {
                                            totalPages3 = orderEntityXFBaseModel.getPages();

                                            if (dataList3.size() < 15) {
                                                dataList3.clear();
                                            }
                                            dataList3.addAll(orderEntityXFBaseModel.getData());
                                            adapter3.notifyDataSetChanged();
                                        } else if ("2".equals(mTypes)) {
                                            totalPages4 = orderEntityXFBaseModel.getPages();

                                            if (dataList4.size() < 15) {
                                                dataList4.clear();
                                            }
                                            dataList4.addAll(orderEntityXFBaseModel.getData());
                                            adapter4.notifyDataSetChanged();
                                        } else if ("3".equals(mTypes)) {
                                            totalPages5 = orderEntityXFBaseModel.getPages();

                                            if (dataList5.size() < 15) {
                                                dataList5.clear();
                                            }
                                            dataList5.addAll(orderEntityXFBaseModel.getData());
                                            adapter5.notifyDataSetChanged();
                                        } else if ("-1".equals(mTypes)) {
                                            totalPages6 = orderEntityXFBaseModel.getPages();

                                            if (dataList6.size() < 15) {
                                                dataList6.clear();
                                            }
                                            dataList6.addAll(orderEntityXFBaseModel.getData());
                                            adapter6.notifyDataSetChanged();
                                        } else {
                                            // Status "" from type 0, and any status not matched
                                            // above, land here.
                                            totalPages1 = orderEntityXFBaseModel.getPages();

                                            if (dataList1.size() < 15) {
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(orderEntityXFBaseModel.getData());
                                            adapter1.notifyDataSetChanged();
                                        }
                                    } else {
                                        // With error 0 but no rows, the empty view is shown with
                                        // the server's message. The null check covers
                                        // loadingLayout once ButterKnife has unbound the view.
                                        if (!VerifyUtils.isEmpty(loadingLayout)) {
                                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                            loadingLayout.setEmptyText(orderEntityXFBaseModel.getMessage());
                                            loadingLayout.showEmpty();
                                        }
                                    }
                                } else {
                                    // A non-zero error code is shown the same way, as the empty
                                    // view carrying the server message, not as a toast.
                                    if (!VerifyUtils.isEmpty(loadingLayout)) {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(orderEntityXFBaseModel.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                }
                            } else {
                                // A null response gives only a load-failed toast and leaves the
                                // list as it was.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * @desc 确认收货接口
     */
    private void confirmReceipt(String mId) {
        // Sends the stored openid and the order id. Unlike cancelUserOrder and delUserOrder, this
        // request carries the openid and shows a loading indicator first.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("openid", SPUtils.getOpenid(mActivity));
        mMap.put("orderid", mId);
        String json = RequestUtils.splicingEncryptionString(mActivity, mMap);
        if (!VerifyUtils.isEmpty(json)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .confirmReceipt(json)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed call is only logged and the indicator hidden; no toast is
                            // shown.
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    // With error 0, the server message is toasted, or a fixed
                                    // success text when it is empty. autoRefresh then reloads the
                                    // current tab from page 1 through its refresh listener.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "确认收货成功" : model.getMessage());
                                    if (!VerifyUtils.isEmpty(smartRefresh)) {
                                        smartRefresh.autoRefresh();
                                    }
                                } else {
                                    // Any other error code toasts the server message, or an empty
                                    // string when there is none.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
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
     * @desc 订单取消
     */
    private void cancelUserOrder(String mId) {
        // Sends only the order id, without the openid. On success the current tab reloads so the
        // list shows the order's new state from the server.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("orderid", mId);
        String json = RequestUtils.splicingEncryptionString(mActivity, mMap);
        if (!VerifyUtils.isEmpty(json)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .cancelUserOrder(json)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failure hides the indicator and toasts the error text.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // Success toasts the server message or a fixed fallback text,
                                    // then autoRefresh restarts the tab at page 1.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "取消成功" : baseModel.getMessage());
                                    if (!VerifyUtils.isEmpty(smartRefresh)) {
                                        smartRefresh.autoRefresh();
                                    }
                                } else {
                                    // A non-zero error code toasts the server message as given.
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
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
     * @desc 删除接口
     */
    private void delUserOrder(String mId) {
        // Same request shape as cancelUserOrder, sending only the order id, but to the delete
        // endpoint.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("orderid", mId);
        String json = RequestUtils.splicingEncryptionString(mActivity, mMap);
        if (!VerifyUtils.isEmpty(json)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .delUserOrder(json)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // After a successful delete the tab refreshes from page 1,
                                    // replacing the list with the server's current rows.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "删除成功" : baseModel.getMessage());
                                    if (!VerifyUtils.isEmpty(smartRefresh)) {
                                        smartRefresh.autoRefresh();
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            // Reached when the request string could not be built; no request is sent.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

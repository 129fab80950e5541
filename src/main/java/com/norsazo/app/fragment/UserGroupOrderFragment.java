/*
 * Displays a user's orders in a pull-to-refresh list filtered by one status. The int type argument
 * set through newInstance picks which of six parallel adapter, list and page-count sets is wired
 * up, and which status string is sent to the server. initView builds the adapter and listeners for
 * that type and then calls autoRefresh. The refresh listener fetches page 1 and load-more fetches
 * later pages through getUserGroupsOrderList, which fills the list matching the status and records
 * its page count. Row and button clicks open payment, ticket code or details screens, and a cancel
 * button calls deleteUserGroupsOrder, which reloads the list on success.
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
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.PendingDetailsActivity;
import com.norsazo.app.activity.TicketCodeActivity;
import com.norsazo.app.activity.UserGroupOrderPendingPayActivity;
import com.norsazo.app.adapter.UserGroupOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.UserGroupOrderEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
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

/**
 * Only one of the six adapter, list and page-count sets is ever used by an instance, chosen by
 * type. A single pageNo field is shared by whichever paging listeners are installed. isPrepared,
 * isVisible and mHasLoadedOnce are inherited flags that gate lazyLoad.
 */
public class UserGroupOrderFragment extends XFBaseLazyLoadFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After that,
     * getView() is null, and every network callback below checks it before touching the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * Page counts reported by the server, one per status: totalPages for "", then totalPages1 to
     * totalPages5 for "0", "1", "3", "-1" and "5". Each starts at 0, so until a non-empty response
     * arrives, load-more raises pageNo but sends no request.
     */
    private int totalPages, totalPages1, totalPages2, totalPages3, totalPages4, totalPages5;
    /**
     * Only the adapter matching type is created in initView; the other five stay null. lazyLoad
     * and getUserGroupsOrderList reach only the adapter for the current type or status.
     */
    private UserGroupOrderAdapter adapter1, adapter2, adapter3, adapter4, adapter5, adapter6;
    /**
     * Each list is handed to the adapter of the same number. Every change to a list is followed by
     * notifyDataSetChanged on that adapter, so the rows on screen follow the list.
     */
    private List<UserGroupOrderEntity> dataList1, dataList2, dataList3, dataList4, dataList5, dataList6;
    /**
     * Page number of the last request. Refresh resets it to 1, and each load-more adds 1 before
     * comparing it with the page count.
     */
    private int pageNo = 1;
    /**
     * Selects the branch in initView and lazyLoad. Values 0 to 5 are handled; any other value
     * leaves the list with no adapter.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so type is set before onViewCreated runs initView. Bundle.getInt
        // returns 0 for a missing key, and with no arguments at all the field keeps its default 0.
        // Either way the fragment falls into the unfiltered branch.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the view is returned for the framework to
        // attach.
        View view = View.inflate(getActivity(), R.layout.fragment_user_group_order, null);
        // Fills the @BindView fields from this view. recyclerView, smartRefresh and loadingLayout
        // are null until this line has run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the bound views. Any request still in flight must then leave them
        // alone, which is why each callback checks getView() first.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come before isPrepared is set and lazyLoad runs, because lazyLoad calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        isPrepared = true;
        lazyLoad();
    }

    private void initView() {
        // All six lists are created here, whatever the type, so none of them is null when a
        // response for any status arrives.
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();
        dataList6 = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Type 0 sends an empty status string, and its rows are routed by each order's own status.
        if (type == 0) {

            adapter1 = new UserGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Adds a spacing decoration of 4 dp, converted to pixels for the device.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));

            // Each status opens a different screen, and all of them get the row's order number
            // under "orderNo". Status "0" opens GeneralPayActivity with orderType "fightGroup".
            // Status "1" or "2" opens TicketCodeActivity with type "fightGroup". Status "3" or
            // "-1" opens UserGroupOrderPendingPayActivity. For example, a row with status "2"
            // opens TicketCodeActivity. A status outside these values does nothing.
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if ("0".equals(dataList1.get(position).getStatus())) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        bundle.putString("orderType", "fightGroup");
                        ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, bundle);
                    } else if ("1".equals(dataList1.get(position).getStatus()) || "2".equals(dataList1.get(position).getStatus())) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("券码")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        bundle.putString("type", "fightGroup");
                        ((XFBaseActivity) mActivity).intoActivity(TicketCodeActivity.class, bundle);
                    } else if ("3".equals(dataList1.get(position).getStatus())) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        ((XFBaseActivity) getActivity()).intoActivity(UserGroupOrderPendingPayActivity.class, bundle);
                    } else if ("-1".equals(dataList1.get(position).getStatus())) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        ((XFBaseActivity) getActivity()).intoActivity(UserGroupOrderPendingPayActivity.class, bundle);
                    }
                }
            });

            // The tv_button child repeats the row-click routing by status. tv_cancel deletes the
            // order; other child views fall through the switch and do nothing.
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            if ("0".equals(dataList1.get(position).getStatus())) {
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                bundle.putString("orderType", "fightGroup");
                                ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, bundle);
                            } else if ("1".equals(dataList1.get(position).getStatus()) || "2".equals(dataList1.get(position).getStatus())) {
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText("券码")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                bundle.putString("type", "fightGroup");
                                ((XFBaseActivity) mActivity).intoActivity(TicketCodeActivity.class, bundle);
                            } else if ("3".equals(dataList1.get(position).getStatus())) {
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText("订单详情")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                ((XFBaseActivity) getActivity()).intoActivity(UserGroupOrderPendingPayActivity.class, bundle);
                            } else if ("-1".equals(dataList1.get(position).getStatus())) {
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText("订单详情")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                ((XFBaseActivity) getActivity()).intoActivity(UserGroupOrderPendingPayActivity.class, bundle);
                            }
                            break;
                        case R.id.tv_cancel:
                            // A missing or empty order number is sent as "", so the map never gets
                            // a null ordersn from this path.
                            String orderNo = (VerifyUtils.isEmpty(dataList1.get(position).getOrdersn()) ? "" : dataList1.get(position).getOrdersn());
                            deleteUserGroupsOrder(orderNo);
                            break;
                    }
                }
            });

            smartRefresh.setEnableAutoLoadMore(true);
            // Refresh empties the list and shows it right away, then requests page 1 with an empty
            // status. The indicator is closed as soon as the request is sent, not when the
            // response arrives. The response later fills dataList1 and sets totalPages.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // pageNo is incremented first, and a request is sent only while the new value
                    // does not exceed the stored page count. With totalPages 4, going from 1 to 2
                    // requests page 2. pageNo still increases when no request is sent.
                    pageNo++;
                    if (totalPages >= pageNo) {
                        getUserGroupsOrderList(pageNo, "");
                    }
                    adapter1.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
            });
            // Starts the first load by running the refresh listener set just above, so the
            // listener has to be registered before this call.
            smartRefresh.autoRefresh();
        } else if (1 == type) {

            // Type 1 requests status "0". Its page count is kept in totalPages1 and its rows in
            // dataList2.
            adapter2 = new UserGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));

            // Every row opens GeneralPayActivity with orderType "fightGroup", whatever the row's
            // own status.
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList2.get(position).getOrdersn());
                    bundle.putString("orderType", "fightGroup");
                    ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, bundle);
                }
            });

            // tv_button opens the same pay screen as a row click. tv_cancel deletes the order,
            // sending "" when the order number is empty.
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("orderNo", dataList2.get(position).getOrdersn());
                            bundle.putString("orderType", "fightGroup");
                            ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, bundle);
                            break;
                        case R.id.tv_cancel:
                            String orderNo = (VerifyUtils.isEmpty(dataList2.get(position).getOrdersn()) ? "" : dataList2.get(position).getOrdersn());
                            deleteUserGroupsOrder(orderNo);
                            break;
                    }
                }
            });

            smartRefresh.setEnableAutoLoadMore(true);
            // Same refresh sequence as type 0, but for dataList2 and status "0".
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "0");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Example: with totalPages1 at 3 and pageNo at 2, this goes to 3 and requests
                    // page 3. The next pull makes pageNo 4, which is past the count, so no request
                    // is sent.
                    pageNo++;
                    if (totalPages1 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "0");
                    }
                    adapter2.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (2 == type) {

            // Type 2 requests status "1". Every row and its tv_button open TicketCodeActivity with
            // type "fightGroup".
            adapter3 = new UserGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));

            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("券码")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList3.get(position).getOrdersn());
                    bundle.putString("type", "fightGroup");
                    ((XFBaseActivity) mActivity).intoActivity(TicketCodeActivity.class, bundle);
                }
            });

            adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only tv_button is handled. This type has no cancel branch.
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("券码")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("orderNo", dataList3.get(position).getOrdersn());
                            bundle.putString("type", "fightGroup");
                            ((XFBaseActivity) mActivity).intoActivity(TicketCodeActivity.class, bundle);
                            break;
                    }
                }
            });

            smartRefresh.setEnableAutoLoadMore(true);
            // Same refresh sequence, for dataList3 and status "1". Load-more checks totalPages2.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "1");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo++;
                    if (totalPages2 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "1");
                    }
                    adapter3.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (3 == type) {

            // Type 3 requests status "3". A row click opens PendingDetailsActivity, while
            // tv_button opens UserGroupOrderPendingPayActivity, so the two clicks on one row lead
            // to different screens.
            adapter4 = new UserGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));

            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    // Only the row click for this type puts mType "ues" in the bundle. The type 4
                    // and type 5 row clicks open the same activity without it.
                    bundle.putString("mType", "ues");
                    bundle.putString("orderNo", dataList4.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });

            adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("订单详情")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("orderNo", dataList4.get(position).getOrdersn());
                            ((XFBaseActivity) getActivity()).intoActivity(UserGroupOrderPendingPayActivity.class, bundle);
                            break;
                    }
                }
            });

            smartRefresh.setEnableAutoLoadMore(true);
            // Same refresh sequence, for dataList4 and status "3". Load-more checks totalPages3.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "3");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo++;
                    if (totalPages3 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "3");
                    }
                    adapter4.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (4 == type) {

            // Type 4 requests status "-1". A row click opens PendingDetailsActivity with the order
            // number and no mType.
            adapter5 = new UserGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));

            adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList5.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });

            // The switch has no cases, so no child view of a row reacts to a click for this type.
            adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {

                    }
                }
            });

            smartRefresh.setEnableAutoLoadMore(true);
            // Same refresh sequence, for dataList5 and status "-1". Load-more checks totalPages4.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "-1");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo++;
                    if (totalPages4 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "-1");
                    }
                    adapter5.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (5 == type) {

            // Type 5 requests status "5". A row click opens PendingDetailsActivity with the order
            // number only.
            adapter6 = new UserGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList6);
            recyclerView.setAdapter(adapter6);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));

            adapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList6.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });

            // A listener is set, but its body is empty, so child clicks do nothing for this type.
            adapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });

            smartRefresh.setEnableAutoLoadMore(true);
            // Same refresh sequence, for dataList6 and status "5". Load-more checks totalPages5.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList6.clear();
                    adapter6.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "5");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo++;
                    if (totalPages5 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "5");
                    }
                    adapter6.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Puts type into the fragment arguments, which onCreate reads back. Because it travels in the
     * arguments and not only in a field, it is still there when the framework recreates the
     * fragment.
     */
    public static UserGroupOrderFragment newInstance(int type) {

        UserGroupOrderFragment fragment = new UserGroupOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void lazyLoad() {
        // Returns unless the view is prepared and visible and nothing has loaded yet. isPrepared
        // is set in onViewCreated; the other two flags come from the base class. The data itself
        // is fetched by autoRefresh in initView, so this method only notifies the current adapter.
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
        } else if (5 == type) {
            adapter6.notifyDataSetChanged();
        }
    }

    /**
     * 团购订单
     */
    private void getUserGroupsOrderList(int page, String mStatus) {
        // Request parameters: the stored openid, the status filter ("" for all) and the page
        // number.
        final Map<String, Object> map;
        map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("status", mStatus);
        map.put("page", page);
        // The map is turned into one encrypted string, which is the only argument the API call
        // takes.
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty encrypted string stops here with a toast, and no request is sent.
        if (!VerifyUtils.isEmpty(encryptionString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getUserGroupOrderList(encryptionString)
                    .compose(Transformer.<XFBaseModel<UserGroupOrderEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserGroupOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // The response can arrive after onDestroyView has unbound the views,
                            // so both callbacks return before touching them.
                            if (getView() == null) return;
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserGroupOrderEntity> result) {
                            if (getView() == null) return;
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            // A null or empty result model shows the load-failed toast instead of
                            // changing any list.
                            if (!VerifyUtils.isEmpty(result)) {
                                if (result.getError() == 0) {
                                    // Only a non-empty page changes a list. An empty first page,
                                    // or a non-zero error, puts the loading layout into its empty
                                    // state with the server's message.
                                    if (!VerifyUtils.isEmpty(result.getData()) && result.getData().size() > 0) {
                                        // The status string picks which list and page count to
                                        // update, and it must match one of the six values used in
                                        // initView. mStatus cannot be null here, because every
                                        // caller passes a literal.
                                        if (mStatus.isEmpty()) {
                                            totalPages = result.getPages();
                                            // A list holding fewer than 15 items is cleared before
                                            // the page is added, and a longer one is appended to.
                                            // For example, with 10 items held the list is emptied
                                            // and then refilled from the response. With 15 items
                                            // held the new rows go after them.
                                            if (dataList1.size() < 15)
                                                dataList1.clear();
                                            dataList1.addAll(result.getData());
                                            adapter1.notifyDataSetChanged();
                                        }else if ("0".equals(mStatus)) {
                                            // Same size rule as the branch above, for the list
                                            // behind status "0".
                                            totalPages1 = result.getPages();
                                            if (dataList2.size() < 15)
                                                dataList2.clear();
                                            dataList2.addAll(result.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("1".equals(mStatus)) {
                                            // Status "1" fills dataList3 for type 2.
                                            totalPages2 = result.getPages();
                                            if (dataList3.size() < 15)
                                                dataList3.clear();
                                            dataList3.addAll(result.getData());
                                            adapter3.notifyDataSetChanged();
                                        } else if ("3".equals(mStatus)) {
                                            // Status "3" fills dataList4 for type 3.
                                            totalPages3 = result.getPages();
                                            if (dataList4.size() < 15)
                                                dataList4.clear();
                                            dataList4.addAll(result.getData());
                                            adapter4.notifyDataSetChanged();
                                        } else if ("-1".equals(mStatus)) {
                                            // Status "-1" fills dataList5 for type 4.
                                            totalPages4 = result.getPages();
                                            if (dataList5.size() < 15) {
                                                dataList5.clear();
                                            }
                                            dataList5.addAll(result.getData());
                                            adapter5.notifyDataSetChanged();
                                        }  else if ("5".equals(mStatus)) {
                                            // Status "5" fills dataList6 for type 5.
                                            totalPages5 = result.getPages();
                                            if (dataList6.size() < 15) {
                                                dataList6.clear();
                                            }
                                            dataList6.addAll(result.getData());
                                            adapter6.notifyDataSetChanged();
                                        }
                                    }else if (page == 1) {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(result.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    // A non-zero error code shows the empty state with the
                                    // server's message, whatever page was requested.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(result.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            }else {
                                // Reached when the result model itself is null or empty.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            // Raised when RequestUtils returns an empty string for the parameters.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 删除团购订单项
     */
    public void deleteUserGroupsOrder(final String orderNo) {
        final Map<String, Object> map;
        map = new HashMap<>();
        // The order is named by its ordersn, sent along with the stored openid.
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", orderNo);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .deleteUserGroupsOrder(encryptionString)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            if (getView() == null) return;
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> result) {
                            if (getView() == null) return;
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                // On success the server's result text is shown. autoRefresh then
                                // runs the refresh listener for the current type, which clears the
                                // list and reloads page 1 without the deleted order.
                                if (result.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(result.getResult());
                                    smartRefresh.autoRefresh();
                                } else {
                                    // Error -3 opens LoginActivity with no bundle, and any other
                                    // error shows the server's message. The list is left unchanged
                                    // in both cases.
                                    if (-3 == result.getError())
                                        ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                                    else
                                        ToastUtils.getInstanc(mActivity).showToast(result.getMessage());
                                }
                            } else {
                                // Reached when the result model is null or empty.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            // Raised when RequestUtils returns an empty string, so no delete request is sent.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

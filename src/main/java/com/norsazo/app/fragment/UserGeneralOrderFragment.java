/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and sends taps on each order
 * to payment, detail, ticket-code or evaluation screens. newInstance stores a tab index and an
 * order-category key as arguments, and onCreate reads them back. onViewCreated then builds the one
 * adapter and listener set that matches the tab and starts an automatic refresh. Each refresh or
 * load-more calls getUserGeneralOrderList with the tab's status filter, and the response callback
 * picks which of the five lists to fill by that status string. Cancel and delete requests follow
 * the same encrypted-parameter pattern and, on success, start a refresh so the list reloads from
 * page one.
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
import com.norsazo.app.activity.TicketCodeActivity;
import com.norsazo.app.activity.UserNormalOrderDetailsActivity;
import com.norsazo.app.activity.UserOrdinaryOrderPayActivity;
import com.norsazo.app.adapter.UserGeneralOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.UserGeneralOrderEntity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 用户订单的页面
 */
public class UserGeneralOrderFragment extends XFBaseLazyLoadFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the three bound view
     * fields below can only be used between those two calls.
     */
    Unbinder unbinder;
    /**
     * Hosts the single adapter that initView attaches for the current tab.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Pull-to-refresh container whose refresh and load-more listeners drive all paging. Cancel and
     * delete success also call autoRefresh on it, which is why those callbacks check it for null
     * first.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Switched to its empty state, with the server message, when a page comes back with no rows or
     * a non-zero error code; every refresh switches it back to content.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * 订单类型
     */
    private int type;
    /**
     * 第一个列表数据
     */
    private List<UserGeneralOrderEntity> dataList1;
    /**
     * 第二个列表数据
     */
    private List<UserGeneralOrderEntity> dataList2;
    /**
     * 第三个列表数据
     */
    private List<UserGeneralOrderEntity> dataList3;
    /**
     * 第四个列表数据
     */
    private List<UserGeneralOrderEntity> dataList4;
    /**
     * 第五个列表数据
     */
    private List<UserGeneralOrderEntity> dataList5;
    /**
     * 第一个列表adapter适配器
     */
    private UserGeneralOrderAdapter adapter1;
    /**
     * 第二个列表adapter适配器
     */
    private UserGeneralOrderAdapter adapter2;
    /**
     * 第三个列表adapter适配器
     */
    private UserGeneralOrderAdapter adapter3;
    /**
     * 第四个列表adapter适配器
     */
    private UserGeneralOrderAdapter adapter4;
    /**
     * 第五个列表adapter适配器
     */
    private UserGeneralOrderAdapter adapter5;
    /**
     * 订单类别的标识
     */
    private String mType;
    /**
     * Current page for tab 0. A refresh resets it to 1, and load-more increments it before
     * comparing it with totalPages1.
     */
    private int pageNo = 1;
    /**
     * Current pages for tabs 1 to 4, each paired with the matching totalPages field below and
     * reset on that tab's refresh.
     */
    private int pageNo2 = 1;
    private int pageNo3 = 1;
    private int pageNo4 = 1;
    private int pageNo5 = 1;
    /**
     * Page counts reported by the server for each tab, written in the response callback. Because
     * they start at 0, a load-more before any successful response never sends a request: for
     * example 0 >= 2 is false.
     */
    private int totalPages1 = 0;
    private int totalPages2 = 0;
    private int totalPages3 = 0;
    private int totalPages4 = 0;
    private int totalPages5 = 0;

    /**
     * Stores the tab index and category key as fragment arguments rather than in fields, so the
     * framework can hand them back when it recreates the fragment.
     */
    public static UserGeneralOrderFragment newInstance(int type, String mTypes) {
        UserGeneralOrderFragment fragment = new UserGeneralOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mType", mTypes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the fragment was built without newInstance. Then type stays 0
        // and mType stays null, so the tab-0 layout is used and no category is sent with requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            mType = bundle.getString("mType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means layout parameters on the layout's root element are not
        // resolved against the container.
        View view = View.inflate(getActivity(), R.layout.fragment_user_general_order, null);
        // Fills the @BindView fields; initView, run from onViewCreated, depends on this having
        // happened first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound view references, so callbacks that arrive after this point
        // must not assume those fields are still set.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before isPrepared is set, because lazyLoad dereferences the adapter
        // that initView creates.
        initView();
        // Marks the view as ready; lazyLoad checks this flag together with the inherited
        // visibility and loaded-once flags.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless the view exists, the fragment is visible and it has not already
        // loaded; any one of the three failing makes the call do nothing.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Only the current tab's adapter was created, so each branch touches exactly the one
        // initView built. A type outside 0 to 4 matches no branch, and nothing is notified.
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

    /**
     * 实例化
     */
    private void initView() {

        // All five lists are created whatever the tab, so the response callback can add to any of
        // them without a null check, even though only one is attached to an adapter.
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();

        // Vertical linear layout shared by every tab.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tab 0 shows orders of every status, so its row and button handlers branch on each
        // order's status string to pick the next screen.
        if (type == 0) {
            adapter1 = new UserGeneralOrderAdapter(R.layout.item_user_general_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Adds 4 dp of spacing between rows. The RecyclerView is inflated anew with each view,
            // so the decoration does not pile up across view recreations.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Row-tap routing: "0" opens the payment screen with the order number, "1" or
                    // "2" opens the detail screen in used mode, "3" opens evaluation with the
                    // whole entity, and "-1" opens the detail screen in refund mode. Any other
                    // status does nothing.
                    if ("0".equals(dataList1.get(position).getStatus())) {
                        //待付款
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        // The order number is the only order data the payment screen receives; the
                        // bundle built above carries header settings only.
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, bundle);
                    } else if ("1".equals(dataList1.get(position).getStatus())
                            || "2".equals(dataList1.get(position).getStatus())) {
                        //待使用
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        // The mTypes extra tells the detail screen which variant to show.
                        bundle.putString("mTypes", "used");
                        ((XFBaseActivity) getActivity()).intoActivity(UserNormalOrderDetailsActivity.class, bundle);
                    } else if ("3".equals(dataList1.get(position).getStatus())) {
                        //待评价
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                .setTitleRightText("发布")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        // The evaluation screen receives the whole entity rather than an order
                        // number; the cast to Serializable requires the entity class to implement
                        // that interface.
                        bundle.putSerializable("mDataList", (Serializable) dataList1.get(position));
                        ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, bundle);
                    } else if ("-1".equals(dataList1.get(position).getStatus())) {
                        //退款
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("订单详情")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                        bundle.putString("mTypes", "refund");
                        ((XFBaseActivity) getActivity()).intoActivity(UserNormalOrderDetailsActivity.class, bundle);
                    }
                }
            });
            // Child clicks come from views inside a row. Only tv_button and tv_delete are handled;
            // any other id reaches default and is ignored.
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            // Button routing by status: "0" goes to payment, "1" or "2" to the
                            // used detail screen, "3" to evaluation, and "4" to the refund detail
                            // screen.
                            if ("0".equals(dataList1.get(position).getStatus())) {
                                //待付款
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText("订单详情")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, bundle);
                            } else if ("1".equals(dataList1.get(position).getStatus())
                                    || "2".equals(dataList1.get(position).getStatus())) {
                                //待使用
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText("订单详情")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                bundle.putString("mTypes", "used");
                                ((XFBaseActivity) getActivity()).intoActivity(UserNormalOrderDetailsActivity.class, bundle);
                            } else if ("3".equals(dataList1.get(position).getStatus())) {
                                //待评价
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                        .setTitleRightText("发布")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putSerializable("mDataList", (Serializable) dataList1.get(position));
                                ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, bundle);
                            } else if ("4".equals(dataList1.get(position).getStatus())) {
                                //退款
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText("订单详情")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderNo", dataList1.get(position).getOrdersn());
                                bundle.putString("mTypes", "refund");
                                ((XFBaseActivity) getActivity()).intoActivity(UserNormalOrderDetailsActivity.class, bundle);
                            }
                            break;
                        case R.id.tv_delete:
                            // A missing or empty id becomes an empty string, so the request map
                            // never holds null and the server receives an empty orderid.
                            String orderId = "";
                            if (VerifyUtils.isEmpty(dataList1.get(position).getId())) {
                                orderId = "";
                            } else {
                                orderId = dataList1.get(position).getId();
                            }
                            // Only unpaid orders (status "0") are cancelled; every other status in
                            // this tab goes to delete instead.
                            if ("0".equals(dataList1.get(position).getStatus())) {
                                //待付款
                                cancelUserOrder(orderId);
                            } else {
                                delUserOrder(orderId);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            //初始化smartRefresh
            smartRefresh.setEnableAutoLoadMore(true);
            // Refresh empties the list and notifies first so old rows disappear at once, then
            // resets the page and requests page 1. New rows arrive later, in the response
            // callback, because the request is asynchronous.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    // The empty status string matches none of the named branches in the response
                    // callback, so results land in dataList1 through its final else.
                    getUserGeneralOrderList(pageNo, "");
                    loadingLayout.showContent();
                    // finishRefresh is called right away, not when the response arrives, so the
                    // spinner stops while the request may still be running.
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // The page is advanced before the check. With totalPages1 = 3 after the first
                    // load, the first load-more asks for page 2 and the second for page 3. The
                    // third raises pageNo to 4 and sends nothing; only a refresh sets it back to
                    // 1.
                    pageNo += 1;
                    if (totalPages1 >= pageNo) {
                        getUserGeneralOrderList(pageNo, "");
                        // This notify runs before the asynchronous page arrives; the rows
                        // themselves are appended and notified in the response callback.
                        adapter1.notifyDataSetChanged();
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    // finishLoadmore also runs at once, whether or not a request was sent.
                    refreshLayout.finishLoadmore();
                }
            });
            // autoRefresh fires the refresh listener above, which performs the tab's first fetch.
            smartRefresh.autoRefresh();
        } else if (1 == type) {
            // Tab 1 lists unpaid orders (status "0"). A row tap opens the payment screen, the
            // button opens offline payment, and delete cancels the order.
            adapter2 = new UserGeneralOrderAdapter(R.layout.item_user_general_order_layout, dataList2);
            // Each tab attaches only its own adapter; the other four stay null for the life of the
            // view.
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList2.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(UserOrdinaryOrderPayActivity.class, bundle);
                }
            });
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
                            // orderType "offline" selects the offline variant of the payment
                            // screen.
                            bundle.putString("orderType", "offline");
                            ((XFBaseActivity) getActivity()).intoActivity(GeneralPayActivity.class, bundle);
                            break;
                        case R.id.tv_delete:
                            // Same empty-id handling as tab 0.
                            String orderId = VerifyUtils.isEmpty(dataList2.get(position).getId()) ?
                                    "" : dataList2.get(position).getId();
                            // Every order in this tab is unpaid, so removing one goes through
                            // cancel rather than delete.
                            cancelUserOrder(orderId);
                            break;
                        default:
                            break;
                    }
                }
            });
            //初始化smartRefresh
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo2 = 1;
                    // Status "0" routes the response into dataList2 and adapter2.
                    getUserGeneralOrderList(pageNo2, "0");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Same advance-then-compare paging as tab 0, bounded by totalPages2.
                    pageNo2 += 1;
                    if (totalPages2 >= pageNo2) {
                        getUserGeneralOrderList(pageNo2, "0");
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapter2.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (2 == type) {
            // Tab 2 lists orders waiting to be used (status "1"). A row opens the detail screen in
            // used mode and the button opens the ticket-code screen; this tab has no delete
            // handler.
            adapter3 = new UserGeneralOrderAdapter(R.layout.item_user_general_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList3.get(position).getOrdersn());
                    bundle.putString("mTypes", "used");
                    ((XFBaseActivity) getActivity()).intoActivity(UserNormalOrderDetailsActivity.class, bundle);
                }
            });
            adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("券码")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("orderNo", dataList3.get(position).getOrdersn());
                            // type "order" tells the ticket-code screen that the code belongs to
                            // an order, identified by the order number put just above.
                            bundle.putString("type", "order");
                            ((XFBaseActivity) getActivity()).intoActivity(TicketCodeActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });
            //初始化smartRefresh
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo3 = 1;
                    // Status "1" fills dataList3 in the response callback.
                    getUserGeneralOrderList(pageNo3, "1");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Paging is bounded by totalPages3, which is set from responses to status "1".
                    pageNo3 += 1;
                    if (totalPages3 >= pageNo3) {
                        getUserGeneralOrderList(pageNo3, "1");
                        adapter3.notifyDataSetChanged();
                    } else {
                        adapter3.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (3 == type) {
            // Tab 3 lists orders awaiting evaluation (status "3"). Both the row and the button
            // open the evaluation screen with the entity, and delete removes the order.
            adapter4 = new UserGeneralOrderAdapter(R.layout.item_user_general_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("发布评价")
                            .setTitleRightText("发布")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    // Passes the whole entity, as tab 0 does for status "3".
                    bundle.putSerializable("mDataList", (Serializable) dataList4.get(position));
                    ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, bundle);
                }
            });
            adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("发布评价")
                                    .setTitleRightText("发布")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putSerializable("mDataList", (Serializable) dataList4.get(position));
                            ((XFBaseActivity) getActivity()).intoActivity(EvaluationActivity.class, bundle);
                            break;
                        case R.id.tv_delete:
                            String orderId = VerifyUtils.isEmpty(dataList4.get(position).getId()) ?
                                    "" : dataList4.get(position).getId();
                            // Orders here are already past payment, so removal uses delete, not
                            // cancel.
                            delUserOrder(orderId);
                            break;
                        default:
                            break;
                    }
                }
            });
            //初始化smartRefresh
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo4 = 1;
                    getUserGeneralOrderList(pageNo, "3");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo4 += 1;
                    if (totalPages4 >= pageNo4) {
                        // Status "3" routes results into dataList4.
                        getUserGeneralOrderList(pageNo4, "3");
                        adapter4.notifyDataSetChanged();
                    } else {
                        adapter4.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (4 == type) {
            // Tab 4 lists refund orders (status "-1"). A row opens the detail screen in refund
            // mode, and delete removes the order.
            adapter5 = new UserGeneralOrderAdapter(R.layout.item_user_general_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4f)));
            adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo", dataList5.get(position).getOrdersn());
                    bundle.putString("mTypes", "refund");
                    ((XFBaseActivity) getActivity()).intoActivity(UserNormalOrderDetailsActivity.class, bundle);
                }
            });
            adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_button:
                            ToastUtils.getInstanc(mActivity).showToast("点击了" + position);
                            break;
                        case R.id.tv_delete:
                            String orderId = VerifyUtils.isEmpty(dataList5.get(position).getId()) ?
                                    "" : dataList5.get(position).getId();
                            delUserOrder(orderId);
                            break;
                        default:
                            break;
                    }
                }
            });
            //初始化smartRefresh
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo5 = 1;
                    getUserGeneralOrderList(pageNo, "-1");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo5 += 1;
                    if (totalPages5 >= pageNo5) {
                        // Status "-1" routes results into dataList5.
                        getUserGeneralOrderList(pageNo5, "-1");
                        adapter5.notifyDataSetChanged();
                    } else {
                        adapter5.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }
    }

    /**
     * 获取订单数据
     *
     * @param pageNum 页数
     * @param mStatus 状态
     */
    private void getUserGeneralOrderList(int pageNum, String mStatus) {
        //openid	当前用户的openid
        //page	当前页数
        //status	状态（0待付款 1待使用 3待评价 -1退款）
        //category	订单类别（ordinary为0，seckill为2，shareid为3）
        Map<String, Object> map = new HashMap<>();
        // The user's openid comes from shared preferences. Page and status go in as given, where
        // status is one of the five filters the tabs pass.
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", pageNum);
        map.put("status", mStatus);
        // Category comes from mType: "shareid" gives 3, "seckill" gives 2 and "ordinary" gives 0.
        // A null, empty or other value leaves the key out, so the request carries no category
        // filter.
        if (!VerifyUtils.isEmpty(mType) && "shareid".equals(mType)) {
            map.put("category", "3");
        } else if (!VerifyUtils.isEmpty(mType) && "seckill".equals(mType)) {
            map.put("category", "2");
        } else if (!VerifyUtils.isEmpty(mType) && "ordinary".equals(mType)) {
            map.put("category", "0");
        }
        // RequestUtils turns the map into the single string the API method takes. An empty result
        // means no request is sent and an encryption-error toast is shown instead.
        String splicingEncryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(splicingEncryptionString)) {
            // switchSchedulers makes the request run in the background and report on the main
            // thread, where the lists and adapters may be changed.
            RxHttpUtils.createApi(ApiService.class)
                    .getUserGeneralOrderList(splicingEncryptionString)
                    .compose(Transformer.<XFBaseModel<UserGeneralOrderEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserGeneralOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // The inherited hide helper is called with -1 and an empty string on
                            // every outcome, error or success.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserGeneralOrderEntity> data) {
                            LogUtils.i("====" + data);
                            hide(-1, "");
                            // Three outcomes: a null body shows a load-failed toast; a non-zero
                            // error shows the empty state with the server message; error 0 either
                            // appends rows or, when there are none, shows the empty state too.
                            if (!VerifyUtils.isEmpty(data)) {
                                if (data.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(data.getData()) &&
                                            data.getData().size() > 0) {
                                        // The list to fill is chosen by the status string that was
                                        // sent, not by the fragment's tab. An unmatched status,
                                        // such as tab 0's empty string, falls to the final else
                                        // and fills dataList1.
                                        if ("0".equals(mStatus)) {
                                            // The page count from this response bounds the tab's
                                            // later load-more requests.
                                            totalPages2 = data.getPages();
                                            if (dataList2.size() < 15) {
                                                dataList2.clear();
                                            }
                                            dataList2.addAll(data.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("1".equals(mStatus)) {
                                            totalPages3 = data.getPages();
                                            if (dataList3.size() < 15) {
                                                dataList3.clear();
                                            }
                                            dataList3.addAll(data.getData());
                                            adapter3.notifyDataSetChanged();
                                        } else if ("3".equals(mStatus)) {
                                            totalPages4 = data.getPages();
                                            if (dataList4.size() < 15) {
                                                dataList4.clear();
                                            }
                                            dataList4.addAll(data.getData());
                                            adapter4.notifyDataSetChanged();
                                        } else if ("-1".equals(mStatus)) {
                                            totalPages5 = data.getPages();
                                            if (dataList5.size() < 15) {
                                                dataList5.clear();
                                            }
                                            dataList5.addAll(data.getData());
                                            adapter5.notifyDataSetChanged();
                                        } else {
                                            totalPages1 = data.getPages();
                                            if (dataList1.size() < 15) {
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(data.getData());
                                            adapter1.notifyDataSetChanged();
                                        }
                                    } else {
                                        // loadingLayout is checked because the view may already be
                                        // unbound when the asynchronous response arrives.
                                        if (!VerifyUtils.isEmpty(loadingLayout)) {
                                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                            // The empty view shows the server's own message text.
                                            loadingLayout.setEmptyText(data.getMessage());
                                            loadingLayout.showEmpty();
                                        }
                                    }
                                } else {
                                    if (!VerifyUtils.isEmpty(loadingLayout)) {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(data.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                }
                            } else {
                                // A null body counts as a failed load.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    private void cancelUserOrder(String orderId) {
        //orderid	订单的id
        Map<String, Object> map = new HashMap<>();
        // Only the order id is sent, and it may be an empty string when the row had none.
        map.put("orderid", orderId);
        //拼接并加密请求参数
        String splicingEncryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(splicingEncryptionString)) {
            // Cancel goes to its own endpoint, with the same single encrypted-string argument as
            // the list call.
            RxHttpUtils.createApi(ApiService.class)
                    .cancelUserOrder(splicingEncryptionString)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> data) {
                            LogUtils.i("====" + data);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(data)) {
                                // On success the toast shows the server message if there is one,
                                // otherwise a fixed cancel-success text. The list is then
                                // refreshed so the order's new state is fetched from page 1.
                                if (data.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ?
                                            "取消成功" : data.getMessage());
                                    // smartRefresh is null once the view has been unbound, so the
                                    // refresh is skipped if the user has left the screen.
                                    if (smartRefresh != null) {
                                        smartRefresh.autoRefresh();
                                    }

                                } else {
                                    // A non-zero error code only shows the server message; the
                                    // list stays as it is.
                                    ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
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
     * 删除订单
     *
     * @param orderId 订单id
     */
    private void delUserOrder(String orderId) {
        //orderid	订单的id
        Map<String, Object> map = new HashMap<>();
        // Same request shape as cancelUserOrder, sent to the delete endpoint.
        map.put("orderid", orderId);
        //拼接并加密请求参数
        String splicingEncryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(splicingEncryptionString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .delUserOrder(splicingEncryptionString)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> data) {
                            LogUtils.i("====" + data);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(data)) {
                                // On success the toast shows the server message or a fixed
                                // delete-success text, and the list reloads from page 1 so the
                                // removed order no longer appears.
                                if (data.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ?
                                            "删除成功" : data.getMessage());
                                    // Same null guard as in cancelUserOrder, for a response that
                                    // arrives after the view is gone.
                                    if (smartRefresh != null) {
                                        smartRefresh.autoRefresh();
                                    }

                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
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

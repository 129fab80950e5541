/*
 * Shows one paged list of the shop's mall orders; which list is picked by the int argument stored
 * under "type" by newInstance and read in onCreate. onViewCreated calls initView, which builds one
 * adapter for that type and wires pull-to-refresh and load-more to getShopMallOrderList with a
 * fixed status string, then starts a refresh. getShopMallOrderList posts the shop id, page and
 * status, and its callback uses the status string to pick the list, adapter and page total to
 * update, or to step back the page counter on error. Each type has its own list, adapter, page
 * counter and page total, but an instance only uses the set for its own type.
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
import com.norsazo.app.activity.ShopDeliveryActivity;
import com.norsazo.app.adapter.ShopMallOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopMallOrderEntity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家商城订单
 */
public class ShopMallOrderFragment extends XFBaseLazyLoadFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    Unbinder unbinder;
    /**
     * Index from 0 to 5 chosen in newInstance; stays 0 when the fragment has no arguments.
     */
    private int type;
    /**
     * One list per type, all created in initView; the matching adapter holds the same list object,
     * so clearing or appending here and then calling notifyDataSetChanged is how the screen
     * changes.
     */
    private List<ShopMallOrderEntity> dataList1;
    private List<ShopMallOrderEntity> dataList2;
    private List<ShopMallOrderEntity> dataList3;
    private List<ShopMallOrderEntity> dataList4;
    private List<ShopMallOrderEntity> dataList5;
    private List<ShopMallOrderEntity> dataList6;
    /**
     * Only the adapter matching type is ever created; the other five stay null for the life of the
     * fragment.
     */
    private ShopMallOrderAdapter adapter1;
    private ShopMallOrderAdapter adapter2;
    private ShopMallOrderAdapter adapter3;
    private ShopMallOrderAdapter adapter4;
    private ShopMallOrderAdapter adapter5;
    private ShopMallOrderAdapter adapter6;

    /**
     * Last page asked for per type: set to 1 on refresh, raised by one on each load-more, and
     * lowered again in onError when that page fails.
     */
    private int pageNo1 = 1;
    private int pageNo2 = 1;
    private int pageNo3 = 1;
    private int pageNo4 = 1;
    private int pageNo5 = 1;
    private int pageNo6 = 1;

    /**
     * Page count reported by the last successful response for each type; while it is 0, load-more
     * asks for nothing, since pageNo 2 is already above it.
     */
    private int totalPages1 = 0;
    private int totalPages2 = 0;
    private int totalPages3 = 0;
    private int totalPages4 = 0;
    private int totalPages5 = 0;
    private int totalPages6 = 0;


    /**
     * Must run after ButterKnife has bound the views, since it uses recyclerView and smartRefresh
     * straight away.
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();
        dataList6 = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A type outside 0 to 5 matches no branch, leaving the list with no adapter and no refresh
        // or load-more listeners.
        if (type == 0) {
            adapter1 = new ShopMallOrderAdapter(R.layout.item_user_mall_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Puts 4dp, converted to pixels, between order rows.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            // Only types 0 and 1 react to a tap on a row's tv_button, opening ShopDeliveryActivity
            // for that order.
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = "";
                    if (!VerifyUtils.isEmpty(dataList1.get(position).getId())) {
                        id = dataList1.get(position).getId();
                    }
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("发货")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            // The tapped order is passed whole under the key "goodsList", not just
                            // its id.
                            bundle.putSerializable("goodsList", (Serializable) dataList1.get(position));
                            ((XFBaseActivity) getActivity()).intoActivity(ShopDeliveryActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The list is cleared before the request goes out, and finishRefresh and showContent
            // run right away because the request returns later, on its own callback.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo1 = 1;
                    getShopMallOrderList(pageNo1, "");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // The counter is raised before the check: with totalPages1 = 3 and pageNo1 =
                    // 2, it becomes 3 and page 3 is asked for; the next pull makes it 4, which is
                    // past 3, so nothing is sent and the counter keeps 4 until a refresh sets it
                    // back to 1.
                    pageNo1 += 1;
                    if (totalPages1 >= pageNo1) {
                        getShopMallOrderList(pageNo1, "");
                        // This runs before the response arrives; the rows are added and redrawn
                        // later in onSuccess.
                        adapter1.notifyDataSetChanged();
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            // Fires the refresh listener above, so page 1 loads as soon as the view is set up.
            smartRefresh.autoRefresh();

        } else if (1 == type) {
            // Same wiring as type 0, but asks the server for status "0" and uses the second set of
            // list, adapter and counters.
            adapter2 = new ShopMallOrderAdapter(R.layout.item_user_mall_order_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = "";
                    if (!VerifyUtils.isEmpty(dataList2.get(position).getId())) {
                        id = dataList2.get(position).getId();
                    }
                    switch (view.getId()) {
                        case R.id.tv_button:
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("发货")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putSerializable("goodsList", (Serializable) dataList2.get(position));
                            ((XFBaseActivity) getActivity()).intoActivity(ShopDeliveryActivity.class, bundle);
                            break;
                        default:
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
                    // The status string here must match the one onSuccess and onError test, or the
                    // response lands in the wrong list.
                    getShopMallOrderList(pageNo2, "0");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo2 += 1;
                    if (totalPages2 >= pageNo2) {
                        getShopMallOrderList(pageNo2, "0");
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapter2.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();

        } else if (2 == type) {
            // Types 2 to 5 repeat the pattern without the row tap handler; they send status "1",
            // "2", "3" and "-1" in that order.
            adapter3 = new ShopMallOrderAdapter(R.layout.item_user_mall_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo3 = 1;
                    getShopMallOrderList(pageNo3, "1");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo3 += 1;
                    if (totalPages3 >= pageNo3) {
                        getShopMallOrderList(pageNo3, "1");
                        adapter3.notifyDataSetChanged();
                    } else {
                        adapter3.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();

        } else if (3 == type) {
            // Type 3 uses the fourth set of fields and status "2".
            adapter4 = new ShopMallOrderAdapter(R.layout.item_user_mall_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo4 = 1;
                    getShopMallOrderList(pageNo4, "2");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo4 += 1;
                    if (totalPages4 >= pageNo4) {
                        getShopMallOrderList(pageNo4, "2");
                        adapter4.notifyDataSetChanged();
                    } else {
                        adapter4.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();

        } else if (4 == type) {
            // Type 4 uses the fifth set of fields and status "3".
            adapter5 = new ShopMallOrderAdapter(R.layout.item_user_mall_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo5 = 1;
                    getShopMallOrderList(pageNo5, "3");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo5 += 1;
                    if (totalPages5 >= pageNo5) {
                        getShopMallOrderList(pageNo5, "3");
                        adapter5.notifyDataSetChanged();
                    } else {
                        adapter5.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();

        } else if (5 == type) {
            // Type 5 uses the sixth set of fields and status "-1".
            adapter6 = new ShopMallOrderAdapter(R.layout.item_user_mall_order_layout, dataList6);
            recyclerView.setAdapter(adapter6);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList6.clear();
                    adapter6.notifyDataSetChanged();
                    pageNo6 = 1;
                    getShopMallOrderList(pageNo6, "-1");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo6 += 1;
                    if (totalPages6 >= pageNo6) {
                        getShopMallOrderList(pageNo6, "-1");
                        adapter6.notifyDataSetChanged();
                    } else {
                        adapter6.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();

        }
    }

    /**
     * The position is kept in the fragment's arguments, so it is available again in onCreate.
     */
    public static ShopMallOrderFragment newInstance(int position) {
        ShopMallOrderFragment friendsCircleFragment = new ShopMallOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        friendsCircleFragment.setArguments(bundle);
        return friendsCircleFragment;
    }

    /**
     * 商城订单列表
     */
    public void getShopMallOrderList(int pageNo, String mTypes) {
        // The request carries the shop id from SPUtils.getShopId, the page number and the status
        // string; an empty status is sent for type 0.
        Map<String, Object> params = new HashMap<>();
        params.put("merchid", SPUtils.getShopId(mActivity));

        params.put("page", pageNo);
        params.put("status", mTypes);

        //加密
        String content = RequestUtils.splicingEncryptionString(mActivity, params);
        // When the built content string is empty, no request is made and only a toast is shown.
        if (!VerifyUtils.isEmpty(content)) {

            RxHttpUtils.createApi(ApiService.class).getShopMallOrderList(content)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopMallOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            // Rolls back only pages above 1, and only if the counter still equals
                            // the failed page: if pageNo3 went to 2 and page 2 fails, it goes back
                            // to 1, so the next load-more asks for page 2 again; a counter already
                            // reset to 1 by a refresh is left alone.
                            if (pageNo > 1) {
                                if ("".equals(mTypes) && pageNo1 == pageNo) pageNo1 = pageNo - 1;
                                if ("0".equals(mTypes) && pageNo2 == pageNo) pageNo2 = pageNo - 1;
                                if ("1".equals(mTypes) && pageNo3 == pageNo) pageNo3 = pageNo - 1;
                                if ("2".equals(mTypes) && pageNo4 == pageNo) pageNo4 = pageNo - 1;
                                if ("3".equals(mTypes) && pageNo5 == pageNo) pageNo5 = pageNo - 1;
                                if ("-1".equals(mTypes) && pageNo6 == pageNo) pageNo6 = pageNo - 1;
                            }
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopMallOrderEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            // An empty response object gives a load-failed toast and leaves the
                            // list unchanged.
                            if (!VerifyUtils.isEmpty(response)) {

                                // 网络访问数据请求成功
                                if (response.getError() == 0) {
                                    // Data is only applied when the page holds at least one order;
                                    // an empty page shows the empty state instead.
                                    if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                        // The status string picks the set of fields: "0" to "3"
                                        // and "-1" map to sets 2 to 6, and anything else,
                                        // including type 0's empty status, falls through to set 1.
                                        if ("0".equals(mTypes)) {
                                            totalPages2 = response.getPages();
                                            // A list with fewer than 15 rows is emptied before the
                                            // new page is added, and one with 15 or more is
                                            // appended to: after a refresh the list is empty, page
                                            // 1 with 15 rows fills it, and page 2 is then added to
                                            // make 30; if page 1 brought only 10 rows, the next
                                            // response replaces them.
                                            if (dataList2.size() < 15) {
                                                dataList2.clear();
                                            }
                                            dataList2.addAll(response.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("1".equals(mTypes)) {
                                            totalPages3 = response.getPages();
                                            if (dataList3.size() < 15) {
                                                dataList3.clear();
                                            }
                                            dataList3.addAll(response.getData());
                                            adapter3.notifyDataSetChanged();
                                        } else if ("2".equals(mTypes)) {
                                            totalPages4 = response.getPages();
                                            if (dataList4.size() < 15) {
                                                dataList4.clear();
                                            }
                                            dataList4.addAll(response.getData());
                                            adapter4.notifyDataSetChanged();
                                        } else if ("3".equals(mTypes)) {
                                            totalPages5 = response.getPages();
                                            if (dataList5.size() < 15) {
                                                dataList5.clear();
                                            }
                                            dataList5.addAll(response.getData());
                                            adapter5.notifyDataSetChanged();
                                        } else if ("-1".equals(mTypes)) {
                                            totalPages6 = response.getPages();
                                            if (dataList6.size() < 15) {
                                                dataList6.clear();
                                            }
                                            dataList6.addAll(response.getData());
                                            adapter6.notifyDataSetChanged();
                                        } else {
                                            totalPages1 = response.getPages();
                                            if (dataList1.size() < 15) {
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(response.getData());
                                            adapter1.notifyDataSetChanged();
                                        }

                                    } else {
                                        // Only shown if the loading layout is still bound; it
                                        // displays the no-data image with the server's message.
                                        if (!VerifyUtils.isEmpty(loadingLayout)) {
                                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                            loadingLayout.setEmptyText(response.getMessage());
                                            loadingLayout.showEmpty();
                                        }
                                    }
                                } else {
                                    if (!VerifyUtils.isEmpty(loadingLayout)) {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(response.getMessage());
                                        loadingLayout.showEmpty();
                                    }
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
        // Leaves unless the base class marks the view as ready and visible and nothing has loaded
        // yet; the real loading is started by autoRefresh in initView.
        if (!(isPrepared && isVisible && !mHasLoadedOnce)) {
            return;
        }
        // Only types 0 to 4 have a branch here, each redrawing its own adapter.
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
        // Runs before onViewCreated, so type is already set when initView picks its branch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // to the root.
        View view = View.inflate(getActivity(), R.layout.fragment_shop_mall_order, null);
        // Fills smartRefresh, recyclerView and loadingLayout through
        // ShopMallOrderFragment_ViewBinding; initView depends on them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ImmersionBar is torn down here and in onDestroyView; the first to run releases it.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.with(this).destroy();
        // Sets the bound view fields back to null; a later callback that reaches them after this
        // point finds null.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a white status bar with dark icons and fits content to the system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The order matters: views are bound by now, initView builds the adapter, and isPrepared
        // is set only afterwards, so lazyLoad's guard can pass only once an adapter exists.
        initView();
        isPrepared = true;
        lazyLoad();
    }
}

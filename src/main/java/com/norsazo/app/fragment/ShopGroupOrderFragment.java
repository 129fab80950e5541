/*
 * Shows one status tab of group-buy orders: each fragment instance is created with a type from 0
 * to 5, and that type picks which list, adapter, page-count field and server status string it
 * uses. After the view is bound, initView wires a RecyclerView and a SmartRefreshLayout for that
 * single type and calls autoRefresh, which runs the refresh listener and requests page 1 through
 * getUserGroupsOrderList. Load-more advances the shared pageNo and requests further pages while
 * the page count from the last reply allows it. Each reply refills or extends the matching list,
 * or switches the LoadingLayout to its empty state. deleteUserGroupsOrder sends a delete request
 * and, on success, triggers the same refresh path.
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
import com.norsazo.app.activity.MerchantGroupOrderDetailsActivity;
import com.norsazo.app.activity.PendingDetailsActivity;
import com.norsazo.app.adapter.ShopGroupOrderAdapter;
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
 * Relies on the lazy-load base class for mActivity, hide and the isPrepared, isVisible and
 * mHasLoadedOnce flags; this class sets isPrepared itself once the view is wired.
 */
public class ShopGroupOrderFragment extends XFBaseLazyLoadFragment {

    /**
     * These three views are injected by ButterKnife.bind in onCreateView and are usable only until
     * unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read once from the arguments; values 0 to 5 each select one branch in initView, lazyLoad and
     * the reply handler, and any other value leaves the list unwired.
     */
    private int type;
    /**
     * Only one type is active per instance, so this one counter is shared by its refresh,
     * load-more and error handlers. A refresh puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * Page counts reported by the server, one per status: totalPages holds status "0", and
     * totalPages1 to totalPages5 hold "1" to "5". Each stays 0 until a reply with data arrives, so
     * a load-more before then moves pageNo from 1 to 2, fails the check (0 >= 2 is false) and
     * steps back to 1.
     */
    private int totalPages, totalPages1, totalPages2, totalPages3, totalPages4,totalPages5;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    /**
     * One backing list per status, offset by one from the type (type 0 uses dataList1, type 5 uses
     * dataList6). Only the list for this fragment's type ever receives rows.
     */
    private List<UserGroupOrderEntity> dataList1, dataList2, dataList3, dataList4,dataList5,dataList6;
    /**
     * Only the adapter for the current type is created in initView; the others stay null, so every
     * use of an adapter must sit behind the same type check.
     */
    private ShopGroupOrderAdapter adapter1, adapter2, adapter3, adapter4,adapter5,adapter6;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type keeps its default of 0 and the fragment shows status "0".
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_shop_group_order, null);
        // Binding has to happen here, before onViewCreated calls initView, because initView reads
        // the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives this screen a white status bar with dark icons, and fits the content below the
        // system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // initView runs before isPrepared is set, so when lazyLoad passes its guard the adapter
        // for this type already exists.
        initView();
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this fragment once the fragment itself is
        // destroyed.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.with(this).destroy();
        // After this the bound fields are null; the null check on loadingLayout in the list reply
        // relies on that.
        unbinder.unbind();
    }

    /**
     * Creates all six lists, then builds the adapter and listeners for the current type only. Each
     * branch ends with autoRefresh, so the first page is loaded through the refresh listener
     * rather than by a direct call.
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();
        dataList6 = new ArrayList<>();

        // Rows are laid out in a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Type 0 has no item click handler, so tapping its rows opens nothing; types 1 to 5 each
        // register one below.
        if (type == 0) {
            adapter1 = new ShopGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Row spacing of 4 dp, converted to pixels for the decoration.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4.0F)));
            // Allows load-more to fire by itself when the list is scrolled to its end.
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The list is cleared and the adapter notified before the request goes out, so
                    // the RecyclerView never points at rows that have already been removed.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    // Resetting the page makes the next load-more ask for page 2 again.
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "0");
                    // The content view is shown and the refresh indicator stopped as soon as the
                    // request is sent; the reply handler may still switch the layout to its empty
                    // state later.
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // The page number is advanced before the check. Another page is requested only
                    // while the new page number does not exceed totalPages. For example, with
                    // totalPages 3, the first load-more takes pageNo from 1 to 2 and fetches page
                    // 2; the next takes it to 3 and fetches page 3; the next gets nothing and
                    // steps pageNo back to 3.
                    pageNo++;
                    if (totalPages >= pageNo) {
                        getUserGroupsOrderList(pageNo, "0");
                    } else {
                        pageNo--;
                    }
                    adapter1.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            // Triggers the refresh listener set just above, which clears the list and fetches page
            // 1 with status "0".
            smartRefresh.autoRefresh();
        } else if (1 == type) {
            adapter2 = new ShopGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4.0F)));
            // Status 1 rows open the merchant detail screen and pass it the whole order entity,
            // not just its number.
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    // The cast succeeds only if UserGroupOrderEntity implements Serializable;
                    // position is the adapter position, which matches the index in dataList2
                    // because the adapter is backed by that list.
                    bundle.putSerializable("orderList", (Serializable) dataList2.get(position));
                    ((XFBaseActivity) getActivity()).intoActivity(MerchantGroupOrderDetailsActivity.class, bundle);
                }
            });
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo = 1;
                    // Status strings sent to the server match the type number, so type 1 requests
                    // "1".
                    getUserGroupsOrderList(pageNo, "1");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    // Follows the same advance-then-check rule as type 0, bounded by totalPages1.
                    if (totalPages1 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "1");
                    } else {
                        pageNo--;
                    }
                    adapter2.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (2 == type) {
            adapter3 = new ShopGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4.0F)));
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    // Types 2 to 5 pass only the order number to the pending-details screen, which
                    // is expected to load the order itself.
                    bundle.putString("orderNo",dataList3.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "2");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    // Bounded by totalPages2, the count last reported for status "2".
                    if (totalPages2 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "2");
                    } else {
                        pageNo--;
                    }
                    adapter3.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (3 == type) {
            adapter4 = new ShopGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4.0F)));
            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo",dataList4.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });
            // Child views of status 3 rows get a listener whose body does nothing, so taps on them
            // do nothing.
            adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "3");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    // Bounded by totalPages3, the count last reported for status "3".
                    if (totalPages3 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "3");
                    } else {
                        pageNo--;
                    }
                    adapter4.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }else if (4 == type) {
            adapter5 = new ShopGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4.0F)));
            adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo",dataList5.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });
            // Same empty child-click handler as status 3.
            adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "4");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    // Bounded by totalPages4, the count last reported for status "4".
                    if (totalPages4 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "4");
                    } else {
                        pageNo--;
                    }
                    adapter5.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }else if (5 == type) {
            adapter6 = new ShopGroupOrderAdapter(R.layout.item_user_group_order_layout, dataList6);
            recyclerView.setAdapter(adapter6);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4.0F)));
            adapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("订单详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("orderNo",dataList6.get(position).getOrdersn());
                    ((XFBaseActivity) getActivity()).intoActivity(PendingDetailsActivity.class, bundle);
                }
            });
            // Same empty child-click handler as status 3.
            adapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList6.clear();
                    adapter6.notifyDataSetChanged();
                    pageNo = 1;
                    getUserGroupsOrderList(pageNo, "5");
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    // Bounded by totalPages5, the count last reported for status "5".
                    if (totalPages5 >= pageNo) {
                        getUserGroupsOrderList(pageNo, "5");
                    } else {
                        pageNo--;
                    }
                    adapter6.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Called by this class from onViewCreated and, through the base class, when visibility
     * changes; it only redraws the current adapter and never fetches data, since fetching is
     * started by autoRefresh in initView.
     */
    @Override
    protected void lazyLoad() {
        // Does nothing until the view is wired, the fragment is visible and nothing has loaded
        // yet. This guard also keeps the adapter calls below from running while the adapters are
        // still null.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        } else {
            if (type == 0) {
                adapter1.notifyDataSetChanged();
            } else if (1 == type) {
                adapter2.notifyDataSetChanged();
            } else if (2 == type) {
                adapter3.notifyDataSetChanged();
            } else if (3 == type) {
                adapter4.notifyDataSetChanged();
            }else if (4 == type) {
                adapter5.notifyDataSetChanged();
            }else if (5 == type) {
                adapter6.notifyDataSetChanged();
            }
        }
    }

    /**
     * The type placed in the arguments here is the value onCreate reads back, and it survives the
     * fragment being recreated by the system.
     */
    public static ShopGroupOrderFragment newInstance(int type) {
        ShopGroupOrderFragment fragment = new ShopGroupOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取拼团的订单列表
     * @param page
     * @param status
     */
    private void getUserGroupsOrderList(int page, final String status) {
        // The request carries the stored openid, the status string and the page number; the map is
        // turned into one encrypted string before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("status", status);
        map.put("page", page);
        String content = RequestUtils.splicingEncryptionString(mActivity, map);
        // If encryption produced nothing, no request is made and only a toast is shown, so pageNo
        // keeps whatever value the caller left in it.
        if (!VerifyUtils.isEmpty(content)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMerchGroupsOrderList(content)
                    .compose(Transformer.<XFBaseModel<UserGroupOrderEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserGroupOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // hide is called with -1 and an empty string on every reply path,
                            // before the reply is looked at.
                            hide(-1, "");
                            // Steps back a failed load-more so the next attempt asks for the same
                            // page. For example, if page 3 fails while pageNo is 3, pageNo goes
                            // back to 2 and the next load-more asks for 3 again. The pageNo ==
                            // page check leaves the counter alone if a refresh has already reset
                            // it, and a failed page 1 changes nothing.
                            if (page > 1 && pageNo == page) pageNo = page - 1;
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserGroupOrderEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            // A reply after the view is unbound has no list to fill.
                            if (loadingLayout == null) return;
                            // A null or empty reply falls through to the load-failed toast below.
                            if (!VerifyUtils.isEmpty(response)) {
                                // Error code 0 means the request succeeded; any other code shows
                                // the server message in the empty view.
                                if (response.getError() == 0) {
                                    // A reply with no rows does not change the page counts, so
                                    // load-more stays bounded by the last count received.
                                    if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size()>0) {
                                        if ("0".equals(status)) {
                                            // The page count is updated from every reply that has
                                            // data, so it follows the server as orders are added
                                            // or removed.
                                            totalPages = response.getPages();
                                            // A list holding fewer than 15 items is emptied before
                                            // this page is appended, so a refresh or the first
                                            // page replaces what is shown; once the list holds
                                            // 15 items or more, later pages are added to the
                                            // end. The same 15-item rule is repeated for every
                                            // status below.
                                            if (dataList1.size() < 15) {
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(response.getData());
                                            adapter1.notifyDataSetChanged();
                                        } else if ("1".equals(status)) {
                                            totalPages1 = response.getPages();
                                            if (dataList2.size() < 15) {
                                                dataList2.clear();
                                            }
                                            dataList2.addAll(response.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("2".equals(status)) {
                                            totalPages2 = response.getPages();
                                            if (dataList3.size() < 15) {
                                                dataList3.clear();
                                            }
                                            dataList3.addAll(response.getData());
                                            adapter3.notifyDataSetChanged();
                                        } else if ("3".equals(status)) {
                                            totalPages3 = response.getPages();
                                            if (dataList4.size() < 15) {
                                                dataList4.clear();
                                            }
                                            dataList4.addAll(response.getData());
                                            adapter4.notifyDataSetChanged();
                                        }else if ("4".equals(status)) {
                                            totalPages4 = response.getPages();
                                            if (dataList5.size() < 15) {
                                                dataList5.clear();
                                            }
                                            dataList5.addAll(response.getData());
                                            adapter5.notifyDataSetChanged();
                                        }else if ("5".equals(status)) {
                                            totalPages5 = response.getPages();
                                            if (dataList6.size() < 15) {
                                                dataList6.clear();
                                            }
                                            dataList6.addAll(response.getData());
                                            adapter6.notifyDataSetChanged();
                                        }
                                    } else if (page == 1) {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(response.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    // Any nonzero error code, whatever the page, replaces the list
                                    // with the empty view and the server's message.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // Reached only when the reply itself is null or empty.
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
     * @param ordersn
     */
    public void deleteUserGroupsOrder(String ordersn) {
        // Sends the stored openid with the order number to the delete endpoint, encrypted the same
        // way as the list request.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", ordersn);
        String content = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty encrypted string stops the request and shows the encryption-error toast.
        if (!VerifyUtils.isEmpty(content)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .deleteUserGroupsOrder(content)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Failures only clear the indicator, log and show the message; the
                            // list is left as it was.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // Code 0 shows the server's result text and reloads the list; code
                                // -3 sends the user to the login screen.
                                if (response.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getResult());
                                    // Runs the refresh listener for this fragment's type, which
                                    // clears the list and fetches page 1, so the deleted order
                                    // drops out of the list once the new page arrives.
                                    smartRefresh.autoRefresh();
                                } else if (-3 == response.getError()) {
                                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                                } else {
                                    // Any other error code shows only the server's message, and
                                    // nothing is reloaded.
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            // Same guard as the list request: without an encrypted payload, nothing is deleted.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

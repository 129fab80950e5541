/*
 * Shows one paged order list inside a lazily loaded fragment. The "type" argument (0 to 4) picks
 * one of five list, adapter and page-count sets and the status sent with each request (empty, "0",
 * "1", "3", "4"), while "mType" picks the category code. The order of calls is newInstance, then
 * onCreate reading the arguments, then onCreateView binding the views, then onViewCreated running
 * initView, whose autoRefresh fires the refresh listener and requests page 1. The refresh and
 * load-more listeners share pageNo, and onSuccess fills the list chosen by the request's status
 * and records its page count for later load-more checks.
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
import com.norsazo.app.adapter.OrdinaryOrderAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.OrdinaryOrderEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName OrdinaryOrderFragment
 * @Describe 普通订单
 */
public class OrdinaryOrderFragment extends XFBaseLazyLoadFragment {

    /**
     * ButterKnife sets these three views in onCreateView and sets them back to null in
     * onDestroyView, so code that runs after the view is gone must check them for null.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;

    /**
     * initView creates only the adapter that matches type, so the other four stay null for the
     * life of this fragment.
     */
    private OrdinaryOrderAdapter adapter1;
    private OrdinaryOrderAdapter adapter2;
    private OrdinaryOrderAdapter adapter3;
    private OrdinaryOrderAdapter adapter4;
    private OrdinaryOrderAdapter adapter5;
    /**
     * initView creates all five lists, but only the list that matches type is ever filled.
     */
    private List<OrdinaryOrderEntity> dataList1;
    private List<OrdinaryOrderEntity> dataList2;
    private List<OrdinaryOrderEntity> dataList3;
    private List<OrdinaryOrderEntity> dataList4;
    private List<OrdinaryOrderEntity> dataList5;
    /**
     * Any value other than 0 to 4 leaves the RecyclerView with no adapter and no listeners.
     */
    private int type;
    private String mType;
    /**
     * Both the refresh and load-more listeners use this counter: refresh sets it to 1, and
     * load-more raises it before checking the page limit.
     */
    private int pageNo = 1;
    /**
     * Each holds the page count from the last successful response for its status. It starts at 0,
     * so load-more sends nothing until a page has arrived: pageNo goes from 1 to 2, and the check
     * 0 >= 2 fails.
     */
    private int totalPage1 = 0;
    private int totalPage2 = 0;
    private int totalPage3 = 0;
    private int totalPage4 = 0;
    private int totalPage5 = 0;

    /**
     * 获取普通订单列表
     */
    private void getShopOrdinaryOrderList(int page, String mStatus, String orderType) {
        // Request parameters. Page and status come from the caller, and openid is read from
        // SPUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        map.put("status",mStatus);
        // orderType maps to category: "ordinary" gives "0", "SecondKill" gives "2" and "spread"
        // gives "3". Any other value, null included, sends no category at all.
        if ("ordinary".equals(orderType)) {
            map.put("category","0");
        } else if ("SecondKill".equals(orderType)) {
            map.put("category","2");
        } else if ("spread".equals(orderType)) {
            map.put("category","3");
        }
        // The map goes through RequestUtils.splicingEncryptionString. If that returns empty, only
        // a toast is shown and no request is sent.
        String encryptedParams = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptedParams)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getShopOrdinaryOrderList(encryptedParams)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<OrdinaryOrderEntity>>() {
                        @Override
                        protected void onError(final String errorMsg) {
                            // On error the current list is left as it was, and the user sees the
                            // error text as a toast.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<OrdinaryOrderEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            // onDestroyView nulls loadingLayout, so a response that arrives after
                            // the view is gone returns here before it touches any view.
                            if (loadingLayout == null)
                                return;
                            // Rows are shown only when the model is present, its error is 0 and
                            // its data is non-empty. Each other outcome shows the empty state with
                            // the server message, except a missing model, which shows a
                            // load-failed toast instead.
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(model.getData())) {
                                        if (model.getData().size() > 0) {
                                            // The request's status decides which list receives the
                                            // rows. An empty status goes to dataList1, then "0",
                                            // "1", "3" and "4" go to dataList2 to dataList5. Any
                                            // other status drops the rows.
                                            if (VerifyUtils.isEmpty(mStatus)) {
                                                // This value is the limit that the load-more
                                                // listener checks for this status.
                                                totalPage1 = model.getPages();
                                                // Page 1, or a list holding fewer than 15 items, is
                                                // cleared before appending, so the new page replaces it.
                                                // From 15 items on, later pages are appended. E.g. 10
                                                // items plus a page of 15 leaves 15, while 15 plus
                                                // page 2 of 15 gives 30.
                                                if (page == 1 || dataList1.size() < 15)
                                                    dataList1.clear();
                                                dataList1.addAll(model.getData());
                                                adapter1.notifyDataSetChanged();
                                            } else if ("0".equals(mStatus)) {
                                                // The rest of the branches follow the same
                                                // replace-or-append rule as dataList1, each on its
                                                // own list and page count.
                                                totalPage2 = model.getPages();
                                                if (page == 1 || dataList2.size() < 15)
                                                    dataList2.clear();
                                                dataList2.addAll(model.getData());
                                                adapter2.notifyDataSetChanged();
                                            } else if ("1".equals(mStatus)) {
                                                totalPage3 = model.getPages();
                                                if (page == 1 || dataList3.size() < 15)
                                                    dataList3.clear();
                                                dataList3.addAll(model.getData());
                                                adapter3.notifyDataSetChanged();
                                            } else if ("3".equals(mStatus)) {
                                                totalPage4 = model.getPages();
                                                if (page == 1 || dataList4.size() < 15)
                                                    dataList4.clear();
                                                dataList4.addAll(model.getData());
                                                adapter4.notifyDataSetChanged();
                                            } else if ("4".equals(mStatus)) {
                                                totalPage5 = model.getPages();
                                                if (page == 1 || dataList5.size() < 15)
                                                    dataList5.clear();
                                                dataList5.addAll(model.getData());
                                                adapter5.notifyDataSetChanged();
                                            }
                                        } else {
                                            // The data list is present but holds no items, which
                                            // shows the same empty state as the branches below.
                                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                            loadingLayout.setEmptyText(model.getMessage());
                                            loadingLayout.showEmpty();
                                        }
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            // The parameters could not be built, so nothing is sent and the list stays as it is.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Must run after ButterKnife binding, because it uses recyclerView and smartRefresh. It builds
     * the lists before any request can complete, and sets a vertical layout. Then it wires one
     * type-specific set: the adapter, a 4dp item spacing, auto load-more, and the refresh and
     * load-more listeners. It ends with autoRefresh to load the first page.
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // For example, type 2 uses adapter3, dataList3, status "1" and totalPage3.
        if (type == 0) {
            adapter1 = new OrdinaryOrderAdapter(R.layout.item_ordinary_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            // Lets the load-more listener fire on its own when the list reaches the bottom.
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Old rows are cleared and pageNo goes back to 1 before the request, so the
                    // response for page 1 replaces the list.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    getShopOrdinaryOrderList(pageNo,"",mType);
                    // Content is shown and the refresh finishes as soon as the request starts, not
                    // when the response arrives. The response may switch the layout to the empty
                    // state later.
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // For example, with totalPage1 at 3 and pageNo at 3, pageNo becomes 4 and 3 >=
                    // 4 fails, so no request is sent. The adapter is still notified and load-more
                    // still finishes.
                    pageNo = pageNo + 1;
                    if (totalPage1 >= pageNo) {
                        getShopOrdinaryOrderList(pageNo,"",mType);
                        // This notify runs before the response comes back, and onSuccess notifies
                        // again once the rows are added.
                        adapter1.notifyDataSetChanged();
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });
            // Fires the refresh listener above, which loads page 1.
            smartRefresh.autoRefresh();
        } else if (1 == type) {
            // Same wiring as type 0, but with dataList2, status "0" and totalPage2.
            adapter2 = new OrdinaryOrderAdapter(R.layout.item_ordinary_order_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo = 1;
                    getShopOrdinaryOrderList(pageNo,"0",mType);
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo = pageNo + 1;
                    if (totalPage2 >= pageNo) {
                        getShopOrdinaryOrderList(pageNo,"0",mType);
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapter2.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (2 == type) {
            // Same wiring as type 0, but with dataList3, status "1" and totalPage3.
            adapter3 = new OrdinaryOrderAdapter(R.layout.item_ordinary_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo = 1;
                    getShopOrdinaryOrderList(pageNo,"1",mType);
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo = pageNo + 1;
                    if (totalPage3 >= pageNo) {
                        getShopOrdinaryOrderList(pageNo,"1",mType);
                        adapter3.notifyDataSetChanged();
                    } else {
                        adapter3.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
            // Only type 2 listens for taps on item children. A tap on tv_button shows a fixed
            // toast, and taps on any other child are ignored.
            adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch ((view.getId())) {
                        case R.id.tv_button:
                            ToastUtils.getInstanc(mActivity).showToast("查看券码");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if (3 == type) {
            // Same wiring as type 0, but with dataList4, status "3" and totalPage4.
            adapter4 = new OrdinaryOrderAdapter(R.layout.item_ordinary_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo = 1;
                    getShopOrdinaryOrderList(pageNo,"3",mType);
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo = pageNo + 1;
                    if (totalPage4 >= pageNo) {
                        getShopOrdinaryOrderList(pageNo,"3",mType);
                        adapter4.notifyDataSetChanged();
                    } else {
                        adapter4.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        } else if (4 == type) {
            // Same wiring as type 0, but with dataList5, status "4" and totalPage5.
            adapter5 = new OrdinaryOrderAdapter(R.layout.item_ordinary_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4)));
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo = 1;
                    getShopOrdinaryOrderList(pageNo,"4",mType);
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNo = pageNo + 1;
                    if (totalPage5 >= pageNo) {
                        getShopOrdinaryOrderList(pageNo,"4",mType);
                        adapter5.notifyDataSetChanged();
                    } else {
                        adapter5.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });
            smartRefresh.autoRefresh();
        }
    }

    /**
     * The arguments go in a Bundle under the keys "type" and "mType", which onCreate reads back.
     * Android keeps fragment arguments when it recreates the fragment.
     */
    public static OrdinaryOrderFragment newInstance(int type, String mType) {
        OrdinaryOrderFragment orderFragment = new OrdinaryOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mType", mType);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Returns unless the view is prepared, the fragment is visible and nothing has loaded yet. It
     * then only redraws the adapter that matches type, since the data itself comes from
     * autoRefresh.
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

    /**
     * With no arguments, type stays 0 and mType stays null. That gives the type 0 list, with no
     * category in its requests.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            mType = bundle.getString("mType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container is not used. ButterKnife then fills the
        // annotated view fields from this view.
        View view = View.inflate(getActivity(), R.layout.fragment_ordinary_order, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * unbind nulls the bound views, which lets the loadingLayout check in onSuccess detect a view
     * that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.with(this).destroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 through the refresh listener. On the first resume this comes
        // after the autoRefresh already called in initView.
        smartRefresh.autoRefresh();
    }

    /**
     * The order matters: initView creates the adapters, isPrepared is set only after that, and
     * then lazyLoad can notify the adapter that matches type.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
        isPrepared = true;
        lazyLoad();
    }
}

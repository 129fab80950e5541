/*
 * Shows one user order list per fragment instance, chosen by an integer type passed through
 * newInstance and read back in onCreate. When the view is created, initView picks the list and
 * adapter for that type, installs a pull-to-refresh listener and starts a refresh at once. Each
 * refresh clears the list, resets pageNo to 1 and calls getUserOrderList with a status string
 * fixed for that type. The reply is routed back to the matching list by that same status string.
 * Seven list/adapter pairs are declared, but an instance only creates an adapter for the pair its
 * type selects.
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
import com.norsazo.app.adapter.UserOrderListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.UserOrderListEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：用户购物订单列表Fragment</p>
 */

public class UserOrderListFragment extends XFBaseLazyLoadFragment {

    Unbinder unbinder;
    /**
     * Picks the list/adapter pair and the status string this instance uses. Only 0 through 6 have
     * a branch in initView; any other value leaves the RecyclerView with no adapter and no refresh
     * listener.
     */
    private int type;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Only the adapter matching type is created; the others stay null. For example, type 3 creates
     * only adapter4, over dataList4.
     */
    private UserOrderListAdapter adapter1, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7;
    /**
     * initView allocates all seven lists whatever the type, but only the one matching type is
     * given to an adapter.
     */
    private List<UserOrderListEntity> dataList1, dataList2, dataList3, dataList4, dataList5, dataList6, dataList7;
    /**
     * Every refresh resets this to 1, and nothing in this class advances it, because load-more is
     * turned off.
     */
    private int pageNo = 1;

    /**
     * 获取用户购买订单列表
     */
    private void getUserOrderList(int page, final String mStatus) {
        // The openid, page and status are passed to RequestUtils.splicingEncryptionString, and its
        // single string result is the only argument of the API call.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        map.put("status", mStatus);
        String encryption = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty result stops here with an encryption-error toast, and no request is made.
        if (!VerifyUtils.isEmpty(encryption)) {
            // The Transformer's switchSchedulers is applied before subscribing, and the observer
            // callbacks below update the views directly.
            RxHttpUtils.createApi(ApiService.class)
                    .getUserOrderList(encryption)
                    .compose(Transformer.<XFBaseModel<UserOrderListEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserOrderListEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // hide(-1, "") is called first on both outcomes. The error path then
                            // only logs and shows a toast, so the list keeps whatever it showed
                            // before.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserOrderListEntity> stringXFBaseModel) {
                            LogUtils.i("====" + stringXFBaseModel);
                            hide(-1, "");
                            // A reply after the view is unbound has no list to fill.
                            if (loadingLayout == null) return;
                            // There are three outcomes. A null reply gives a load-failed toast. A
                            // nonzero error code or an empty data list shows the empty state with
                            // the reply's message. Otherwise the data replaces the contents of one
                            // list.
                            if (!VerifyUtils.isEmpty(stringXFBaseModel)) {
                                if (stringXFBaseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(stringXFBaseModel.getData()) && stringXFBaseModel.getData().size() > 0) {
                                        // Routing mirrors the status strings chosen in initView.
                                        // "0" fills dataList2 (type 1), "1" fills dataList3, "2"
                                        // dataList4, "3" dataList5, "4" dataList6 and "-1"
                                        // dataList7. Any other status, including the empty one
                                        // sent for type 0, fills dataList1. If a status string
                                        // changes in initView but not here, the data goes to a
                                        // list whose adapter is null, and notifyDataSetChanged
                                        // then throws.
                                        if ("0".equals(mStatus)) {
                                            // Clearing and then calling addAll replaces the
                                            // contents rather than appending, and it keeps the
                                            // same list instance that was passed to the adapter's
                                            // constructor.
                                            dataList2.clear();
                                            dataList2.addAll(stringXFBaseModel.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("1".equals(mStatus)) {
                                            dataList3.clear();
                                            dataList3.addAll(stringXFBaseModel.getData());
                                            adapter3.notifyDataSetChanged();
                                        } else if ("2".equals(mStatus)) {
                                            dataList4.clear();
                                            dataList4.addAll(stringXFBaseModel.getData());
                                            adapter4.notifyDataSetChanged();
                                        } else if ("3".equals(mStatus)) {
                                            dataList5.clear();
                                            dataList5.addAll(stringXFBaseModel.getData());
                                            adapter5.notifyDataSetChanged();
                                        } else if ("4".equals(mStatus)) {
                                            dataList6.clear();
                                            dataList6.addAll(stringXFBaseModel.getData());
                                            adapter6.notifyDataSetChanged();
                                        } else if ("-1".equals(mStatus)) {
                                            dataList7.clear();
                                            dataList7.addAll(stringXFBaseModel.getData());
                                            adapter7.notifyDataSetChanged();
                                        } else {
                                            dataList1.clear();
                                            dataList1.addAll(stringXFBaseModel.getData());
                                            adapter1.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Error 0 with no data shows the same empty state as a
                                        // nonzero error code; in both cases the text is the
                                        // reply's message.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(stringXFBaseModel.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(stringXFBaseModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null reply leaves the current view state as it is and only
                                // shows a toast.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Must run after ButterKnife has bound the views, which holds because onCreateView binds
     * before onViewCreated calls this. The seven branches differ only in the pair and status they
     * use: type 0 sends an empty status, type n from 1 to 5 sends the string of n minus 1, and
     * type 6 sends "-1".
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        dataList4 = new ArrayList<>();
        dataList5 = new ArrayList<>();
        dataList6 = new ArrayList<>();
        dataList7 = new ArrayList<>();
        // Every type uses the same vertical linear layout.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        if (type == 0) {
            adapter1 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // addItemDecoration adds a decoration rather than replacing one. Each new view gets a
            // fresh RecyclerView from binding, so each view ends up with exactly one decoration.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            // Auto load-more is enabled here, but load-more itself is disabled below, so only
            // pull-to-refresh fetches data.
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    // Clearing first empties the screen at once, and the reply refills the same
                    // list. showContent and finishRefresh run as soon as getUserOrderList returns,
                    // not when its reply arrives, so a later empty reply switches the screen back
                    // to the empty state.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    // With an empty status, onSuccess falls through to its final else branch,
                    // which fills dataList1.
                    getUserOrderList(pageNo, "");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            // autoRefresh fires the listener set above, so the first page is requested as soon as
            // the view is set up. The listener must be installed before this call.
            smartRefresh.autoRefresh(); // 自动刷新数据
        } else if (type == 1) {
            adapter2 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    pageNo = 1;
                    // onSuccess routes status "0" back to dataList2.
                    getUserOrderList(pageNo, "0");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            smartRefresh.autoRefresh(); // 自动刷新数据
        } else if (type == 2) {
            adapter3 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    pageNo = 1;
                    // onSuccess routes status "1" back to dataList3.
                    getUserOrderList(pageNo, "1");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            smartRefresh.autoRefresh(); // 自动刷新数据
        } else if (type == 3) {
            adapter4 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList4);
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    dataList4.clear();
                    adapter4.notifyDataSetChanged();
                    pageNo = 1;
                    // onSuccess routes status "2" back to dataList4.
                    getUserOrderList(pageNo, "2");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            smartRefresh.autoRefresh(); // 自动刷新数据
        } else if (type == 4) {
            adapter5 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList5);
            recyclerView.setAdapter(adapter5);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    dataList5.clear();
                    adapter5.notifyDataSetChanged();
                    pageNo = 1;
                    // onSuccess routes status "3" back to dataList5.
                    getUserOrderList(pageNo, "3");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            smartRefresh.autoRefresh(); // 自动刷新数据
        } else if (type == 5) {
            adapter6 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList6);
            recyclerView.setAdapter(adapter6);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    dataList6.clear();
                    adapter6.notifyDataSetChanged();
                    pageNo = 1;
                    // onSuccess routes status "4" back to dataList6.
                    getUserOrderList(pageNo, "4");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            smartRefresh.autoRefresh(); // 自动刷新数据
        } else if (type == 6) {
            adapter7 = new UserOrderListAdapter(R.layout.item_ordinary_order_layout, dataList7);
            recyclerView.setAdapter(adapter7);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(4))); // 设置Item items 四周间距
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout smartRefresh) {
                    dataList7.clear();
                    adapter7.notifyDataSetChanged();
                    pageNo = 1;
                    // onSuccess routes status "-1" back to dataList7.
                    getUserOrderList(pageNo, "-1");
                    loadingLayout.showContent();
                    smartRefresh.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false); // 禁止加载更多
            smartRefresh.autoRefresh(); // 自动刷新数据
        }
    }

    /**
     * The type goes into the arguments Bundle, which the fragment manager restores when it
     * recreates the fragment; onCreate reads it back from there.
     */
    public static UserOrderListFragment newInstance(int type) {
        UserOrderListFragment fragment = new UserOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so arguments without "type" behave as type
            // 0. If there are no arguments at all, the field keeps its default of 0.
            type = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fragment_user_order_list, null);
        // Binding fills smartRefresh, recyclerView and loadingLayout from this view; the Unbinder
        // is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why onSuccess checks loadingLayout
        // before touching the list or the empty state.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs once the views are bound and type has been read in onCreate. isPrepared is
        // set only after that, and then lazyLoad is called.
        initView();
        isPrepared = true;
        lazyLoad();
    }
}

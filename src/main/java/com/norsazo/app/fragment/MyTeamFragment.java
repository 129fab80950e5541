/*
 * Shows one team member list chosen by the "type" argument: type 0 uses MemberAdapter and requests
 * with type "1", and any other value uses Member2Adapter and requests "2". initView, called from
 * onViewCreated, sets up the list and a refresh listener and calls autoRefresh, which clears the
 * list and calls getMyTeamList. The reply fills the matching list and writes the member count into
 * tvTotal, or else shows the LoadingLayout empty state with the server message. Views are bound
 * with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.Member2Adapter;
import com.norsazo.app.adapter.MemberAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MyTeamEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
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
 * 团队成员
 */
public class MyTeamFragment extends XFBaseLazyLoadFragment {

    Unbinder unbinder;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shows the member count of the last non-empty response, for example "合计:3人" for three
     * members.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * 0 selects the "1" member list and any other value selects "2". It is set in onCreate from
     * the arguments.
     */
    private int type;

    /**
     * Both lists are created in initView, but only the one matching type is attached to an adapter
     * and filled.
     */
    private List<MyTeamEntity> dataList1;
    private List<MyTeamEntity> dataList2;
    private MemberAdapter adapter1;
    private Member2Adapter adapter2;

    /**
     * 获取团队成员列表
     *
     * @param mTypes "1" 或 "2"
     */
    private void getMyTeamList(String mTypes) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        // mTypes is sent as the request's type field alongside the openid, before the map is
        // encoded.
        paramsMap.put("type", mTypes);
        String mParamsJson = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        // An empty encoded string skips the request and shows a toast instead.
        if (!VerifyUtils.isEmpty(mParamsJson)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMyTeamList(mParamsJson)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MyTeamEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            // Both onError and onSuccess call hide first, so it runs for every
                            // reply before anything else.
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MyTeamEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            // After onDestroyView the bound views are null, so a late reply stops
                            // here instead of touching them.
                            if (getView() == null) {
                                return;
                            }
                            if (!VerifyUtils.isEmpty(response)) {
                                // Error 0 with at least one member fills the list. Any other
                                // error, and also error 0 with no members, goes to the empty
                                // state; no login screen is opened here.
                                if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                    // mTypes picks the target list. Both branches write the same
                                    // count text, so five members gives "合计:5人".
                                    if ("1".equals(mTypes)) {
                                        tvTotal.setText("合计:" + response.getData().size() + "人");
                                        dataList1.clear();
                                        dataList1.addAll(response.getData());
                                        adapter1.notifyDataSetChanged();
                                    }else {
                                        tvTotal.setText("合计:" + response.getData().size() + "人");
                                        dataList2.clear();
                                        dataList2.addAll(response.getData());
                                        adapter2.notifyDataSetChanged();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        // The label has no number until the first non-empty response arrives.
        tvTotal.setText("合计:");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (type == 0) {
            adapter1 = new MemberAdapter(R.layout.item_member_team_layout, dataList1);
            recyclerView.setAdapter(adapter1);

            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    // Same order as the collection lists: clear and redraw, start the asynchronous
                    // request, then finish the refresh indicator without waiting for the reply.
                    getMyTeamList("1");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }

            });
            smartRefresh.setEnableLoadMore(false);
            // Fires the refresh listener once, which makes the first request.
            smartRefresh.autoRefresh();
        } else {
            // Both branches use the same row layout; only the adapter class and the requested type
            // differ.
            adapter2 = new Member2Adapter(R.layout.item_member_team_layout, dataList2);
            recyclerView.setAdapter(adapter2);

            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    getMyTeamList("2");
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }

            });
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();
        }

    }

    /**
     * Stores mType under "type" for onCreate to read.
     */
    public static MyTeamFragment newInstance(int mType) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        args.putInt("type", mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so container plays no part.
        View rootView = View.inflate(getActivity(), R.layout.fragment_my_team, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the getView check in the reply relies on.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the bound views and the type that onCreate has already set.
        initView();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key and missing arguments both leave type at 0.
            type = args.getInt("type");
        }
    }

    @Override
    protected void lazyLoad() {
        // Only the readiness check is made here; loading is driven by the autoRefresh in initView.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
    }

}

/*
 * Loads the signed-in user's team members in one unpaged request and lists them under a label
 * giving their count. initView sets up the list and starts an automatic refresh. The refresh
 * listener empties dataList, which the adapter shares, and calls getMyTeamList. Its response
 * callback then refills the list or switches the loading layout to its empty state. Load-more is
 * off, so pull-to-refresh is the only way to reload.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.MemberAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MyTeamEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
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
 * @desc 我的团队
 */
public class MyTeamActivity extends XFBaseActivity {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MemberAdapter adapter;
    /**
     * Backing list of the adapter, replaced wholesale on each successful response.
     */
    private List<MyTeamEntity> dataList;

    /**
     * 获取我的团队
     */
    private void getMyTeamList() {
        //===== 获取保存的数据 =====
        Map<String, Object> array = new HashMap<>();
        array.put("openid", SPUtils.getOpenid(mActivity));
        // An empty signed string means signing failed. No request is sent and a toast reports the
        // encryption error.
        String sign = RequestUtils.splicingEncryptionString(mActivity, array);
        if (!VerifyUtils.isEmpty(sign)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getMyTeamList(sign)
                    .compose(Transformer.<XFBaseModel<MyTeamEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MyTeamEntity>>() {
                        @Override
                        protected void onError(String msg) {
                            // Failures are only logged. After a refresh, the list stays as the
                            // refresh left it: empty.
                            LogUtils.e("==== onError ====" + msg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MyTeamEntity> xfBaseModel) {
                            LogUtils.i("====" + xfBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(xfBaseModel)) {
                                // Members are shown only for error code 0 and a non-empty users
                                // list. For example, a response with three users sets the label
                                // total to 3 and replaces the rows with those three.
                                if (xfBaseModel.getError() == 0 && !VerifyUtils.isEmpty(xfBaseModel.getUsers()) && xfBaseModel.getUsers().size() > 0) {
                                    tvTotal.setText("合计：" + xfBaseModel.getUsers().size() + "人");
                                    dataList.clear();
                                    dataList.addAll(xfBaseModel.getUsers());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    // Falls back to a default no-data text when the server message
                                    // is empty.
                                    loadingLayout.setEmptyText(VerifyUtils.isEmpty(xfBaseModel.getMessage()) ? "暂无数据" : xfBaseModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null response shows the same empty state with the default
                                // text.
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText("暂无数据");
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        dataList = new ArrayList<>();
        // The label shows no count until the first successful response.
        tvTotal.setText("合计：");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds dataList itself, so clearing or refilling the list takes effect on
        // notifyDataSetChanged.
        adapter = new MemberAdapter(R.layout.item_member_team_layout, dataList);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request, and the adapter is notified at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                getMyTeamList();
                // The content view is shown again at once, hiding any earlier empty state while
                // the new request runs.
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        // With load-more off, only pull-to-refresh and the automatic refresh below call
        // getMyTeamList.
        smartRefresh.setEnableLoadMore(false);
        //===== 提交请求 =====
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);

        final Bundle bundle = getIntent().getBundleExtra("bundle");
        // The title comes from the "bundle" extra when present. Otherwise a default with back icon
        // and return label is built.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("我的团队")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }
}

/*
 * Shows the member's upgrade records in a pull-to-refresh list. initView builds the adapter over
 * recycleViewData and starts a refresh. Each refresh empties the list and calls
 * getMemberUpgradeRecord, which signs the openid and, on success with a non-empty list, replaces
 * the list contents and notifies the adapter. An error code of -3 opens the login screen. Any
 * other outcome shows the loading layout's empty view with the server message or a default text.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberUpgradeRecordActivity extends XFBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * recycleViewData is passed to the adapter at construction. After that it is only cleared and
     * refilled, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private XFBaseRecyclerViewAdapter<MemberUpgradeRecordEntity> recyclerViewAdapter;
    private List<MemberUpgradeRecordEntity> recycleViewData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_upgrade_record);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getBundleExtra("bundle");
        // Uses ToolBarStyle.TITLE_B_T, which has no right-hand title text, unlike the upgrade
        // screen.
        ChangeTitleEvent event = new ChangeTitleEvent(extras == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back).setTitleText("升级记录")
                .setPreviousName(getString(R.string.tv_return)).build() : extras, ToolBarStyle.TITLE_B_T);
        changeTitle(event);
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        recycleViewData = new ArrayList<>();
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<MemberUpgradeRecordEntity>(mActivity, null,
                recyclerView, recycleViewData, R.layout.item_member_upgrade_record_layout) {
            @Override
            public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, MemberUpgradeRecordEntity itemData) {
                // Only BaseViewHolder rows are filled in; any other holder is left as the adapter
                // created it.
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                    try {
                        // A missing description shows as an empty string. Any exception while
                        // filling the row is logged and the row is left unchanged.
                        baseViewHolder.setText(R.id.tv_content, VerifyUtils.isEmpty(itemData.getGrade_des())
                                ? "" : itemData.grade_des);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0f)));
        recyclerView.setAdapter(recyclerViewAdapter);

        // Auto load-more is enabled here, but load-more itself is turned off below, so only
        // pull-to-refresh sends requests.
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before the request so the old rows disappear at once; the
                // response refills it asynchronously.
                recycleViewData.clear();
                recyclerViewAdapter.notifyDataSetChanged();

                getMemberUpgradeRecord();
                // The content view is shown before the response arrives. The success callback
                // switches to the empty view when there are no records.
                loadingLayout.showContent();

                // The refresh indicator finishes here, right after the request is sent, not when
                // the response arrives.
                refreshlayout.finishRefresh();
            }
        });
        smartRefresh.setEnableLoadMore(false);
        // autoRefresh triggers onRefresh, which performs the first load.
        smartRefresh.autoRefresh();
    }

    /**
     * 获取会员升级记录
     */
    private void getMemberUpgradeRecord() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        String sign = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(sign)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getMemberUpgradeRecord(sign)
                    .compose(Transformer.<XFBaseModel<MemberUpgradeRecordEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MemberUpgradeRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MemberUpgradeRecordEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // Records replace the list only when the code is 0 and the data
                                // list has at least one item. A success with an empty list falls
                                // through to the empty view.
                                if (0 == response.getError() && !VerifyUtils.isEmpty(response.getData())
                                        && 0 < response.getData().size()) {
                                    recycleViewData.clear();
                                    recycleViewData.addAll(response.getData());
                                    recyclerViewAdapter.notifyDataSetChanged();
                                } else if (-3 == response.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    // The empty view shows the server's message, or the default
                                    // text when the message is blank.
                                    loadingLayout.setEmptyText(VerifyUtils.isEmpty(response.getMessage())
                                            ? "暂无数据！" : response.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(VerifyUtils.isEmpty(response.getMessage())
                                        ? "暂无数据！" : response.getMessage());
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
     * Row model for one record. grade_des is the text shown in each row; id is not read by this
     * screen.
     */
    public class MemberUpgradeRecordEntity implements Serializable {

        private String grade_des;
        private String id;

        public String getGrade_des() {
            return grade_des;
        }

        public String getId() {
            return id;
        }

        public void setGrade_des(String grade_des) {
            this.grade_des = grade_des;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

/*
 * Shows the current user's message list in a RecyclerView under a pull-to-refresh layout. onCreate
 * sets the toolbar and calls initView. initView creates the list and adapter and starts an
 * automatic refresh, whose listener runs getMessageCenterList. The request sends the user's openid
 * as an encrypted parameter string. Its observer fills the shared list, sends the user to login,
 * or shows an empty state, depending on the response.
 */
package com.norsazo.app.activity;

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
import com.norsazo.app.adapter.MessageCenterAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MessageCenterEntity;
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

public class MessageCenterActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private MessageCenterAdapter adapter;
    /**
     * One list instance, owned here and handed to the adapter, which is changed in place so the
     * adapter keeps showing it.
     */
    private List<MessageCenterEntity> messageCenterEntities;

    /**
     * Set back to 1 on every pull-to-refresh.
     */
    private int pageNo = 1;

    private void getMessageCenterList() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        // Builds the request parameter from the openid map; an empty result skips the request and
        // shows an encryption error toast.
        String api = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(api)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMessageCenterList(api)
                    .compose(Transformer.<XFBaseModel<MessageCenterEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MessageCenterEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // hide runs on both the error and the success path, before the result
                            // is looked at.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MessageCenterEntity> modelBaseModel) {
                            LogUtils.i("====" + modelBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(modelBaseModel)) {
                                // Only error code 0 with at least one item counts as success; an
                                // empty data list falls through to the empty state with the
                                // server's message.
                                if (modelBaseModel.getError() == 0 && !VerifyUtils.isEmpty(modelBaseModel.getData()) && modelBaseModel.getData().size() > 0) {
                                    // Clearing and refilling replaces the old messages rather than
                                    // appending, so each refresh shows only the latest page.
                                    messageCenterEntities.clear();
                                    messageCenterEntities.addAll(modelBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else if (-3 == modelBaseModel.getError()) {
                                    //重新登录
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    // Any other error code shows the server's message as the empty
                                    // text, over a no-data image.
                                    loadingLayout.setEmptyText(modelBaseModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(modelBaseModel.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        messageCenterEntities = new ArrayList<>();
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets the list created just above, and getMessageCenterList later refills
        // that same instance.
        adapter = new MessageCenterAdapter(R.layout.item_message_center_layout, messageCenterEntities);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The listener starts the request asynchronously, shows content at once and ends
                // the refresh animation right away. A later response can still switch the view to
                // the empty state.
                pageNo = 1;
                getMessageCenterList();
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        // Load-more is turned off after auto-load-more is turned on, so only a refresh triggers a
        // request.
        smartRefresh.setEnableLoadMore(false);
        // Triggers the first load as the screen opens, so the adapter and listener must be in
        // place before this call.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("消息中心").setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        // Called last, after binding and the title, since it uses the bound views and starts the
        // first request.
        initView();
    }
}

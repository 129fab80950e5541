/*
 * Shows the evaluations for one store as a scrolling list that comes from a single request.
 * onCreate sets up the title bar and status bar, reads the store id from the intent's "bundle"
 * extra, and calls initView. initView wires the adapter to a list owned by the activity and then
 * starts the request. The response callbacks either fill that shared list in place and refresh the
 * adapter, or switch the loading layout to its empty view with a message; an expired login sends
 * the user to LoginActivity.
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
import com.norsazo.app.adapter.StoreEvaluationListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户评价列表
 */
public class StoreEvaluationListActivity extends XFBaseActivity {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private StoreEvaluationListAdapter adapter;

    /**
     * Created once in initView and never replaced. The request callback clears and refills it in
     * place, which relies on the adapter reading this same list object.
     */
    private List<StoreEvaluationBean> evaluationListBeans;

    private String mStoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_evaluation_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When the intent carries a bundle, that same bundle also supplies the title bar's
        // resources. Defaults are built here only when it is absent.
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_user_evaluation))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Without a bundle, mStoreId stays null and the request is still sent with a null
        // "merchid".
        if (!VerifyUtils.isEmpty(bundle)) {
            mStoreId = bundle.getString("mStoreId");
        }
        // Runs after ButterKnife.bind, because initView uses the bound recyclerView and
        // loadingLayout.
        initView();
    }

    private void initView() {
        evaluationListBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoreEvaluationListAdapter(R.layout.item_store_evaluation_list_layout, evaluationListBeans);
        recyclerView.setAdapter(adapter);
        // The content view is shown before any data arrives. A response with no items, an error
        // code or a failed request switches to the empty view.
        loadingLayout.showContent();
        // Only taps on the review and approval views are handled, each by showing a toast. Any
        // other child view falls through the switch and does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.review_layout:
                        ToastUtils.getInstanc(mActivity).showToast("评论/回复");
                        break;
                    case R.id.approval_layout:
                        ToastUtils.getInstanc(mActivity).showToast("赞");
                        break;
                }
            }
        });
        // The request starts last, once the adapter and loading layout are ready for its
        // callbacks.
        getStoreEvaluationList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate, after the base teardown has run.
        ImmersionBar.with(this).destroy();
    }


    /**
     * 用户评价列表
     */
    private void getStoreEvaluationList() {
        // Only the store id is sent and there is no page parameter, so a response replaces the
        // whole list.
        Map<String, Object> data = new HashMap<>();
        data.put("merchid", mStoreId);
        // RequestUtils turns the parameters into the single string that the API method takes. An
        // empty result skips the call and shows the encryption error toast instead.
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, data);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getStoreEvaluationList(encryptionString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<StoreEvaluationBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Network failures are logged and the error message is shown in the
                            // empty view.
                            LogUtils.e("==== onError ====" + errorMsg);
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            // Falls back to the tv_load_failed text when the error message is null
                            // or empty.
                            loadingLayout.setEmptyText(VerifyUtils.isEmpty(errorMsg) ? getString(R.string.tv_load_failed) : errorMsg);
                            loadingLayout.showEmpty();
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<StoreEvaluationBean> response) {
                            LogUtils.i("====" + response);
                            if (!VerifyUtils.isEmpty(response)) {
                                // Error code 0 means success. Code -3 is treated as an expired
                                // login, and any other code as a failure whose message is shown in
                                // the empty view.
                                if (response.getError() == 0) {
                                    List<StoreEvaluationBean> entity = response.getData();
                                    if (!VerifyUtils.isEmpty(entity) && entity.size() > 0) {
                                        // clear followed by addAll replaces earlier items instead
                                        // of appending to them, so a repeated call shows only the
                                        // latest result.
                                        evaluationListBeans.clear();
                                        evaluationListBeans.addAll(response.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A successful response with no items uses the server's
                                        // message as the empty text.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(response.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else if (-3 == response.getError()) { //用户登录过期
                                    // Shows an empty string when there is no message, then opens
                                    // LoginActivity. The loading layout keeps showing its content.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null response only shows a toast. The list and the loading
                                // layout stay as they were.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }

                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

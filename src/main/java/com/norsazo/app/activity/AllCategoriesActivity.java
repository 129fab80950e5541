/*
 * Shows the merchant category list from a single server fetch made when the screen opens. onCreate
 * sets the title from the intent's "bundle" extra or from a default, then initView builds an
 * AllCategoriesAdapter over dataList, turns off refresh and load-more, and starts the fetch. The
 * network callback either refills dataList in place and notifies the adapter, or switches the
 * LoadingLayout to its empty view. That view shows the server message or a load-failed text.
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
import com.norsazo.app.adapter.AllCategoriesAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private AllCategoriesAdapter adapter;
    /**
     * The adapter holds this same list, so it is updated with clear and addAll rather than
     * replaced.
     */
    private List<MerchantClassEntity> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_categories);
        //绑定当前activity
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle extra, a default title with a back icon, the category title and a
        // return label is built.
        Bundle bundles = null != bundle ? bundle : new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_all_categories)).setPreviousName(getString(R.string.tv_return)).build();
        changeTitle(new ChangeTitleEvent(bundles, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AllCategoriesAdapter(R.layout.item_all_categories_layout, dataList);
        recyclerView.setAdapter(adapter);
        // Both pull gestures are disabled, so getSecondaryMenu is the only load and the screen
        // offers no retry.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        // Content is shown before the fetch; only the failure paths switch to the empty view.
        loadingLayout.showContent();
        getSecondaryMenu();
    }

    /**
     * 获取商家分类列表
     */
    private void getSecondaryMenu() {
        // showLoading before the request is paired with hide in both callbacks.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getMerchantClass()
                .compose(Transformer.<XFBaseModel<MerchantClassEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<MerchantClassEntity>>() {
                    // A transport error shows the empty view with the load-failed text rather than
                    // a separate error view.
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                        loadingLayout.setEmptyText(getString(R.string.tv_load_failed));
                        loadingLayout.showEmpty();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MerchantClassEntity> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    // Old rows are cleared only when new data has arrived; an
                                    // empty or failed response keeps the list and covers it with
                                    // the empty view.
                                    dataList.clear();
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // Any nonzero error code is handled like empty data, showing the
                                // server's message.
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(model.getMessage());
                                loadingLayout.showEmpty();
                            }
                        } else {
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.setEmptyText(getString(R.string.tv_load_failed));
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }
}

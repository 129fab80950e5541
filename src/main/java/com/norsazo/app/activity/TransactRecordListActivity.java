/*
 * Shows the current shop's transaction records as a paged, pull-to-refresh list and opens a detail
 * screen for a tapped record. onCreate binds the views, sets the toolbar title from the launching
 * bundle or a default, then calls initView. initView wires the RecyclerView to the adapter and
 * dataList, and registers the refresh and load-more listeners that both call getMerchBookList. The
 * pageNo and totalPage fields are shared between these listeners and the response callback.
 * autoRefresh starts the first load, so no explicit page-1 request is needed.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.TransactRecordListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.TransactRecordBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactRecordListActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private TransactRecordListAdapter adapter;
    /**
     * This same list object is handed to the adapter in initView, and getMerchBookList clears or
     * appends to it before calling notifyDataSetChanged.
     */
    private List<TransactRecordBean> dataList;     //数据集合
    /**
     * This is the page last requested: the refresh listener resets it to 1 and the load-more
     * listener increments it before comparing against totalPage.
     */
    private int pageNo = 1;         //起始页数
    /**
     * Stays 0 until a successful response with at least one record reports the server's page
     * count.
     */
    private int totalPage = 0;      //总页数

    /**
     * Fetches one page of records for the stored shop id. A page of 1 replaces the list and any
     * higher page appends to it. The final pageNo parameter shadows the field, so the callback
     * tests the page actually requested.
     */
    private void getMerchBookList(final int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchid", SPUtils.getShopId(mActivity));
        map.put("page", pageNo);
        // When the returned request string is empty, no network call is made and only the
        // encryption-error toast is shown.
        String merchBookList = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(merchBookList)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMerchBookList(merchBookList)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<TransactRecordBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<TransactRecordBean> loginBeanBaseModel) {
                            LogUtils.i("====" + loginBeanBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(loginBeanBaseModel)) {
                                // An error code of 0 marks success. Any other code falls to the
                                // empty view, using the server message as its text.
                                if (0 == loginBeanBaseModel.getError()) {
                                    if (!VerifyUtils.isEmpty(loginBeanBaseModel.getData())
                                            && loginBeanBaseModel.getData().size() > 0) {
                                        //获取总页数
                                        totalPage = loginBeanBaseModel.getPages();
                                        // Example: a refresh requests page 1, so the old rows are
                                        // cleared first. A load-more for page 2 skips this and
                                        // appends.
                                        if (pageNo == 1) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(loginBeanBaseModel.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A successful response with no records also shows the
                                        // empty view instead of the list.
                                        loadingLayout.setEmptyText(loginBeanBaseModel.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyText(loginBeanBaseModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // Reached only when no response model came back at all.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.yellow_741));
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactRecordListAdapter(R.layout.item_transact_record_layout, dataList);
        recyclerView.setAdapter(adapter);
        //设置 RefreshLayout支持自动加载
        smartRefresh.setEnableAutoLoadMore(true);
        // Pull-down resets paging to page 1. The call below is asynchronous, so finishRefresh and
        // showContent run before the response arrives.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getMerchBookList(pageNo);
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        // Example: with totalPage 3 and pageNo 2, pageNo becomes 3 and page 3 is requested. On the
        // next pull pageNo becomes 4, which exceeds 3, so no request is made.
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo++;
                if (totalPage >= pageNo) {
                    getMerchBookList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        //触发自动刷新
        smartRefresh.autoRefresh();

        // Only taps on the see-details child view are handled. They build a title bundle for the
        // detail screen and add the tapped record's id under "recordId", which
        // TransactiHistoryDetailsActivity reads in its onCreate.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.see_details_layout:       //查看详情
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText(getString(R.string.tv_billing_details))
                                .setPreviousName(getString(R.string.tv_return))
                                .build();
                        bundle.putString("recordId", dataList.get(position).getId());
                        intoActivity(TransactiHistoryDetailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transact_record_list);
        ButterKnife.bind(this);
        // The launcher's "bundle" extra, when present, supplies the toolbar title resources.
        // Otherwise a default title bundle is built here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //改变标题以及背景颜色
        changeTitle(new ChangeTitleEvent(
                (null != bundle) ? bundle :
                        new TitleResourceBuilder(this)
                                .setTitleText(getString(R.string.tv_transact_record))
                                .setBackIconRes(R.mipmap.icon_back)
                                .setPreviousName(getString(R.string.tv_return))
                                .build()
                , ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.GONE);
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.yellow_741), 0);
        // initView sets the toolbar colour and uses the bound views, so it runs last, after
        // binding and title setup.
        initView();
    }
}

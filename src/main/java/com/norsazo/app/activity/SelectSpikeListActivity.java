/*
 * Shows a pull-to-refresh list of spike-sale products fetched for the stored openid and hands the
 * chosen one back to the screen that opened it. onCreate binds views and styles the status bar.
 * initView then wires the adapter to the shared list and triggers an automatic refresh, whose
 * listener calls getSelectSpikeList. The reply either rewrites that list in place or switches the
 * loading layout to its empty state. Tapping a row returns its fields with result code 1 and
 * closes the screen, and onRestart reloads the list.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.SelectSpikeListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.SelectSpikeListEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择秒杀商品
 */
public class SelectSpikeListActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Backing list owned here and handed to the adapter by reference, so it is only ever cleared
     * and refilled, never replaced.
     */
    private List<SelectSpikeListEntity> selectSpikeListBeans;
    private SelectSpikeListAdapter adapter;

    // 获取选择的秒杀列表
    private void getSelectSpikeList() {
        // The openid map is turned into a signed parameter string; an empty result means signing
        // failed, so no request is sent and an error toast is shown instead.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        String signParameters = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(signParameters)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getSelectSpikeList(signParameters)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<SelectSpikeListEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<SelectSpikeListEntity> dataBeans) {
                            hide(-1, "");
                            LogUtils.i("====" + dataBeans);
                            if (!VerifyUtils.isEmpty(dataBeans)) {
                                // Rows replace the list only when the error code is 0 and at least
                                // one item came back; any other code, or an empty list, shows the
                                // empty state with the server's message and the no-data image.
                                if (0 == dataBeans.getError() && dataBeans.getData().size() > 0) {
                                    selectSpikeListBeans.clear();
                                    selectSpikeListBeans.addAll(dataBeans.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyText(dataBeans.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(dataBeans.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_spike_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        // Must be created before the adapter, which keeps this same list instance.
        selectSpikeListBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SelectSpikeListAdapter(R.layout.item_select_spike_list_layout,selectSpikeListBeans);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the request only started here; showContent and
                // finishRefresh run straight away, before the reply arrives, which later fills the
                // list or shows the empty state.
                selectSpikeListBeans.clear();
                adapter.notifyDataSetChanged();
                getSelectSpikeList();
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        // Load-more is switched off after the auto setting, so only pull-to-refresh fetches data;
        // autoRefresh then fires the listener above for the first load.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity,ReleaseSpikeActivity.class);

                Bundle bundle=new Bundle();
                bundle.putString("mIds",selectSpikeListBeans.get(position).getId());
                bundle.putString("mIcon",selectSpikeListBeans.get(position).getThumb());
                bundle.putString("mProductName",selectSpikeListBeans.get(position).getTitle());
                bundle.putString("mProductDesc",selectSpikeListBeans.get(position).getCatename());
                bundle.putString("mProductPrice",selectSpikeListBeans.get(position).getMarketprice());
                bundle.putString("mUnit",selectSpikeListBeans.get(position).getUnit());
                intent.putExtras(bundle);
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives code 1 with these extras.
                setResult(1,intent);
                onBackPressed();
            }
        });
    }

    /**
     * Closes the screen the same way as the system back key.
     */
    public void doClick(View v) {
        //  返回
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the list each time the activity returns to the foreground after being stopped.
        smartRefresh.autoRefresh();
    }

}

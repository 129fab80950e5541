/*
 * Shows a paged list of flash-sale goods for the stored openid, lets the user delete an entry
 * after confirming in a dialog, and opens the release screen for adding one. initView wires up the
 * list, the pull-to-refresh and load-more callbacks, then starts the first refresh. Both callbacks
 * call getSpikeGoods, whose observer fills the shared dataList that the adapter displays. A
 * successful delete and every return to this screen through onRestart call autoRefresh, which
 * reloads from page 1. Views are bound in onCreate before initView runs, because initView uses
 * them.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.SpikeAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.SpikeBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomDialog;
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
 * Desc   : 秒杀页面
 */
public class SpikeActivity extends XFBaseActivity {

    @BindView(R.id.btn_release_spike)
    Button btnReleaseSpike;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Backing list handed to the adapter by reference. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced after initView.
     */
    private List<SpikeBean> dataList;
    private SpikeAdapter adapter;
    /**
     * pageNo is the last page requested. totalPages holds the page count from the most recent
     * non-empty response and stays 0 until one arrives, which keeps load-more from fetching.
     */
    private int pageNo = 1, totalPages = 0;
    /**
     * Merchant id read from the launching intent's "bundle" extra; it stays null when that extra
     * is absent.
     */
    private String mMerchid;

    /**
     * 删除秒杀商品
     *
     * @param id
     */
    private void deleteSpike(String id) {
        // An empty id sends no request; the item click passes "" when the item has no id.
        if (VerifyUtils.isEmpty(id)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("sid", id);
        // Parameters go out as one encrypted string. An empty result means encryption failed, so
        // the user is told and no request is made.
        String params = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(params)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class).deleteSpike(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> data) {
                        hide(-1, "");
                        LogUtils.i("====" + data);
                        if (!VerifyUtils.isEmpty(data)) {
                            // error 0 marks success. The toast falls back to a default text when
                            // the server gives no message, and the list is reloaded from page 1
                            // through the refresh listener so the deleted item disappears.
                            if (data.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "删除成功" : data.getMessage());
                                smartRefresh.autoRefresh();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * 秒杀商品列表
     *
     * @param pageNo 页码
     */
    private void getSpikeGoods(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // The listing is requested by the stored openid and the page number.
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", pageNo);
        String params = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(params)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class).getSpikeGoods(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SpikeBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SpikeBean> data) {
                        hide(-1, "");
                        LogUtils.i("====" + data);
                        if (!VerifyUtils.isEmpty(data)) {
                            // Only a successful response with at least one item changes the list.
                            // Anything else shows the empty state with the server's message.
                            if (data.getError() == 0 && data.getData().size() > 0) {
                                totalPages = data.getPages();
                                // A list holding fewer than 15 items is cleared before appending,
                                // so a repeated first page replaces the old items instead of
                                // duplicating them. Example: after a refresh the list is empty and
                                // page 1 adds 15; load-more then finds 15 and appends page 2,
                                // giving 30.
                                if (dataList.size() < 15) dataList.clear();
                                dataList.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(data.getMessage());
                                loadingLayout.showEmpty();
                            }
                        } else {
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.setEmptyText(data.getMessage());
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }

    /**
     * 初始化页面
     */
    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SpikeAdapter(R.layout.item_spike_list_layout, dataList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. The list is emptied and redrawn before the request,
                // and showContent clears any empty state left by an earlier response.
                // finishRefresh runs right after the request is issued, without waiting for its
                // callbacks.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getSpikeGoods(1);
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo advances before the check, so a fetch happens only while it stays within
                // totalPages. Example: with totalPages 3, successive load-mores request pages 2
                // and 3, and the next one requests nothing.
                pageNo++;
                if (totalPages >= pageNo) {
                    getSpikeGoods(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });

        // Starts the first load through the refresh listener registered above, so it must come
        // after that listener is set.
        smartRefresh.autoRefresh();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        String id = "";
                        // A missing id becomes "", which deleteSpike ignores.
                        id = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                        CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                            @Override
                            public void OnClick() {
                                mDialog.dismiss();
                            }
                        });
                        // id is assigned twice and so is not effectively final; this copy lets the
                        // anonymous listener capture it.
                        String finalId = id;
                        mDialog.setBakButton("确认删除", new CustomDialog.RightListener() {
                            @Override
                            public void OnClick() {
                                // The dialog closes as soon as the request is issued, whatever its
                                // outcome.
                                deleteSpike(finalId);
                                mDialog.dismiss();
                            }
                        });
                        mDialog.showDialog("您确定要删除此秒杀商品吗？", false);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_release_spike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_release_spike:
                // Opens the release screen with a back icon, a title and a back label. On return,
                // onRestart reloads the list.
                intoActivity(ReleaseSpikeActivity.class, new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_release_spike)).setPreviousName(getString(R.string.tv_return)).build());
                break;
        }
    }

    /**
     * Closes this screen through the normal back-press path; the View parameter lets it serve as a
     * click handler.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spike);
        // Binding must follow setContentView, since the views are looked up in that layout, and
        // precede initView, which uses them.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The base toolbar is hidden. The status bar is set to white with dark icons, and content
        // fits below it.
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mMerchid = bundle.getString("mMerchid");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar setup made for this activity in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * 页面跳转的回调
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen reloads the list from page 1, so items added or changed
        // elsewhere appear.
        smartRefresh.autoRefresh();
    }
}

/*
 * Shows a shop's group-buy listings in a paged, pull-to-refresh list and lets the user edit,
 * delete or publish them. Refresh and load-more gestures call getShopFightGroupList. Its
 * asynchronous result fills the shared dataList and the adapter that draws it, and records
 * totalPages, which limits later load-more requests. A delete is confirmed in a dialog and sent by
 * deleteFightGroup; on success it triggers an automatic refresh, as does returning to this screen.
 * initView must run after ButterKnife.bind because it uses the bound views.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.FightGroupAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.FightGroupBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroupActivity extends XFBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.btn_release_group)
    Button btnReleaseGroup;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place, never replaced,
     * so the adapter always sees the current rows.
     */
    private List<FightGroupBean> dataList;
    private FightGroupAdapter adapter;
    /**
     * Page count from the last successful list response; stays 0 until one arrives.
     */
    private int totalPages;
    /**
     * Merchant passed on to the group-management screen; "0" unless the launching intent's bundle
     * supplies one.
     */
    private String merchantId = "0";
    /**
     * 1-based page for the next list request; reset to 1 on refresh and incremented on load-more.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fight_group);
        ButterKnife.bind(this);
        // Extras are read from a nested Bundle stored under the key "bundle", not from the
        // intent's top-level extras.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        // White status bar with dark icons; the matching destroy() in onDestroy releases this
        // setup.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The default merchant id is kept when no bundle was passed.
        if (!VerifyUtils.isEmpty(bundle)) {
            merchantId = bundle.getString("merchantId");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //创建适配器
        adapter = new FightGroupAdapter(R.layout.item_fight_group_list_layout, dataList);
        // Adds a 10 dp gap between items, converted to pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The id is captured now in a local, so the dialog callback deletes the
                        // row that was tapped; an id VerifyUtils treats as empty becomes "".
                        String mIds = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                        CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                            @Override
                            public void OnClick() {
                                mDialog.dismiss();
                            }
                        });
                        // Only the confirm button starts the deletion; the list is reloaded later,
                        // from the delete response, not here.
                        mDialog.setBakButton("确认删除", new CustomDialog.RightListener() {
                            @Override
                            public void OnClick() {
                                deleteFightGroup(mIds);
                                mDialog.dismiss();
                            }
                        });
                        mDialog.showDialog("您确定要删除此拼团商品吗？", false);
                        break;
                    case R.id.btn_edit:
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(getString(R.string.tv_release_group))
                                .setPreviousName(getString(R.string.tv_return))
                                .build();
                        // The tapped bean goes to the release screen under the key "dataList" for
                        // editing; the cast throws ClassCastException unless FightGroupBean is
                        // Serializable.
                        bundle.putSerializable("dataList", (Serializable) dataList.get(position));
                        intoActivity(ReleaseGroupActivity.class, bundle);
                        break;
                }
            }
        });
        // Lets the list ask for the next page on its own when scrolled to the end.
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and empties the list first, so the new first page does not
                // stack on old rows. The request is asynchronous, so showContent and finishRefresh
                // run at once, before its result arrives.
                pageNo = 1;
                //清除缓存数据
                dataList.clear();
                adapter.notifyDataSetChanged();
                getShopFightGroupList(pageNo);
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances the page, then fetches only while it does not exceed totalPages. For
                // example, with totalPages 3, pulls fetch pages 2 and 3, and later pulls fetch
                // nothing. The indicator is closed at once either way.
                pageNo++;
                if (totalPages >= pageNo) {
                    //有更多数据
                    getShopFightGroupList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        // Fires the refresh listener above, which loads page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user comes back, such as after editing or publishing on
        // ReleaseGroupActivity.
        smartRefresh.autoRefresh();
    }

    /**
     * The header text opens group management for merchantId; the release button opens
     * ReleaseGroupActivity with no item attached, to publish a new listing.
     */
    @OnClick({R.id.tv_right_text, R.id.btn_release_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_group_manage))
                        .setTitleRightImageRes(R.mipmap.icon_title_right_menu)
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                bundle.putString("merchantId", merchantId);
                intoActivity(GroupManageActivity.class, bundle);
                break;
            case R.id.btn_release_group:
                intoActivity(ReleaseGroupActivity.class,
                        new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(getString(R.string.tv_release_group))
                                .setPreviousName(getString(R.string.tv_return))
                                .build());
                break;
        }
    }

    /**
     * Navigates back; it takes a View so it fits a click-handler signature.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    /**
     * 获取店铺拼团活动列表
     */
    private void getShopFightGroupList(int page) {
        // RequestUtils signs the request fields into one string; an empty result means signing
        // failed, and then no request is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("page", page);
        String signStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(signStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getShopFightGroupList(signStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<FightGroupBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<FightGroupBean> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // A page counts as loaded only when error is 0 and it holds at
                                // least one item; otherwise the server message is shown on the
                                // empty-state view.
                                if (baseModel.getError() == 0 && baseModel.getData().size() > 0) {
                                    totalPages = baseModel.getPages();
                                    // A list with fewer than 15 rows is treated as a fresh load
                                    // and replaced; with 15 or more rows the page is appended. For
                                    // example, after a refresh the list is empty, page 1 fills it
                                    // with 15 rows, and page 2 appends to make 30.
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(baseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyText(baseModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(baseModel.getMessage());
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
     * 删除拼团活动
     */
    private void deleteFightGroup(String goodId) {
        // The item is identified by goodid and the shop by the id saved in SPUtils, not by the
        // merchantId field.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("goodid", goodId);
        params.put("merchid", SPUtils.getShopId(mActivity));
        String signStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(signStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .deleteFightGroup(signStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // On success it shows the server message, or a default text when
                                // that is empty, then auto-refreshes from page 1 so the removed
                                // item disappears.
                                if (baseModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage())
                                            ? "删除成功" : baseModel.getMessage());
                                    smartRefresh.autoRefresh();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

/*
 * Lists a merchant's group-buy orders page by page, with a popup menu that filters them by status.
 * onCreate sets up the title bar and reads merchantId from the incoming bundle; initView then
 * wires the RecyclerView and refresh layout and starts an auto refresh. Refresh, load-more and the
 * popup filter all call getShopFightGroupManagementList with the shared pageNo and mStatus. Its
 * callback either fills dataList or shows the empty state. The title's right image opens the
 * popup, whose item listener changes mStatus and dismisses the popup held in mListPopWindow.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.FilterAdapter;
import com.norsazo.app.adapter.GroupManageAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.GroupManageBase;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomPopWindow;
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

public class GroupManageActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_title_right_image)
    ImageView ivTitleRightImage;
    private List<GroupManageBase> dataList;
    private GroupManageAdapter adapter;
    private String merchantId;
    private int pageNo = 1;
    /**
     * Popup labels. handleListView maps positions 0, 1, 2 and 3 to mStatus 2, 1, -1 and 0.
     */
    private final static String[] mFilter = {"全部拼团", "拼团成功", "拼团失败", "拼团中"};
    private List<String> filterData;
    /**
     * The popup shown most recently. The filter click handler dismisses it through this field, and
     * showPopBottom sets the field before any item can be tapped.
     */
    private CustomPopWindow mListPopWindow;
    private int mStatus = 2;//状态, 1:拼团成功 0:拼团中 -1:拼团失败 其他:全部 默认全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        ButterKnife.bind(this);
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundleExtra;
        // With no incoming bundle, the title is built here with a menu image on the right. With a
        // bundle, the caller's bundle sets the title instead.
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_group_manage))
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightImageRes(R.mipmap.icon_title_right_menu)
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T_I));
        setTitleBottomLineVisibility(View.VISIBLE);

        //沉浸式状态栏，
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // merchantId is read only from the incoming bundle and stays null without one.
        if (!VerifyUtils.isEmpty(bundleExtra)) {
            merchantId = bundleExtra.getString("merchantId");
        }
        initView();
    }

    /**
     * Requests one page for merchantId and mStatus. A non-empty first page replaces the whole list;
     * later pages are appended.
     */
    private void getShopFightGroupManagementList(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchid", merchantId);
        map.put("status", mStatus);
        map.put("page", page);
        String content = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(content)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .getShopFightGroupManagementList(content)
                .compose(Transformer.<XFBaseModel<GroupManageBase>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<GroupManageBase>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // On a failed request, dataList and pageNo stay as they were.
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<GroupManageBase> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            // For pages after the first, an error code or empty data matches
                            // neither branch, so the list stays as it is.
                            if (model.getError() == 0 && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                if (page == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                                loadingLayout.showContent();
                            } else if (page == 1) {
                                // On the first page, a nonzero error code or empty data shows the
                                // empty state with the server message.
                                loadingLayout.setEmptyText(model.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        } else {
                            // A null model shows the load-failed empty state, whatever the page.
                            loadingLayout.setEmptyText(getString(R.string.tv_load_failed));
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }

    private void initView() {
        dataList = new ArrayList<>();
        // filterData copies mFilter in order, so a popup position matches the labels' order.
        filterData = new ArrayList<>();
        for (int i = 0; i < mFilter.length; i++) {
            filterData.add(mFilter[i]);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GroupManageAdapter(R.layout.item_group_manage_list_layout, dataList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and requests page 1 with the current mStatus. finishRefresh runs
                // right away, without waiting for the response.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getShopFightGroupManagementList(pageNo);
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances pageNo and requests that page with the current mStatus.
                pageNo += 1;
                getShopFightGroupManagementList(pageNo);
                adapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });
        // Triggers onRefresh for the first load.
        smartRefresh.autoRefresh();
    }


    /**
     * Fills the popup's filter list. Each choice sets mStatus, resets pageNo to 1 and requests
     * that page.
     */
    private void handleListView(View contentView) {
        //处理popwindow 显示内容
        RecyclerView filterList = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filterList.setLayoutManager(linearLayoutManager);
        // This local adapter hides the field of the same name. Inside this method, "adapter" means
        // the filter list's adapter, not the order list's.
        final FilterAdapter adapter = new FilterAdapter();
        adapter.setData(mActivity, filterData);
        filterList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // pageNo goes back to 1 so that the page-1 request replaces dataList when it
                // returns a non-empty page.
                pageNo = 1;
                switch (position) {
                    case 0:
                        mStatus = 2;
                        getShopFightGroupManagementList(pageNo);
                        break;
                    case 1:
                        mStatus = 1;
                        getShopFightGroupManagementList(pageNo);
                        break;
                    case 2:
                        mStatus = -1;
                        getShopFightGroupManagementList(pageNo);
                        break;
                    case 3:
                        mStatus = 0;
                        getShopFightGroupManagementList(pageNo);
                        break;
                    default:
                        // A position beyond the four labels reruns a refresh with mStatus
                        // unchanged.
                        smartRefresh.autoRefresh();
                        break;
                }
                // The popup is dismissed after any choice.
                mListPopWindow.dissmiss();
            }
        });
    }

    /**
     * Each tap builds a new content view and popup, anchored below the title's right image.
     * handleListView must run first so that the list is filled before the popup shows.
     */
    private void showPopBottom() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.item_group_manage_pop_layout, null);
        //处理popWindow 显示内容
        handleListView(contentView);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(ivTitleRightImage, 0, 0);
    }

    @OnClick({R.id.iv_title_right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The only view bound to this handler; it opens the status filter popup.
            case R.id.iv_title_right_image://右上角菜单筛选
                showPopBottom();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}

/*
 * Shows a paged list of group-buy goods below a drop-down category filter and a search box.
 * initView builds the category ListView and the refreshable RecyclerView, starts getCategories and
 * triggers an auto refresh. Every refresh, category pick or search ends in getFightGroup, which
 * sends the page number, mKeywords and mSelectId as an encrypted request and fills dataList. The
 * listeners and the response callbacks share pageNo, totalPages, mKeywords and mSelectId, so a
 * listener sets these before it triggers the refresh that reads them. Tapping an item's button
 * opens OfflineGroupDetailsActivity with that item's id.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.AllGroupClassAdapter;
import com.norsazo.app.adapter.GroupListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CategoriesEntity;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends XFBaseActivity {
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.et_search)
    EditText etSearch;
    private GroupListAdapter adapter;
    /**
     * The drop-down menu's only tab label. Index 0 is also put back as the tab text when the first
     * category row is picked.
     */
    private String[] headers = {"全部"};
    private List<View> popupViews = new ArrayList<>();
    private AllGroupClassAdapter allGroupClassAdapter;
    /**
     * Category id sent with the list request. An empty value or "0" sends no category; "0" is the
     * id of the first row that getCategories puts into allList.
     */
    private String mSelectId = "";
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    /**
     * Backing list shared with GroupListAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would detach it from the adapter.
     */
    public List<FightGroupSpikeBean> dataList;
    private List<CategoriesEntity> allList;
    /**
     * Page last requested. Refresh resets it to 1, load-more adds 1, and a failed later page steps
     * it back.
     */
    private int pageNo = 1;

    private String mKeywords = "";

    private String mSorts;
    /**
     * Page count from the last non-empty list response. It stays 0 until one arrives, so load-more
     * sends no request before then (0 >= 2 is false).
     */
    private int totalPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        // Binding must happen before initView, which uses dropDownMenu and etSearch straight away.
        ButterKnife.bind(this);
        getIntent().getBundleExtra("bundle");

        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        //沉浸式状态栏，
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    /**
     * Fetches categories for the stored openid and rebuilds allList. The loading dialog is hidden
     * on every outcome, including an encryption failure. An empty list or a nonzero error code
     * leaves allList unchanged and toasts the server message.
     */
    private void getCategories() {
        showLoading(getResources().getString(R.string.tv_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        String content = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(content)) {
            hide(-1, "");
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .getGroupsGoods(content)
                .compose(Transformer.<XFBaseModel<CategoriesEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<CategoriesEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<CategoriesEntity> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    // The first row always has id "0", so ListView position 0 maps
                                    // to no category filter.
                                    allList.clear();
                                    allList.add(new CategoriesEntity("0", "全部"));
                                    allList.addAll(model.getData());
                                    allGroupClassAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Requests one page, filtered by mKeywords and by category unless mSelectId is empty or "0".
     * No loading dialog is shown; the refresh and load-more listeners finish their indicators
     * right after calling this, without waiting for the response.
     */
    private void getFightGroup(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("title", mKeywords);
        if (!VerifyUtils.isEmpty(mSelectId) && !"0".equals(mSelectId)) {
            map.put("category", mSelectId);
        }
        String content = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(content)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .getFightGroupList(content)
                .compose(Transformer.<XFBaseModel<FightGroupSpikeBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<FightGroupSpikeBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        // Steps back only if no later request has moved pageNo. Example: page 3
                        // fails while pageNo is still 3, so pageNo becomes 2 and the next
                        // load-more asks for page 3 again.
                        if (page > 1 && pageNo == page) {
                            pageNo = page - 1;
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<FightGroupSpikeBean> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    totalPages = model.getPages();
                                    // With fewer than 15 items the list is cleared before adding;
                                    // otherwise the page is appended. After a refresh the list is
                                    // empty, so page 1 goes into a cleared list. With 15 or more
                                    // items loaded, later pages append.
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty page or an error code shows the empty state with
                                    // the server message and leaves dataList as it is.
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                loadingLayout.setEmptyText(model.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void initView() {
        // Both lists are created before getCategories and the adapters, because the callbacks and
        // adapters keep these same references.
        allList = new ArrayList<>();
        dataList = new ArrayList<>();
        getCategories();
        ListView allLv = new ListView(this);
        allGroupClassAdapter = new AllGroupClassAdapter(this, allList);
        //一级标签
        allLv.setDividerHeight(0);
        allLv.setAdapter(allGroupClassAdapter);
        // One popup view per header. setDropDownMenu pairs them by index.
        popupViews.add(allLv);
        allLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                allGroupClassAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : allList.get(position).getName());
                // The picked id is stored before autoRefresh, because the refresh listener reloads
                // page 1 and getFightGroup reads mSelectId.
                mSelectId = allList.get(position).getId();
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });
        // This layout becomes the content area under the menu tabs. Its refresh layout, list and
        // loading layout are looked up here because ButterKnife did not bind them.
        View contentView = View.inflate(mActivity, R.layout.item_refresh_recycler_view_layout, null);
        smartRefresh = ButterKnife.findById(contentView, R.id.smart_refresh);
        recyclerView = ButterKnife.findById(contentView, R.id.recycler_view);
        loadingLayout = ButterKnife.findById(contentView, R.id.loading_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GroupListAdapter(R.layout.item_group_list_layout, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));
        //init dropDownMenu
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        //init refresh
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and requests page 1. showContent removes any earlier empty state
                // so the new results can show.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getFightGroup(pageNo);
                refreshLayout.finishRefresh();
                loadingLayout.showContent();

            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPages 3 and pageNo 3, pageNo becomes 4 and no request is
                // sent; finishLoadmore runs in both cases.
                pageNo += 1;
                if (totalPages >= pageNo) {
                    getFightGroup(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        // Triggers onRefresh, which loads the first page.
        smartRefresh.autoRefresh();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_go_fight_group:
                        Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText("商品详情")
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build();
                        // position indexes dataList directly, since the adapter was built on that
                        // list.
                        bundle.putString("goodsId", dataList.get(position).getId());
                        intoActivity(OfflineGroupDetailsActivity.class, bundle);
                        break;
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed (returns true); any other
                // action returns false. A blank query reopens the keyboard and keeps the previous
                // mKeywords.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        //收起键盘
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        //搜索
                        mKeywords = getKeyWord();
                        loadingLayout.showContent();
                        smartRefresh.autoRefresh();
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The text is trimmed, so a query of only spaces counts as empty.
     */
    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    /**
     * Sends a click through onBackPressed, so an open menu closes before the screen does.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}

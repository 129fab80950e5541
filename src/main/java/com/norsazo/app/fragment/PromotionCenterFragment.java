/*
 * Shows a paged, filterable list of promotion goods inside a drop-down menu, with three panels
 * (sort order, distance, and a rebate/price range), a row of category tabs and a search box. Each
 * filter change writes a shared field and then calls autoRefresh on the refresh layout. The
 * refresh listener resets to page one and calls getUserPromotionGoods, which builds the request
 * from those fields, and load-more asks for later pages while totalPages allows. Categories are
 * fetched once at start to build the tabs, and a location client keeps updating the coordinates
 * that are sent only when a distance is chosen. Each item opens a details screen, and its share
 * button opens a bottom dialog that shares to WeChat chat or Moments.
 */
package com.norsazo.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norsazo.app.R;
import com.norsazo.app.activity.PromotionProductDetailsActivity;
import com.norsazo.app.adapter.ComplexAdapter;
import com.norsazo.app.adapter.Nearby2Adapter;
import com.norsazo.app.adapter.PromotionCenterAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CategoriesEntity;
import com.norsazo.app.entity.PromotionCenterEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ShareUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * The fragment itself listens for clicks on the filter panel's reset and confirm views, which
 * initView registers with this.
 */
public class PromotionCenterFragment extends XFBaseFragment implements View.OnClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    Unbinder unbinder;
    /**
     * smartRefresh, recyclerView and loadingLayout are not bound by ButterKnife. They are looked
     * up in initView from the separately inflated refresh layout, so they stay null until initView
     * has run.
     */
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.spread_tab_layout)
    TabLayout spreadTabLayout;
    RecyclerView recyclerView;
    LoadingLayout loadingLayout;
    /**
     * The order of these labels must match the order of popupViews, because setDropDownMenu pairs
     * them by index and is only called when both have the same count.
     */
    private String[] headers = {"综合", "附近", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * The index chosen in this list is the sort value sent to the server: index 0 sends no order,
     * and indexes 1 and 2 are sent as "1" and "2".
     */
    private String[] complexList = {"综合排序", "佣金优先", "价格优先"};
    private ComplexAdapter complexAdapter;
    /**
     * The nearby click listener maps positions 0 to 3 onto the distance values "1", "3", "5" and
     * "10".
     */
    private String[] nearbyList = {"1千米", "3千米", "5千米", "10千米"};
    private Nearby2Adapter nearbyAdapter;

    private String mKeywords = "";
    /**
     * One-based page number. Refresh resets it to 1 and each load-more adds 1, even when no
     * request follows.
     */
    private int pageNo = 1;
    /**
     * Taken from the last successful response that carried data. It is 0 until then, so load-more
     * sends nothing before the first page arrives.
     */
    private int totalPages = 0;
    private int tags = 1;
    /**
     * An empty value means no category parameter is sent. The tab listener sets it from
     * tabDataList, or clears it for the first tab.
     */
    private String categoryId = "";
    /**
     * An empty value means the order parameter is left out of the goods request.
     */
    private String filter = "";
    /**
     * While this is empty, the distance, latitude and longitude parameters are all left out.
     */
    private String mDistance = "";
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * These starting coordinates are used until the first successful location callback overwrites
     * them. They are only sent when a distance is selected.
     */
    private double mLat = 26.648805;
    private double mLon = 106.647242;
    private List<PromotionCenterEntity> datasList;
    private PromotionCenterAdapter adapter;
    private List<CategoriesEntity> tabDataList;
    /**
     * The four range bounds are copied from the filter inputs on confirm. They are always sent, as
     * empty strings when nothing was entered.
     */
    private String minRebate = "";
    private String maxRebate = "";
    private String minPrice = "";
    private String maxPrice = "";
    private EditText etMinRebate;
    private EditText etMaxRebate;
    private EditText etMinPrice;
    private EditText etMaxPrice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife then binds the search box,
        // drop-down menu and tab layout, and the returned unbinder is released in onDestroyView.
        View view = View.inflate(getActivity(), R.layout.fragment_promotion_center, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The location client is created in initView, so it exists once the view is set up.
        // Stopping and destroying it here ends the location updates that write mLat and mLon.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the views bound in onCreateView, which is why it runs here and not in
        // onCreate.
        initView();
    }

    private void initView() {
        // The adapter keeps a reference to datasList. The list is therefore changed in place and
        // followed by notifyDataSetChanged, never replaced.
        datasList = new ArrayList<>();
        tabDataList = new ArrayList<>();
        //初始化AMapLocationClientOption对象
        getCurrentLocationLatLng();
        ListView complexListView = new ListView(mActivity);
        complexAdapter = new ComplexAdapter(mActivity, Arrays.asList(complexList));
        complexListView.setDividerHeight(0);
        complexListView.setAdapter(complexAdapter);

        ListView nearbyListView = new ListView(mActivity);
        nearbyListView.setDividerHeight(0);
        nearbyAdapter = new Nearby2Adapter(mActivity, Arrays.asList(nearbyList));
        nearbyListView.setAdapter(nearbyAdapter);

        // The filter panel is inflated without a parent, and its reset and confirm views are
        // routed to onClick.
        View filterView = getLayoutInflater().inflate(R.layout.item_user_filter_layout, null);
        etMinRebate = filterView.findViewById(R.id.et_min_rebate);
        etMaxRebate = filterView.findViewById(R.id.et_max_rebate);
        etMinPrice = filterView.findViewById(R.id.et_min_price);
        etMaxPrice = filterView.findViewById(R.id.et_max_price);
        TextView resetView = filterView.findViewById(R.id.tv_reset);
        TextView confirmView = filterView.findViewById(R.id.tv_confirm);
        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        //init popupViews
        popupViews.clear();
        popupViews.add(complexListView);
        popupViews.add(nearbyListView);
        popupViews.add(filterView);
        complexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                complexAdapter.setCheckItem(position);
                // Position 0 puts back the original header label, while other positions show the
                // chosen option's text on the tab.
                dropDownMenu.setTabText(position == 0 ? headers[0] : complexList[position]);
                if (position == 0) {
                    filter = "";
                } else {
                    // For example, choosing the third entry gives position 2, so filter becomes
                    // "2" and is sent as the order parameter.
                    filter = "" + position;
                }
                // autoRefresh triggers the refresh listener, which reloads from page 1 with the
                // new sort value.
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });
        nearbyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nearbyAdapter.setCheckItem(position);
                dropDownMenu.setTabText(nearbyList[position]);
                // For example, the third entry is position 2, which sets mDistance to "5" and also
                // causes the current coordinates to be sent.
                switch (position) {
                    case 0:
                        mDistance = "1";
                        break;
                    case 1:
                        mDistance = "3";
                        break;
                    case 2:
                        mDistance = "5";
                        break;
                    case 3:
                        mDistance = "10";
                        break;
                }
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });
        // This refresh layout becomes the content area of the drop-down menu. smartRefresh is only
        // assigned below, which works because the panel listeners above read it at click time and
        // not when they are created.
        View refreshView = View.inflate(mActivity, R.layout.item_refresh_recycler_view_layout, null);
        smartRefresh = (SmartRefreshLayout) ButterKnife.findById(refreshView, R.id.smart_refresh);
        recyclerView = (RecyclerView) ButterKnife.findById(refreshView, R.id.recycler_view);
        loadingLayout = (LoadingLayout) ButterKnife.findById(refreshView, R.id.loading_layout);
        // The category request runs on its own and does not wait for the goods list.
        getCategories();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new PromotionCenterAdapter(R.layout.item_user_promotion_layout, datasList);
        // Adds 10dp of spacing between list items, converted to pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10f)));
        recyclerView.setAdapter(adapter);
        // With three headers and three panels the counts match, so the menu is built. If either
        // array changed size alone, the menu would silently stay empty.
        if (headers.length == popupViews.size()) {
            dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, refreshView);
        }
        // Lets load-more fire automatically when the list is scrolled to its end.
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1 with an empty list, so the first
                // response after it fills the list from scratch.
                pageNo = 1;
                datasList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is read from the search box at refresh time. A successful response
                // empties the box, so the next refresh sends an empty title unless the user types
                // again.
                mKeywords = getKeyWord();
                //有新数据
                tags++;
                getUserPromotionGoods(pageNo);
                // The refresh indicator is finished right after the request is issued, not in the
                // response callbacks. The content is shown here, and a later empty response can
                // still switch the layout to its empty state.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        //上拉加载
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with totalPages at 3 and pageNo at 3, pageNo becomes 4, the check 3 >=
                // 4 fails and no request is sent. pageNo stays at 4 until the next refresh.
                pageNo++;
                if (totalPages >= pageNo) {
                    getUserPromotionGoods(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Load-more is finished right away in both branches, whether or not a request was
                // sent.
                refreshLayout.finishLoadmore();
            }
        });
        // The first automatic refresh performs the initial page-1 load.
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing id is passed as an empty string, so the details screen always gets a
                // non-null extra.
                String productId = VerifyUtils.isEmpty(datasList.get(position).getId()) ? "" : datasList.get(position).getId();
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品详情")
                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                // The details screen receives the product id under the key "mShareId".
                bundle.putString("mShareId", productId);
                ((XFBaseActivity) mActivity).intoActivity(PromotionProductDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_spread:
                        String shareTitle = VerifyUtils.isEmpty(datasList.get(position).getTitle()) ? "" : datasList.get(position).getTitle();
                        String shareContent = VerifyUtils.isEmpty(datasList.get(position).getContext()) ? "" : datasList.get(position).getContext();
                        // The image address is a fixed prefix joined with the item's shareico
                        // value. When shareico is empty, only the prefix is left.
                        String shareImg = "http://shop.example/attachment/" + (VerifyUtils.isEmpty(datasList.get(position).getShareico()) ? "" : datasList.get(position).getShareico());
                        // When share_url is present, the user's openid is appended to it with "&",
                        // so the URL is expected to already carry a query string. An empty
                        // share_url gives an empty link.
                        String shareLink = VerifyUtils.isEmpty(datasList.get(position).getShare_url()) ? "" : (datasList.get(position).getShare_url() + "&share_openid=" + SPUtils.getOpenid(mActivity));
                        showShareDialog(shareTitle, shareContent, shareImg, shareLink);
                        break;
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword keeps the keyboard open and starts no refresh. The event is
                    // still consumed by returning true.
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        mKeywords = getKeyWord();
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

    private String getKeyWord() {
        // The text is trimmed, so input made only of spaces counts as empty.
        return etSearch.getText().toString().trim();
    }

    /**
     * Builds the goods query from the fields the filters share, sends it, and on success appends
     * or replaces rows in datasList. The refresh and load-more listeners are its callers.
     */
    private void getUserPromotionGoods(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        // The page is passed in as a parameter rather than read from the field, although both
        // callers pass the current pageNo.
        params.put("page", pageNo);
        params.put("title", mKeywords);
        if (!VerifyUtils.isEmpty(categoryId)) {
            params.put("category", categoryId); //筛选的分类
        }
        if (!VerifyUtils.isEmpty(filter)) {
            params.put("order", filter);    //排序
        }
        if (!VerifyUtils.isEmpty(mDistance)) {
            params.put("distance", mDistance);  //距离
            params.put("lat", mLat);    //纬度
            params.put("lng", mLon);    //经度
        }
        // The rebate and price bounds are sent on every request, empty or not, unlike the
        // category, order and distance parameters.
        params.put("bonus_start", minRebate);   // 佣金金额 start
        params.put("bonus_over", maxRebate);    //佣金金额 end
        params.put("money_start", minPrice);    //价格
        params.put("money_end", maxPrice);
        // If the parameters turn into an empty string, a toast is shown and no request is sent.
        String values = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(values)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserPromotionGoods(values)
                    .compose(Transformer.<XFBaseModel<PromotionCenterEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<PromotionCenterEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "-1");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            if (!VerifyUtils.isEmpty(etSearch)) {
                                // The search box is cleared after every response, success or
                                // error, so later refreshes send an empty title.
                                mKeywords = "";
                                etSearch.setText("");
                            }
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<PromotionCenterEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "-1");
                            // Success empties the search box but leaves mKeywords alone. The next
                            // refresh then reads the empty box and clears the keyword.
                            if (!VerifyUtils.isEmpty(etSearch)) {
                                etSearch.setText("");
                            }
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    // totalPages is only updated when data comes back. An empty
                                    // page leaves the old count in place and shows the empty
                                    // state.
                                    if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                        totalPages = model.getPages();
                                        // Rows are appended only once the list already holds 15 or
                                        // more. Example: after a refresh the list has 0 rows, so
                                        // it is cleared and page 1 fills it. If page 1 brought 15
                                        // rows, page 2 is appended, but if it brought 10, page 2
                                        // replaces those 10.
                                        if (datasList.size() < 15) {
                                            datasList.clear();
                                        }
                                        for (PromotionCenterEntity entity : model.getData()) {
                                            datasList.add(entity);
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        // A non-empty server message shows a fixed no-data text,
                                        // while an empty message shows no text at all. The message
                                        // is only used to make that choice.
                                        loadingLayout.setEmptyText(VerifyUtils.isEmpty(model.getMessage()) ? "" : "暂无数据");
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    // A nonzero error code shows the server's message as the
                                    // empty-state text.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // This branch is reached when the model is empty by VerifyUtils,
                                // and it still reads the model's message.
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(model.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Loads the category list once at start and turns it into tabs through setTabDatas. Failures
     * only show a toast, so the tab row stays empty.
     */
    private void getCategories() {
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        String values = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(values)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getCategoriesList(values)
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
                                        tabDataList.clear();
                                        // An "all" entry with id "0" is put first. Tab index i
                                        // then matches tabDataList index i, and server categories
                                        // begin at index 1.
                                        tabDataList.add(new CategoriesEntity("0", "全部"));
                                        for (CategoriesEntity entity : model.getData()) {
                                            tabDataList.add(entity);
                                        }
                                        setTabDatas(tabDataList);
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
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void setTabDatas(List<CategoriesEntity> tabDatas) {
        // Tabs are only built when there is data and the tab layout is still bound.
        if (!VerifyUtils.isEmpty(tabDatas) && !VerifyUtils.isEmpty(spreadTabLayout)) {
            for (CategoriesEntity entity : tabDatas) {
                // Each entry becomes one tab, in list order, so tab positions line up with
                // tabDataList indexes.
                spreadTabLayout.addTab(spreadTabLayout.newTab().setText(entity.getName()));
            }
            spreadTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中");
                    // The first tab clears categoryId so no category is sent. Any other tab sends
                    // the id stored at the same index in tabDataList.
                    if (tab.getPosition() != 0) {
                        categoryId = tabDataList.get(tab.getPosition()).getId();
                    } else {
                        categoryId = "";
                    }
                    smartRefresh.autoRefresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "重新选中");
                    if (tab.getPosition() != 0) {
                        // Reselecting a tab applies the same category and reloads, so tapping the
                        // current tab acts as a refresh.
                        categoryId = tabDataList.get(tab.getPosition()).getId();
                    } else {
                        categoryId = "";
                    }
                    smartRefresh.autoRefresh();
                }
            });
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(final String shareTitle, final String shareContent, final String shareImg, final String shareLink) {
        // Builds a bottom-anchored, full-width share sheet whose actions share the given item
        // through ShareUtils.
        final Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_share_layout);
        TextView tvTitle = dialog.findViewById(R.id.tv_share_title);
        tvTitle.setText("请选择分享平台");
        View llWechat = dialog.findViewById(R.id.share_wechat_layout);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getInstance(mActivity);
                // The chat and Moments actions pass identical arguments and differ only in the
                // platform name.
                ShareUtils.shareToWechat(Wechat.NAME, 4, shareTitle, shareContent, shareLink, shareImg, null, null, null);
                dialog.dismiss();
            }
        });
        View llWechatFriend = dialog.findViewById(R.id.share_wechat_circle_layout);
        llWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getInstance(mActivity);
                ShareUtils.shareToWechat(WechatMoments.NAME, 4, shareTitle, shareContent, shareLink, shareImg, null, null, null);
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window attributes are set after show, on the dialog's window.
        dialog.show();
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        // Together with keyListener, this leaves the dialog's buttons as the way to close it.
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    // 监听返回键
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // The back key event with repeat count 0 is consumed, so back does not dismiss the
            // dialog. Any other key is left to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Each successful location fix overwrites mLat and mLon, which the next goods request sends
     * whenever a distance is set.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a valid fix. Any other code is only logged, and the
                // coordinates keep their previous values.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    mLat = amapLocation.getLatitude();//获取纬度
                    mLon = amapLocation.getLongitude();//获取经度
                    LogUtils.i("经度 == Longitude ====== " + amapLocation.getLongitude());
                    LogUtils.i("纬度 == Latitude ====== " + amapLocation.getLatitude());
                    LogUtils.i("详细地址 == Address ====== " + amapLocation.getAddress());
                    amapLocation.getAccuracy();//获取精度信息
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    LogUtils.e("location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 获取当前定位位置的经纬度
     */
    private void getCurrentLocationLatLng() {
        // A new client is created each time initView runs and reports positions every 3500 ms in
        // high-accuracy mode until onDestroyView stops it.
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(View view) {
        // Handles the reset and confirm views of the filter panel registered in initView.
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset clears only the input fields and closes the menu. The stored bounds keep
                // their values and no reload happens until confirm is pressed.
                etMinRebate.setText("");
                etMaxRebate.setText("");
                etMinPrice.setText("");
                etMaxPrice.setText("");
                dropDownMenu.closeMenu();
                break;
            case R.id.tv_confirm:
                // The raw, untrimmed text of each input becomes the new bound, and the refresh
                // that follows sends all four.
                minRebate = etMinRebate.getText().toString();
                maxRebate = etMaxRebate.getText().toString();
                minPrice = etMinPrice.getText().toString();
                maxPrice = etMaxPrice.getText().toString();
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
                break;
        }
    }
}

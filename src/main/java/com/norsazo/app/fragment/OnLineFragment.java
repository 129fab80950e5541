/*
 * Shows an online shopping home screen: a RecyclerView whose adapter list holds a row of five icon
 * entries, a single-image row and one product-list row, with a banner header view and a TabLayout
 * of categories above it. On view creation initView builds the lists and adapter, requests the tab
 * names and triggers a refresh. The refresh clears everything and calls getBanner, whose success
 * re-adds the two fixed rows and then fetches the first product page. mTabChosen picks the product
 * source: false uses getSpecialOfferList, and true (after any tab selection) uses
 * getOnlineNominateList filtered by mKeyName. Load-more advances pageNo and refetches only while
 * pageCount is at least pageNo, and each response replaces the trailing list row.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.BrowseUrlPathActivity;
import com.norsazo.app.activity.OnlineSearchActivity;
import com.norsazo.app.adapter.OnLineMultiAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.HomeCarouselMapBean;
import com.norsazo.app.entity.MallSpecialEntity;
import com.norsazo.app.entity.OnLineHomeTabEntity;
import com.norsazo.app.entity.OnlineMultiItemEntity;
import com.norsazo.app.entity.OnlineNominateEntity;
import com.norsazo.app.entity.ThirdPartyPlatformEntity;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLineFragment extends XFBaseFragment {

    /**
     * Set in onCreateView and nulled after unbinding in onDestroyView; onDestroy unbinds again
     * only if it is still non-null, because a second unbind throws.
     */
    Unbinder unbinder;
    /**
     * Lives in the adapter's header view, not in the fragment layout, so initView looks it up
     * there instead of ButterKnife binding it.
     */
    private Banner banner;
    @BindView(R.id.iv_title_online_sort)
    ImageView ivTitleOnlineSort;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    /**
     * Backing lists for adapter rows: datasList1 and datasList2 feed the two fixed rows,
     * datasList3 accumulates special-offer pages and datasList4 accumulates nominated items for
     * the selected tab.
     */
    private List<ThirdPartyPlatformEntity> datasList1;
    private List<ThirdPartyPlatformEntity> datasList2;
    private List<OnlineNominateEntity> datasList4;
    private OnLineMultiAdapter adapter;
    /**
     * The adapter's own list, passed by reference in initView, so every change here must be
     * followed by notifyDataSetChanged; indexes 0 and 1 hold the fixed rows and the last entry is
     * the current product-list row.
     */
    private List<OnlineMultiItemEntity> datasList;
    private List<MallSpecialEntity> datasList3;
    /**
     * Category filter sent with the nominate request; an empty value means no category filter.
     */
    String mKeyName = "";
    /**
     * pageNo is the page most recently requested, and pageCount comes from the latest list
     * response and bounds load-more.
     */
    private int pageNo = 1;
    private int pageCount = 0;
    /**
     * Switches the product source from special offers to nominated items; set by any tab selection
     * or reselection and reset only in onViewCreated.
     */
    private boolean mTabChosen = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View views = View.inflate(getActivity(), R.layout.fragment_on_line, null);
        // The returned Unbinder is kept so the bindings can be released when the view is
        // destroyed.
        unbinder = ButterKnife.bind(this, views);
        return views;
    }

    @Override
    public void onDestroy() {
        // The bindings are normally already cleared in onDestroyView
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hide runs before unbinding, while the bound view fields are still set.
        hide(-1,"");
        // Nulling the field after unbinding lets onDestroy skip a second unbind, which would throw
        // IllegalStateException.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State is reset each time a view is created, because the fragment instance can outlive
        // its view and would otherwise keep the old page, filter and source.
        pageCount = 0;
        pageNo = 1;
        mKeyName = "";
        mTabChosen = false;
        initView();
    }

    /**
     * Requests the category names for the tabs. hide runs on both success and error; a 200 code
     * with a non-empty list builds the tabs, an empty list shows the server message as a toast,
     * and other codes are only logged.
     */
    private void getOnLinHomeTable() {
        String getOnLineHometable = RequestUtils.dataEncryption("tbfenleimulu");
        RxHttpUtils
                .getSInstance()
                .baseUrl("http://api.shop.example")
                .createSApi(ApiService.class)
                .getOnLinHomeTable(getOnLineHometable)
                .compose(Transformer.<XFBaseModel<OnLineHomeTabEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OnLineHomeTabEntity>>() {
                    @Override
                    protected void onError(String error) {
                        LogUtils.e(error);
                        hide(-1,"");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OnLineHomeTabEntity> bean) {
                        LogUtils.i("====" + bean);
                        hide(-1,"");
                        if (!VerifyUtils.isEmpty(bean)) {
                            if (200 == bean.getCode()) {
                                if (!VerifyUtils.isEmpty(bean.getData()) && bean.getData().size() > 0) {
                                    setTabDatas(bean.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(bean.getMsg());
                                }
                            } else {
                                LogUtils.e(bean.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Adds one tab per entity and only then attaches the listener, so the automatic selection of
     * the first added tab does not start a load; selecting and reselecting a tab run the same
     * reload.
     */
    private void setTabDatas(List<OnLineHomeTabEntity> data) {
        // The null check on the TabLayout matters because the response can arrive after
        // onDestroyView has nulled the bound fields.
        if (!VerifyUtils.isEmpty(data) && !VerifyUtils.isEmpty(homeTabLayout)) {
            for (OnLineHomeTabEntity entity : data) {
                homeTabLayout.addTab(homeTabLayout.newTab().setText(entity.getName()));
            }
            homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中");
                    // The tab titled 全部 clears the filter; any other trimmed title becomes
                    // mKeyName exactly as sent to the server.
                    if ("全部".equals(tab.getText().toString().trim())) {
                        mKeyName = "";
                    } else {
                        mKeyName = tab.getText().toString().trim();
                    }
                    // Drops the accumulated nominated items and the trailing list row so the old
                    // category's products vanish while reloading; the size check keeps the two
                    // fixed rows.
                    datasList4.clear();
                    if (datasList.size() > 2) {
                        datasList.remove(datasList.size() - 1);
                    }
                    adapter.notifyDataSetChanged();
                    mTabChosen = true;
                    // autoRefresh runs the refresh listener from initView, which clears the lists
                    // and reloads through getBanner; with mTabChosen now true that chain fetches
                    // nominated items.
                    smartRefresh.autoRefresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting repeats the whole reload, so tapping the current tab refreshes
                    // its products.
                    LogUtils.i(tab.getText().toString().trim() + "重新选中");
                    if ("全部".equals(tab.getText().toString().trim())) {
                        mKeyName = "";
                    } else {
                        mKeyName = tab.getText().toString().trim();
                    }
                    datasList4.clear();
                    if (datasList.size() > 2) {
                        datasList.remove(datasList.size() - 1);
                    }
                    adapter.notifyDataSetChanged();
                    mTabChosen = true;
                    smartRefresh.autoRefresh();
                }
            });
        }
    }

    /**
     * Fetches one page of nominated items, 10 per page, filtered by mKeyName. A 200 response with
     * data updates pageCount, merges the items into datasList4 and replaces the trailing adapter
     * row with a FOUR_TYPE row that points at datasList4; an empty list or another code is only
     * logged.
     */
    private void getOnlineNominateList(int page) {
        String getOnlineNominateList = RequestUtils.dataEncryption("shouyegoodslist");
        RxHttpUtils
                .getSInstance()
                .baseUrl("http://api.shop.example")
                .createSApi(ApiService.class)
                .getOnlineNominateList(getOnlineNominateList, mKeyName, page, 10, "sy")
                .compose(Transformer.<XFBaseModel<OnlineNominateEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OnlineNominateEntity>>() {
                    @Override
                    protected void onError(String error) {
                        LogUtils.e(error);
                        hide(-1,"");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OnlineNominateEntity> bean) {
                        LogUtils.i("====" + bean);
                        hide(-1,"");
                        if (!VerifyUtils.isEmpty(bean)) {
                            if (200 == bean.getCode()) {
                                if (!VerifyUtils.isEmpty(bean.getData()) && bean.getData().size() > 0) {
                                    // pageCount keeps its previous value when the response carries
                                    // no total.
                                    if (!VerifyUtils.isEmpty(bean.getTotalcount())) {
                                        pageCount = bean.getTotalcount();
                                    }
                                    // Fewer than 10 held items are replaced instead of appended: 0
                                    // held plus a page of 10 gives 10, a second page of 10 is then
                                    // appended to give 20, but if 7 were held the next response
                                    // replaces them.
                                    if (datasList4.size() < 10) {
                                        datasList4.clear();
                                    }
                                    datasList4.addAll(bean.getData());
                                    // Removing the previous list row before adding the new one
                                    // leaves a single list row after the two fixed rows instead of
                                    // stacking one per page; with only the fixed rows present
                                    // nothing is removed.
                                    if (datasList.size() > 2) {
                                        datasList.remove(datasList.size() - 1);
                                    }
                                    datasList.add(new OnlineMultiItemEntity(OnlineMultiItemEntity.FOUR_TYPE, null, null, null, datasList4));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(bean.getMsg());
                                }
                            } else {
                                LogUtils.e(bean.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Creates every list before the adapter, so the adapter holds the same datasList instance that
     * later responses mutate; the tab request runs alongside, and the final autoRefresh starts the
     * first data load through the refresh listener.
     */
    private void initView() {
        datasList = new ArrayList<>();
        datasList1 = new ArrayList<>();
        datasList2 = new ArrayList<>();
        datasList3 = new ArrayList<>();
        datasList4 = new ArrayList<>();
        getOnLinHomeTable();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new OnLineMultiAdapter(mActivity, datasList);
        recyclerView.setAdapter(adapter);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it as a header, and the banner is taken from it.
        View headView = inflater.inflate(R.layout.item_online_head_layout, (ViewGroup) recyclerView.getParent(), false);
        banner = headView.findViewById(R.id.banner);
        adapter.addHeaderView(headView);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and empties every row list so getBanner can rebuild datasList
                // from scratch.
                pageNo = 1;
                datasList.clear();
                datasList4.clear();
                datasList3.clear();
                adapter.notifyDataSetChanged();
                getBanner();
                // finishRefresh is called right after the request starts, so the refresh indicator
                // ends before any data arrives.
                refreshlayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is incremented before the check: with pageCount 3 and pageNo 3, load-more
                // makes pageNo 4, 3 >= 4 fails, and no request is sent, while pageNo remains 4.
                pageNo++;
                if (pageCount >= pageNo) {
                    // Uses the same source as the current refresh, so new pages continue the list
                    // that the tab or the default view started.
                    if (mTabChosen) {
                        getOnlineNominateList(pageNo);
                    } else {
                        getSpecialOfferList(pageNo);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Ends the load-more indicator immediately; the results arrive later and update
                // the adapter themselves.
                refreshlayout.finishLoadmore();
            }
        });
        smartRefresh.autoRefresh();
    }

    /**
     * 广告轮播图数据
     */
    private void getBanner() {
        // Type 1 is the only request parameter; if encryption yields an empty string, a toast is
        // shown and nothing is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        String carouselData = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(carouselData)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getBanner(carouselData)
                    .compose(Transformer.<XFBaseModel<HomeCarouselMapBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<HomeCarouselMapBean>>() {
                        @Override
                        protected void onError(String error) {
                            LogUtils.e("==== onError ====" + error);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<HomeCarouselMapBean> bean) {
                            LogUtils.i("====" + bean);
                            // The two fixed rows are added on every successful call, before the
                            // response body is checked, and ahead of the list request so its row
                            // lands after them; onError adds nothing, so the list stays empty
                            // until the next refresh.
                            datasList.add(new OnlineMultiItemEntity(OnlineMultiItemEntity.FIRST_TYPE, getDatasList1(), null, null, null));
                            datasList.add(new OnlineMultiItemEntity(OnlineMultiItemEntity.SECOND_TYPE, null, getDatasList2(), null, null));
                            if (mTabChosen) {
                                getOnlineNominateList(pageNo);
                            } else {
                                getSpecialOfferList(pageNo);
                            }
                            if (!VerifyUtils.isEmpty(bean)) {
                                // This endpoint reports success with error 0 instead of a 200
                                // code.
                                if (bean.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(bean.getData())) {
                                        setBannerDatas(bean.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Collects each entry's thumb in order as the banner images, so a banner position is also an
     * index into slide.
     */
    private void setBannerDatas(List<HomeCarouselMapBean> slide) {
        if (!VerifyUtils.isEmpty(slide)) {
            List<String> images = new ArrayList<>();
            for (HomeCarouselMapBean entity : slide) {
                images.add(entity.getThumb());
            }
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置
            banner.setIndicatorGravity(6);
            //设置图片加载器
            banner.setImageLoader(new BannerGlideImageLoader());
            //设置图片网址或地址的集合
            banner.setImages(images);
            //设置点击监听器
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Bundle bundle = new Bundle();
                    // The click position indexes slide directly, which matches the image because
                    // one image was added per entry in the same order.
                    bundle.putString("path", slide.get(position).getLink());
                    ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * Requests a page of special-offer goods with an empty order and pcate "0". A response with
     * error 0 and data sets pageCount from getPages, merges the items into datasList3 and replaces
     * the trailing row with a NORMAL_TYPE row; other outcomes are only logged, except an empty
     * encryption result, which shows a toast.
     */
    private void getSpecialOfferList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("order", "");
        map.put("pcate", "0");
        String findHotNameMap = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(findHotNameMap)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getPreferentialGoods(findHotNameMap)
                    .compose(Transformer.<XFBaseModel<MallSpecialEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MallSpecialEntity>>() {
                        @Override
                        protected void onError(String error) {
                            LogUtils.e("==== onError ====" + error);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MallSpecialEntity> bean) {
                            LogUtils.i("====" + bean);
                            if (!VerifyUtils.isEmpty(bean)) {
                                if (bean.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(bean.getData()) && !VerifyUtils.isEmpty(bean.getData()) && bean.getData().size() > 0) {
                                        pageCount = bean.getPages();
                                        // The held list is reset only when it has fewer than 15
                                        // items and the server reports a single page: with pages 1
                                        // and 8 items held the new data replaces them, while with
                                        // pages 2 each page is appended.
                                        if (datasList3.size() < 15 && pageCount == 1){
                                            datasList3.clear();
                                        }
                                        datasList3.addAll(bean.getData());
                                        if (datasList.size() > 2) {
                                            datasList.remove(datasList.size() - 1);
                                        }
                                        datasList.add(new OnlineMultiItemEntity(OnlineMultiItemEntity.NORMAL_TYPE, null, null, datasList3, null));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.e(VerifyUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Rebuilds the five fixed icon entries in place; clearing first keeps repeated refreshes from
     * duplicating them, and the same list instance is returned every time.
     */
    private List<ThirdPartyPlatformEntity> getDatasList1() {
        datasList1.clear();
        datasList1.add(new ThirdPartyPlatformEntity(R.mipmap.icon_special_offer_logo, "优选好店"));
        datasList1.add(new ThirdPartyPlatformEntity(R.mipmap.icon_tao_bao, "淘宝"));
        datasList1.add(new ThirdPartyPlatformEntity(R.mipmap.icon_tmall, "天猫"));
        datasList1.add(new ThirdPartyPlatformEntity(R.mipmap.icon_fight_lot, "拼多多"));
        datasList1.add(new ThirdPartyPlatformEntity(R.mipmap.icon_jing_dong, "京东"));
        return datasList1;
    }

    /**
     * Rebuilds the single image entry in place, clearing first so repeated refreshes keep exactly
     * one entry.
     */
    private List<ThirdPartyPlatformEntity> getDatasList2() {
        datasList2.clear();
        datasList2.add(new ThirdPartyPlatformEntity("http://img.shop.example/attachment/images/1/2018/11/doznnXWIIPNZhnxgiZNbILRyXNRl9t.png"));
        return datasList2;
    }

    /**
     * Both views are routed here by the generated binding; the search area opens
     * OnlineSearchActivity with no extras.
     */
    @OnClick({R.id.iv_title_online_sort, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_online_sort:
                break;
            case R.id.search_layout:
                ((XFBaseActivity) mActivity).intoActivity(OnlineSearchActivity.class, null);
                break;
        }
    }

}

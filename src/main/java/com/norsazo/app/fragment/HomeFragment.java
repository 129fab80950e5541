/*
 * Builds the home screen: a header with an image carousel, a five-column menu grid and a scrolling
 * text headline strip, above a vertical list of product, merchant and hot-sale sections. A
 * pull-to-refresh resets the page and calls getBanner, whose success starts a chain of requests:
 * menu and headlines together, then products after headlines, merchants after products, and
 * hot-sale items after merchants. Each list response is copied into its own field list and wrapped
 * as one section in datasList, the list handed to HomeMultiAdapter. The order of sections
 * therefore follows the order in which the chain adds them. Load-more raises pageNo and
 * re-requests only the hot-sale section, and views come from ButterKnife binding in onCreateView
 * and are released in onDestroyView.
 */
package com.norsazo.app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.BrowseUrlPathActivity;
import com.norsazo.app.activity.CategoriesActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.adapter.HomeMultiAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.HeadLineBean;
import com.norsazo.app.entity.HomeCarouselMapBean;
import com.norsazo.app.entity.HomeMultiItemEntity;
import com.norsazo.app.entity.HotSaleItemBean;
import com.norsazo.app.entity.NavigationMenuBean;
import com.norsazo.app.entity.RMerchantBean;
import com.norsazo.app.entity.RProductsBean;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses mActivity from XFBaseFragment as the Context for requests, toasts and adapters.
 */
public class HomeFragment extends XFBaseFragment {

    /**
     * These fields are filled when onCreateView binds the layout and set back to null by unbind,
     * so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Header views are found in the inflated header layout in initView rather than bound by
     * ButterKnife, so unbind does not clear them.
     */
    private Banner banner;
    private RecyclerView headRecyclerView;
    private TextBannerView tvBanner;
    /**
     * Replaced by a new adapter on every successful menu response.
     */
    private XFBaseRecyclerViewAdapter<NavigationMenuBean> recyclerViewAdapter;

    private HomeMultiAdapter adapter;
    /**
     * datas1, datas2 and datas3 hold the products, merchants and hot-sale items; each is cleared
     * and refilled in place on a successful response rather than replaced by a new list.
     */
    private List<RProductsBean> datas1;
    private List<RMerchantBean> datas2;
    private List<HotSaleItemBean> datas3;
    /**
     * Passed to HomeMultiAdapter at construction; the code mutates this list in place and then
     * calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<HomeMultiItemEntity> datasList;
    /**
     * Copy of the latest headline items, refilled in setHeadlineAdDatas.
     */
    private List<HeadLineBean> headLine;
    /**
     * Page number for hot-sale requests: reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int pageNo = 1;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    //获取首页轮播图
    private void getBanner() {
        // The only request parameter is type 1; RequestUtils turns the map into the token string
        // sent to the banner endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        String token = RequestUtils.splicingEncryptionString(mActivity, params);
        // An empty token means the encryption step failed; returning here stops the whole load,
        // since the menu, headline, product, merchant and hot-sale requests all start from this
        // request's callback.
        if (VerifyUtils.isEmpty(token)) {
            ToastUtils.getInstanc(mActivity)
                    .showToast(getResources().getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getBanner(token)
                .compose(Transformer.<XFBaseModel<HomeCarouselMapBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeCarouselMapBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a network or parse error only a log line is written, so none of the
                        // later requests in the chain run.
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeCarouselMapBean> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            // The menu and headline requests start for any non-null response,
                            // before the error code or data is checked, so they run even when the
                            // banner itself fails with a server error.
                            getHeaderMenuDatas();
                            getHeadlineAdList();
                            // Error code 0 means success; any other code shows the server message,
                            // or an empty toast when there is none.
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    setBannerDatas(response.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            // A null response shows the generic load-failure text and starts no
                            // further request.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //获取热卖商品
    private void getHostList(int pageNo) {
        // Builds a signed, encoded token for the hot-sale request; the parameter pageNo shadows
        // the field of the same name.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);

        // Parameters are sorted by key before being stitched into one string, so the signature
        // does not depend on HashMap iteration order.
        String baseParams = RequestUtils.stringStitching(RequestUtils.sortMapByKey(params));
        if (VerifyUtils.isEmpty(baseParams)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        // The sign is the MD5 of the stitched string followed by a fixed suffix; it is added after
        // stitching, so it is not part of its own input.
        params.put("sign", MD5Util.getMD5(baseParams + "SIGN_SALT_PLACEHOLDER"));
        // For page 2 the map now holds page 2 and its sign; the JSON of both entries is
        // Base64-encoded into the token.
        String token = Base64Utils.encode((new Gson().toJson(params)).getBytes());
        getHotSaleItemList(token);
    }

    //获取热卖商品
    private void getHotSaleItemList(String token) {
        // Last step of the chain: it starts no further request, and a success replaces the
        // hot-sale section.
        RxHttpUtils
                .createApi(ApiService.class)
                .getHotSaleItemList(token)
                .compose(Transformer.<XFBaseModel<HotSaleItemBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HotSaleItemBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HotSaleItemBean> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    // Only the items of the latest page are kept in datas3.
                                    datas3.clear();
                                    datas3.addAll(response.getData());
                                    // With three or more sections present, the one at index 2 is
                                    // removed before the new hot-sale section is appended. The
                                    // first two stay where they are.
                                    if (datasList.size() >= 3) {
                                        datasList.remove(2);
                                    }
                                    // With products and merchants both loaded, the list ends as
                                    // products, merchants, hot sale: a size of 3 before a
                                    // load-more drops to 2 after the removal and returns to 3
                                    // here.
                                    datasList.add(new HomeMultiItemEntity(HomeMultiItemEntity.NORMAL_TYPE, null, null, datas3));
                                    adapter.notifyDataSetChanged();

                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * Called from onViewCreated after ButterKnife has bound recyclerView and mRefreshLayout, which
     * it needs; it creates the empty lists before the adapter receives datasList and ends by
     * triggering the first refresh.
     */
    private void initView() {

        // The lists are created here, so each new view starts with empty sections.
        datas1 = new ArrayList<>();
        datas2 = new ArrayList<>();
        datas3 = new ArrayList<>();
        datasList = new ArrayList<>();
        headLine = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeMultiAdapter(mActivity, datasList);
        recyclerView.setAdapter(adapter);

        // Inflated without attaching, then given to the adapter as its header; banner, menu grid
        // and text banner are looked up inside it once here.
        View headView = getLayoutInflater().inflate(R.layout.item_home_head_layout, (ViewGroup) recyclerView.getParent(), false);
        banner = headView.findViewById(R.id.banner);
        headRecyclerView = headView.findViewById(R.id.recycler_view);
        tvBanner = headView.findViewById(R.id.tv_banner);
        adapter.addHeaderView(headView);


        // Auto load-more fires the load-more listener when the list reaches its end.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties all sections before getBanner rebuilds
                // them, so sections are not duplicated across refreshes.
                pageNo = 1;
                datasList.clear();
                adapter.notifyDataSetChanged();
                getBanner();
                // The refresh indicator closes right away, without waiting for the requests that
                // getBanner starts.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more fetches only the next hot-sale page; the other sections stay as they
                // are.
                pageNo += 1;
                getHostList(pageNo);
                adapter.notifyDataSetChanged();
                // Also closed at once, before the hot-sale response arrives.
                refreshLayout.finishLoadmore();
            }
        });

        // Triggers onRefresh, which is what loads the screen the first time.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 设置轮播图
     */
    private void setBannerDatas(List<HomeCarouselMapBean> mData) {
        // Empty or null data leaves the banner unchanged.
        if (!VerifyUtils.isEmpty(mData)) {
            // images is built in the same order as mData, so a click position from the banner
            // indexes straight into mData for the link.
            List<String> images = new ArrayList<>();
            for (HomeCarouselMapBean data : mData) {
                images.add(data.getThumb());
            }
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置图片加载器
            banner.setImageLoader(new BannerGlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Bundle bundle = new Bundle();
                    // The clicked item's link goes as the path extra to BrowseUrlPathActivity
                    // through the host activity, which must be an XFBaseActivity for the cast to
                    // succeed.
                    bundle.putString("path", mData.get(position).getLink());
                    ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
                }
            });
            // start comes after the images, loader and listener are set, so the banner runs with
            // all of them in place.
            banner.start();
        }
    }

    /**
     * 设置首页菜单数据
     */
    private void setHeaderMenuDatas(List<NavigationMenuBean> mData) {
        // Empty data shows the load-failure toast instead of building the grid.
        if (!VerifyUtils.isEmpty(mData)) {
            // Five columns, so ten menu items fill two rows.
            GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            headRecyclerView.setLayoutManager(manager);

            // A new adapter is built for each response, so the grid shows exactly the latest list.
            recyclerViewAdapter = new XFBaseRecyclerViewAdapter<NavigationMenuBean>(mActivity, null, headRecyclerView, mData, R.layout.item_home_features_layout) {

                @Override
                public void convertItem(Context mContext, RecyclerView.ViewHolder holder, int i, NavigationMenuBean mData) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                        // An error while binding one item is logged and swallowed, so one bad
                        // entry does not stop the rest of the grid from drawing.
                        try {
                            PicasooUtil.setImageResource(mData.getIcon(), R.mipmap.icon_default_image, baseViewHolder.getView(R.id.iv_module_image), 0);
                            // A missing name shows as empty text.
                            baseViewHolder.setText(R.id.tv_module_name, VerifyUtils.isEmpty(mData.getNavname()) ? "" : mData.getNavname());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("========" + e);
                        }
                    }
                }
            };

            headRecyclerView.setAdapter(recyclerViewAdapter);

            recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Menu taps only show the tapped position in a toast.
                    ToastUtils.getInstanc(mActivity).showToast("点击====" + position);
                }
            });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
        }
    }

    /**
     * 设置头条标题
     */
    private void setHeadlineAdDatas(List<HeadLineBean> mData) {
        // Empty or null data leaves the headline strip as it was, with no toast.
        if (!VerifyUtils.isEmpty(mData)) {
            List<String> banners = new ArrayList<>();
            // Cleared first so headLine mirrors only this response.
            headLine.clear();
            for (HeadLineBean headLineBean : mData) {
                headLine.add(headLineBean);
                banners.add(headLineBean.getBannername());
            }
            // The titles are set twice, the second time with a drawable icon beside each item; the
            // numbers 6 and 3 are passed unchanged to TextBannerView.
            tvBanner.setDatas(banners);
            Drawable drawable = getResources().getDrawable(R.drawable.item_banner_select_point_style);
            tvBanner.setDatasWithDrawableIcon(banners, drawable, 6, 3);
            tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    Bundle bundle = new Bundle();
                    // Uses mData from this call, so position matches the titles given to the
                    // banner.
                    bundle.putString("path", mData.get(position).getLink());
                    ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
                }
            });
        }
    }

    //获取首页导航菜单
    public void getHeaderMenuDatas() {
        // Runs alongside getHeadlineAdList and starts no further request, so a failure here
        // affects only the menu grid.
        RxHttpUtils
                .createApi(ApiService.class)
                .getNavigationMenuList()
                .compose(Transformer.<XFBaseModel<NavigationMenuBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<NavigationMenuBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<NavigationMenuBean> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    setHeaderMenuDatas(response.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //获取头条
    public void getHeadlineAdList() {
        // Its success callback carries the chain on to products.
        RxHttpUtils
                .createApi(ApiService.class)
                .getHeadlineAdList()
                .compose(Transformer.<XFBaseModel<HeadLineBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HeadLineBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HeadLineBean> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            // getProductsList starts for any non-null response, before the error
                            // code is checked, so products load even when the headlines fail.
                            getProductsList();
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    setHeadlineAdDatas(response.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //获取商品列表
    public void getProductsList() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getProductsList()
                .compose(Transformer.<XFBaseModel<RProductsBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<RProductsBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<RProductsBean> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            // The merchant request starts for any non-null response, before the
                            // error code is checked and before the product section is added in
                            // this same callback.
                            getRecommendedMerchantList();
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    datas1.clear();
                                    datas1.addAll(response.getData());
                                    // FIRST_TYPE carries only the product list; the merchant and
                                    // hot-sale slots are null.
                                    datasList.add(new HomeMultiItemEntity(HomeMultiItemEntity.FIRST_TYPE, datas1, null, null));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //获取推荐商家
    public void getRecommendedMerchantList() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getRecommendedMerchantList()
                .compose(Transformer.<XFBaseModel<RMerchantBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<RMerchantBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<RMerchantBean> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            if (response.getError() == 0) {
                                // Unlike the earlier steps, the hot-sale request starts only when
                                // the error code is 0, though still before the merchant data is
                                // checked for emptiness.
                                getHostList(pageNo);
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    datas2.clear();
                                    datas2.addAll(response.getData());
                                    // SECOND_TYPE carries only the merchant list.
                                    datasList.add(new HomeMultiItemEntity(HomeMultiItemEntity.SECOND_TYPE, null, datas2, null));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container argument is not used for layout params.
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        // Binding fills the @BindView fields and the click handler; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, after binding, because it needs the bound list and refresh views.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the header views and tvBanner are not touched by this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // bindings are already released in onDestroyView
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvBanner is set in initView from onViewCreated, which runs before onResume, so it is
        // non-null here.
        tvBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, this stops the headline animation while the fragment is not
        // visible.
        tvBanner.stopViewAnimator();
    }

    @OnClick({R.id.tv_sort, R.id.iv_shopping_car, R.id.iv_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_categories_title))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                // types rent is added to the title bundle passed to CategoriesActivity.
                bundle.putString("types", "rent");
                ((XFBaseActivity) getActivity()).intoActivity(CategoriesActivity.class, bundle);
                break;
            case R.id.iv_shopping_car:
                ToastUtils.getInstanc(mActivity).showToast("购物车");
                ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                break;
            case R.id.iv_news:
                // The news icon only shows a toast.
                ToastUtils.getInstanc(mActivity).showToast("消息");
                break;
        }
    }
}

/*
 * Builds a shop home page: a header with an image carousel and a scrolling headline strip,
 * followed by a goods list loaded page by page. A refresh runs three requests in a chain. The
 * banner reply starts the headline request, and the headline reply starts the goods request for
 * the current page, so a failed step leaves the later ones unrequested. Goods from every fetched
 * page collect in goodsEneities, and each goods reply adds an entry wrapping that list to
 * datasList, which the adapter shows below the header.
 */
package com.norsazo.app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.adapter.MallHomeMultiAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MallGoodsEneity;
import com.norsazo.app.entity.MallHomeBannerEntity;
import com.norsazo.app.entity.MallHomeMultiItemEntity;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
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
 * 商城首页
 */
public class MallHomeFragment extends XFBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private MallHomeMultiAdapter adapter;
    /**
     * Rows for the multi-type adapter, shared with it by reference; entries are added only by
     * getMallGoodsList.
     */
    private List<MallHomeMultiItemEntity> datasList;
    /**
     * Goods of all pages fetched so far. It is cleared only when a first-page reply arrives, so
     * after a refresh the old goods stay in it until then.
     */
    private List<MallGoodsEneity> goodsEneities;
    //自定义header
    private TextBannerView tvBanner;
    private Banner banner;

    //当前页   和 总页数
    private int pageNo = 1, totalPages = 0;

    /**
     * When RequestUtils returns an empty encrypted string, no request is made and a toast reports
     * the error instead.
     */
    private void getMallHomeBanner() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", 1);
        //拼接加密字符串
        String dataString = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(dataString)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMallHomeBanner(dataString)
                    .compose(Transformer.<XFBaseModel<MallHomeBannerEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MallHomeBannerEntity>>() {
                        @Override
                        protected void onError(String message) {
                            LogUtils.e("==== onError ====" + message);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MallHomeBannerEntity> model) {
                            LogUtils.i("====" + model);
                            // The headline request starts before the reply is checked, so it
                            // follows any successful banner reply, even one with a non-zero error
                            // value; onError ends the chain and nothing more loads.
                            getAdvertList();
                            if (!VerifyUtils.isEmpty(model)) {
                                // An error value of 0 marks success, and only then is the carousel
                                // filled.
                                if (0 == model.getError()) {
                                    if (!VerifyUtils.isEmpty(model.getData())) {
                                        setBanner(model.getData());
                                    } else {
                                        LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.tv_encryption_error));
        }
    }

    private void getAdvertList() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getAdvertList()
                .compose(Transformer.<XFBaseModel<MallHomeBannerEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<MallHomeBannerEntity>>() {
                    @Override
                    protected void onError(String message) {
                        LogUtils.e("==== onError ====" + message);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MallHomeBannerEntity> model) {
                        LogUtils.i("====" + model);
                        // Any non-null reply, whatever its error value, starts the goods request
                        // for the page in the pageNo field, which a refresh has just set to 1.
                        if (!VerifyUtils.isEmpty(model)) {
                            //获取首页商品列表
                            getMallGoodsList(pageNo);

                            if (0 == model.getError()) {
                                if (!VerifyUtils.isEmpty(model.getData())) {
                                    setHeadlineAdDatas(model.getData());
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        } else {
                            LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                        }
                    }
                });
    }

    //获取首页商品列表
    private void getMallGoodsList(int pageNo) {
        // The pageNo parameter hides the field of the same name, so the callback checks the page
        // this call asked for, not the field's current value.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageNo);
        //拼接加密字符串
        String dataString = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(dataString)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMallGoodsList(dataString)
                    .compose(Transformer.<XFBaseModel<MallGoodsEneity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MallGoodsEneity>>() {
                        @Override
                        protected void onError(String message) {
                            LogUtils.e("==== onError ====" + message);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MallGoodsEneity> model) {
                            LogUtils.i("====" + model);
                            if (!VerifyUtils.isEmpty(model)) {
                                if (0 == model.getError()) {
                                    if (!VerifyUtils.isEmpty(model.getData()) && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                        // The server's page count for the goods list, which bounds
                                        // load-more.
                                        totalPages = model.getPages();
                                        if (pageNo == 1) {
                                            goodsEneities.clear();
                                        }
                                        goodsEneities.addAll(model.getData());
                                        // Every successful reply adds one entry, and all entries
                                        // refer to the same goodsEneities list. For example, page
                                        // 1 with 10 goods gives one entry of 10. Load-more then
                                        // clears datasList, and page 2 with 8 goods brings
                                        // goodsEneities to 18 and adds one entry showing all 18.
                                        datasList.add(new MallHomeMultiItemEntity(1, goodsEneities));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page is only logged; the rows already shown
                                        // stay.
                                        LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        datasList = new ArrayList<>();
        goodsEneities = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MallHomeMultiAdapter(datasList);

        //自定义
        View headView = getLayoutInflater().inflate(R.layout.item_mall_home_head_layout, (ViewGroup) recyclerView.getParent(), false);
        // The header is inflated against the RecyclerView's parent only for layout params, without
        // attaching, and then added as the adapter's header. banner and tvBanner keep references
        // into it for the reply callbacks.
        banner = headView.findViewById(R.id.banner);
        tvBanner = headView.findViewById(R.id.tv_banner);

        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at page one and restarts the whole chain from the carousel
                // request.
                pageNo = 1;
                datasList.clear();
                adapter.notifyDataSetChanged();
                getMallHomeBanner();
                loadingLayout.showContent();
                // The refresh indicator closes at once rather than when the chain finishes.
                refreshlayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo = pageNo + 1;
                // totalPages is already a page count, so it is compared with pageNo directly. With
                // totalPages 3, load-more fetches pages 2 and 3, and from the fourth call on
                // nothing is requested while pageNo keeps growing.
                if (totalPages >= pageNo) {
                    // The goods reply re-adds a single entry holding every accumulated item, so
                    // clearing here leaves one goods entry rather than one per page.
                    datasList.clear();
                    getMallGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        smartRefresh.autoRefresh();
    }

    //轮播数据
    private void setBanner(List<MallHomeBannerEntity> mData) {
        // Each entry gives its thumb as an image source, in the order received.
        if (VerifyUtils.isEmpty(mData)) return;
        List<String> imgDatas = new ArrayList<>();
        for (MallHomeBannerEntity data : mData) {
            imgDatas.add(data.getThumb());
        }
        //设置延迟时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new BannerGlideImageLoader());
        banner.setImages(imgDatas);

        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // start() comes after images, loader and listener are set, so the carousel begins with
        // that configuration.
        banner.start();
    }

    //头条轮播
    private void setHeadlineAdDatas(List<MallHomeBannerEntity> mData) {
        // Labels are the entries' banner names in list order, so a click position indexes the same
        // entry in mData.
        if (VerifyUtils.isEmpty(mData)) return;
        List<String> datas = new ArrayList<>();
        for (MallHomeBannerEntity data : mData) {
            datas.add(data.getBannername());
        }
        tvBanner.setDatas(datas);

        Drawable drawable = getResources().getDrawable(R.drawable.item_banner_select_point_style);
        tvBanner.setDatasWithDrawableIcon(datas, drawable, 6, 3);

        //item点击
        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                Bundle bundle = new Bundle();
                // The tapped entry's link is passed under the key "path" to BrowseUrlPathActivity
                // through the base activity's intoActivity.
                bundle.putString("path", mData.get(position).getLink());
                ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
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
        View view = View.inflate(getActivity(), R.layout.fragment_mall_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null.
        unbinder.unbind();
    }

    /**
     * tvBanner is assigned in initView from onViewCreated, which runs before onResume, so it is
     * set here; its animation is stopped again in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动轮播
        tvBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束自动轮播
        tvBanner.stopViewAnimator();
    }

    /**
     * Only the back icon is bound here, and it opens MainActivity with no extras.
     */
    @OnClick(R.id.iv_home_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_back:
                ((XFBaseActivity) mActivity).intoActivity(MainActivity.class, null);
                break;
            default:
                break;
        }
    }
}

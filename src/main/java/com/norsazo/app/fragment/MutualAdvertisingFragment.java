/*
 * Shows one of two paged lists of mutual-aid ads, chosen by the "type" argument. Type 0 lists
 * pending ads whose items can be stopped or opened for claim records, and type 1 lists expired ads
 * whose items can be deleted. initView wires the RecyclerView, the pull-to-refresh and load-more
 * listeners and the item button clicks for the chosen mode. Every refresh or load-more goes
 * through getMutualAdvertising, which sends an encrypted request and fills dataList1 or dataList2
 * by its status string. Stop and delete each ask for confirmation, send their own request and, on
 * success, call autoRefresh so the list reloads from page 1.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.AdCollectionRecordActivity;
import com.norsazo.app.adapter.MutualAdvertisingAdapter;
import com.norsazo.app.adapter.MutualExpiredAdvertisingAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MutualAdvertisingBean;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 广告投放
 */
public class MutualAdvertisingFragment extends XFBaseLazyLoadFragment {
    /**
     * Bound by ButterKnife in onCreateView; null again after unbinding, which is why the request
     * callbacks check smartRefresh before using it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; onDestroyView
     * needs onCreateView to have run first.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Adapter and backing list for type 0. The list is created in initView and is the same
     * instance the adapter holds, so every later change must mutate it in place and then notify
     * the adapter.
     */
    private MutualAdvertisingAdapter adapter1;
    private List<MutualAdvertisingBean> dataList1;
    /**
     * Adapter and list for type 1. They mirror adapter1 and dataList1 and are only built when type
     * is 1.
     */
    private MutualExpiredAdvertisingAdapter adapter2;
    private List<MutualAdvertisingBean> dataList2;
    /**
     * Next page to request, shared by both modes. Refresh resets it to 1 and each load-more pull
     * raises it by one, even when no request follows.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful non-empty pending-list response. It stays 0 until one
     * arrives, and while it is 0 load-more sends no request.
     */
    private int totalPage1 = 0;
    /**
     * Page count for the expired list, set the same way as totalPage1.
     */
    private int totalPage2 = 0;
    /**
     * 布局view
     */
    protected View rootView;
    /**
     * Read from the arguments in onCreate. 0 selects the pending list and 1 the expired list; for
     * any other value initView builds no adapter and sets no listeners.
     */
    private int type; // 是否可删除
    /**
     * Holds only the list-request subscriptions and is cleared in onDestroyView.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Stores the mode under "type" so that onCreate can restore it when the fragment is recreated
     * from its arguments.
     */
    public static MutualAdvertisingFragment newInstance(int mType) {
        MutualAdvertisingFragment sf = new MutualAdvertisingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without a "type" key, type stays 0 and the fragment shows the
        // pending list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent. ButterKnife then binds the annotated views from
        // it, so the fields are usable from onViewCreated on.
        rootView = View.inflate(getActivity(), R.layout.fragment_mutual_advertising, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the list requests first means no response callback runs after the bound views
        // are released on the next line.
        mDisposables.clear();
        unbinder.unbind();
        // 重置，清除已经注册的
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the claim-record screen or another screen
        // fires the mode's refresh listener and reloads page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).
                fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // initView must run before isPrepared is set. Otherwise lazyLoad could reach adapter1 or
        // adapter2 while they are still null.
        initView();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is built, the fragment is visible, and the base class has not
        // marked a load as done. All three flags belong to XFBaseLazyLoadFragment.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Only types 0 and 1 trigger a refresh here, matching the adapters initView creates.
        if (type == 0) {
            adapter1.notifyDataSetChanged();
            smartRefresh.autoRefresh();
        } else if (1 == type) {
            adapter2.notifyDataSetChanged();
            smartRefresh.autoRefresh();
        }
    }

    private void initView() {
        // Both lists are always allocated, although only the one for the current type gets an
        // adapter.
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        if (type == 0) {
            adapter1 = new MutualAdvertisingAdapter(R.layout.item_mutual_advertising_pending_release_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            // Adds a spacing of 8 dp, converted to pixels, to each item.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));

            // 开启自动加载功能（非必须）
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Clears the old rows and resets to page 1 before the request. The response
                    // then fills a list that has no stale rows.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    // Status "1" makes the response handler write to dataList1 and totalPage1.
                    getMutualAdvertising(pageNo, "1");
                    loadingLayout.showContent();
                    // Closes the refresh header right after sending the request, before any
                    // response comes back; the rows appear later through the response handler.
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                    // Raises the page before comparing it to totalPage1. For example, with
                    // totalPage1 = 3, pulls request pages 2 and 3, and a fourth pull sets pageNo
                    // to 4 and sends nothing.
                    pageNo++;
                    if (totalPage1 >= pageNo) {
                        getMutualAdvertising(pageNo, "1");
                        adapter1.notifyDataSetChanged();
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });

            smartRefresh.autoRefresh();
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Falls back to an empty string when the item has no id. This id is what stop
                    // requests send.
                    String mIds = VerifyUtils.isEmpty(dataList1.get(position).getId()) ? "" : dataList1.get(position).getId();

                    switch (view.getId()) {
                        case R.id.tv_receive_info: // 领取信息
                            // The claim-record screen is keyed by the ad's type_value id, not the
                            // item id. The item's type string picks the record kind that goes with
                            // it.
                            String mId = VerifyUtils.isEmpty(dataList1.get(position).getType_value().getId()) ? "" : dataList1.get(position).getType_value().getId();

                            // Type "1" opens coupon records, "2" red-packet records and "3" gift
                            // records. Any other type string opens nothing.
                            if ("1".equals(dataList1.get(position).getType())) {
                                // 卡券
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText("广告领取记录")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("mIds", mId);
                                bundle.putString("mType", "coupon");
                                ((XFBaseActivity) mActivity).intoActivity(AdCollectionRecordActivity.class, bundle);
                            } else if ("2".equals(dataList1.get(position).getType())) {
                                // 红包
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText("广告领取记录")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("mIds", mId);
                                bundle.putString("mType", "redPackage");
                                ((XFBaseActivity) mActivity).intoActivity(AdCollectionRecordActivity.class, bundle);
                            } else if ("3".equals(dataList1.get(position).getType())) {
                                // 礼券
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText("广告领取记录")
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                bundle.putString("mIds", mId);
                                bundle.putString("mType", "gift");
                                ((XFBaseActivity) mActivity).intoActivity(AdCollectionRecordActivity.class, bundle);
                            }
                            break;
                        // Both stop buttons share one handler, so each layout variant of the item
                        // triggers the same confirmation.
                        case R.id.tv_release: // 停止发布
                        case R.id.tv_release2:
                            obtainedAD(mIds);
                            break;
                        // This second records button always passes "gift" as the record kind,
                        // whatever the item's type.
                        case R.id.tv_receive_info2: // 领取记录
                            String mId2 = VerifyUtils.isEmpty(dataList1.get(position).getType_value().getId()) ? "" : dataList1.get(position).getType_value().getId();
                            Bundle bundle2 = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("广告领取记录")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle2.putString("mIds", mId2);
                            bundle2.putString("mType", "gift");
                            ((XFBaseActivity) mActivity).intoActivity(AdCollectionRecordActivity.class, bundle2);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if (1 == type) {
            adapter2 = new MutualExpiredAdvertisingAdapter(R.layout.item_mutual_investment_expires_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));

            // 开启自动加载功能（非必须）
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Same reset as the pending list. Status "-1" sends the response into
                    // dataList2 and totalPage2.
                    pageNo = 1;
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    getMutualAdvertising(pageNo, "-1");
                    refreshLayout.finishRefresh();
                    loadingLayout.showContent();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                    pageNo++;
                    // Same page check as the pending list, against totalPage2.
                    if (totalPage2 >= pageNo) {
                        getMutualAdvertising(pageNo, "-1");
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapter2.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            });
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item id used for the delete request, or an empty string when it has none.
                    String mIds = VerifyUtils.isEmpty(dataList2.get(position).getId()) ? "" : dataList2.get(position).getId();

                    switch (view.getId()) {
                        // Both delete buttons go through the same confirmation dialog.
                        case R.id.tv_delete: // 删除
                        case R.id.tv_delete2:
                            deleteAd(mIds);
                            break;
                        default:
                            break;
                    }
                }
            });

            // Loads the first page of the expired list as soon as the listeners are set.
            smartRefresh.autoRefresh();
        }
    }

    /**
     * 获取互助广告列表
     *
     * @param pageNo
     * @param status
     */
    private void getMutualAdvertising(int pageNo, String status) {
        // The request carries the stored openid, the page and the status. RequestUtils turns these
        // into one encrypted string, and an empty result stops the call before any network use.
        Map<String, Object> maps = new HashMap<>();
        maps.put("openid", SPUtils.getOpenid(mActivity));
        maps.put("page", pageNo);
        maps.put("status", status);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, maps);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            // The response is parsed as XFBaseModel<MutualAdvertisingBean>, whose getData holds
            // the rows and getPages the total page count.
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMutualAdvertising(encryptionString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MutualAdvertisingBean>>() {
                        @Override
                        public void doOnSubscribe(Disposable d) {
                            super.doOnSubscribe(d);
                            LogUtils.i(d.toString());
                            // Stored so that onDestroyView can dispose of a pending list request.
                            mDisposables.add(d);
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            // Clears the loading state shown by the base class first, in both
                            // outcomes, before showing the error text.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MutualAdvertisingBean> data) {
                            hide(-1, "");
                            LogUtils.i("====" + data);
                            if (!VerifyUtils.isEmpty(data)) {
                                // Rows are used only when error is 0 and the list is non-empty.
                                // The status string, not the current type, decides which list
                                // receives them.
                                if (data.getError() == 0 && !VerifyUtils.isEmpty(data.getData()) && data.getData().size() > 0) {
                                    if ("1".equals(status)) {
                                        // 待发布
                                        totalPage1 = data.getPages();
                                        // Page 1, or a list under 15 rows, is replaced rather
                                        // than appended to. For example, 15 rows from page 1 plus
                                        // 15 from page 2 give 30. If page 1 returned only 10 rows,
                                        // a later response drops those 10 before adding its own.
                                        if (pageNo == 1 || dataList1.size() < 15) dataList1.clear();
                                        // The parameter pageNo, not the field, is compared above,
                                        // so the page the request was sent for decides whether to
                                        // clear.
                                        dataList1.addAll(data.getData());
                                        adapter1.notifyDataSetChanged();
                                    } else if ("-1".equals(status)) {
                                        // 已过期
                                        totalPage2 = data.getPages();
                                        // Same rule as the pending list: page 1 or under 15 rows
                                        // replaces the list, at 15 or more a later page is appended.
                                        if (pageNo == 1 || dataList2.size() < 15) dataList2.clear();
                                        dataList2.addAll(data.getData());
                                        adapter2.notifyDataSetChanged();
                                    }
                                } else {
                                    // Runs for any page. An empty later page therefore also
                                    // switches the loading layout to its empty view, using the
                                    // server message as text.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(data.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null response body gets a fixed "no data" text instead of a
                                // server message.
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText("暂无数据");
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 删除广告
     *
     * @param mIds
     */
    private void deleteAd(String mIds) {
        // The cancel button only dismisses. The confirm button sends the delete with the id
        // captured here, then dismisses.
        CustomDialog mDialog = CustomDialog.getInstance(mActivity);
        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
            @Override
            public void OnClick() {
                mDialog.dismiss();
            }
        });
        mDialog.setBakButton("确认删除", new CustomDialog.RightListener() {
            @Override
            public void OnClick() {
                deleteAdvertisement(mIds);
                mDialog.dismiss();
            }
        });
        mDialog.showDialog("您确定要删除此广告吗？", false);
    }

    /**
     * 删除广告
     *
     * @param mIds
     */
    private void deleteAdvertisement(String mIds) {
        // A delete sends only the openid and the ad id. An empty id from the click handler is
        // still sent.
        Map<String, Object> maps = new HashMap<>();
        maps.put("openid", SPUtils.getOpenid(mActivity));
        maps.put("id", mIds);

        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, maps);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            // Shows the base-class loading indicator. Both callbacks clear it through hide.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .deleteAdvertisement(encryptionString)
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
                                if (data.getError() == 0) {
                                    // Shows the server's result text, or a fixed success text when
                                    // the result is empty.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getResult()) ? "删除成功" : data.getResult());
                                    // autoRefresh fires the refresh listener, which clears the
                                    // list and reloads page 1, so the deleted ad disappears. The
                                    // check skips this when the view has already been unbound.
                                    if (!VerifyUtils.isEmpty(smartRefresh)) {
                                        smartRefresh.autoRefresh();
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                                }
                            } else {
                                // A null response body is reported as a failed delete.
                                ToastUtils.getInstanc(mActivity).showToast("删除失败");
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 停止发布广告
     */
    private void obtainedAD(String mIds) {
        // Same dialog pattern as deleteAd. Confirming sends the stop request for the captured id.
        CustomDialog mDialog = CustomDialog.getInstance(mActivity);
        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
            @Override
            public void OnClick() {
                mDialog.dismiss();
            }
        });
        mDialog.setBakButton("停止发布", new CustomDialog.RightListener() {
            @Override
            public void OnClick() {
                obtainedAdvertisement(mIds);
                mDialog.dismiss();
            }
        });
        mDialog.showDialog("停止发布后会员将不能在领取此券，但已经领取的券在有效期内仍可使用", false);
    }

    /**
     * 停止发布广告
     *
     * @param mIds
     */
    private void obtainedAdvertisement(String mIds) {
        // Sent like a delete: openid plus ad id, encrypted into one string.
        Map<String, Object> maps = new HashMap<>();
        maps.put("openid", SPUtils.getOpenid(mActivity));
        maps.put("id", mIds);

        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, maps);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .obtainedAdvertisement(encryptionString)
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
                                if (data.getError() == 0) {
                                    // Shows the server's result text as-is, with no fallback text
                                    // as deleteAdvertisement has.
                                    ToastUtils.getInstanc(mActivity).showToast(data.getResult());
                                    if (!VerifyUtils.isEmpty(smartRefresh)) {
                                        // Reloads the pending list from page 1 so that the updated
                                        // state of the stopped ad is shown.
                                        smartRefresh.autoRefresh();
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                                }
                            } else {
                                // A null response body is reported as a failed stop.
                                ToastUtils.getInstanc(mActivity).showToast("停止发布失败");
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

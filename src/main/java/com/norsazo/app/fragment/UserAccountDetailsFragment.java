/*
 * Shows one of three account-detail record lists, chosen by an integer index passed through
 * newInstance, as a vertical list with pull-to-refresh and load-more paging. onCreate reads the
 * index, onCreateView inflates and binds the views, and onViewCreated calls initView, which
 * creates the adapter and listeners for that index only and starts an automatic refresh. Refresh
 * clears the list and requests page 1, load-more advances the shared pageNo while the server's
 * page count allows, and getUserAccountDetailsList sends an encrypted request and appends the
 * reply to the list whose request type matches. Index 0 requests type "-1", index 1 requests "0",
 * and any other index requests "1".
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.norsazo.app.adapter.UserAccountDetailsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.UserAccountDetailsEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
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
 * 账户明细记录
 */
public class UserAccountDetailsFragment extends XFBaseLazyLoadFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Only the adapter matching the fragment's index is created in initView; the other two stay
     * null.
     */
    private UserAccountDetailsAdapter adapter1;
    private UserAccountDetailsAdapter adapter2;
    private UserAccountDetailsAdapter adapter3;
    /**
     * All three lists are created in initView, but only the one behind the created adapter is ever
     * filled.
     */
    private List<UserAccountDetailsEntity> dataList1;
    private List<UserAccountDetailsEntity> dataList2;
    private List<UserAccountDetailsEntity> dataList3;
    /**
     * Shared page cursor, reset to 1 on refresh and advanced before each load-more check; stepped
     * back when that page is not requested or its request fails.
     */
    private int pageNo = 1;
    /**
     * Page count from the latest successful reply for that list; it stays 0 until a reply arrives,
     * so a load-more before then requests nothing.
     */
    private int totalPage1;
    private int totalPage2;
    private int totalPage3;
    /**
     * Page index from the arguments; it stays 0 when no arguments were set.
     */
    private int type;

    /**
     * Puts openid, type and page into a map, turns it into one request string with RequestUtils,
     * and sends it only when that string is not empty; otherwise it shows an encryption-error
     * toast and makes no request.
     */
    private void getUserAccountDetailsList(int page, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("openid", SPUtils.getOpenid(mActivity));
        data.put("type", type);
        data.put("page", page);
        String s = RequestUtils.splicingEncryptionString(mActivity, data);
        if (!VerifyUtils.isEmpty(s)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getUserAccountDetailsList(s)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserAccountDetailsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "-1");
                            // A failed load-more page is undone only if pageNo still points at it,
                            // so the next swipe asks for the same page again. Example: page 3
                            // fails while pageNo is 3, so pageNo drops to 2. Page 1 is never
                            // stepped back.
                            if (page > 1 && pageNo == page) pageNo = page - 1;
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserAccountDetailsEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "-1");
                            // A reply after the view is unbound has no list to fill.
                            if (loadingLayout == null) return;
                            // A null reply shows a load-failed toast, a non-zero error code shows
                            // the empty view with the server's message, and a reply with no rows
                            // also shows the empty view.
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                        // The string type sent with the request picks which list
                                        // and page count are updated, matching the values the
                                        // listeners pass.
                                        if ("-1".equals(type)) {
                                            totalPage1 = response.getPages();
                                            // A list holding fewer than 15 rows is cleared before
                                            // the new rows are added. Example: 15 rows from page 1
                                            // plus page 2 gives 30 rows, but a list of 8 rows is
                                            // replaced by the new page.
                                            if (dataList1.size() < 15) {
                                                dataList1.clear();
                                            }
                                            dataList1.addAll(response.getData());
                                            adapter1.notifyDataSetChanged();
                                        } else if ("0".equals(type)) {
                                            totalPage2 = response.getPages();
                                            if (dataList2.size() < 15) {
                                                dataList2.clear();
                                            }
                                            dataList2.addAll(response.getData());
                                            adapter2.notifyDataSetChanged();
                                        } else if ("1".equals(type)) {
                                            totalPage3 = response.getPages();
                                            if (dataList3.size() < 15) {
                                                dataList3.clear();
                                            }
                                            dataList3.addAll(response.getData());
                                            adapter3.notifyDataSetChanged();
                                        }
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(response.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(response.getMessage());
                                    loadingLayout.showEmpty();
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

    /**
     * Must run after ButterKnife has bound the views in onCreateView, because it uses
     * recyclerView, smartRefresh and loadingLayout directly.
     */
    private void initView() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Index 0 shows the records requested with type "-1".
        if (0 == type) {
            adapter1 = new UserAccountDetailsAdapter(R.layout.item_shop_withdrawa_record_list_layout, dataList1);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0F)));
            recyclerView.setAdapter(adapter1);
            smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能(非必须)
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Clearing and redrawing before the request removes old rows at once; pageNo
                    // returns to 1 so later load-more steps start again from page 2.
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    pageNo = 1;
                    getUserAccountDetailsList(pageNo, "-1");
                    // Hides any earlier empty view before the reply arrives. finishRefresh runs
                    // right away and does not wait for the request to finish.
                    loadingLayout.showContent();
                    refreshlayout.finishRefresh();
                }
            });

            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                    // pageNo is advanced before the check and stepped back when no page is
                    // requested. Example: with totalPage1 = 3, load-more fetches pages 2 and 3, and
                    // any later swipe only redraws.
                    pageNo++;
                    if (totalPage1 >= pageNo) {
                        getUserAccountDetailsList(pageNo, "-1");
                        adapter1.notifyDataSetChanged();
                    } else {
                        pageNo--;
                        adapter1.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadmore();
                }
            });
            // Starts a refresh, which calls the refresh listener above and loads page 1.
            smartRefresh.autoRefresh();
        } else {
            // Index 1 requests type "0".
            if (1 == type) {
                adapter2 = new UserAccountDetailsAdapter(R.layout.item_shop_withdrawa_record_list_layout, dataList2);
                recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0F)));
                recyclerView.setAdapter(adapter2);
                smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能(非必须)
                smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        dataList2.clear();
                        adapter2.notifyDataSetChanged();
                        pageNo = 1;
                        getUserAccountDetailsList(pageNo, "0");
                        loadingLayout.showContent();
                        refreshlayout.finishRefresh();
                    }
                });

                smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                        // Same pageNo step and step-back as the first list, checked against
                        // totalPage2.
                        pageNo++;
                        if (totalPage2 >= pageNo) {
                            getUserAccountDetailsList(pageNo, "0");
                            adapter2.notifyDataSetChanged();
                        } else {
                            pageNo--;
                            adapter2.notifyDataSetChanged();
                        }
                        refreshlayout.finishLoadmore();
                    }
                });
                smartRefresh.autoRefresh();
            } else {
                // Any other index, including 2, requests type "1".
                adapter3 = new UserAccountDetailsAdapter(R.layout.item_shop_withdrawa_record_list_layout, dataList3);
                recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0F)));
                recyclerView.setAdapter(adapter3);
                smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能(非必须)
                smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        dataList3.clear();
                        adapter3.notifyDataSetChanged();
                        pageNo = 1;
                        getUserAccountDetailsList(pageNo, "1");
                        loadingLayout.showContent();
                        refreshlayout.finishRefresh();
                    }
                });

                smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                        // Same paging rule, checked against totalPage3.
                        pageNo++;
                        if (totalPage3 >= pageNo) {
                            getUserAccountDetailsList(pageNo, "1");
                            adapter3.notifyDataSetChanged();
                        } else {
                            pageNo--;
                            adapter3.notifyDataSetChanged();
                        }
                        refreshlayout.finishLoadmore();
                    }
                });
                smartRefresh.autoRefresh();
            }
        }
    }

    /**
     * Stores the index under "type", which onCreate reads back.
     */
    public static UserAccountDetailsFragment newInstance(int pageIndex) {
        UserAccountDetailsFragment mRecommendFraggment = new UserAccountDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", pageIndex);
        mRecommendFraggment.setArguments(bundle);
        return mRecommendFraggment;
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the view is prepared and visible and the base class has not marked it as
        // loaded; these flags come from XFBaseLazyLoadFragment.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Only redraws the adapter for the current index and does not fetch; data comes from the
        // autoRefresh started in initView. An index above 2 is ignored here.
        if (type == 0) {
            adapter1.notifyDataSetChanged();
        } else {
            if (1 == type) {
                adapter2.notifyDataSetChanged();
            } else {
                if (2 == type) {
                    adapter3.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index stays 0, so the first list is shown.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then ButterKnife fills the annotated view fields and returns
        // the handle that later clears them.
        View view = View.inflate(getActivity(), R.layout.fragment_user_account_details, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the success callback checks before it
        // touches loadingLayout.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the adapters before isPrepared is set, so the lazyLoad call below
        // always finds the adapter it redraws.
        initView();
        isPrepared = true;
        lazyLoad();
    }
}

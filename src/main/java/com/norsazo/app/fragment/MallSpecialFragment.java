/*
 * Shows a paged list of discounted mall goods under a two-tab drop-down menu, where one tab
 * filters by category and the other picks a sort order. Once the view is bound, initView builds
 * both popup lists, the refreshable content view and its adapter, starts the category fetch and
 * triggers the first refresh. The chosen category and sort are held in mSort and sequence, which
 * getMallSpecialList sends with the page number on every request. A refresh restarts at page 1,
 * while load-more advances pageNo until it passes pageCount from the last response, and tapping an
 * item opens the product details screen with that goods id.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MallProductDetailsActivity;
import com.norsazo.app.adapter.ComplexAdapter;
import com.norsazo.app.adapter.MallSpeciaDownAdapter;
import com.norsazo.app.adapter.MallSpecialAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MallSortEntity;
import com.norsazo.app.entity.MallSpecialEntity;
import com.norsazo.app.utils.LogUtils;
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
 * 智购特惠
 */
public class MallSpecialFragment extends XFBaseFragment {
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Current page: reset to 1 on each refresh and raised by one on each load-more gesture.
     */
    private int pageNo = 1;
    /**
     * Page total from the last non-empty response; it stays 0 until one arrives, so an early
     * load-more (pageNo 2 > 0) sends no request.
     */
    private int pageCount = 0;

    /**
     * Tab titles in menu order; their count must match popupViews or the menu is never set up, and
     * each title is shown again when row 0 of its popup is picked.
     */
    private String headers[] = {"全部", "综合"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * Backing list shared with MallSpecialAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned after the adapter is built.
     */
    private List<MallSpecialEntity> dataList;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private MallSpecialAdapter adapter;
    private LoadingLayout loadingLayout;

    /**
     * Category rows for the first popup, filled by getFirstSortList; a picked row position indexes
     * this list directly.
     */
    private List<MallSortEntity> storeList;
    private MallSpeciaDownAdapter mallAdapter;
    private ComplexAdapter complexAdapter;

    /**
     * Sort options for the second popup; the picked position becomes sequence.
     */
    private String[] complexList = {"综合排序", "价格优先"};

    /**
     * Category id sent as pcate; empty until a category row is picked.
     */
    private String mSort = "";
    /**
     * Sort position sent as order, kept as a string; it starts at the first option.
     */
    private String sequence = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_mall_special, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the bound dropDownMenu, so it runs here after binding rather than in
        // onCreate.
        initView();
    }

    /**
     * 获取商城分类
     */
    private void getFirstSortList() {
        // Fetches categories asynchronously; rows are appended rather than replaced, so a second
        // call would add them twice.
        RxHttpUtils.createApi(ApiService.class).getFirstSortList().compose(Transformer.<XFBaseModel<MallSortEntity>>switchSchedulers()).
                subscribe(new CommonObserver<XFBaseModel<MallSortEntity>>() {
                    @Override
                    protected void onError(String e) {
                        LogUtils.e("==== onError ====" + e);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MallSortEntity> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            // An error code of 0 marks success; any other code only logs the
                            // server message.
                            if (model.getError() == 0) {
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    // mallAdapter was built on this same list, so appending and
                                    // notifying is enough to show the new rows.
                                    storeList.addAll(model.getData());
                                    mallAdapter.notifyDataSetChanged();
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


    /**
     * 获取商城优惠列表
     *
     * @param pageNo 页数
     */
    private void getMallSpecialList(int pageNo) {
        // The query carries the page plus the current sort and category, then is turned into an
        // encrypted body; an empty body shows a toast and sends no request.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("order", sequence);
        map.put("pcate", mSort);
        String requestBody = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(requestBody)) {
            RxHttpUtils.createApi(ApiService.class).getPreferentialGoods(requestBody).compose(Transformer.<XFBaseModel<MallSpecialEntity>>switchSchedulers()).
                    subscribe(new CommonObserver<XFBaseModel<MallSpecialEntity>>() {
                        @Override
                        protected void onError(String e) {
                            // Shows content on failure too, so the loading state does not linger.
                            loadingLayout.showContent();
                            LogUtils.e("==== onError ====" + e);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MallSpecialEntity> model) {
                            LogUtils.i("====" + model);
                            loadingLayout.showContent();
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    // Only a non-empty data list updates pageCount and the list;
                                    // an empty list or a non-zero error code shows the empty view
                                    // with the server message instead.
                                    if (!VerifyUtils.isEmpty(model.getData()) && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                        pageCount = model.getPages();
                                        // When the response reports one page and at most 15 rows
                                        // are shown, those rows are cleared first; for example,
                                        // pages=1 with 10 rows on screen leaves only the new rows.
                                        if (dataList.size() <= 15) {
                                            if (pageCount == 1) {
                                                dataList.clear();
                                            }
                                        }
                                        dataList.addAll(model.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    loadingLayout.showEmpty();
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


    @OnClick(R.id.iv_mall_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon returns to MainActivity through the host activity.
            case R.id.iv_mall_back:
                ((XFBaseActivity) mActivity).intoActivity(MainActivity.class, null);
                break;
        }
    }

    private void initView() {
        // storeList must exist before getFirstSortList runs, because its callback appends to it.
        dataList = new ArrayList<>();
        storeList = new ArrayList<>();
        //获取分类
        getFirstSortList();
        ListView teamListView = new ListView(mActivity);
        mallAdapter = new MallSpeciaDownAdapter(mActivity, storeList);
        teamListView.setDividerHeight(0);
        teamListView.setAdapter(mallAdapter);
        ListView complexListView = new ListView(mActivity);
        complexAdapter = new ComplexAdapter(mActivity, Arrays.asList(complexList));
        complexListView.setDividerHeight(0);
        complexListView.setAdapter(complexAdapter);

        // The order must match headers: the category list first, then the sort list.
        popupViews.clear();
        popupViews.add(teamListView);
        popupViews.add(complexListView);


        teamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 shows the first header again, and other rows show the category name; the
                // row's id becomes mSort and autoRefresh reloads from page 1 with it.
                mallAdapter.setCheckItem(i);
                dropDownMenu.setTabText(i == 0 ? headers[0] : storeList.get(i).getName());
                mSort = storeList.get(i).getId();
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });

        complexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                complexAdapter.setCheckItem(i);
                dropDownMenu.setTabText(i == 0 ? headers[1] : complexList[i]);
                // The row position is the order value; for example, picking the second option
                // sends order "1".
                sequence = "" + i;
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });

        //init context view
        View contentView = View.inflate(mActivity, R.layout.item_refresh_recycler_view_layout, null);
        // These views belong to the inflated content layout, not the fragment's own layout, so
        // they are looked up here instead of being bound.
        smartRefresh = ButterKnife.findById(contentView, R.id.smart_refresh);
        recyclerView = ButterKnife.findById(contentView, R.id.recycler_view);
        loadingLayout = ButterKnife.findById(contentView, R.id.loading_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MallSpecialAdapter(R.layout.item_mall_goods_layout, dataList);
        recyclerView.setAdapter(adapter);
        // The menu is set up only when every header has a matching popup view.
        if (headers.length == popupViews.size()) {
            dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        }
        smartRefresh.setEnableAutoLoadMore(true);


        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // A refresh restarts at page 1 and empties the list first, so old rows are gone
                // before the new page arrives.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getMallSpecialList(pageNo);
                refresh.finishRefresh();
                loadingLayout.showContent();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                // pageNo is raised before the check; with pageCount 3 and pageNo 3, the next
                // gesture sets pageNo to 4 and sends no request.
                pageNo = pageNo + 1;
                if (pageCount >= pageNo) {
                    getMallSpecialList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The gesture finishes at once, and any requested page is appended later when its
                // response arrives.
                refresh.finishLoadmore();
            }
        });
        // Starts the first load through the refresh listener above.
        smartRefresh.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle builder = new TitleResourceBuilder(mActivity).
                        setBackIconRes(R.mipmap.icon_black_back).
                        setTitleText("商品详情").
                        setPreviousName(mActivity.getString(R.string.tv_return)).
                        build();
                // position indexes dataList, the same list the adapter displays.
                builder.putString("goodsId", dataList.get(position).getId());
                ((XFBaseActivity) mActivity).intoActivity(MallProductDetailsActivity.class, builder);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The buy button opens the same details screen as tapping the whole row.
                    case R.id.tv_buy:
                        Bundle builder = new TitleResourceBuilder(mActivity).
                                setBackIconRes(R.mipmap.icon_black_back).
                                setTitleText("商品详情").
                                setPreviousName(mActivity.getString(R.string.tv_return)).
                                build();
                        builder.putString("goodsId", dataList.get(position).getId());
                        ((XFBaseActivity) mActivity).intoActivity(MallProductDetailsActivity.class, builder);
                        break;
                }
            }
        });

    }
}

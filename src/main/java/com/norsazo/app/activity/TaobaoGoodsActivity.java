/*
 * Shows a paged, searchable and sortable list of online goods. onCreate reads an optional
 * "platformType" from the intent's "bundle" extra. initView then wires the RecyclerView,
 * pull-to-refresh, load-more, item clicks and the search box, and starts the first load with
 * autoRefresh. Every load goes through getTaobaoGoodsList, which sends the current keyword
 * mKeyName, the page, platformType and the sort key mSort to the goods list API, then replaces or
 * appends dataList, the list the adapter also holds. Search and the sort buttons in onViewClicked
 * only change mKeyName or mSort and call autoRefresh, so the refresh listener resets to page 1 and
 * reloads.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.OnlineRecomAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.OnlineNominateEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝联盟商品
 */
public class TaobaoGoodsActivity extends XFBaseActivity {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_screen1)
    ImageView ivScreen1;
    @BindView(R.id.hand_price_layout)
    RelativeLayout handPriceLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_screen2)
    ImageView ivScreen2;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    /**
     * Keyword sent with every request. It is empty until a search is submitted and is copied from
     * the edit box only on search, so typing alone does not change the query.
     */
    private String mKeyName = "";
    /**
     * Backing list handed to the adapter in initView. It is cleared and refilled in place, never
     * replaced, because the adapter holds this same instance.
     */
    private List<OnlineNominateEntity> dataList;
    private OnlineRecomAdapter adapter;
    /**
     * Last page requested: set back to 1 on refresh and raised by one on load-more.
     */
    private int pageNo = 1;
    /**
     * Stays null when the activity starts without a "bundle" extra, and is passed to the API as it
     * is.
     */
    private String platformType;
    /**
     * Total item count from the last response that carried one; load-more derives the number of
     * pages from it. It starts at 0.
     */
    private int pageCount = 0;
    /**
     * Sort key sent to the server. It starts with the same value the tv_sales_volume button sets.
     */
    private String mSort = "total_sales_asc";
    /**
     * For both flags, true means the next tap on that column sorts descending; each tap flips the
     * flag.
     */
    private boolean isCkeck = true; //佣金排序方向切换
    private boolean isCkeck2 = true; //单价排序方向切换

    /**
     * Trimmed, so input made only of spaces counts as empty.
     */
    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    /**
     * Requests one page and merges the result into dataList. A page-1 response clears the list
     * first, and any other page is appended. A code-200 response with items also updates pageCount
     * when totalcount is present. Any other code, or code 200 with no items, shows the loading
     * layout's empty state with the server message. A null body only shows a load-failed toast.
     */
    private void getTaobaoGoodsList(final int page) {
        // Signature built by RequestUtils for this request and sent as the first API argument.
        String getHomeGoodsSign = RequestUtils.dataEncryption("shouyegoodslist");

        RxHttpUtils.getSInstance().baseUrl("http://app.mall.example").createSApi(ApiService.class)
                .getOnlineNominateList(getHomeGoodsSign, mKeyName, page, platformType, mSort)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<OnlineNominateEntity>>() {
            @Override
            protected void onError(String errorMsg) {

                LogUtils.e(errorMsg);
                // Called on failure and on success before anything else, so it runs whichever way
                // the call ends.
                hide(-1,"");
            }

            @Override
            protected void onSuccess(XFBaseModel<OnlineNominateEntity> entity) {

                LogUtils.i("===="+entity);
                hide(-1,"");
                if (!VerifyUtils.isEmpty(entity)) {
                    // Only code 200 counts as success; any other code falls to the empty state
                    // with the server's message.
                    if (200 == entity.getCode()) {
                        if (!VerifyUtils.isEmpty(entity.getData()) && entity.getData().size() > 0) {
                            // If the response has no total, the previous pageCount is kept.
                            if (!VerifyUtils.isEmpty(entity.getTotalcount())) {
                                pageCount = entity.getTotalcount();
                            }
                            // A page-1 response replaces the old items; a later page goes after
                            // them.
                            if (page == 1) {
                                dataList.clear();
                            }

                            dataList.addAll(entity.getData());
                            // Notifies for the whole list, because a page-1 response may have
                            // removed every earlier row.
                            adapter.notifyDataSetChanged();
                        } else {
                            LogUtils.i(entity.getMsg());
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.setEmptyText(entity.getMsg());
                            loadingLayout.showEmpty();
                        }
                    } else {
                        LogUtils.e(entity.getMsg());
                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                        loadingLayout.setEmptyText(entity.getMsg());
                        loadingLayout.showEmpty();
                    }

                } else {
                    // Null response body: only a toast is shown, and dataList and the layout stay
                    // as they were.
                    ToastUtils.getInstanc(mActivity).showToast(TaobaoGoodsActivity.this.getString(R.string.tv_load_failed));
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views; onCreate calls it last.
     */
    private void initView() {

        dataList = new ArrayList<>();
        LinearLayoutManager headGoodsManager = new LinearLayoutManager(mActivity);
        headGoodsManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(headGoodsManager);
        // The adapter and this activity share one list, so later changes need only a notify call.
        adapter = new OnlineRecomAdapter(R.layout.item_online_recom_layout, dataList);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and empties the visible list at once, so a new keyword or sort
                // never shows rows from the previous query.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                //请求数据 或 操作
                getTaobaoGoodsList(pageNo);
                // finishRefresh runs right after the request is sent, not when it answers, so the
                // refresh header closes before the data arrives.
                refreshLayout.finishRefresh();
                // Switches back from any empty state shown by an earlier load.
                loadingLayout.showContent();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised first, then checked against the page count rounded up
                // from pageCount. With pageCount 0 (no total received yet) the bound is 0, so no
                // page after the first is requested.
                pageNo = pageNo + 1;
                // Pages hold 10 rows: pageCount 35 gives 4 pages.
                if ((pageCount + 9) / 10 >= pageNo) {
                    //请求数据 或 操作
                    getTaobaoGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }

                // As with refresh, the footer closes without waiting for the response.
                refreshLayout.finishLoadmore();
            }
        });
        // Fires the refresh listener above, which makes the first page-1 request.
        smartRefresh.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An empty stored openid counts as logged out, and the user is sent to
                // LoginActivity instead of the details screen.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {

                    Bundle goodsDataBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText("商品详情").setPreviousName(TaobaoGoodsActivity.this.getString(R.string.tv_return)).build();
                    // The details screen receives the item's num_iid as "goodsId" and its
                    // user_type as "istmall", along with the title settings from the builder.
                    goodsDataBundle.putString("goodsId", dataList.get(position).getNum_iid());
                    goodsDataBundle.putString("istmall", dataList.get(position).getUser_type());
                    intoActivity(OnlineProductDetailsActivity.class, goodsDataBundle);

                } else {
                    intoActivity(LoginActivity.class, null);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only btn_snatch is handled, and it opens the same details or login screen as a
                // row click.
                switch (view.getId()) {
                    case R.id.btn_snatch:

                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle goodsDataBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText("商品详情").setPreviousName(TaobaoGoodsActivity.this.getString(R.string.tv_return)).build();
                            goodsDataBundle.putString("goodsId", dataList.get(position).getNum_iid());
                            goodsDataBundle.putString("istmall", dataList.get(position).getUser_type());
                            intoActivity(OnlineProductDetailsActivity.class, goodsDataBundle);

                        } else {
                            intoActivity(LoginActivity.class, null);
                        }

                        break;
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        mKeyName = getKeyWord();
                        smartRefresh.autoRefresh();
                    } else {
                        // With an empty keyword the keyboard stays up, and mKeyName and the list
                        // are unchanged.
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobao_goods);
        ButterKnife.bind(this);

        // The "bundle" extra may be absent, in which case platformType stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)  //状态栏深色字体，不支持时使用0.2的透明度
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            platformType = bundle.getString("platformType");
        }


        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.tv_search, R.id.tv_sales_volume, R.id.tv_news, R.id.voucher_layout, R.id.hand_price_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike the IME search action, this does not check for empty input, so an empty box
            // clears the keyword filter and reloads.
            case R.id.tv_search:
                mKeyName=getKeyWord();
                smartRefresh.autoRefresh();
                break;
            case R.id.tv_sales_volume:
                // The sales and news sorts reset both arrow icons, highlight only their own label
                // and send a fixed sort key.
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);
                tvSalesVolume.setTextColor(getResources().getColor(R.color.red));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvText1.setTextColor(getResources().getColor(R.color.black10));
                tvText2.setTextColor(getResources().getColor(R.color.black10));
                mSort = "total_sales_asc";
                smartRefresh.autoRefresh();
                break;

            case R.id.tv_news:
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.red));
                tvText1.setTextColor(getResources().getColor(R.color.black10));
                tvText2.setTextColor(getResources().getColor(R.color.black10));
                mSort = "total_sales_desc";
                smartRefresh.autoRefresh();
                break;
            case R.id.voucher_layout: //佣金
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvText1.setTextColor(getResources().getColor(R.color.red));
                tvText2.setTextColor(getResources().getColor(R.color.black10));
                // Each tap alternates the order: the first tap sends tk_rate_desc, the second
                // tk_rate_asc, the third tk_rate_desc again. The price arrow is reset here, but
                // isCkeck2 keeps its value, so going back to price continues its own alternation.
                if (isCkeck) {
                    ivScreen1.setImageResource(R.mipmap.icon_sort_by_desc);
                    isCkeck = false;
                    mSort = "tk_rate_desc";
                } else {
                    ivScreen1.setImageResource(R.mipmap.icon_sort_by_asc);
                    isCkeck = true;
                    mSort = "tk_rate_asc";

                }
                smartRefresh.autoRefresh();
                break;
            case R.id.hand_price_layout: //单价
                // Mirrors the commission branch for price_desc and price_asc, resetting the
                // commission arrow and leaving isCkeck as it is.
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvText1.setTextColor(getResources().getColor(R.color.black10));
                tvText2.setTextColor(getResources().getColor(R.color.red));
                if (isCkeck2) {
                    ivScreen2.setImageResource(R.mipmap.icon_sort_by_desc);
                    isCkeck2 = false;
                    mSort = "price_desc";

                } else {
                    ivScreen2.setImageResource(R.mipmap.icon_sort_by_asc);
                    isCkeck2 = true;
                    mSort = "price_asc";

                }
                smartRefresh.autoRefresh();
                break;
        }
    }
}

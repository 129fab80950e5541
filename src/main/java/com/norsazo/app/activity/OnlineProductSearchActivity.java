/*
 * Shows a product search list that can be re-sorted and paged, for one platform chosen by the
 * caller. onCreate reads a platform type and an initial keyword from the "bundle" extra. initView
 * then sets up the list, pull-to-refresh, load-more, item taps and the keyboard search action, and
 * starts the first load. Each search or sort change stores a new mKeyName or mSort and calls
 * autoRefresh, whose listener resets to page 1 and calls getTaobaoGoodsList. Responses fill
 * dataList, the same list the adapter displays. Item taps open the details screen when an openid
 * is stored and the login screen when none is.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
 * 描述：商品搜索
 */
public class OnlineProductSearchActivity extends XFBaseActivity {

    @BindView(R.id.sales_volume_layout)
    RelativeLayout salesVolumeLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_platform_logo)
    ImageView ivPlatformLogo;
    @BindView(R.id.tv_complex)
    TextView tvComplex;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.iv_screen1)
    ImageView ivScreen1;
    @BindView(R.id.iv_screen2)
    ImageView ivScreen2;

    /**
     * Drives the price toggle: when true, the next price tap picks descending order; when false,
     * ascending. Other sort tabs never reset it.
     */
    private boolean isCkeck = true;
    /**
     * The same toggle for sales order, flipped only by the sales tab.
     */
    private boolean isCkeck2 = true;
    private OnlineRecomAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; replacing it would break the link to the adapter.
     */
    private List<OnlineNominateEntity> dataList;
    /**
     * 1-based page number; the refresh listener resets it to 1 and load-more increments it.
     */
    private int pageNo = 1;
    /**
     * Total item count from the server. It starts at 0, so load-more sends no request until a
     * response sets it: (0 + 9) / 10 = 0, which is less than pageNo 2.
     */
    private int pageCount = 0;
    /**
     * Only "tb", "jd", "pdd" and "wph" pick a logo in initView; any other value leaves the
     * layout's default image.
     */
    private String mType;
    private String mKeyName = "";
    /**
     * An empty value is the combined ("complex") order; the other values are server sort keys sent
     * unchanged.
     */
    private String mSort = "";

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    private String getKeyWord() {
        // Trimmed, so input made only of spaces counts as empty in the editor-action check.
        return etSearch.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_product_search);
        ButterKnife.bind(this);

        // The extra may be absent, which the isEmpty check below handles by keeping the field
        // defaults.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        if (!VerifyUtils.isEmpty(bundle)) {
            //平台类型
            mType = bundle.getString("type");
            //关键字
            mKeyName = bundle.getString("search");
        }
        // Has to run after ButterKnife.bind and after the bundle is read, because it fills bound
        // views from mType and mKeyName.
        initView();
    }

    private void initView() {
        // Shows the keyword passed in, so the first request and the text box agree.
        etSearch.setText(mKeyName);
        if ("tb".equals(mType)) {
            ivPlatformLogo.setImageResource(R.mipmap.icon_tao_bao_min);
        } else if ("jd".equals(mType)) {
            ivPlatformLogo.setImageResource(R.mipmap.icon_jing_dong_min);
        } else if ("pdd".equals(mType)) {
            ivPlatformLogo.setImageResource(R.mipmap.icon_fight_lot_min);
        } else if ("wph".equals(mType)) {
            ivPlatformLogo.setImageResource(R.mipmap.icon_vipshop_min);
        }

        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter gets dataList itself, not a copy; every later update goes through that list.
        adapter = new OnlineRecomAdapter(R.layout.item_online_recom_layout, dataList);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The list is emptied right away, so stale results disappear before the page-1
                // response arrives.
                dataList.clear();
                adapter.notifyDataSetChanged();
                getTaobaoGoodsList(pageNo);
                // The refresh indicator closes as soon as the request is sent; the results come
                // later through the observer in getTaobaoGoodsList.
                refreshLayout.finishRefresh();
                // Replaces any empty state left by an earlier search before the new results
                // arrive.
                loadingLayout.showContent();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo++;
                // Rounded-up division: a request is sent only while the number of pages of 10 is
                // at least the new page number. For example, with pageCount 25 and pageNo 3,
                // (25 + 9) / 10 = 3, so the request goes out. pageNo has already been incremented
                // either way.
                if (((pageCount + 9) / 10) >= pageNo) {
                    getTaobaoGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }

                // The load-more indicator is closed whether or not a request was sent.
                refreshLayout.finishLoadmore();
            }
        });
        // Starts the first load through the refresh listener, so it follows the same page-1 path
        // as a pull-to-refresh.
        smartRefresh.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A stored openid is the test for being logged in; without one, the tap opens the
                // login screen.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle build = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商品详情")
                            .setPreviousName(getString(R.string.tv_return))
                            .build();
                    // The product id and user type of the tapped row go to the details screen
                    // under the keys "goodsId" and "istmall".
                    build.putString("goodsId", dataList.get(position).getNum_iid());
                    build.putString("istmall", dataList.get(position).getUser_type());
                    intoActivity(OnlineProductDetailsActivity.class, build);
                } else {
                    intoActivity(LoginActivity.class, null);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the snatch button is handled, and it does exactly what a row tap does.
                switch (view.getId()) {
                    case R.id.btn_snatch://去抢购
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle build = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText("商品详情")
                                    .setPreviousName(getString(R.string.tv_return))
                                    .build();
                            build.putString("goodsId", dataList.get(position).getNum_iid());
                            build.putString("istmall", dataList.get(position).getUser_type());
                            intoActivity(OnlineProductDetailsActivity.class, build);
                        } else {
                            intoActivity(LoginActivity.class, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed. Any other action returns
                // false, so the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        //隐藏软键盘
                        KeyBordUtil.hideSoftKeyboard(etSearch);

                        mKeyName = getKeyWord();
                        // Stores the trimmed keyword and then reloads from page 1 through the
                        // refresh listener.
                        smartRefresh.autoRefresh();
                    } else {
                        //显示软键盘
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made with ImmersionBar in onCreate.
        ImmersionBar.with(this).destroy();
    }


    @OnClick({R.id.tv_search, R.id.tv_news, R.id.tv_complex, R.id.price_layout, R.id.tv_rebate, R.id.sales_volume_layout})
    public void onViewClicked(View view) {
        // Each sort case highlights its own label in red, sets mSort and calls autoRefresh, so the
        // new order always starts again from page 1.
        switch (view.getId()) {
            case R.id.tv_search://搜索
                // Unlike the keyboard action, this does not check for an empty keyword, so an
                // empty search is sent as "".
                mKeyName = getKeyWord();
                smartRefresh.autoRefresh();
                break;
            case R.id.tv_news://最新
                // Resets both arrow icons but leaves isCkeck and isCkeck2 as they are. For
                // example, after a descending price sort and then this tab, the next price tap
                // gives ascending order.
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);

                tvComplex.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.red));
                tvRebate.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));

                mSort = "total_sales_desc";
                smartRefresh.autoRefresh();
                break;
            case R.id.tv_complex://综合
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);

                tvComplex.setTextColor(getResources().getColor(R.color.red));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvRebate.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));

                mSort = "";
                smartRefresh.autoRefresh();
                break;
            // Tapping price alternates the order: the first tap (isCkeck true) gives price_desc
            // and sets the flag false, the second gives price_asc and sets it back to true. Only
            // ivScreen1 shows the direction; ivScreen2 is reset.
            case R.id.price_layout://价格sort
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);

                tvComplex.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvRebate.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.red));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));

                if (isCkeck) {
                    ivScreen1.setImageResource(R.mipmap.icon_sort_by_desc);
                    isCkeck = false;
                    mSort = "price_desc";
                } else {
                    ivScreen1.setImageResource(R.mipmap.icon_sort_by_asc);
                    isCkeck = true;
                    mSort = "price_asc";
                }
                smartRefresh.autoRefresh();
                break;
            case R.id.tv_rebate://高佣
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);
                ivScreen2.setImageResource(R.mipmap.icon_sort_by_default);

                tvComplex.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvRebate.setTextColor(getResources().getColor(R.color.red));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));

                mSort = "tk_rate_desc";
                smartRefresh.autoRefresh();
                break;
            // Works like the price toggle, using isCkeck2 and ivScreen2: the first tap gives
            // total_sales_desc and the next gives total_sales_asc.
            case R.id.sales_volume_layout://销量 sort
                ivScreen1.setImageResource(R.mipmap.icon_sort_by_default);

                tvComplex.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                tvRebate.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.red));

                if (isCkeck2) {
                    ivScreen2.setImageResource(R.mipmap.icon_sort_by_desc);
                    isCkeck2 = false;
                    mSort = "total_sales_desc";
                } else {
                    ivScreen2.setImageResource(R.mipmap.icon_sort_by_asc);
                    isCkeck2 = true;
                    mSort = "total_sales_asc";
                }
                smartRefresh.autoRefresh();
                break;
        }
    }


    /**
     * 描述：按关键字和排序加载商品列表
     */
    private void getTaobaoGoodsList(final int pageNo) {
        // The key is worked out again for each request.
        String key = RequestUtils.dataEncryption("shouyegoodslist");
        // mKeyName and mSort are read when the request is built, so the latest search and sort
        // apply. The pageNo argument shadows the field, and the observer below sees this value.
        RxHttpUtils.getSInstance().baseUrl("http://shop.example")
                .createSApi(ApiService.class).getOnlineNominateList(key, mKeyName, pageNo, "sy", mSort)
                .compose(Transformer.<XFBaseModel<OnlineNominateEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OnlineNominateEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        // Both callbacks call hide(-1, "") before anything else. On error, the
                        // list and pageCount are left unchanged.
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OnlineNominateEntity> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            // Only code 200 counts as success; any other code shows the server
                            // message as the empty state.
                            if (200 == baseModel.getCode()) {
                                // A successful response with no items shows the empty view with
                                // the server message. In that case pageCount is not updated.
                                if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size() > 0) {
                                    // If the response has no total count, pageCount keeps its
                                    // earlier value and load-more keeps its earlier limit.
                                    if (!VerifyUtils.isEmpty(baseModel.getTotalcount())) {
                                        pageCount = baseModel.getTotalcount();
                                    }

                                    // A page-1 response replaces the results rather than being
                                    // appended; later pages keep the held items and extend them.
                                    if (pageNo == 1) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(baseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(baseModel.getMsg());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(baseModel.getMsg());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                LogUtils.e(baseModel.getMsg());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(baseModel.getMsg());
                                loadingLayout.showEmpty();
                            }
                        } else {
                            // A missing response body shows a toast and leaves the list as it was.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }
}

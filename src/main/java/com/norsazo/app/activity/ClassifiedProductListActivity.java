/*
 * Lists the products of one category, with a search box and sort tabs, loading pages from the
 * server into dataList, which the adapter shows. The category id comes from the intent bundle's
 * "productId"; every request sends it with the current sort type, a keyword and a page number
 * through getClassifiedProductList. Callers that start over clear dataList and ask for page 1,
 * which also resets pageNo and records the keyword; load-more then asks for later pages with that
 * recorded keyword. Tapping a product opens its details screen with the product id.
 */
package com.norsazo.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ClassifiedProductListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CategoriesListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedProductListActivity extends XFBaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_round_treasure)
    TextView tvRoundTreasure;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClassifiedProductListAdapter adapter;
    private String productId;
    /**
     * Page number of the last request; any page 1 call resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Keyword used by the last page 1 request; later pages are requested with the same keyword.
     */
    private String keyWord = "";
    /**
     * Sort type sent with each request; "1" matches the sales-volume tab, which initView marks as
     * selected, and the tabs set values "1" to "5".
     */
    private String screenType = "1";
    /**
     * Chooses which of the two price sort types the next price tap sends: true sends "3", false
     * sends "4".
     */
    private boolean isCkeck = true;
    /**
     * Shared with the adapter; the response callback only appends, so callers clear it before each
     * page 1 request.
     */
    List<CategoriesListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_product_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The standard toolbar is hidden; the layout supplies its own return button and search
        // bar.
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);

        // Without a bundle, productId stays null and is passed on as the category id.
        if (bundle != null) {
            productId = bundle.getString("productId");
        }

        initView();
    }

    /**
     * For page 1 it resets pageNo and stores title in keyWord, so a search for "tea" followed by
     * load-more asks for page 2 with "tea" again.
     */
    private void getClassifiedProductList(String id, String type, String title, int pageNo) {
        if (pageNo == 1) {
            this.pageNo = 1;
            keyWord = title;
        }
        // Logs only whether a cookie is stored, not its value.
        LogUtils.i("===token===" + (VerifyUtils.isEmpty(SPUtils.getCookie(mActivity)) ? "absent" : "present"));
        RxHttpUtils.createApi(ApiService.class)
                .getClassifiedProductList(id, type, title, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<List<CategoriesListBean>>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<List<CategoriesListBean>> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            // Code 0 is success: the products arrive as the first element of data,
                            // and only that element is appended; empty data shows the server
                            // message as a toast. Code 403 opens the login screen, and any other
                            // code toasts the message.
                            if (baseModel.getCode() == 0) {
                                if (VerifyUtils.isEmpty(baseModel.getData()) || baseModel.getData().size() <= 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg())?"":baseModel.getMsg());
                                } else {
                                    dataList.addAll(baseModel.getData().get(0));
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (403 == baseModel.getCode()) {
                                intoActivity(LoginActivity.class, null);
                            } else {

                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg())?"":baseModel.getMsg());
                            }
                        } else {
                            // Reached when the response body itself is empty or null.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Current search box text, trimmed; the sort tabs use it too, so text typed but not yet
     * submitted still filters their results.
     */
    private String getKeyWord(){
        return etSearch.getText().toString().trim();
    }

    private void initView() {
        dataList = new ArrayList<>();
        tvSalesVolume.setSelected(true);
        // Loads page 1 with sort type "1" and no keyword.
        getClassifiedProductList(productId, screenType, "", 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ClassifiedProductListAdapter(R.layout.item_classified_product_list_layout, dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens details only for a row with an id, passing it as "mId" in a bundle that
                // also carries the details screen's title texts.
                if (!VerifyUtils.isEmpty(dataList) && !VerifyUtils.isEmpty(dataList.get(position).getId())) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setTitleText(getString(R.string.tv_product_details))
                            .setTitleRightText(getString(R.string.tv_share))
                            .setPreviousName(getString(R.string.tv_return))
                            .build();
                    bundle.putString("mId", dataList.get(position).getId());
                    intoActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: an empty keyword keeps the
                // keyboard open and sends nothing. Returning true marks the action as consumed;
                // any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        dataList.clear();
                        getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });

        // Refresh drops the search keyword: it asks for page 1 with "" while keeping the current
        // sort type, so keyWord becomes empty too. The indicator is finished at once, not when the
        // response arrives.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                getClassifiedProductList(productId, screenType, "", 1);
                refreshlayout.finishRefresh();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is incremented before the call, so after page 1 the first load-more asks
                // for page 2 with the recorded keyWord.
                getClassifiedProductList(productId, screenType, keyWord, ++pageNo);
                pageNo = pageNo++;
                adapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_search,
            R.id.tv_sales_volume, R.id.tv_round_treasure,
            R.id.tv_price, R.id.tv_news, R.id.tv_shop})
    public void onViewClicked(View view) {
        // Each sort tab sets its screenType, clears the list, asks for page 1 with the current
        // search text, and turns its own label red and the others black10.
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            // Runs the same page 1 search as the keyboard action, but here an empty keyword is
            // sent as well.
            case R.id.tv_search:
                dataList.clear();
                getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                break;
            case R.id.tv_sales_volume:  //销量
                screenType = "1";
                dataList.clear();
                getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                tvSalesVolume.setTextColor(this.getResources().getColor(R.color.red));
                tvRoundTreasure.setTextColor(this.getResources().getColor(R.color.black10));
                tvPrice.setTextColor(this.getResources().getColor(R.color.black10));
                tvNews.setTextColor(this.getResources().getColor(R.color.black10));
                tvShop.setTextColor(this.getResources().getColor(R.color.black10));
                break;
            case R.id.tv_round_treasure:    //圆宝
                tvSalesVolume.setTextColor(this.getResources().getColor(R.color.black10));
                tvRoundTreasure.setTextColor(this.getResources().getColor(R.color.red));
                tvPrice.setTextColor(this.getResources().getColor(R.color.black10));
                tvNews.setTextColor(this.getResources().getColor(R.color.black10));
                tvShop.setTextColor(this.getResources().getColor(R.color.black10));
                screenType = "2";
                dataList.clear();
                getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                break;
            case R.id.tv_price:         //价格
                dataList.clear();
                tvSalesVolume.setTextColor(this.getResources().getColor(R.color.black10));
                tvRoundTreasure.setTextColor(this.getResources().getColor(R.color.black10));
                tvPrice.setTextColor(this.getResources().getColor(R.color.red));
                tvNews.setTextColor(this.getResources().getColor(R.color.black10));
                tvShop.setTextColor(this.getResources().getColor(R.color.black10));
                // Price taps alternate: the first sends "3" with icon_triangle_s, the next sends
                // "4" with icon_triangle_u, and so on; isCkeck records which one comes next.
                if (isCkeck) {
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_s);//获取资源图片
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    screenType = "3";
                    getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                    isCkeck = false;
                } else {
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_u);//获取资源图片
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    screenType = "4";
                    getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                    isCkeck = true;
                }
                break;
            case R.id.tv_news:      //最新
                dataList.clear();
                tvSalesVolume.setTextColor(this.getResources().getColor(R.color.black10));
                tvRoundTreasure.setTextColor(this.getResources().getColor(R.color.black10));
                tvPrice.setTextColor(this.getResources().getColor(R.color.black10));
                tvNews.setTextColor(this.getResources().getColor(R.color.red));
                tvShop.setTextColor(this.getResources().getColor(R.color.black10));
                screenType = "5";
                getClassifiedProductList(productId, screenType, getKeyWord(), 1);
                break;
            // The shop tab has no action: it neither changes screenType nor reloads.
            case R.id.tv_shop:
                break;
        }
    }
}

/*
 * Shows one shop: its header details and a paged, sortable list of its products. onCreate reads
 * shopId from the intent bundle, then initView starts two requests: getBusinessInfo for the
 * header, which setDatas fills, and getMerchantProductList for page 1 of the products. Product
 * responses write into dataList, which the adapter displays. Tab taps in onViewClicked change
 * screenType, reset pageNo and refetch page 1, while pull-up load-more asks for the next page with
 * the same screenType. A response code of 403 from either request opens LoginActivity.
 */
package com.norsazo.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.norsazo.app.adapter.StoreDetailsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBasePage;
import com.norsazo.app.entity.StoreBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends XFBaseActivity {
    /**
     * Backing list shared with the adapter: the callbacks and tab handlers change it in place and
     * then call notifyDataSetChanged, so it must stay the same instance that was handed to the
     * adapter.
     */
    private List<StoreBean> dataList;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_recent_volume)
    TextView tvRecentVolume;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_round_treasure)
    TextView tvRoundTreasure;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private StoreDetailsAdapter adapter;
    /**
     * Read from the intent bundle in onCreate; it stays null when no bundle was passed, and then
     * both request methods send nothing.
     */
    private String shopId;
    @BindView(R.id.iv_plan_image)
    ImageView ivPlanImage;
    @BindView(R.id.tv_news)
    TextView tvNews;
    private String screenType = "1";// 筛选类型，默认 1（综合）
    /**
     * Direction flags for the two toggling tabs, isCkeck for the price tab and isCkeck2 for
     * tvRoundTreasure. While a flag is true, the next tap sends the first code of its pair (2 or
     * 4) with icon_triangle_s and sets the flag false; the tap after that sends 3 or 5 with
     * icon_triangle_u and sets it back.
     */
    private boolean isCkeck = true, isCkeck2 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        ButterKnife.bind(this);
        // The same bundle supplies both the toolbar title and shopId; with no bundle a default
        // product-details title is built and shopId stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            changeTitle(new ChangeTitleEvent(new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_product_details)).setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T_T));
        } else {
            changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_T));
        }
        setTitleBottomLineVisibility(View.GONE);
        if (!VerifyUtils.isEmpty(bundle)) {
            shopId = bundle.getString("shopId");
        }
        // initView must run after shopId is set, because it starts both requests with that value.
        initView();
    }

    private void initView() {
        // The list is created before the requests are started, because their success callbacks add
        // to it.
        dataList = new ArrayList<>();
        getBusinessInfo(shopId);
        // Initial product load uses the current screenType (1 by default), an empty name filter
        // and label, and page 1.
        getMerchantProductList(screenType, "", shopId, "", 1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new StoreDetailsAdapter(R.layout.item_classified_product_list_layout, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap navigates only when the list is non-empty and the tapped item has an id to
                // pass on.
                if (!VerifyUtils.isEmpty(dataList) && !VerifyUtils.isEmpty(dataList.get(position).getId())) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setTitleText(getString(R.string.tv_product_details))
                            .setTitleRightText(getString(R.string.tv_share))
                            .setPreviousName(getString(R.string.tv_return))
                            .build();
                    // ProductDetailsActivity receives the product id under the key mId, along with
                    // the title resources; onBackPressed then leaves this shop screen.
                    bundle.putString("mId", dataList.get(position).getId());
                    intoActivity(ProductDetailsActivity.class, bundle);
                    onBackPressed();
                }
            }
        });
        // 上拉加载更多
        smartRefresh.setEnableRefresh(false);
        // Pull-down refresh is switched off just before this, so load-more is the only gesture.
        // finishLoadmore runs right after the request starts, so the footer closes before the page
        // arrives; the new items appear later, when onSuccess notifies the adapter.
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The request is asynchronous, so pageNo is incremented before any response
                // arrives. The first load-more sends 2 and leaves pageNo at 2.
                pageNo++;
                getMerchantProductList(screenType, "", shopId, "", pageNo);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Tab taps pass page 1 explicitly and reset this counter to 1.
     */
    int pageNo = 1 ;

    /**
     * Fetches the shop header for id and hands the first element of the returned data to setDatas;
     * with an empty id nothing is sent and no loading dialog appears. The dialog is hidden on both
     * error and success before the result is examined. Code 0 with data fills the header. Code 0
     * without data, and any code other than 403, toast the server message or an empty string. 403
     * opens LoginActivity, and a null result toasts tv_load_failed.
     */
    private void getBusinessInfo(String id) {
        if (!VerifyUtils.isEmpty(id)) {
            showLoading(getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getBusinessInfo(id)
                    .compose(Transformer.<XFBaseModel<StoreBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<StoreBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<StoreBean> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                if (result.getCode() == 0) {
                                    if (VerifyUtils.isEmpty(result.getData())) {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMsg()) ? "" : result.getMsg());
                                    } else {
                                        setDatas(result.getData().get(0));
                                    }
                                } else {
                                    if (403 == result.getCode()) {
                                        intoActivity(LoginActivity.class, null);
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMsg()) ? "" : result.getMsg());
                                    }
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        }
    }

    /**
     * Requests one page of the shop's products and sends nothing while the shopId field is empty.
     * Inside the callback, pageNo is this method's parameter, which shadows the field, so the
     * page-1 check uses the page this call asked for. For example, a tab tap passes 1 and clears
     * the list when its response arrives, even if a load-more has since moved the field to 2.
     */
    private void getMerchantProductList(String screen, String goodsNameLike, String merchantId, String label, int pageNo) {
        if (!VerifyUtils.isEmpty(shopId)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getMerchantProductList(screen, goodsNameLike, merchantId, label, pageNo)
                    .compose(Transformer.<XFBaseModel<XFBasePage<StoreBean>>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<XFBasePage<StoreBean>>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<XFBasePage<StoreBean>> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                if (result.getCode() == 0) {
                                    // Page 1 replaces the list, later pages append to it.
                                    if (pageNo == 1) {
                                        dataList.clear();
                                    }
                                    // Only the first element of data is read; its list holds this
                                    // page's products. With code 0 but no products, page 1 ends up
                                    // empty after the clear, and later pages leave the list as it
                                    // was.
                                    if (!VerifyUtils.isEmpty(result.getData()) && !VerifyUtils.isEmpty(result.getData().get(0).getList())) {
                                        dataList.addAll(result.getData().get(0).getList());
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The server message is toasted on success too, as an empty
                                    // toast when there is none.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMsg()) ? "" : result.getMsg());
                                } else {
                                    if (403 == result.getCode()) {
                                        intoActivity(LoginActivity.class, null);
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMsg()) ? "" : result.getMsg());
                                    }
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        }
    }

    /**
     * Fills the header only when both bean and its nested list object are present; otherwise the
     * views keep their earlier content. Title, photo, logo and level come from bean.getList(),
     * while goods count and recent volume come from bean itself and get unit suffixes. For
     * example, a goods count of 12 shows as 12件 and a recent volume of 30 as 30单. Missing text
     * shows as empty, and images fall back to ic_launcher.
     */
    private void setDatas(StoreBean bean) {
        if (!VerifyUtils.isEmpty(bean) && !VerifyUtils.isEmpty(bean.getList())) {
            tvTitle.setText(VerifyUtils.isEmpty(bean.getList().getTitle()) ? "" : bean.getList().getTitle());
            PicasooUtil.setImageResource(bean.getList().getPhoto(), R.mipmap.ic_launcher, ivPlanImage, 0);
            PicasooUtil.setImageResource(bean.getList().getLogo(), R.mipmap.ic_launcher, ivShopLogo, 0);
            tvStock.setText(VerifyUtils.isEmpty(bean.getGoodsNum()) ? "" : bean.getGoodsNum()+"件");
            tvRecentVolume.setText(VerifyUtils.isEmpty(bean.getRecent()) ? "" :bean.getRecent()+"单");
            tvShopType.setText(VerifyUtils.isEmpty(bean.getList().getLeve()) ? "" : bean.getList().getLeve());
        }
    }

    /**
     * Each tab tap turns its own label red and the other three black10, clears dataList, resets
     * pageNo to 1 and requests page 1 with a new screenType. Clearing and notifying first empties
     * the list on screen before the response arrives. The codes are 1 for tv_all, 6 for tv_news, 2
     * then 3 on alternate taps for tv_price, and 4 then 5 for tv_round_treasure.
     */
    @OnClick({R.id.iv_collection, R.id.iv_service, R.id.iv_share, R.id.tv_all, R.id.tv_price,R.id.tv_round_treasure,R.id.tv_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                break;
            case R.id.iv_service:
                break;
            case R.id.iv_share:
                break;
            case R.id.tv_news:
                dataList.clear();
                pageNo = 1;
                adapter.notifyDataSetChanged();
                tvAll.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvRoundTreasure.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.red));
                screenType = "6";
                getMerchantProductList(screenType, "", shopId, "", 1);
                break;
            case R.id.tv_all:
                screenType = "1";
                dataList.clear();
                pageNo = 1;
                adapter.notifyDataSetChanged();
                tvAll.setTextColor(getResources().getColor(R.color.red));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvRoundTreasure.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                dataList.clear();
                getMerchantProductList(screenType, "", shopId, "", 1);
                break;
            case R.id.tv_round_treasure:
                tvAll.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.black10));
                tvRoundTreasure.setTextColor(getResources().getColor(R.color.red));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                // Alternates per tap: the first tap sends 4 with icon_triangle_s, the next sends 5
                // with icon_triangle_u, then 4 again. Switching to another tab does not reset
                // isCkeck2, so coming back here continues the alternation.
                if (isCkeck2) {
                    dataList.clear();
                    pageNo = 1;
                    adapter.notifyDataSetChanged();
                    screenType = "4";
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_s);
                    tvRoundTreasure.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    getMerchantProductList(screenType, "", shopId, "", 1);
                    isCkeck2 = false;
                } else {
                    dataList.clear();
                    pageNo = 1;
                    adapter.notifyDataSetChanged();
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_u);
                    tvRoundTreasure.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    screenType = "5";
                    getMerchantProductList(screenType, "", shopId, "", 1);
                    isCkeck2 = true;
                }
                break;
            case R.id.tv_price:
                tvAll.setTextColor(getResources().getColor(R.color.black10));
                tvPrice.setTextColor(getResources().getColor(R.color.red));
                tvRoundTreasure.setTextColor(getResources().getColor(R.color.black10));
                tvNews.setTextColor(getResources().getColor(R.color.black10));
                dataList.clear();
                pageNo = 1;
                adapter.notifyDataSetChanged();
                // Same alternation as tvRoundTreasure, using codes 2 and 3 and the isCkeck flag;
                // the list is cleared before the branch, so both directions start from an empty
                // list.
                if (isCkeck) {
                    screenType = "2";
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_s);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    getMerchantProductList(screenType, "", shopId, "", 1);
                    isCkeck = false;
                } else {
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_u);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    screenType = "3";
                    getMerchantProductList(screenType, "", shopId, "", 1);
                    isCkeck = true;
                }
                break;
            default:
                break;
        }
    }
}

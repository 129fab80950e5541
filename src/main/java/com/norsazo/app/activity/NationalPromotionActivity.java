/*
 * Shows a paged, searchable, sortable list of the shop's promotion goods and lets the user cancel
 * one. Search, sort taps and a successful delete all reload through smartRefresh.autoRefresh,
 * whose refresh listener resets pageNo to 1 and calls getPromotionGoods. Scrolling to the end runs
 * the load-more listener for the next page. getPromotionGoods sends openid, shop id, page,
 * mKeywords and filter as one encrypted string and writes the result into datasList. The adapter
 * reads that same list, so each change to it is followed by a notify call.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.NationalPromotionAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.NationalPromotionBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.KeyBordUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife in onCreate; the annotated fields below are null before that and
 * again after the generated binding's unbind.
 */
public class NationalPromotionActivity extends XFBaseActivity {

    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_colligate)
    TextView tvColligate;
    @BindView(R.id.tv_price_screening)
    TextView tvPriceScreening;
    @BindView(R.id.tv_brokerage_screening)
    TextView tvBrokerageScreening;
    @BindView(R.id.btn_add_promotion_goods)
    Button btnAddPromotionGoods;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * The list handed to the adapter in initView; it is cleared and refilled in place, never
     * replaced, because the adapter keeps this instance.
     */
    private List<NationalPromotionBean> datasList;
    private NationalPromotionAdapter adapter;
    private Dialog dialog;

    private boolean isCkeck = true;    //控制价格排序箭头状态
    private boolean isCkeck2 = true;    //控制佣金排序箭头状态
    /**
     * Page last requested: set to 1 on every refresh and raised by one on each load-more attempt,
     * even when that page is past totalPages.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful non-empty response; load-more requests a page only while
     * pageNo is at most this value, and while it is still 0 no further page is fetched.
     */
    private int totalPages = 0;
    /**
     * Title keyword sent with every request; it is only set by a non-empty keyboard search, so
     * clearing the box leaves the previous keyword in use.
     */
    private String mKeywords = "";
    /**
     * Sent as the order parameter: empty until a sort header is tapped, then "0" or "1".
     */
    private String filter = "";


    /**
     * Asks the server to delete one promotion share by id. Error code 0 shows a toast and calls
     * autoRefresh, so the list reloads from page 1 without the removed item; other codes show the
     * server's message. If the encrypted request string is empty, nothing is sent and an
     * encryption error toast appears.
     */
    private void deleteListItem(String mShareId) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("shareid", mShareId);

        String s = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(s)) {

            RxHttpUtils
                    .createApi(ApiService.class)
                    .delShare(s)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "-1");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            LogUtils.i("====" + model);
                            // hide runs first on both the success and error paths.
                            hide(-1, "-1");

                            if (!VerifyUtils.isEmpty(model)) {

                                if (model.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast("删除成功");
                                    smartRefresh.autoRefresh();

                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                }

                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    //获取输入的关键字
    private String getKeyWord() {
        // Trimmed, so input of only spaces counts as empty in the search handler.
        return etSearch.getText().toString().trim();
    }

    /**
     * Fetches one page and merges it into datasList. Only a response with error code 0 and a
     * non-empty data list changes the list and totalPages. Any other answer leaves the list as it
     * is and switches the loading layout to its empty view; a non-zero error code puts the server
     * message in that view.
     */
    private void getPromotionGoods(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("merchid", SPUtils.getShopId(mActivity));
        map.put("page", pageNo);
        map.put("title", mKeywords);
        map.put("order", filter);


        // Parameters are joined and encrypted into a single string; an empty result means no
        // request is made.
        String s = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(s)) {

            RxHttpUtils
                    .createApi(ApiService.class)
                    .getPromotionGoods(s)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<NationalPromotionBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "-1");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<NationalPromotionBean> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "-1");

                            if (!VerifyUtils.isEmpty(model)) {

                                if (model.getError() == 0) {

                                    if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {

                                        totalPages = model.getPages();

                                        // Chooses between replacing and appending by the size held
                                        // before this page: with fewer than 15 items the list is
                                        // cleared first. After a refresh the list is empty, so
                                        // page 1 simply fills it. If page 1 brought 15 or more
                                        // items, page 2 is appended; if it brought, say, 10, the
                                        // next page's items replace those 10.
                                        int size = datasList.size();
                                        if (size < 15) {
                                            datasList.clear();
                                        }

                                        datasList.addAll(model.getData());
                                        adapter.notifyDataSetChanged();

                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        // The text is empty when the response has no message, and
                                        // the fixed no-data text when it has one.
                                        loadingLayout.setEmptyText(VerifyUtils.isEmpty(model.getMessage()) ? "" : "暂无数据");
                                        loadingLayout.showEmpty();
                                    }

                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
                                }

                            } else {
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(model.getMessage());
                                loadingLayout.showEmpty();
                            }

                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }

    }


    /**
     * Wires the list, the refresh, load-more and search handlers and the delete action, then
     * starts the first load. It must run after ButterKnife.bind because it uses the bound views.
     */
    private void initView() {

        datasList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new NationalPromotionAdapter(R.layout.item_national_promotion_layout, datasList);
        // 10dp spacing converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10.0f)));
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);

        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging is reset and the list emptied before page 1 is requested, so the size
                // check in getPromotionGoods sees an empty list and the new page never lands on
                // top of old data.
                pageNo = 1;
                datasList.clear();
                adapter.notifyDataSetChanged();
                getPromotionGoods(pageNo);// 获取数据

                // The spinner stops and the content shows as soon as the request is issued, not
                // when it answers; the response may later switch to the empty view.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });

        //加载更多
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the bound check: with totalPages 3 and pageNo 3, the next
                // attempt makes pageNo 4, fails the check and fetches nothing. Later attempts keep
                // raising pageNo until a refresh resets it.
                pageNo += 1;

                if (totalPages >= pageNo) {

                    getPromotionGoods(pageNo);// 获取数据
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.finishLoadmore();
            }
        });

        // Fires the refresh listener above, which performs the initial page-1 load.
        smartRefresh.autoRefresh();

        //设置软键盘的搜索键执行查询
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled here; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        mKeywords = getKeyWord();
                        // The reload goes through autoRefresh so that paging restarts from page 1
                        // with the new keyword.
                        smartRefresh.autoRefresh();

                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }

                    return true;   //执行自己的逻辑
                } else {
                    return false;  //执行系统默认的逻辑
                }
            }
        });


        // 子条目内部控件点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                switch (view.getId()) {

                    case R.id.tv_delete:
                        // 取消推广
                        final String mShareId = VerifyUtils.isEmpty(datasList.get(position).getId()) ? "" : datasList.get(position).getId();

                        final CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                            @Override
                            public void OnClick() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.setBakButton("确认删除", new CustomDialog.RightListener() {
                            @Override
                            public void OnClick() {

                                // The delete request starts before the dialog closes; the list
                                // reloads only once the server reports success.
                                deleteListItem(mShareId);
                                mDialog.dismiss();
                            }
                        });
                        mDialog.showDialog("删除此商品同时，在推广中心也同步删除", false);

                        break;

                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national_promotion);
        ButterKnife.bind(this);
        getIntent().getBundleExtra("bundle");

        // The base toolbar is hidden and the status bar is styled white with dark text.
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .init();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Public and taking a View, the signature Android requires for a method named in a layout's
     * onClick attribute.
     */
    public void returnBack(View v) {
        onBackPressed();
    }


    /**
     * One handler for five views; the generated binding forwards each of their clicks here.
     */
    @OnClick({R.id.tv_right_text, R.id.tv_colligate, R.id.tv_price_screening, R.id.tv_brokerage_screening, R.id.btn_add_promotion_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // 我的推广
            case R.id.tv_right_text:
                TitleResourceBuilder mBuilder3 = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_my_promotion))
                        .setPreviousName(getString(R.string.tv_return));
                // The back icon, title and back label for the next screen are passed through the
                // built TitleResourceBuilder.
                intoActivity(MyPromotionListActivity.class, mBuilder3.build());
                break;

            // 综合排序
            case R.id.tv_colligate:
                tvColligate.setTextColor(getResources().getColor(R.color.red));
                tvPriceScreening.setTextColor(getResources().getColor(R.color.black10));
                tvBrokerageScreening.setTextColor(getResources().getColor(R.color.black10));

                // Sends the same order value "0" as the first tap on either sort header; only the
                // header colours differ.
                filter = "0";
                smartRefresh.autoRefresh();
                break;

            // 价格排序
            case R.id.tv_price_screening:
                tvColligate.setTextColor(getResources().getColor(R.color.black10));
                tvPriceScreening.setTextColor(getResources().getColor(R.color.red));
                tvBrokerageScreening.setTextColor(getResources().getColor(R.color.black10));

                // isCkeck flips on every tap: the first tap shows icon_triangle_s and sends "0",
                // the next shows icon_triangle_u and sends "1", and so on. Tapping another header
                // does not reset it.
                if (isCkeck) {
                    Drawable rightDrawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_s);
                    tvPriceScreening.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    isCkeck = false;

                    filter = "0";
                    smartRefresh.autoRefresh();

                } else {
                    Drawable rightDrawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_u);
                    tvPriceScreening.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    isCkeck = true;

                    filter = "1";
                    smartRefresh.autoRefresh();
                }

                break;

            // 佣金排序
            case R.id.tv_brokerage_screening:
                tvColligate.setTextColor(getResources().getColor(R.color.black10));
                tvPriceScreening.setTextColor(getResources().getColor(R.color.black10));
                tvBrokerageScreening.setTextColor(getResources().getColor(R.color.red));

                // Same toggle as the price header but with its own flag isCkeck2, so the two
                // headers alternate independently.
                if (isCkeck2) {
                    Drawable rightDrawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_s);
                    tvBrokerageScreening.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    isCkeck2 = false;

                    filter = "0";
                    smartRefresh.autoRefresh();

                } else {
                    Drawable rightDrawable = mActivity.getResources().getDrawable(R.mipmap.icon_triangle_u);
                    tvBrokerageScreening.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    isCkeck2 = true;

                    filter = "1";
                    smartRefresh.autoRefresh();
                }

                break;

            // 添加推广商品
            case R.id.btn_add_promotion_goods:
                TitleResourceBuilder mBuilder1 = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_add_promoting_products))
                        .setPreviousName(getString(R.string.tv_return));
                // Opens the add screen with its own title; this list is not reloaded here when the
                // user returns.
                intoActivity(AddPromotionGoodsActivity.class, mBuilder1.build());
                break;
        }
    }

}

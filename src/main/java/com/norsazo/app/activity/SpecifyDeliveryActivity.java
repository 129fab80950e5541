/*
 * Shows a list of merchant goods with a checkbox on each row, so the user can pick goods and send
 * their ids and titles back to the calling screen as comma-joined strings. onCreate sets up the
 * title bar and reads an optional "bundle" extra that holds a CouponBean and a "types" string,
 * then initView builds the adapter over dataList. In "details" mode the list is filled from the
 * coupon's goods, and the row checkboxes, pull-to-refresh and the release button are all hidden.
 * In any other mode a refresh fetches the goods list from the server. The adapter, the checkbox
 * listeners, select-all and the release handler all share dataList, and each reads or changes the
 * isChecked flag of its entries.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.CommodityManageBean;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.library.NiceImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecifyDeliveryActivity extends XFBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private XFBaseRecyclerViewAdapter adapter;
    private int pageNo = 1;
    private List<CommodityManageBean> dataList;
    /**
     * Set only when the "bundle" extra is present; in details mode its goods become the list rows.
     */
    private CouponBean couponBeans;
    /**
     * The value "details" switches the screen to read-only mode; null or any other value gives the
     * selectable mode.
     */
    private String mTypes;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specify_delivery);
        ButterKnife.bind(this);
        //修改Title
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A passed bundle doubles as the title bundle; only when none is given is a default title
        // built.
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            // The right-hand text "全选" must match the string compared in onViewClicked, because
            // the select-all state is read back from this label.
            titleBundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_specify_delivery))
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightText("全选").build();
        }
        ChangeTitleEvent changeTitleEvent = new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T_T);
        changeTitle(changeTitleEvent);

        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        //接收参数
        if (!VerifyUtils.isEmpty(bundle)) {
            couponBeans = (CouponBean) bundle.getSerializable("couponBeans");
            mTypes = bundle.getString("types");
        }
        // Must come after the extras are read, since initView branches on mTypes and couponBeans.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.tv_title_right_text, R.id.btn_release})
    public void onViewClicked(View view) {
        int checkCount = 0;
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                // The current label decides the direction: "全选" checks every row and any other
                // text unchecks them all; setAllChecked then swaps the label.
                if ("全选".equals(tvTitleRightText.getText().toString().trim())) {
                    setAllChecked(true);
                } else {
                    setAllChecked(false);
                }
                break;
            case R.id.btn_release:
                // The count is taken first so the joining loop knows which selected item is the
                // last one and adds no trailing comma.
                checkCount = getChooseCount();
                if (checkCount <= 0) {
                    //请选择需要投放的商品
                    ToastUtils.getInstanc(mActivity).showToast("请选择需要投放的商品");
                    return;
                }

                StringBuffer idBufferSbf = new StringBuffer();
                StringBuffer nameBufferSbf = new StringBuffer();
                int checkIndex = 0;
                //拼接选中商品的id和名称
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChecked()) {
                        idBufferSbf.append(dataList.get(i).getId());
                        nameBufferSbf.append(dataList.get(i).getTitle());
                        checkIndex++;
                        if (checkIndex >= checkCount) {
                            break;
                        } else {
                            //id  拼接
                            idBufferSbf.append(",");
                            nameBufferSbf.append(",");
                        }
                    }
                }

                Intent intent = new Intent(mActivity, CouponDetailsActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString("commodityId", idBufferSbf.toString());
                bundles.putString("goodsName", nameBufferSbf.toString());
                intent.putExtras(bundles);
                // Result code 8881 carries both strings to the caller, then the screen leaves
                // through onBackPressed.
                setResult(8881, intent);
                onBackPressed();
                break;
        }
    }

    /**
     * 获取选择的数量
     */
    private int getChooseCount() {
        int checkCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                checkCount += 1;
            } else {
                checkCount += 0;
            }
        }

        return checkCount;
    }

    /**
     * Signs a map holding the openid into an authcode. If that comes back empty, only a toast is
     * shown and no request is made. Otherwise the goods list is requested and both callbacks hide
     * the loading view first.
     */
    private void getMerchantGoodsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        String authcode = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(authcode)) {
            RxHttpUtils.createApi(ApiService.class).getMerchantGoodsList(authcode).compose(Transformer.<XFBaseModel<CommodityManageBean>>switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<CommodityManageBean>>() {
                @Override
                protected void onError(String errorMsg) {
                    hide(-1, "");
                    LogUtils.e("==== onError ====" + errorMsg);
                    ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                }

                @Override
                protected void onSuccess(XFBaseModel<CommodityManageBean> t) {
                    hide(-1, "");
                    LogUtils.i("====" + t);
                    if (!VerifyUtils.isEmpty(t)) {
                        // Only a zero error code with at least one item replaces dataList; a zero
                        // code with no data still falls through to the empty state with the
                        // server's message.
                        if (0 == t.getError() && t.getData().size() > 0) {
                            dataList.clear();
                            dataList.addAll(t.getData());
                            adapter.notifyDataSetChanged();
                            smartRefresh.finishRefresh();
                        } else {
                            loadingLayout.setEmptyText(t.getMessage());
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.showEmpty();
                        }
                    } else {
                        loadingLayout.setEmptyText(t.getMessage());
                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                        loadingLayout.showEmpty();
                    }
                }
            });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        dataList = new ArrayList<>();
        //recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds dataList itself, so later clear and add calls on that list are what it
        // draws after a notify.
        adapter = new XFBaseRecyclerViewAdapter<CommodityManageBean>(mActivity, null, recyclerView, dataList, R.layout.item_ad_serving_layout) {
            @Override
            public void convertItem(Context mCtx, RecyclerView.ViewHolder holder, int position, CommodityManageBean bean) {
                // Copied into a final local so the click listener below can use this row's index.
                final int position0 = position;
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder baseHolder = (BaseViewHolder) holder;
                    // An exception while binding a row is logged and leaves that row partly
                    // filled.
                    try {
                        ((CheckBox) baseHolder.getView(R.id.cb_item_check)).setChecked(bean.isChecked());

                        //logo
                        String logo = "http://images.example/" + "attachment/" + bean.getThumb();
                        // The image URL is a fixed host prefix plus the item's thumb path; the
                        // default image resource is passed for the view.
                        PicasooUtil.setImageUrl(mActivity, logo, R.mipmap.icon_default_image, (NiceImageView) baseHolder.getView(R.id.iv_avatar));
                        //商品名
                        baseHolder.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                        //价格
                        baseHolder.setText(R.id.tv_distance, VerifyUtils.isEmpty(bean.getMarketprice()) ? "" : "¥ " + bean.getMarketprice());

                        // In details mode each row's checkbox is hidden, so nothing can be
                        // selected.
                        if ("details".equals(mTypes)) {
                            baseHolder.getView(R.id.cb_item_check).setVisibility(View.GONE);
                        }

                        baseHolder.getView(R.id.cb_item_check).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Writes the checkbox's new state into the backing entry.
                                // convertItem resets the box from bean.isChecked() on every
                                // rebind, so the entry, not the view, holds the selection.
                                dataList.get(position0).setChecked(((CheckBox) view).isChecked());
                                mPosition = position0;
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.autoRefresh();
        loadingLayout.showContent();

        //详情不能刷新和加载
        if ("details".equals(mTypes)) {
            //禁止刷新
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
            // Needs a non-null coupon with a non-empty goods list. Each row is built from title,
            // thumb and market price only, so every row starts unchecked.
            if (!VerifyUtils.isEmpty(couponBeans) && couponBeans.getGoods().size() > 0) {
                List<CouponBean.GoodsBean> goods = couponBeans.getGoods();
                for (CouponBean.GoodsBean data : goods) {
                    dataList.add(new CommodityManageBean(data.getTitle(), data.getThumb(), data.getMarketprice()));
                }

            }
            btnRelease.setVisibility(View.GONE);
        } else {
            btnRelease.setVisibility(View.VISIBLE);
            //是否开启自动加载更多
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resets the page and clears the rows before the asynchronous request, so old
                    // rows vanish at once. The refresh indicator is closed immediately rather than
                    // when the response arrives.
                    pageNo = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getMerchantGoodsList();
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    pageNo++;
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            });
            // Fires the refresh listener above, which loads the first goods list when the screen
            // opens.
            smartRefresh.autoRefresh();

        }


    }

    /**
     * Sets every entry to the same state and swaps the label, so the next tap reverses it. The
     * notify redraws each checkbox from its entry.
     */
    private void setAllChecked(boolean isAllChecked) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(isAllChecked);
        }
        if (isAllChecked) {
            tvTitleRightText.setText("取消全选");
        } else {
            tvTitleRightText.setText("全选");
        }

        adapter.notifyDataSetChanged();

    }

}

/*
 * Lists nearby merchants with checkboxes so the user can pick some and send their ids and names
 * back to the previous screen through an EventBus event. The mode comes from the "types" string in
 * the intent's "bundle" extra. For "cast" or "notCast" the list is read-only: it is filled from
 * the CouponBean passed in, and checkboxes, refresh and the release button are hidden. Any other
 * value makes pull-to-refresh fetch the list from the server with signed, Base64-encoded
 * parameters. Row checkboxes write straight into nearbyMerchantEntities, which the adapter, the
 * select-all toggle, the release handler and the network callback all share.
 */
package com.norsazo.app.activity;

import android.content.Context;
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
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.entity.NearbyMerchantEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.NearbyMerchantEvents;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.library.NiceImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdservingActivity extends XFBaseActivity {
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter is built over nearbyMerchantEntities itself, so that list must be changed in
     * place with clear and add and never reassigned, or the adapter would keep showing the old
     * list.
     */
    private XFBaseRecyclerViewAdapter<NearbyMerchantEntity> recyclerViewAdapter;
    private List<NearbyMerchantEntity> nearbyMerchantEntities;
    /**
     * Coupon data from the intent; its merchants become the rows in the "cast" and "notCast"
     * modes.
     */
    private CouponBean couponBeans;
    /**
     * Mode string from the intent; it stays null when no bundle is passed, and null selects the
     * network-backed selection mode.
     */
    private String mTypes;
    /**
     * Position of the row whose checkbox was clicked last.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adserving);
        //绑定当前activity
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The same incoming bundle drives both the title bar and the extras read below. Without
        // one, a default title is built with a back icon and a "全选" right label, and the
        // right-title click handler later compares against that label text.
        Bundle bundles = bundle != null ? bundle : new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back).setTitleText(getString(R.string.tv_nearby_merchant)).setPreviousName(getString(R.string.tv_return)).setTitleRightText("全选").build();
        changeTitle(new ChangeTitleEvent(bundles, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .init();
        // Extras are read before initView because initView branches on mTypes and copies
        // couponBeans into the list.
        if (!VerifyUtils.isEmpty(bundle)) {
            couponBeans = (CouponBean) bundle.getSerializable("couponBeans");
            mTypes = bundle.getString("types");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        nearbyMerchantEntities = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<NearbyMerchantEntity>(mActivity, null, recyclerView, nearbyMerchantEntities, R.layout.item_ad_serving_layout) {
            @Override
            public void convertItem(Context context, RecyclerView.ViewHolder holderViews, final int position, final NearbyMerchantEntity obj) {
                if (holderViews instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) holderViews;
                    try {
                        CheckBox cbItemCheck = holder.getView(R.id.cb_item_check);
                        // Checkbox state is restored from the entity on every bind, since a
                        // recycled holder would otherwise show the previous row's state.
                        cbItemCheck.setChecked(obj.isChecked());
                        // The logo value is appended as a path to a fixed attachment base URL,
                        // with a default image as placeholder.
                        PicasooUtil.setImageUrl(AdservingActivity.this.mActivity, "http://shop.example/attachment/" + obj.getLogo(), R.mipmap.icon_default_image, (NiceImageView) holder.getView(R.id.iv_avatar));
                        holder.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(obj.getMerchname()) ? "" : obj.getMerchname());
                        holder.setText(R.id.tv_distance, VerifyUtils.isEmpty(obj.getDistance()) ? "" : ("距离：" + obj.getDistance()));
                        if ("cast".equals(mTypes) || "notCast".equals(mTypes)) {
                            holder.getView(R.id.cb_item_check).setVisibility(View.GONE);
                        }
                        // The listener is replaced on every bind and captures this row's position.
                        // It writes the new checked value into the matching entity, so the
                        // selection survives scrolling and is seen by getChooseCount and the
                        // release handler.
                        holder.getView(R.id.cb_item_check).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nearbyMerchantEntities.get(position).setChecked(((CheckBox) v).isChecked());
                                mPosition = position;
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while binding one row is logged and swallowed, leaving that
                        // row partly filled instead of stopping the list.
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.autoRefresh();
        loadingLayout.showContent();
        // Read-only mode: nothing can be refreshed or released, and the rows come only from the
        // coupon's merchant list, each copied with its name, logo and distance.
        if ("cast".equals(mTypes) || "notCast".equals(mTypes)) {
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.setEnableRefresh(false);
            btnRelease.setVisibility(View.GONE);
            if (!VerifyUtils.isEmpty(couponBeans) && couponBeans.getMerch().size() > 0) {
                for (CouponBean.MerchBean merchBean : couponBeans.getMerch()) {
                    nearbyMerchantEntities.add(new NearbyMerchantEntity(merchBean.getMerchname(), merchBean.getLogo(), merchBean.getDistance()));
                }
            }
        } else {
            smartRefresh.setEnableAutoLoadMore(true);
            // Each refresh builds the request. The map holds openid, is sorted by key and stitched
            // into one string, and sign is the MD5 of that string plus a fixed salt. The whole
            // map, sign included, is then turned into JSON and Base64-encoded as the single params
            // argument. If stitching yields an empty string, no request is sent and a toast is
            // shown.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("openid", SPUtils.getOpenid(mActivity));
                    String encryption = RequestUtils.stringStitching(RequestUtils.sortMapByKey(map));
                    if (!VerifyUtils.isEmpty(encryption)) {
                        map.put("sign", MD5Util.getMD5(encryption + "YOUR_SIGN_SALT"));
                        String s = new Gson().toJson(map);
                        String params = Base64Utils.encode(s.getBytes());
                        getNearbyMerchantList(params);
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    }
                    // The refresh indicator is finished right away, not when the request returns;
                    // the list is updated later in the network callback.
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false);
            // autoRefresh fires the listener above, so the first load happens without a user pull.
            smartRefresh.autoRefresh();
        }
    }


    @OnClick({R.id.btn_release, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_release:
                // The count is taken first so that an empty selection is rejected before any
                // string is built, and so that the loop below knows which checked entry is the
                // last.
                int chooseCount = getChooseCount();
                if (chooseCount <= 0) {
                    ToastUtils.getInstanc(mActivity).showToast("请选择需要投放的商家");
                    return;
                }
                StringBuffer sbIds = new StringBuffer();
                StringBuffer sbNames = new StringBuffer();
                int checkedCount = 0;
                // Ids and names are joined with commas in list order, with a separator only
                // between entries. Example: with three rows and rows 0 and 2 checked, chooseCount
                // is 2. Row 0 appends its id, checkedCount becomes 1 and a comma follows. Row 2
                // appends its id, checkedCount reaches 2 and the loop breaks, giving "id0,id2"
                // with no trailing comma.
                for (int i = 0; i < nearbyMerchantEntities.size(); i++) {
                    if (nearbyMerchantEntities.get(i).isChecked()) {
                        sbIds.append(nearbyMerchantEntities.get(i).getId());
                        sbNames.append(nearbyMerchantEntities.get(i).getMerchname());
                        checkedCount++;
                        if (checkedCount >= chooseCount) {
                            break;
                        } else {
                            sbIds.append(",");
                            sbNames.append(",");
                        }
                    }
                }
                // The selection is handed back by event, and the screen closes right after
                // posting.
                EventBus.getDefault().post(new NearbyMerchantEvents(sbIds.toString(), sbNames.toString()));
                onBackPressed();
                break;
            case R.id.tv_title_right_text:
                // The toggle direction follows the current label: while it reads "全选" every row is
                // checked, otherwise every row is cleared, and setAllChecked then swaps the label.
                if ("全选".equals(tvTitleRightText.getText().toString().trim())) {
                    setAllChecked(true);
                } else {
                    setAllChecked(false);
                }
                break;
        }
    }

    private int getChooseCount() {
        int count = 0;
        for (int i = 0; i < nearbyMerchantEntities.size(); i++) {
            // Adds one for each checked entry, so an empty list gives 0.
            count = nearbyMerchantEntities.get(i).isChecked() ? ++count : count + 0;
        }
        return count;
    }

    private void setAllChecked(boolean mChecked) {
        for (int i = 0; i < nearbyMerchantEntities.size(); i++) {
            nearbyMerchantEntities.get(i).setChecked(mChecked);
        }
        if (mChecked) {
            tvTitleRightText.setText("取消全选");
        } else {
            tvTitleRightText.setText("全选");
        }
        // A full refresh is needed because every visible row's checkbox changes at once.
        recyclerViewAdapter.notifyDataSetChanged();
    }

    public void doClick(View view) {
        onBackPressed();
    }

    /**
     * 获取附近商家
     */
    private void getNearbyMerchantList(String params) {
        RxHttpUtils.createApi(ApiService.class)
                .getNearbyMerchantList(params)
                .compose(Transformer.<XFBaseModel<NearbyMerchantEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<NearbyMerchantEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<NearbyMerchantEntity> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                // The list is cleared before the payload is checked, so a
                                // successful response with no data empties the screen instead of
                                // keeping stale rows.
                                nearbyMerchantEntities.clear();
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    nearbyMerchantEntities.addAll(model.getData());
                                    recyclerViewAdapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    recyclerViewAdapter.notifyDataSetChanged();
                                }
                            } else if (-3 == model.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {
                                loadingLayout.setErrorImage(R.mipmap.icon_no_data);
                                loadingLayout.setErrorText(model.getMessage());
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null model shows a generic load-failed toast and leaves the list
                            // as it was.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }
}

/*
 * Shows a group-buy product that the caller passes in and submits it as an order, then hands the
 * new order to the payment screen. onCreate reads the product and an optional team id from the
 * intent's "bundle" extra, and initView copies the product's fields into the bound views. Tapping
 * the tv_subtitle view calls orderConfirm, which builds the request parameters, turns them into
 * one encrypted string and posts it. The team id decides whether the order joins an existing team
 * or opens a new one. A successful reply carries the order id and order number into goToPay, which
 * starts GeneralPayActivity.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.GroupConfirmOrderEntity;
import com.norsazo.app.entity.GroupProductDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.library.NiceImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团确认下单页面
 */
public class GroupConfirmOrderActivity extends XFBaseActivity {
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_fighting_price)
    TextView tvFightingPrice;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_shop_logo)
    NiceImageView ivShopLogo;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.tv_groups_number)
    TextView tvGroupsNumber;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Holds the product id, or "" when the product has none; it is set only in initView.
     */
    private String mIds;
    /**
     * Product passed in by the caller under the key "dataList"; it stays null when the intent has
     * no "bundle" extra, and initView then leaves every view with its layout text.
     */
    private GroupProductDetailsEntity.GoodsBean dataList;
    /**
     * Team id passed in under "mTeamid". A non-empty value means joining that team (heads "0"); an
     * empty or null value means opening a new team (heads "1", teamid "0").
     */
    private String mTeamid1;
    private int mTeamid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_confirm_order);
        //黄油刀控件绑定
        ButterKnife.bind(this);
        // The caller's bundle carries both the toolbar settings and the order data, so it is used
        // as the title bundle whenever it is present.
        Bundle bundle1 = getIntent().getBundleExtra("bundle");
        Bundle bundle;
        if (null != bundle1) {
            bundle = bundle1;
        } else {
            // Fallback title settings for a launch without a bundle; only the title is built here,
            // so no product data is read in that case.
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back) //返回键图标
                    .setTitleText(getString(R.string.tv_fight_group)) //title文字
                    .setPreviousName(getString(R.string.tv_return)) //匹配变色系统单位后的<返回时上页的名称>
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T)); //动态修改titlebrt
        setTitleBottomLineVisibility(View.VISIBLE); //设置底部线的显示
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Data is read from the caller's bundle only, never from the fallback. This must run
        // before initView, which reads dataList.
        if (!VerifyUtils.isEmpty(bundle1)) {
            dataList = (GroupProductDetailsEntity.GoodsBean) bundle1.getSerializable("dataList");
            mTeamid1 = bundle1.getString("mTeamid");
        }
        initView();
    }

    /**
     * Only tv_subtitle is wired to this handler; the generated binding routes its clicks here
     * through a debouncing listener.
     */
    @OnClick(R.id.tv_subtitle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subtitle:
                orderConfirm();
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Each field falls back to an empty string when it is empty, so a missing value shows a
        // blank view instead of text built around it. For example, groupnum "3" shows "3人团", and
        // groupsprice "19.9" with units "件" shows "¥ 19.9/件" in the price view, "需付：¥ 19.9" as the
        // amount due and "¥ 19.9" as the total.
        if (!VerifyUtils.isEmpty(dataList)) {
            mIds = VerifyUtils.isEmpty(dataList.getId()) ? "" : dataList.getId();
            PicasooUtil.setImageUrl(mActivity, "http://app.example/attachment/" + dataList.getThumb(), R.mipmap.icon_default_image, ivShopLogo); //店铺logo
            tvPeopleNumber.setText(VerifyUtils.isEmpty(dataList.getGroupnum()) ? "" : dataList.getGroupnum() + "人团"); //团人数
            tvProductName.setText(VerifyUtils.isEmpty(dataList.getTitle()) ? "" : dataList.getTitle()); //商品简介
            tvOriginalPrice.setText(VerifyUtils.isEmpty(dataList.getSingleprice()) ? "" : "原价¥ " + dataList.getSingleprice()); //单份价格
            tvFightingPrice.setText(VerifyUtils.isEmpty(dataList.getGroupsprice()) ? "" : "¥ " + dataList.getGroupsprice() + "/" + dataList.getUnits()); //拼团价格
            tvNeedPay.setText(VerifyUtils.isEmpty(dataList.getGroupsprice()) ? "" : "需付：¥ " + dataList.getGroupsprice()); //拼团价格
            tvAmount.setText(VerifyUtils.isEmpty(dataList.getGroupsprice()) ? "" : "¥ " + dataList.getGroupsprice()); //拼团价格
        }
    }

    /**
     * 确认下单
     */
    private void orderConfirm() {
        // Request parameters for the order. The goods id comes from the product passed in, and
        // type "groups" marks it as a group-buy order.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("goodid", dataList.getId());
        map.put("type", "groups");
        // The remark is trimmed, so a remark of only spaces is sent as an empty string.
        map.put("remark", etRemarks.getText().toString().trim());//备注
        // For example, mTeamid1 "57" sends heads "0" and teamid "57", while a null mTeamid1 sends
        // heads "1" and teamid "0".
        if (!VerifyUtils.isEmpty(mTeamid1)) {//参团
            map.put("heads", "0"); //0 不是团长，1 团长
            map.put("teamid", mTeamid1); //团ID
        } else {//开团
            map.put("heads", "1"); //0 不是团长，1 团长
            map.put("teamid", "0");//团ID
        }
        // All parameters are combined into one encrypted string. An empty result means encryption
        // failed: no request is sent, and the encryption-error toast is shown instead.
        String str = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(str)) {
            // The request runs through RxHttpUtils with its scheduler transformer; the observer
            // callbacks show toasts and start activities.
            RxHttpUtils
                    .createApi(ApiService.class)
                    .orderConfirm(str)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<GroupConfirmOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Network failures are logged and the user gets the load-failed toast.
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                        @Override
                        protected void onSuccess(final BaseModel<GroupConfirmOrderEntity> response) {
                            LogUtils.i("====" + response);
                            if (!VerifyUtils.isEmpty(response)) {
                                // Only error 0 with non-null data leads on to payment. Error -3
                                // opens the login screen; any other error shows the server's message.
                                if (response.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(response.getData())) {
                                        if (!VerifyUtils.isEmpty(response.getData())) {
                                            //去支付
                                            goToPay(response.getData());
                                        } else {
                                            if (-3 == response.getError()) {
                                                intoActivity(LoginActivity.class, null);
                                            } else {
                                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                            }
                                        }
                                    } else {
                                        if (-3 == response.getError()) {
                                            intoActivity(LoginActivity.class, null);
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                        }
                                    }
                                } else if (-3 == response.getError()) {
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                }
                            } else {
                                // A null response body is handled like a network failure and shows
                                // the same load-failed toast.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            // Reached only when the encrypted parameter string is empty.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 获取拼团确认订单页面数据
     */
    private void getGroupConfirmOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("goodid", dataList.getId());
        map.put("type", "groups");
        if (!VerifyUtils.isEmpty(mTeamid1)) {//参团
            map.put("heads", "0"); //0 不是团长，1 团长
            map.put("teamid", mTeamid1); //团ID
        } else {//开团
            map.put("heads", "1"); //0 不是团长，1 团长
            map.put("teamid", "0");//团ID
        }
        String str = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(str)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getGroupConfirmOrder(str)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<GroupConfirmOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<GroupConfirmOrderEntity> response) {
                            LogUtils.i("====" + response);
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(response.getData()) && !VerifyUtils.isEmpty(response.getData().getGoods())) {
                                        mTeamid = response.getData().getTeamid();
                                    } else {
                                        if (-3 == response.getError()) {
                                            intoActivity(LoginActivity.class, null);
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                        }
                                    }
                                } else if (-3 == response.getError()) {
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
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
     * 获取到装备好的数据
     *
     * @param goodsBean
     */
    private void setDatas(GroupConfirmOrderEntity.GoodsBean goodsBean) {
        if (!VerifyUtils.isEmpty(goodsBean)) {
            tvAmount.setText(VerifyUtils.isEmpty(goodsBean.getGoodprice()) ? "" : goodsBean.getGoodprice()); //商品金额
            tvFightingPrice.setText(VerifyUtils.isEmpty(goodsBean.getFreight()) ? "" : goodsBean.getFreight()); //运费
            tvNeedPay.setText(VerifyUtils.isEmpty(goodsBean.getGoodprice()) ? "" : "需付：¥ " + goodsBean.getGoodprice()); //需付款
            PicasooUtil.setImageUrl(mActivity, "http://app.example/attachment/" + goodsBean.getThumb(), R.mipmap.icon_default_image, ivShopLogo); //店铺logo
            tvProductName.setText(VerifyUtils.isEmpty(goodsBean.getTitle()) ? "" : goodsBean.getTitle()); //商品简介
            tvOriginalPrice.setText(VerifyUtils.isEmpty(goodsBean.getPrice()) ? "" : "原价¥ " + goodsBean.getPrice()); //单份价格
            tvFightingPrice.setText(VerifyUtils.isEmpty(goodsBean.getGoodprice()) ? "" : "¥ " + goodsBean.getGoodprice() + "/" + goodsBean.getUnits()); //拼团价格
        }
    }

    /**
     * 去支付
     */
    private void goToPay(GroupConfirmOrderEntity data) {
        // Builds the payment screen's toolbar settings, then adds the order details to the same
        // bundle.
        Bundle bundle = new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back) //返回键图标
                .setTitleText(mActivity.getString(R.string.tv_offline_pay)) //title文字
                .setPreviousName(mActivity.getString(R.string.tv_return)) //匹配变色系统单位后的<返回时上页的名称>
                .build();
        // "source" and "orderType" are fixed tags for this flow. "types" carries the server's
        // order id and "orderNo" carries the order number, both taken from the confirm reply.
        bundle.putString("source", "redEnvelope");
        bundle.putString("types", data.getOrderid());
        bundle.putString("orderNo", data.getOrdersn());
        bundle.putString("orderType", "fightGroup");
        // The payment screen is started on top of this one; this activity is not finished here.
        intoActivity(GeneralPayActivity.class, bundle);
    }

}

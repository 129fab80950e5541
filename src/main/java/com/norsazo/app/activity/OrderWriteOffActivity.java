/*
 * Shows one order that is waiting to be written off and lets the merchant confirm the write-off.
 * onCreate sets up the title bar and status bar, then reads the order number into mOrderSn from
 * the "bundle" intent extra. initView then picks one of two detail requests by the number's
 * prefix. Each request encrypts its parameters, shows a loading dialog and, on success, fills the
 * bound views through setOrderDetails or setOrderDetails2. The confirm button calls writeOffOrder
 * through onViewClicked, which sends the same order number plus the shop id and closes the screen
 * on success.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.norsazo.app.entity.WriteOffOrder2Entity;
import com.norsazo.app.entity.WriteOffOrderEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单核销
 */
public class OrderWriteOffActivity extends XFBaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared again on unbind, so
     * the methods that write to them only work between those two points.
     */
    @BindView(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    /**
     * Set once in onCreate from the "bundle" extra; it stays null when the intent carries no
     * bundle, and a null value is then sent as "ordersn".
     */
    private String mOrderSn;//订单号


    /**
     * 获取待核销订单详情
     */
    private void getCheckOrderInfo() {
        // The parameters are the openid from shared preferences plus the order number; the whole
        // map becomes one encrypted string, which is the API call's only argument.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", mOrderSn);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty encrypted string ends the method before showLoading, so no request is sent and
        // there is no dialog to hide.
        if (VerifyUtils.isEmpty(encryptionStr)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }

        // The loading dialog shown here is dismissed by hide(-1, "") at the start of both
        // callbacks.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .getCheckOrderInfo(encryptionStr)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<WriteOffOrderEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<WriteOffOrderEntity> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        // There are three outcomes: a null response shows the generic load-failed
                        // text; error 0 with data fills the views; any other case shows the
                        // server's message.
                        if (!VerifyUtils.isEmpty(response)) {
                            //0为成功，其他失败
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    setOrderDetails(response.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 获取待核销订单详情[拼团]
     */
    private void getCheckOrderInfo2() {
        // This sends the same parameters as getCheckOrderInfo but uses a different endpoint and
        // entity type, and it handles a server error differently.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", mOrderSn);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionStr)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }

        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .getCheckOrderInfo2(encryptionStr)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<WriteOffOrder2Entity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<WriteOffOrder2Entity> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            //0为成功，其他失败
                            if (response.getError() == 0) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    setOrderDetails2(response.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                }
                            } else {
                                // Unlike the plain order path, a non-zero error code leaves this
                                // screen before the server message is toasted.
                                onBackPressed();
                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * UI初始化
     */
    private void initView() {
        // A null or empty number falls through to the plain path; for example "PT1001" calls
        // getCheckOrderInfo2, while "1001" or null calls getCheckOrderInfo.
        if (!VerifyUtils.isEmpty(mOrderSn) && mOrderSn.startsWith("PT")) {
            //拼团
            getCheckOrderInfo2();
        } else {
            //普通订单
            getCheckOrderInfo();
        }
    }

    /**
     * 赋值订单
     *
     * @param entity
     */
    private void setOrderDetails(WriteOffOrderEntity entity) {
        // Each field below is checked for emptiness on its own and falls back to an empty string,
        // so a partly filled entity still renders.
        if (VerifyUtils.isEmpty(entity))
            return;

        //设置商品图片
        PicasooUtil.setImageResource("http://shop.example/attachment/" + entity.getThumb(),
                R.mipmap.icon_default_image, ivGoodsLogo, 0);
        //商品名称
        tvGoodsName.setText(VerifyUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        //下单时间
        tvOrderTime.setText(VerifyUtils.isEmpty(entity.getCreatetime()) ? "" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(entity.getCreatetime())));

        //商品单价
        tvProductPrice.setText(VerifyUtils.isEmpty(entity.getPrice()) ? "" : "¥ " + entity.getPrice());
        tvOrderNumber.setText(VerifyUtils.isEmpty(entity.getOrdersn()) ? "" : "订单号：" + entity.getOrdersn());
        // The order time goes into two views with identical text.
        tvOrderTime2.setText(VerifyUtils.isEmpty(entity.getCreatetime()) ? "" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(entity.getCreatetime())));
        //数量
        tvOrderSum.setText(VerifyUtils.isEmpty(entity.getTotal()) ? "" : "数量：" + entity.getTotal());
        //总价
        tvTotalPrice.setText(VerifyUtils.isEmpty(entity.getPrice()) ? "" : "总价：" + entity.getPrice());
        //支付的总价
        tvActuallyPaid.setText(VerifyUtils.isEmpty(entity.getPrice()) ? "" : "实付：" + entity.getPrice());
    }

    /**
     * 赋值订单 PT
     *
     * @param entity
     */
    private void setOrderDetails2(WriteOffOrder2Entity entity) {
        // The title, thumbnail and prices come from the nested goodinfo object, while the order
        // number and time come from the top-level entity.
        if (VerifyUtils.isEmpty(entity))
            return;
        //设置商品图片
        PicasooUtil.setImageResource("http://shop.example/attachment/" + entity.getGoodinfo().getThumb(),
                R.mipmap.icon_default_image, ivGoodsLogo, 0);
        //商品名称
        tvGoodsName.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getTitle()) ? "" : entity.getGoodinfo().getTitle());
        //下单时间
        tvOrderTime.setText(VerifyUtils.isEmpty(entity.getCreatetime()) ? "" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(entity.getCreatetime())));

        //拼团价
        tvProductPrice.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getGroupsprice()) ? "" : "¥ " + entity.getGoodinfo().getGroupsprice());
        tvOrderNumber.setText(VerifyUtils.isEmpty(entity.getOrdersn()) ? "" : "订单号：" + entity.getOrdersn());
        tvOrderTime2.setText(VerifyUtils.isEmpty(entity.getCreatetime()) ? "" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(entity.getCreatetime())));
        //数量  拼团都为一个数量
        tvOrderSum.setText("数量：" + 1);
        //总价
        tvTotalPrice.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getGroupsprice()) ? "" : "总价：" + entity.getGoodinfo().getGroupsprice());
        //支付的总价
        tvActuallyPaid.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getGroupsprice()) ? "" : "实付：" + entity.getGoodinfo().getGroupsprice());
    }

    /**
     * 订单核销
     */
    private void writeOffOrder() {
        // Unlike the two detail requests, this one also sends "merchid", the shop id stored in
        // shared preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("merchid", SPUtils.getShopId(mActivity));
        map.put("ordersn", mOrderSn);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionStr)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }

        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .writeOffOrder(encryptionStr)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            //0为成功，其他失败
                            if (response.getError() == 0) {
                                // On success the toast shows the fixed text "核销成功" when the result
                                // is empty and the server message otherwise, and then the screen
                                // closes. On failure the screen stays open, so the button can be
                                // pressed again.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getResult()) ? "核销成功" : response.getMessage());
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the annotated views
        // up in it.
        setContentView(R.layout.activity_order_write_off);
        ButterKnife.bind(this);
        //处理状态栏与title
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Without a bundle, a default title bar is built with a back icon, the title text and the
        // previous-page label.
        Bundle titleBundle = bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)//titlebar返回图标
                .setTitleText("订单核销")//Title文字
                .setPreviousName(getString(R.string.tv_return))//上个页面文字
                .build() : bundle;
        changeTitle(new ChangeTitleEvent(titleBundle,
                ToolBarStyle.TITLE_B_T));
        //设置titlebar底部分隔线可见
        setTitleBottomLineVisibility(View.VISIBLE);
        //初始化沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)//设置状态栏颜色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色
                .init();
        //初始化数据
        if (!VerifyUtils.isEmpty(bundle)) {
            mOrderSn = bundle.getString("mOrderSn");
        }
        //初始化View
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImmersionBar state set up in onCreate for this activity is released after the base
        // class finishes its own teardown.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Only btn_confirm is routed here, so the switch has one case and ignores any other id.
        switch (view.getId()) {
            case R.id.btn_confirm:
                writeOffOrder();
                break;
        }
    }

}

/*
 * Builds the offline order screen for one product: the user picks a quantity, may pick one coupon
 * from a bottom dialog, and submits a purchase that leads to the payment screen. The product comes
 * from the "bundle" intent extra read in onCreate, and the coupon list is fetched once when the
 * view is set up. Quantity (value), the chosen coupon's benefit and its id are shared state: the
 * stepper buttons and the coupon click both recompute the amounts from them, and purchaseGoods
 * sends the quantity and coupon id. A successful purchase returns an order number that goToPay
 * passes on to GeneralPayActivity.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.GoodsDetailsEntity;
import com.norsazo.app.entity.UserCouponEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most methods read goodsDetails without a null check, so the screen expects the product to be
 * supplied through the intent bundle.
 */
public class OfflineSubmitOrderActivity extends XFBaseActivity {

    @BindView(R.id.iv_product_picture)
    ImageView ivProductPicture;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.btn_subtract)
    Button btnSubtract;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.iv_end_arrow)
    ImageView ivEndArrow;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    /**
     * Stays null when the intent has no bundle; initView then leaves the product views unfilled.
     */
    private GoodsDetailsEntity goodsDetails;
    /**
     * Current quantity, kept between min and max by the stepper and mirrored as text in
     * textNumber.
     */
    private int value = 1;
    private static final int min = 1;
    /**
     * Upper bound of 10000 units for the stepper.
     */
    private static final int max = 100 * 100;
    /**
     * True only after the last coupon request returned error 0 with a non-empty list; the coupon
     * row checks it before opening the dialog.
     */
    private boolean isCouponsList = false;

    /**
     * Starts empty and is replaced by the server list on a successful fetch.
     */
    private List<UserCouponEntity> dataList;
    /**
     * Copy of the list shown in the dialog; item clicks index into it by adapter position.
     */
    private List<UserCouponEntity> recycleViewData;
    /**
     * Looked up from the dialog's layout each time the dialog is built, so it belongs to the
     * current dialog.
     */
    private RecyclerView couponRecycler;
    private XFBaseRecyclerViewAdapter<UserCouponEntity> recyclerViewAdapter;
    /**
     * Sent as coupon_id; stays empty until a coupon is picked.
     */
    private String couponId = "";
    /**
     * Benefit of the chosen coupon, taken off the total; 0 means none.
     */
    private double couponBenefit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_submit_order);
        ButterKnife.bind(this);
        // The same bundle supplies both the title resources and the serialized product.
        Bundle builder = getIntent().getBundleExtra("bundle");
        // With no bundle, a default title is built here; otherwise the bundle itself carries the
        // title settings.
        changeTitle(new ChangeTitleEvent(builder == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_submit_order))
                .setPreviousName(getString(R.string.tv_return))
                .build() : builder, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
        // The product is read after the title is set, and must be read before initView because
        // initView fills the views from it.
        if (!VerifyUtils.isEmpty(builder)) {
            goodsDetails = (GoodsDetailsEntity) builder.getSerializable("goodsDetails");
        }
        initView();
    }

    /**
     * Consumes back-key events whose repeat count is 0, so a single back press does not close the
     * coupon dialog; held-key repeats return false and are left to the default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK://屏蔽返回按键
                    if (event.getRepeatCount() == 0)
                        return true;
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Quantity starts at 1 with no coupon, so total, pay amount and button text all show the unit
     * price.
     */
    private void initView() {
        dataList = new ArrayList<>();
        textNumber.setText(String.valueOf(value));
        // The coupon request is started even when no product was passed in.
        getUserCouponList();

        // When the price is empty, each price view is set to an empty string instead of the
        // currency prefix.
        if (!VerifyUtils.isEmpty(goodsDetails)) {
            PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + goodsDetails.getThumb(),
                    R.mipmap.icon_default_image, ivProductPicture);
            tvProductName.setText(VerifyUtils.isEmpty(goodsDetails.getTitle()) ? "" : goodsDetails.getTitle());
            tvProductPrice.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + goodsDetails.getMarketprice());
            tvTotal.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + goodsDetails.getMarketprice());
            tvPayAmount.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + goodsDetails.getMarketprice());
            btnSubmitOrder.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "提交订单 ¥ " + goodsDetails.getMarketprice());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the immersion bar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /*
      获取用户优惠券列表
    * */
    private void getUserCouponList() {
        // The only parameter is the stored openid; it is packed and encrypted into one request
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));

        String dataString = RequestUtils.splicingEncryptionString(mActivity, map);

        // An empty encrypted string means packing failed, so a toast is shown and no request is
        // sent.
        if (!VerifyUtils.isEmpty(dataString)) {

            // The loading indicator shown here is hidden in both onError and onSuccess.
            showLoading(getResources().getString(R.string.tv_loading));

            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserCoupon(dataString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserCouponEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed request is only logged; isCouponsList keeps its old value,
                            // so the coupon row reports no coupons.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserCouponEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                // Error 0 with data fills the list; error -3 sends the user to
                                // LoginActivity; anything else clears the flag.
                                if (model.getError() == 0 &&
                                        !VerifyUtils.isEmpty(model.getData()) &&
                                        model.getData().size() > 0) {
                                    isCouponsList = true;
                                    // The server list replaces dataList; it is what the coupon
                                    // dialog shows later.
                                    dataList = model.getData();
                                } else if (-3 == model.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    isCouponsList = false;
                                    LogUtils.i(model.getMessage());

                                }
                            } else {
                                LogUtils.i(model.getMessage());
                                isCouponsList = false;
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * number comes from textNumber, which always shows value, so it matches the stepper quantity.
     */
    private void purchaseGoods(int number) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("id", goodsDetails.getId());//产品id
        map.put("remark", "");//留言备注
        map.put("is_online", "0");//强制线下<1:是; 0:否>
        map.put("addressid", "");//收货地址id（线上订单必传）
        map.put("num", number);//到店自提购买数量
        map.put("coupon_id", couponId);//优惠券id

        // Same encryption step as the coupon request; an empty result shows the encryption-error
        // toast.
        String dataString = RequestUtils.splicingEncryptionString(mActivity, map);

        if (!VerifyUtils.isEmpty(dataString)) {

            RxHttpUtils
                    .createApi(ApiService.class)
                    .purchaseGoods(dataString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    // Only a response with error 0 and a non-empty ordersn leads
                                    // to payment; every other case shows the server message, or an
                                    // empty toast when there is none.
                                    if (!VerifyUtils.isEmpty(model.getOrdersn())) {
                                        String orderNo = model.getOrdersn();
                                        goToPay(orderNo);
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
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
     * Does nothing for an empty order number.
     */
    private void goToPay(String orderNo) {
        if (!VerifyUtils.isEmpty(orderNo)) {
            Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build();
            // The payment screen receives the order number and the fixed type "offline" along with
            // its title settings.
            bundle.putString("orderNo", orderNo);
            bundle.putString("orderType", "offline");
            intoActivity(GeneralPayActivity.class, bundle);
        }
    }

    /*
     * 设置RecyclerView 数据列表 适配器
     * */
    private void setRecyclerDataList(final List<UserCouponEntity> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        couponRecycler.setLayoutManager(linearLayoutManager);
        // The list is copied, so item clicks keep reading the entries that were passed in here.
        recycleViewData = new ArrayList<>();
        recycleViewData.clear();
        recycleViewData.addAll(list);
        /*
         * 参数1 上下文
         * 参数4 数据
         * 参数5 布局文件
         * */
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<UserCouponEntity>(mActivity, null,
                couponRecycler, recycleViewData, R.layout.item_shop_coupons_item_layout) {
            @Override
            public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, UserCouponEntity userCouponEntity) {
                // Binding happens only for BaseViewHolder rows; other holder types are left
                // untouched.
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder viewHolder = (BaseViewHolder) holder;
                    try {
                        // Type "1" shows the benefit amount with tv_text; any other type shows the
                        // discount value with tv_fold.
                        if ("1".equals(userCouponEntity.getType())) {
                            viewHolder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
                            viewHolder.getView(R.id.tv_fold).setVisibility(View.GONE);
                            viewHolder.setText(R.id.tv_coupons_amount,
                                    VerifyUtils.isEmpty(userCouponEntity.getBenefit()) ? "" : VerifyUtils.subZeroAndDot(userCouponEntity.getBenefit()));
                        } else {
                            viewHolder.getView(R.id.tv_text).setVisibility(View.GONE);
                            viewHolder.getView(R.id.tv_fold).setVisibility(View.VISIBLE);
                            viewHolder.setText(R.id.tv_coupons_amount,
                                    VerifyUtils.isEmpty(userCouponEntity.getDiscount()) ? "" : VerifyUtils.subZeroAndDot(userCouponEntity.getDiscount()));
                        }
                        // The condition string becomes the minimum-spend text; an empty condition
                        // leaves that line blank.
                        String condition = VerifyUtils.isEmpty(userCouponEntity.getCondition()) ? "" : VerifyUtils.subZeroAndDot(userCouponEntity.getCondition());
                        viewHolder.setText(R.id.tv_use_desc,
                                VerifyUtils.isEmpty(userCouponEntity.getCondition()) ? "" : "满" + condition + "元可用");

                        viewHolder.setText(R.id.tv_voucher_type,
                                VerifyUtils.isEmpty(userCouponEntity.getTitle()) ? "" : userCouponEntity.getTitle());

                        // limit_days takes precedence over the start and end dates. Without it,
                        // end_at must be numeric seconds. An empty end_at shows no validity
                        // text.
                        if (!VerifyUtils.isEmpty(userCouponEntity.getLimit_days())) {
                            viewHolder.setText(R.id.tv_validity_period,
                                    VerifyUtils.isEmpty(userCouponEntity.getLimit_days()) ? "" : userCouponEntity.getLimit_days() + "天内有效");
                        } else {
                            // end_at goes to Long.parseLong; a non-numeric value throws, and the
                            // catch below leaves the rest of that row unset without crashing the
                            // list.
                            String end_at = VerifyUtils.isEmpty(userCouponEntity.getEnd_at()) ? "" : userCouponEntity.getEnd_at();
                            String startTime = "";
                            if (!VerifyUtils.isEmpty(userCouponEntity.getStart_at())){
                                startTime = userCouponEntity.getStart_at();
                            }
                            viewHolder.setText(R.id.tv_validity_period,
                                    VerifyUtils.isEmpty(end_at) ? "" : "有效期至：" + DateUtils.secondToDate(Long.parseLong(end_at)));
                        }

                        // The receive button is hidden because these are coupons the user already
                        // owns.
                        viewHolder.getView(R.id.tv_receive).setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };

        // A fresh RecyclerView comes with each new dialog, so this spacing is added once per list.
        couponRecycler.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10f)));
        couponRecycler.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.autoRefresh();

        /*
         * 设置条目点击事件
         * */
        recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                double price = VerifyUtils.toDouble(goodsDetails.getMarketprice());
                // The benefit is taken off the total for the current quantity. Example: price
                // "100", quantity 1 and benefit "20" give payAmount 80.
                String benefit = VerifyUtils.isEmpty(recycleViewData.get(position).getBenefit()) ? "" : VerifyUtils.subZeroAndDot(recycleViewData.get(position).getBenefit());
                couponBenefit = VerifyUtils.isEmpty(benefit) ? 0 : VerifyUtils.toDouble(benefit);
                // Only the pay amount and the button change; tvTotal keeps the undiscounted total.
                String payAmount = VerifyUtils.toDecimal(value * price - couponBenefit);
                // Picking a coupon whose benefit is empty still stores its id, with couponBenefit
                // set to 0.
                couponId = VerifyUtils.isEmpty(recycleViewData.get(position).getId()) ? "" : recycleViewData.get(position).getId();

                tvPayAmount.setText("¥ " + payAmount);
                btnSubmitOrder.setText("提交订单 ¥ " + payAmount);
                // Uses the dialog field, which showCouponDialog sets before the list is built, so
                // this closes the dialog that is showing.
                dialog.dismiss();
            }
        });

    }

    /**
     * Set by showCouponDialog and dismissed by the close icon or a coupon click.
     */
    private Dialog dialog;

    /**
     * The stepper, submit button and coupon row share this handler, and each case reads the shared
     * state.
     */
    @OnClick({R.id.btn_subtract, R.id.btn_add, R.id.btn_submit_order, R.id.coupon_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_subtract:
                // At 1 only a toast is shown; otherwise the quantity drops by one and the amounts
                // are recomputed.
                if (value == min) {
                    ToastUtils.getInstanc(mActivity).showToast("已达到最小值");
                } else if (value > min) {
                    value -= 1;
                    // Reaching the minimum greys out the minus button; the plus button is reset
                    // because it can be used again.
                    if (value == min)
                        btnSubtract.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);

                    textNumber.setText(String.valueOf(value));

                    btnAdd.setBackgroundResource(R.drawable.selecter_right);

                    //单价
                    double price = VerifyUtils.toDouble(goodsDetails.getMarketprice());

                    //总价
                    String totalPrice = VerifyUtils.toDecimal(value * price);

                    // The chosen coupon's benefit is taken off again for the new quantity: price
                    // "25", quantity 3 and benefit 10 give a total of 75 and a pay amount of 65.
                    String payAmount = VerifyUtils.toDecimal(value * price - couponBenefit);
                    tvTotal.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + totalPrice);
                    tvPayAmount.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + payAmount);
                    btnSubmitOrder.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "提交订单 ¥ " + payAmount);
                }
                break;
            case R.id.btn_add:
                if (value == max) {
                    ToastUtils.getInstanc(mActivity).showToast("已达到最大值");
                } else if (value < max) {
                    value += 1;
                    // Reaching 10000 greys out the plus button; the minus button becomes usable
                    // again below.
                    if (value == max)
                        btnAdd.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);

                    textNumber.setText(String.valueOf(value));

                    btnSubtract.setBackgroundResource(R.drawable.selecter_left);

                    //单价
                    double price = VerifyUtils.toDouble(goodsDetails.getMarketprice());

                    //总价
                    String totalPrice = VerifyUtils.toDecimal(value * price);

                    String payAmount = VerifyUtils.toDecimal(value * price - couponBenefit);
                    tvTotal.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + totalPrice);
                    tvPayAmount.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "¥ " + payAmount);
                    btnSubmitOrder.setText(VerifyUtils.isEmpty(goodsDetails.getMarketprice()) ? "" : "提交订单 ¥ " + payAmount);
                }
                break;
            case R.id.btn_submit_order:
                // Parses the displayed quantity, which is always value written as digits.
                int number = Integer.parseInt(textNumber.getText().toString().trim());
                purchaseGoods(number);
                break;
            case R.id.coupon_layout:
                // The dialog opens only after a successful fetch with at least one coupon.
                if (isCouponsList && dataList.size() > 0)
                    showCouponDialog(dataList);
                else
                    ToastUtils.getInstanc(mActivity).showToast("暂无优惠券");
                break;
        }
    }

    /**
     * Builds a new dialog on each call, so the list and its adapter are set up again each time it
     * opens.
     */
    private void showCouponDialog(List<UserCouponEntity> list) {
        if (!VerifyUtils.isEmpty(list) && list.size() > 0) {
            /*加载dialog布局View*/
            dialog = new Dialog(mActivity, R.style.loading_dialog);
            //填充对话框的布局
            dialog.setContentView(R.layout.dialog_coupon_layout);

            //初始化控件
            LinearLayout layout = dialog.findViewById(R.id.dialog_layout);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // The list area is fixed to half the screen height.
            params.height = DisplayUtil.getScreenHeight(mActivity) / 2;
            layout.setLayoutParams(params);

            TextView tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
            tvDialogTitle.setText("优惠券");

            dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // couponRecycler must be set before setRecyclerDataList, which configures it.
            couponRecycler = dialog.findViewById(R.id.coupon_recycler_view);
            setRecyclerDataList(list);

            dialog.show();
            // With outside touches turned off and single back presses consumed, the close icon or
            // a coupon pick closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(keyListener);

            //以下代码设置Dialog的显示样式
            Window dialogWindow = dialog.getWindow();
            // Window settings are applied after show(): the dialog sits at the bottom with its
            // animation style.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_style);  //添加动画

            // 去掉Dialog顶部间隙
            View view1 = dialogWindow.getDecorView();
            view1.setPadding(0, 0, 0, 0);

            // Width fills the screen and height follows the content, after the decor padding above
            // is removed.
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度设置为全屏
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度设置为内容高度
            dialogWindow.setAttributes(p);     //设置生效
        } else {
            ToastUtils.getInstanc(mActivity).showToast("暂无优惠券！");
        }
    }
}

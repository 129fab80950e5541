/*
 * Creates or edits a coupon. An optional serializable coupon in the intent's "bundle" extra fills
 * the form. Three radio groups set the coupon type, validity mode and release flag, which are kept
 * in int fields. Saving checks the inputs and builds a parameter map, then signs it with an MD5 of
 * the key-sorted map plus a fixed suffix. The JSON is Base64-encoded and sent to the publish
 * endpoint, or to the update endpoint when a coupon id is known. A successful reply posts a
 * RefreshEvent and closes the screen.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.NearbyMerchantEvents;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.AndroidBug5497Workaround;
import com.norsazo.app.utils.AndroidWorkaround;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券详情页 (发布/编辑)
 */
public class CouponDetailsActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_type_group)
    RadioGroup rgTypeGroup;
    @BindView(R.id.rb_full_coupon)
    RadioButton rbFullCoupon;
    @BindView(R.id.rb_discount_coupon)
    RadioButton rbDiscountCoupon;
    @BindView(R.id.et_coupon_name)
    EditText etCouponName;
    @BindView(R.id.rg_validity_type)
    RadioGroup rgValidityType;
    @BindView(R.id.rb_days)
    RadioButton rbDays;
    @BindView(R.id.rb_period)
    RadioButton rbPeriod;
    @BindView(R.id.days_layout)
    LinearLayout daysLayout;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.period_layout)
    LinearLayout periodLayout;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_circulation)
    EditText etCirculation;
    @BindView(R.id.et_limited)
    EditText etLimited;
    @BindView(R.id.et_instructions)
    TextView etInstructions;
    @BindView(R.id.tv_consumption_hint)
    TextView tvConsumptionHint;
    @BindView(R.id.et_consumption)
    TextView etConsumption;
    @BindView(R.id.tv_less_hint)
    TextView tvLessHint;
    @BindView(R.id.et_less)
    TextView etLess;
    @BindView(R.id.consumption_layout)
    RelativeLayout consumption_layout;
    @BindView(R.id.rb_release)
    RadioButton rbRelease;
    @BindView(R.id.rb_no_release)
    RadioButton rbNoRelease;
    @BindView(R.id.rg_is_release)
    RadioGroup rgIsRelease;
    @BindView(R.id.btn_save)
    Button btnSave;

    private int mCouponType = 1;//1满减券，2折扣券
    private int validityPeriodType = 1;//1时长  2时间段
    private int isRelease = 1;//是否发布 1 发布 0 不发布
    /**
     * The coupon being edited. It stays null when creating, which leaves couponId null, so saving
     * goes to the publish endpoint.
     */
    private CouponBean dataList;
    /**
     * Set in initView from the edited coupon, or to an empty string when that coupon has no id.
     * Null and empty both mean create, because buildParameters tests it with VerifyUtils.isEmpty.
     */
    private String couponId;
    /**
     * Rebuilt on every showTimePicker call, so it always holds the picker opened last.
     */
    private TimePickerView pvTime;
    /**
     * Replaced, not merged, by each NearbyMerchantEvents received in onListDataChange.
     */
    private String ids;
    /**
     * Written only by onActivityResult when the result code matches.
     */
    private String commodityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        // Binding must happen before initView, which attaches listeners to the bound views and
        // writes to them. initParams must run before initView because it fills dataList, which
        // initView reads.
        ButterKnife.bind(this);
        initParams();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup that initParams applied with ImmersionBar.
        ImmersionBar.with(this).destroy();
    }

    private void initParams() {
        // The same bundle serves twice: as the title configuration when present, and as the
        // carrier of the "mDataList" coupon.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle, a default title is built from the publish-coupons string, a black back
        // icon and a return label.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_publish_coupons))
                        .setPreviousName(getString(R.string.tv_return)).build()
                , ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        //设置沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //修复软键盘弹出挡住布局问题
        AndroidBug5497Workaround.assistActivity(this);

        //有虚拟导航栏时调整布局
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        //编辑时传入的优惠券数据
        if (!VerifyUtils.isEmpty(bundle)) {
            // Bundle.getSerializable returns null when "mDataList" is absent, so a bundle without
            // it keeps the screen in create mode.
            dataList = (CouponBean) bundle.getSerializable("mDataList");
        }
    }

    private void initView() {
        // The listeners are attached before the setChecked calls below. A change in checked state
        // caused by prefilling therefore also runs onCheckedChanged, which updates the hint labels
        // and the visibility of the days or period layouts.
        rgTypeGroup.setOnCheckedChangeListener(this);
        rgValidityType.setOnCheckedChangeListener(this);
        rgIsRelease.setOnCheckedChangeListener(this);
        if (!VerifyUtils.isEmpty(dataList)) {
            couponId = VerifyUtils.isEmpty(dataList.getId()) ? "" : dataList.getId();
            // The stored type is a numeric string. A value of 1 selects a full-reduction coupon,
            // and any other number selects discount.
            mCouponType = Integer.parseInt(dataList.getType());
            if (1 == mCouponType) {
                rbFullCoupon.setChecked(true);
            } else {
                rbDiscountCoupon.setChecked(true);
            }
            etCouponName.setText(VerifyUtils.isEmpty(dataList.getTitle()) ? "" : dataList.getTitle());
            // As with the type, a time_type of 1 means a duration in days, and any other number
            // selects the start/end period.
            validityPeriodType = Integer.parseInt(dataList.getTime_type());
            if (1 == validityPeriodType) {
                rbDays.setChecked(true);
            } else {
                rbPeriod.setChecked(true);
            }
            etDays.setText(VerifyUtils.isEmpty(dataList.getLimit_days()) ? "" : dataList.getLimit_days());

            //获取开始时间、结束时间
            String stime = VerifyUtils.isEmpty(dataList.getStart_at()) ? "" : dataList.getStart_at();
            String endTime = VerifyUtils.isEmpty(dataList.getEnd_at()) ? "" : dataList.getEnd_at();
            if (!VerifyUtils.isEmpty(stime)) {
                tvStartingTime.setText(DateUtils.secondToDate(Long.parseLong(stime)));
            }
            if (!VerifyUtils.isEmpty(endTime)) {
                tvEndTime.setText(DateUtils.secondToDate(Long.parseLong(endTime)));
            }

            etCirculation.setText(VerifyUtils.isEmpty(dataList.getNum()) ? "" : dataList.getNum());
            etLimited.setText(VerifyUtils.isEmpty(dataList.getLimit_get()) ? "" : dataList.getLimit_get());
            etInstructions.setText(VerifyUtils.isEmpty(dataList.getContent()) ? "" : dataList.getContent());
            etConsumption.setText(VerifyUtils.isEmpty(dataList.getCondition()) ? "" : dataList.getCondition());
            // One field, etLess, holds both the reduction amount and the discount. Which backend
            // value fills it depends on the coupon type, and buildParameters sends it under the
            // key that matches the type.
            if (1 == mCouponType) {//满减
                etLess.setText(VerifyUtils.isEmpty(dataList.getBenefit()) ? "" : dataList.getBenefit());
            } else {//折扣
                etLess.setText(VerifyUtils.isEmpty(dataList.getDiscount()) ? "" : dataList.getDiscount());
            }
        }
    }

    /**
     * 根据选中项更新优惠券类型、有效期类型和发布状态
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The ids from all three groups are distinct, so a single switch on checkedId handles
        // every group without looking at the group argument.
        switch (checkedId) {
            case R.id.rb_full_coupon:
                mCouponType = 1;//满减券
                tvLessHint.setText("减");
                etLess.setHint("请输入满减金额");
                break;
            case R.id.rb_discount_coupon:
                mCouponType = 2;//折扣券
                tvLessHint.setText("折");
                etLess.setHint("请输入满减折扣");
                break;
            case R.id.rb_days:
                validityPeriodType = 1;//时长
                // Only one validity input is visible at a time. check and buildParameters follow
                // validityPeriodType in the same way, so the hidden input is neither checked nor
                // sent.
                periodLayout.setVisibility(View.GONE);
                daysLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_period:
                validityPeriodType = 2;//时间段
                periodLayout.setVisibility(View.VISIBLE);
                daysLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_release:
                isRelease = 1;//发布
                break;
            case R.id.rb_no_release:
                isRelease = 0;//不发布
                break;
        }
    }

    /**
     * 商品id的集合
     */
    @Subscribe
    public void onListDataChange(NearbyMerchantEvents event) {
        // Each event overwrites the stored ids. A null event leaves the previous value in place.
        if (event != null) {
            ids = event.getIds();
        }
    }

    /**
     * 选择时间
     */
    private void showTimePicker(final String type, String title) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //可选范围：今天至2099-12-31
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        // Calendar months start at zero, so 11 is December.
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            if ("start".equals(type)) {
                tvStartingTime.setText(getTime(date));//选中事件回调
            } else if ("end".equals(type)) {
                tvEndTime.setText(getTime(date));//选中事件回调
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(0xFF101010)
                .setSubmitColor(0xFFFF0000)
                .setCancelColor(0xFF888888)
                .setTitleBgColor(0xFFEEEEEE)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.8f)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // Resets the wheels to now every time the picker opens. A time chosen earlier is therefore
        // not preselected when the picker reopens.
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法
        pvTime.show();
    }

    /**
     * Formats in the device's default time zone with a 24-hour clock and seconds. buildParameters
     * passes this text to DateUtils.date2TimeStamp, so changing the pattern changes what that call
     * receives.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        //保留 时分秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @OnClick({R.id.tv_starting_time, R.id.tv_end_time, R.id.btn_save})
    public void onViewClicked(View view) {
        // Saving runs buildParameters only after check passes. It passes couponId, which is null
        // or empty in create mode.
        switch (view.getId()) {
            case R.id.tv_starting_time://开始时间
                showTimePicker("start", "请选择活动开始时间");
                break;
            case R.id.tv_end_time://结束时间
                showTimePicker("end", "请选择活动结束时间");
                break;
            case R.id.btn_save://发布优惠券
                if (check()) buildParameters(couponId);
                break;
        }
    }

    /**
     * Fields are checked in a fixed order. The first missing one gets focus and a toast, and the
     * method returns false, so only one problem is reported per tap. In period mode a missing time
     * opens the picker instead of focusing. Placeholder text in a time view counts as unset. For
     * example: name filled, duration mode, days empty leads to focus on etDays, a toast and false.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etCouponName.getText().toString().trim())) {
            etCouponName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("优惠券名称");
            return false;
        } else {
            if (validityPeriodType == 1) {//时长
                if (VerifyUtils.isEmpty(etDays.getText().toString().trim())) {
                    etDays.requestFocus();
                    ToastUtils.getInstanc(mActivity).showToast("有效期去天数不能为空");
                    return false;
                }
            } else if (validityPeriodType == 2) {//时间段
                // A time counts as missing when its text is empty or still equals the prompt text.
                if (VerifyUtils.isEmpty(tvStartingTime.getText().toString().trim())
                        || "请选择开始时间".equals(tvStartingTime.getText().toString().trim())) {
                    showTimePicker("start", "请选择活动开始时间");
                    ToastUtils.getInstanc(mActivity).showToast("活动开始时间不能为空");
                    return false;
                }
                if (VerifyUtils.isEmpty(tvEndTime.getText().toString().trim())
                        || "请选择结束时间".equals(tvEndTime.getText().toString().trim())) {
                    showTimePicker("end", "请选择活动结束时间");
                    ToastUtils.getInstanc(mActivity).showToast("活动结束时间不能为空");
                    return false;
                }
            }
            if (VerifyUtils.isEmpty(etCirculation.getText().toString().trim())) {
                etCirculation.requestFocus();
                ToastUtils.getInstanc(mActivity).showToast("优惠券发行量不能为空");
                return false;
            }
            if (VerifyUtils.isEmpty(etLimited.getText().toString().trim())) {
                etLimited.requestFocus();
                ToastUtils.getInstanc(mActivity).showToast("优惠券每人限领不能为空");
                return false;
            }
            if (VerifyUtils.isEmpty(etInstructions.getText().toString().trim())) {
                etInstructions.requestFocus();
                ToastUtils.getInstanc(mActivity).showToast("使用说明不能为空");
                return false;
            }
            // The consumption threshold is examined only when etLess is empty, and only for
            // full-reduction coupons. If it is also empty it is reported first; otherwise the
            // missing reduction amount is reported.
            if (VerifyUtils.isEmpty(etLess.getText().toString().trim())) {
                etLess.requestFocus();
                if (2 == mCouponType) {
                    ToastUtils.getInstanc(mActivity).showToast("满减折扣不能为空");
                    return false;
                } else {
                    if (VerifyUtils.isEmpty(etConsumption.getText().toString().trim())) {
                        etConsumption.requestFocus();
                        ToastUtils.getInstanc(mActivity).showToast("消费满减金额不能为空");
                        return false;
                    }
                    ToastUtils.getInstanc(mActivity).showToast("满减金额不能为空");
                    return false;
                }
            }
        }
        return true;
    }

    private void buildParameters(String couponId) {
        // Both timestamps are computed in every mode, but they are added to the map only in period
        // mode.
        String stringStartingTime = tvStartingTime.getText().toString().trim();
        String date2TimeStamp = DateUtils.date2TimeStamp(stringStartingTime);

        String stringEndTime = tvEndTime.getText().toString().trim();
        String endTimeStamp = DateUtils.date2TimeStamp(stringEndTime);

        String title = etCouponName.getText().toString().trim();
        String days = etDays.getText().toString().trim();
        String num = etCirculation.getText().toString().trim();
        String limit_get = etLimited.getText().toString().trim();
        String content = etInstructions.getText().toString().trim();
        String condition = etConsumption.getText().toString().trim();
        String benefit = etLess.getText().toString().trim();
        String discount = etLess.getText().toString().trim();
        String ids = this.ids;

        Map<String, Object> map = new HashMap<>();
        // The id is added only when editing. Because it is in the map before signing, it is also
        // part of the signed string.
        if (!VerifyUtils.isEmpty(couponId)) {//优惠券id
            map.put("id", couponId);
        }
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("type", mCouponType);//优惠券类型(1满减券 2折扣券)
        map.put("title", title);//优惠券名称
        map.put("time_type", validityPeriodType);//有效期类型(1时长 2时间段)
        // Duration mode sends limit_days. Period mode sends start_at and end_at instead, never
        // both.
        if (1 == validityPeriodType) {
            map.put("limit_days", days);
        } else {
            map.put("start_at", date2TimeStamp);
            map.put("end_at", endTimeStamp);
        }
        map.put("num", num);//优惠券发行量
        map.put("limit_get", limit_get);//每人限领
        map.put("content", content);//使用说明
        // etLess goes out as benefit for full-reduction coupons and as discount otherwise.
        // condition is sent for both types.
        if (1 == mCouponType) {//满减优惠券
            map.put("benefit", benefit);
        } else {//折扣券
            map.put("discount", discount);
        }
        map.put("condition", condition);//消费满减（元）
        map.put("status", isRelease);//1发布  0不发布

        // The map is sorted by key and joined into one string by RequestUtils. The fixed suffix is
        // appended and the MD5 is taken before "sign" is added, so the sign does not cover itself.
        // The whole map, sign included, is then serialized with Gson and Base64-encoded into the
        // single string sent to the server.
        String sortMapByKey = RequestUtils.stringStitching(RequestUtils.sortMapByKey(map));
        if (!VerifyUtils.isEmpty(sortMapByKey)) {
            String mD5Util = MD5Util.getMD5(sortMapByKey + "SIGN_SALT_PLACEHOLDER");
            map.put("sign", mD5Util);//签名规则
            String json = new Gson().toJson(map);
            String encode = Base64Utils.encode(json.getBytes());
            // An empty or null couponId creates a coupon, and any other value updates that coupon.
            if (VerifyUtils.isEmpty(couponId)) {
                publishCoupons(encode);
            } else {
                updateCoupons(encode);
            }
        } else {
            // When the joined string is empty, nothing is sent and only the error toast appears.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 更新优惠券内容
     */
    private void updateCoupons(final String params) {
        // The loading view is shown before the request, and both callbacks call hide, so it closes
        // whether the request fails or succeeds.
        showLoading("加载中...");
        RxHttpUtils
                .createApi(ApiService.class)
                .updateCoupons(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    // Transport failures are only logged. The user sees the loading view close but
                    // gets no toast.
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);//错误回调
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            // Error 0 shows the result text, posts a RefreshEvent so listeners can
                            // reload, and leaves via onBackPressed. Error -3 shows the message and
                            // opens LoginActivity. Other codes only show the message. A null
                            // response shows the load-failed string.
                            if (response.getError() == 0) {
                                //成功
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getResult()) ? "" : response.getResult());
                                EventBus.getDefault().post(new RefreshEvent());//刷新页面
                                onBackPressed();//销毁当前页面
                            } else if (-3 == response.getError()) {//登录过期
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {//message
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 创建优惠券
     */
    private void publishCoupons(final String params) {
        // Mirrors updateCoupons step for step and differs only in the ApiService method called.
        // Keep the two handlers in step when either one changes.
        showLoading("加载中...");
        RxHttpUtils
                .createApi(ApiService.class)
                .publishCoupons(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // As in updateCoupons, a failure only closes the loading view and writes a
                        // log line.
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);//错误回调
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            // The reply handling is the same as in updateCoupons: 0 closes the
                            // screen after posting a refresh, -3 goes to login, and anything else
                            // shows the server message.
                            if (response.getError() == 0) {
                                //成功
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getResult()) ? "" : response.getResult());
                                EventBus.getDefault().post(new RefreshEvent());//刷新页面
                                onBackPressed();//销毁当前页面
                            } else if (-3 == response.getError()) {//登录过期
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {//message
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is tested, so any request code that returns 8881 overwrites commodityId
        // with the "commodityId" extra.
        super.onActivityResult(requestCode, resultCode, data);
        //响应码为8881时取回商品id
        if (resultCode == 8881) {
            String commodityId = data.getStringExtra("commodityId");
            this.commodityId = commodityId;
        }
    }
}

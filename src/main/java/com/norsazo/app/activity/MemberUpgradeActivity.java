/*
 * Lets a member see their current level, pick a higher level from a wheel picker and place an
 * upgrade order, which is then handed to the payment screen. getMemberUpgrade fetches the level
 * data with a request signed from the stored openid. On start it only fills in the current level;
 * tapping the option row fetches again and opens the picker. The picker callback stores the chosen
 * level id in mId and writes the level name and price into the views. isCheck then reads both
 * before memberUpgradeOrder sends them, and a successful order goes to goToPay, which opens
 * GeneralPayActivity.
 */
package com.norsazo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MemberGradepayEntity;
import com.norsazo.app.entity.MemberUpgradeEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberUpgradeActivity extends XFBaseActivity {

    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.optional_layout)
    RelativeLayout optionalLayout;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_optional)
    TextView tvOptional;

    /**
     * Id of the level picked in the picker; it stays null until a pick is made, and isCheck blocks
     * ordering while it is empty. It is written in the same callback as tvNeedPay, so after a pick
     * the two describe the same level.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_upgrade);
        ButterKnife.bind(this);
        // A title bundle passed under the key "bundle" replaces the default title. The default
        // adds a right-hand title text, which onViewClicked handles as tv_title_right_text to open
        // the upgrade record list.
        Bundle extras = getIntent().getBundleExtra("bundle");
        ChangeTitleEvent event = new ChangeTitleEvent(extras == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back).setTitleText("会员升级").setTitleRightText("升级记录")
                .setPreviousName(getString(R.string.tv_return)).build() : extras, ToolBarStyle.TITLE_B_T_T);
        changeTitle(event);
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // Type 0 only fills in the current level name, so no picker appears when the screen opens.
        getMemberUpgrade(0);
    }

    /**
     * 检查数据
     *
     * @return true数据无问题，false数据问题
     */
    private boolean isCheck() {
        if (VerifyUtils.isEmpty(mId)) {
            ToastUtils.getInstanc(mActivity).showToast("请先选择升级级别");
            return false;
        }

        // The price text is filled only by the picker callback, so an empty value also means no
        // level was picked; both checks therefore show the same message.
        if (VerifyUtils.isEmpty(tvNeedPay.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("请先选择升级级别");
            return false;
        }
        return true;
    }

    /**
     * 获取会员升级列表
     */
    private void getMemberUpgrade(final int type) {
        // The openid is the only parameter. RequestUtils turns the map into the signed string sent
        // as the request's sole argument, and an empty result stops here with an encryption-error
        // toast.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        String sign = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(sign)) {
            // Both callbacks call hide to clear any loading state before reporting the outcome.
            RxHttpUtils.createApi(ApiService.class)
                    .getMemberUpgrade(sign)
                    .compose(Transformer.<BaseModel<MemberUpgradeEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<MemberUpgradeEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<MemberUpgradeEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // Error code 0 means success. Any other code, or a success without
                                // data, shows the server's message instead.
                                if (0 == response.getError()) {
                                    if (!VerifyUtils.isEmpty(response.getData())) {
                                        setMemberUpgrade(response.getData(), type);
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
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 设置会员升级选择的数据
     *
     * @param memberUpgradeEntity 下拉数据
     */
    private void setMemberUpgrade(MemberUpgradeEntity memberUpgradeEntity, int type) {
        if (!VerifyUtils.isEmpty(memberUpgradeEntity)) {
            // getMember() is read without its own check, so a non-empty entity must carry a member
            // object.
            tvCurrent.setText(VerifyUtils.isEmpty(memberUpgradeEntity.getMember().getLevelname())
                    ? "" : memberUpgradeEntity.getMember().getLevelname());
            // Example: on start type is 0, so only tvCurrent changes. A tap on the option row
            // passes 200, so the level list goes to setMemberData and the picker opens. Each tap
            // refetches the list and builds a new picker.
            if (type != 0) {
                setMemberData(memberUpgradeEntity.getLevel());
            }
        }
    }

    /**
     * 设置会员选择数据
     *
     * @param level 下拉内容
     */
    private void setMemberData(final List<MemberUpgradeEntity.LevelBean> level) {
        if (!VerifyUtils.isEmpty(level)) {
            // options1 indexes the same level list passed to setPicker, so level.get(options1) is
            // the entry the user picked. The other two indices are unused because only one column
            // is set.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String value = level.get(options1).getLevelname();
                    mId = level.get(options1).getId();
                    tvOptional.setText(value);
                    // This price text is later sent unchanged as the order's price, so the amount
                    // shown is the amount ordered.
                    tvNeedPay.setText(level.get(options1).getPaymoney());
                }
            }).setTitleText("请选择会员级别")
                    .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18)
                    .setOutSideCancelable(false).setContentTextSize(16).setSubCalSize(16)
                    .setLineSpacingMultiplier(2.8f).build();
            // The second and third columns are null, which gives a single-column picker of levels.
            pvOptions.setPicker(level, null, null);
            pvOptions.show();
        }
    }

    /**
     * 会员升级订单生成
     */
    private void memberUpgradeOrder() {
        // The order carries the picked level id and the price text from tvNeedPay. Callers run
        // isCheck first, so neither value is empty.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        paramsMap.put("levelid", mId);
        paramsMap.put("price", tvNeedPay.getText().toString().trim());
        String sign = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(sign)) {
            // The loading indicator is shown only after signing succeeds, and each callback
            // removes it with hide.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .memberUpgradeOrder(sign)
                    .compose(Transformer.<BaseModel<MemberGradepayEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<MemberGradepayEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<MemberGradepayEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                if (0 == response.getError()) {
                                    // The order object comes from response.getOrder(), not
                                    // getData(). Without it the server message is shown and no
                                    // payment screen opens.
                                    if (!VerifyUtils.isEmpty(response.getOrder())) {
                                        goToPay(response.getOrder());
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
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 跳转到付款界面
     */
    private void goToPay(MemberGradepayEntity memberGradepayEntity) {
        if (!VerifyUtils.isEmpty(memberGradepayEntity)) {
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build();
            // The payment screen receives a fixed source value, the order id under "types", the
            // order number, and "upgrade" as the order type.
            bundle.putString("source", "redEnvelope");
            bundle.putString("types", memberGradepayEntity.getId());
            bundle.putString("orderNo", memberGradepayEntity.getOrdersn());
            bundle.putString("orderType", "upgrade");
            intoActivity(GeneralPayActivity.class, bundle);
        }
    }

    @OnClick({R.id.btn_confirm_pay, R.id.optional_layout, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        // Confirm validates and then places the order. The option row refetches the levels with a
        // non-zero type so the picker opens. The title's right text opens the upgrade record list
        // with its own title bundle.
        switch (view.getId()) {
            case R.id.btn_confirm_pay:
                if (isCheck()) {
                    memberUpgradeOrder();
                }
                break;
            case R.id.optional_layout:
                getMemberUpgrade(200);
                break;
            case R.id.tv_title_right_text:
                intoActivity(MemberUpgradeRecordActivity.class, new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back).setTitleText("升级记录")
                        .setPreviousName(mActivity.getString(R.string.tv_return)).build());
                break;
            default:
                break;
        }
    }
}

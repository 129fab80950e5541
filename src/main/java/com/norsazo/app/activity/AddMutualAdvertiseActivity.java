/*
 * Collects the form for a mutual advertisement and posts it to the server. Radio-group and
 * checkbox callbacks turn the user's choices into state fields: the ad type, the display flags,
 * and the specified-goods and merchant-scope codes. Picker screens report back through
 * onActivityResult and EventBus subscriber methods, which set the chosen commodity, the related
 * item id and the merchant ids. Picking a display image uploads it at once, and only the filename
 * the server returns is kept. Pressing release runs check(), builds a parameter map from the
 * state, encodes it with RequestUtils.splicingEncryptionString and sends it through
 * releaseMutualAdvertising; a successful reply closes the screen.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norsazo.app.HttpConnect;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.NearbyMerchantEvents;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.AndroidBug5497Workaround;
import com.norsazo.app.utils.AndroidWorkaround;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class AddMutualAdvertiseActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_ad_name)
    EditText etAdName;
    @BindView(R.id.cb_share_visible)
    CheckBox cbShareVisible;
    @BindView(R.id.cb_shop_visible)
    CheckBox cbShopVisible;
    @BindView(R.id.cb_map_visible)
    CheckBox cbMapVisible;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.rb_red_envelope)
    RadioButton rbRedEnvelope;
    @BindView(R.id.rb_real_thing)
    RadioButton rbRealThing;
    @BindView(R.id.rg_ad_type)
    RadioGroup rgAdType;
    @BindView(R.id.tv_product_types)
    TextView tvProductTypes;
    @BindView(R.id.tv_related_goods_name)
    TextView tvRelatedGoodsName;
    @BindView(R.id.related_goods_layout)
    LinearLayout relatedGoodsLayout;
    @BindView(R.id.rb_not_specify)
    RadioButton rbNotSpecify;
    @BindView(R.id.rb_specify)
    RadioButton rbSpecify;
    @BindView(R.id.rg_range_group)
    RadioGroup rgRangeGroup;
    @BindView(R.id.reduction_range_layout)
    LinearLayout reductionRangeLayout;
    @BindView(R.id.rb_not_limited)
    RadioButton rbNotLimited;
    @BindView(R.id.rb_serving)
    RadioButton rbServing;
    @BindView(R.id.rb_not_serving)
    RadioButton rbNotServing;
    @BindView(R.id.rg_scope_delivery)
    RadioGroup rgScopeDelivery;
    @BindView(R.id.et_share_details)
    EditText etShareDetails;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.select_merchant_layout)
    RelativeLayout selectMerchantLayout;
    @BindView(R.id.tv_serving_merchants)
    TextView tvServingMerchants;
    @BindView(R.id.iv_display_diagram)
    ImageView ivDisplayDiagram;
    @BindView(R.id.tv_goods_names)
    TextView tvGoodsNames;
    @BindView(R.id.designated_product_layout)
    RelativeLayout designatedProductLayout;
    // 广告类型 ==> 1优惠券、2红包、3指定赠品（实品）
    private int advertisementType = 1;
    // 分享显示（1分享列表、2附近商家、3地图页）无默认0
    private String shareDisplayType = "0";
    /**
     * Holds "2" while the shop checkbox is ticked and "0" otherwise. Like the share and map flags
     * it is sent unchanged, and check() needs at least one of the three to be non-zero.
     */
    private String shopDisplayType = "0";
    private String mapDisplayType = "0";
    /**
     * Id of the related coupon, red envelope or gift, taken from a RefreshEvent. It is cleared to
     * empty whenever the ad type changes and is sent as the value parameter.
     */
    private String mId;
    /**
     * Scratch list for picker results; it is emptied after each pick so that index 0 is the image
     * just chosen.
     */
    private ArrayList<ImageItem> mImageList;
    private boolean isSpecifiedRange = false;//默认不是指定范围
    private String displayDiagramUrl;// 展示图URL
    private int supportType = 1;// 指定投放（2表示，1表示不是）
    private String commodityId;// 商品ID
    private int scopeDelivery = 1;// 投放商家（1不限商家, 2选择投放商家, 3选择不投放的商家）
    /**
     * Merchant ids from the latest NearbyMerchantEvents; they are sent as merch_ids whenever
     * scopeDelivery is not 1.
     */
    private String ids;
    private String mGiftId;

    /**
     * Applies the rules in order and stops at the first failure, showing a toast and, for text
     * fields, moving focus to the failing field. It returns true only when every rule passes.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etAdName.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("广告名称不能为空");
            etAdName.requestFocus();
            return false;
        }
        // The goods and merchant rules apply only to a coupon ad with specified goods. For
        // example, a red-envelope ad (type 2) with scopeDelivery 2 and no ids goes straight on to
        // the image check.
        if (1 == advertisementType) {// 优惠券
            if (2 == supportType) {// 指定投放的商品
                if (1 != supportType && VerifyUtils.isEmpty(commodityId)) {
                    ToastUtils.getInstanc(mActivity).showToast("请选择指定投放的商品");
                    return false;
                }
                if (1 != scopeDelivery && VerifyUtils.isEmpty(ids)) {
                    ToastUtils.getInstanc(mActivity).showToast("请选择投或不投放的商家");
                    return false;
                }
            }
        }
        // displayDiagramUrl is set only after a successful upload, so a picked image whose upload
        // failed still stops the form here.
        if (VerifyUtils.isEmpty(displayDiagramUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("展示图不能为空");
            return false;
        }
        // Each display flag is "0" while its checkbox is off, so this rejects the form unless at
        // least one box is ticked.
        if ("0".equals(shareDisplayType) && "0".equals(shopDisplayType) && "0".equals(mapDisplayType)) {
            ToastUtils.getInstanc(mActivity).showToast("投放范围不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etShareDetails.getText().toString().trim())) {
            etShareDetails.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("分享详情不能为空");
            return false;
        }
        return true;
    }

    /**
     * Sets the defaults (coupon type, unlimited merchants, merchant picker hidden) and attaches
     * this activity as the listener for the three checkboxes and three radio groups.
     */
    private void initView() {
        mImageList = new ArrayList<>();
        // Coupon is checked before the ad-type group has a listener, so the handler does not run
        // for it here; advertisementType already starts at 1 to match.
        rbCoupon.setChecked(true);
        rgAdType.setOnCheckedChangeListener(this);
        cbShareVisible.setOnCheckedChangeListener(this);
        cbShopVisible.setOnCheckedChangeListener(this);
        cbMapVisible.setOnCheckedChangeListener(this);
        rgRangeGroup.setOnCheckedChangeListener(this);
        rgScopeDelivery.setOnCheckedChangeListener(this);
        rbNotLimited.setChecked(true);
        selectMerchantLayout.setVisibility(View.GONE);
        isSpecifiedRange = false;
    }

    /**
     * 上传一张图片
     */
    private void singleImageUpload(String url) {
        if (!VerifyUtils.isEmpty(url)) {
            showLoading("上传中...");
            // Both callbacks first hide the loading dialog shown above, so it closes whatever the
            // outcome.
            HttpConnect.uploadImage(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hide(-1, "");
                    LogUtils.e("onError == " + e);
                    ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    hide(-1, "");
                    LogUtils.i("====" + response);
                    // The reply has to be non-empty and valid JSON before Gson parses it; anything
                    // else is only logged and leaves displayDiagramUrl unchanged.
                    if (!VerifyUtils.isEmpty(response)) {
                        if (JudgeJsonUtil.isJsonString(response)) {
                            try {
                                BaseModel<UpdateFileEntity> resultModel = new Gson().fromJson(response, new
                                        TypeToken<BaseModel<UpdateFileEntity>>() {
                                        }.getType());
                                if (!VerifyUtils.isEmpty(resultModel)) {
                                    if (0 == resultModel.getError()) {
                                        // Only the first file entry is used, and its filename
                                        // becomes the display image sent as thumb on release.
                                        if (!VerifyUtils.isEmpty(resultModel.getFiles()) &&
                                                resultModel.getFiles().size() > 0) {
                                            UpdateFileEntity entity = resultModel.getFiles().get(0);
                                            displayDiagramUrl = entity.getFilename();
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
                                        }
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
                                    }
                                    LogUtils.e("==== resultModel ====" + resultModel);
                                } else {
                                    LogUtils.e("onError加载失败");
                                }
                            } catch (Exception e) {
                                // A parse failure is logged and shown as a failed upload.
                                LogUtils.e("onError解析失败");
                                ToastUtils.getInstanc(mActivity).showToast("图片上传失败！请稍后重试");
                            }
                        } else {
                            LogUtils.e("onError加载失败");
                        }
                    } else {
                        LogUtils.e("onError加载失败");
                    }
                }
            });
        } else {
            ToastUtils.getInstanc(mActivity).showToast("图片地址为空...");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled here: picker items for request 2003, and result code 8881 from
        // the specify-delivery screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 2003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mImageList.addAll(images);
                    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.mipmap.icon_default_image)
                            .showImageForEmptyUri(R.mipmap.icon_default_image)
                            .showImageOnLoading(R.mipmap.icon_default_image)
                            .build();
                    // The local file is shown at once, with a placeholder image while loading, on
                    // failure and for an empty URI, while the upload runs separately.
                    ImageLoader.getInstance().displayImage("file://" + mImageList.get(0).path, ivDisplayDiagram,
                            displayImageOptions);
                    // The upload receives the raw path, not the file URI. The list is cleared
                    // afterwards so the next pick again starts at index 0.
                    singleImageUpload(mImageList.get(0).path);
                    mImageList.clear();
                }
            }
        }
        // Checked separately from the picker branch; the returned commodityId is sent as goods_id
        // when supportType is 2.
        if (8881 == resultCode) {// 结果码
            commodityId = data.getStringExtra("commodityId");
            String goodsName = data.getStringExtra("goodsName");
            tvGoodsNames.setText(goodsName);
        }
    }

    // 分享显示（1分享列表、2附近商家、3地图页）无默认0
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox writes only its own flag, so any combination can be on at once; the flags
        // go unchanged into display_type1 to display_type3.
        switch (buttonView.getId()) {
            case R.id.cb_share_visible:
                if (isChecked) {
                    shareDisplayType = "1";
                } else {
                    shareDisplayType = "0";
                }
                break;
            case R.id.cb_shop_visible:
                if (isChecked) {
                    shopDisplayType = "2";
                } else {
                    shopDisplayType = "0";
                }
                break;
            case R.id.cb_map_visible:
                if (isChecked) {
                    mapDisplayType = "3";
                } else {
                    mapDisplayType = "0";
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One handler serves all three radio groups by switching on the checked button's id, which
        // works because the ids differ across the groups.
        switch (checkedId) {
            case R.id.rb_coupon:// 优惠券
                advertisementType = 1;
                tvProductTypes.setText("优\u2000惠\u2000券");
                tvRelatedGoodsName.setHint("请选择关联优惠券");
                // Changing the ad type clears the shown related item name and its id.
                tvRelatedGoodsName.setText("");
                mId = "";
                // Only the coupon type shows the reduction-range section; the other two types hide
                // it.
                reductionRangeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_red_envelope:// 红包
                advertisementType = 2;
                tvProductTypes.setText("红　　包");
                tvRelatedGoodsName.setHint("创建红包");
                tvRelatedGoodsName.setText("");
                mId = "";
                reductionRangeLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_real_thing:// 实品
                advertisementType = 3;
                tvProductTypes.setText("实　　物");
                tvRelatedGoodsName.setHint("请选择关联实物");
                tvRelatedGoodsName.setText("");
                mId = "";
                reductionRangeLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_not_specify:// 不指定
                supportType = 1;
                designatedProductLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_specify:// 指定
                // Showing the designated-product row lets the user open SpecifyDeliveryActivity,
                // whose result fills commodityId.
                supportType = 2;
                designatedProductLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_not_limited:// 不限商家
                scopeDelivery = 1;
                selectMerchantLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_serving:// 投放商家
                // Serving and not-serving both show the merchant picker; they differ only in the
                // scopeDelivery code sent with the ids.
                scopeDelivery = 2;
                selectMerchantLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_not_serving:// 不投放商家
                scopeDelivery = 3;
                selectMerchantLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mutual_advertise);
        // Views have to be bound before initView, which uses them.
        ButterKnife.bind(this);
        // 获取传递过来的Bundle ==> 动态设置Title
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle passed by the caller under the key "bundle" replaces the default title, back
        // icon and return label built here.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_mutual_advertising))
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //状态栏处理
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //解决底部虚拟键盘遮盖控件
        AndroidBug5497Workaround.assistActivity(this);
        //判断是否存在NavigationBar（虚拟按键）
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        initView();
    }

    // 选择的投放或不投放的商家
    @Subscribe
    public void onDataChange(NearbyMerchantEvents events) {
        // A null event is ignored. Otherwise the ids and the shown merchant names are replaced by
        // the latest selection, not merged with it.
        if (events != null) {
            ids = events.getIds();
            tvServingMerchants.setText(events.getMerchname());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

    @Subscribe
    public void onListDataChange(RefreshEvent event) {
        // mId is updated for any non-empty event, even one whose tag matches none of the three
        // below; the name is shown only for those known tags.
        if (!VerifyUtils.isEmpty(event)) {
            mId = VerifyUtils.isEmpty(event.getmId()) ? "" : event.getmId();
            // 广告类型 ==> 1优惠券、2红包、3指定赠品（实品）
            if ("redPackage".equals(event.getTag())) {
                tvRelatedGoodsName.setText(event.getName());
            } else if ("coupon".equals(event.getTag())) {
                tvRelatedGoodsName.setText(event.getName());
            } else if ("designatedGift".equals(event.getTag())) {
                tvRelatedGoodsName.setText(event.getName());
            }

        }
    }

    @OnClick({R.id.related_goods_layout, R.id.designated_product_layout, R.id.select_merchant_layout,
            R.id.iv_display_diagram, R.id.btn_release})
    public void onViewClicked(View view) {
        // Handles the targets in the OnClick list above. Results from the pickers come back
        // through onActivityResult or the subscriber methods, not through this method.
        switch (view.getId()) {
            case R.id.related_goods_layout:
                // The picker opened depends on the current ad type; type 3, or any other value,
                // goes to the gift chooser.
                if (1 == advertisementType) {
                    intoActivity(MerchantCouponActivity.class, null);
                } else if (2 == advertisementType) {
                    intoActivity(SelectRedEnvelopeActivity.class, null);
                } else {
                    intoActivity(ChooseGiftActivity.class, null);
                }
                break;
            case R.id.designated_product_layout:
                // Opened with request code 8881; onActivityResult matches its reply by result code
                // 8881.
                intoActivityForResult(SpecifyDeliveryActivity.class, null, 8881);
                break;
            case R.id.select_merchant_layout:
                intoActivity(AdservingActivity.class, null);
                break;
            case R.id.iv_display_diagram:
                // Limits the picker to one image, which matches onActivityResult using only index
                // 0.
                ImagePicker.getInstance().setSelectLimit(1);// 设置选择个数
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, 2003);
                break;
            case R.id.btn_release:
                // When validation fails, release does nothing beyond the toast shown by check().
                if (check()) {
                    String adName = etAdName.getText().toString().trim();
                    // 分享显示（1分享列表、2附近商家、3地图页）无默认0
                    String showType1 = shareDisplayType;
                    String showType2 = shopDisplayType;
                    String showType3 = mapDisplayType;
                    // 广告类型（1优惠券   2红包   3赠品）
                    int advertisementType = this.advertisementType;
                    String itemId = mId;// 关联的优惠券或者赠品ID
                    String showImage = displayDiagramUrl;// 展示图URL
                    String commodityContent = etShareDetails.getText().toString().trim();// 广告详情
                    int supportType = this.supportType;// 指定投放（2表示，1表示不是）
                    int scopeDelivery = this.scopeDelivery;// 投放商家（1不限商家, 2选择投放商家, 3选择不投放的商家）
                    String merchantStr = this.ids;// 投放或不投放的商家ID
                    Map<String, Object> map = new HashMap<>();
                    map.put("openid", SPUtils.getOpenid(mActivity));
                    map.put("title", adName);
                    map.put("display_type1", showType1);
                    map.put("display_type2", showType2);
                    map.put("display_type3", showType3);
                    map.put("type", advertisementType);
                    map.put("thumb", showImage);
                    map.put("value", itemId);
                    map.put("content", commodityContent);
                    map.put("status", "1");
                    map.put("support_type", supportType);
                    // goods_id is added only for specified goods, and merch_ids only when a
                    // merchant scope was chosen. For example, scopeDelivery 1 sends
                    // display_merch_type 1 and no merch_ids.
                    if (2 == supportType) {// 指定投放的商品
                        map.put("goods_id", commodityId);
                    }
                    map.put("display_merch_type", scopeDelivery);
                    if (1 != scopeDelivery) {
                        map.put("merch_ids", merchantStr);
                    }
                    // The whole map becomes one string through splicingEncryptionString. An empty
                    // result means no request is sent and an encryption-error toast is shown.
                    String str = RequestUtils.splicingEncryptionString(mActivity, map);
                    if (!VerifyUtils.isEmpty(str)) {
                        showLoading(getResources().getString(R.string.tv_loading));
                        RxHttpUtils
                                .createApi(ApiService.class)
                                .releaseMutualAdvertising(str)
                                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                                .subscribe(new CommonObserver<BaseModel<String>>() {
                                    @Override
                                    protected void onError(String errorMsg) {
                                        hide(-1, "");
                                        LogUtils.e("==== onError ====" + errorMsg);
                                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                                    }

                                    @Override
                                    protected void onSuccess(BaseModel<String> response) {
                                        hide(-1, "");
                                        LogUtils.i("====" + response);
                                        if (!VerifyUtils.isEmpty(response)) {
                                            // Error code 0 means success: the result text is shown
                                            // and onBackPressed leaves the screen. Any other code
                                            // shows the server message and keeps the form open.
                                            if (0 == response.getError()) {
                                                ToastUtils.getInstanc(mActivity).showToast(response.getResult());
                                                onBackPressed();
                                            } else {
                                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                            }
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                                        }
                                    }
                                });
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    }
                }
                break;
        }
    }

}

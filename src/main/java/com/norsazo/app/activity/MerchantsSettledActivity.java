/*
 * Every field on the form depends on the StoreForm built in initView, which handles the merchant
 * type, area and sale time pickers, the store photo list, uploads and the shared request
 * parameters. Each photo pick is started with its own request code, and onActivityResult routes
 * the result by that code. ID card and licence photos go to uploadPhoto, which keeps the returned
 * filename in positiveUrl, negativeUrl or licenseUrl. Store photos are only handed to the form at
 * that point. On submit, check validates the fields and those three filenames, then apply and
 * submit send the encrypted request.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * 商家入驻: the settlement application form. Photos (ID card, business licence) are uploaded as
 * soon as they are picked; store photos are uploaded on submit, then the application is posted
 * and the review screen opens.
 */
public class MerchantsSettledActivity extends XFBaseActivity {

    /**
     * The four codes must stay distinct because onActivityResult switches on them. REQUEST_PHOTOS
     * is passed to StoreForm, so the results of its picker also come back through onActivityResult
     * here.
     */
    private static final int REQUEST_POSITIVE = 1010;
    private static final int REQUEST_NEGATIVE = 1011;
    private static final int REQUEST_LICENSE = 1012;
    private static final int REQUEST_PHOTOS = 1013;

    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_confirm_login_password)
    EditText etConfirmLoginPassword;
    @BindView(R.id.merchant_types_layout)
    LinearLayout merchantTypesLayout;
    @BindView(R.id.tv_merchant_types)
    TextView tvMerchantTypes;
    @BindView(R.id.area_address_layout)
    LinearLayout areaAddressLayout;
    @BindView(R.id.tv_area_address)
    TextView tvAreaAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sale_time_layout)
    LinearLayout saleTimeLayout;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.et_main_items)
    EditText etMainItems;
    @BindView(R.id.et_merchant_intr)
    EditText etMerchantIntr;
    @BindView(R.id.et_distribution_ratio)
    EditText etDistributionRatio;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_negative)
    ImageView ivNegative;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Created in initView. check reads its cateId and province, so it must exist before any click
     * is handled.
     */
    private StoreForm form;
    /**
     * Server filenames of the uploaded photos; empty until their upload succeeds.
     */
    private String positiveUrl = "";
    private String negativeUrl = "";
    private String licenseUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_settled);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra from the caller supplies the title. Without one, a default title bundle
        // with the black back icon is built here.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_merchants_settled))
                        .setPreviousName(getString(R.string.tv_return))
                        .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // The status bar is set to white with dark icons, and onDestroy releases it again.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        // The three TextViews passed here belong to the merchant type, area and sale time rows,
        // whose pickers are started through the form in onViewClicked.
        form = new StoreForm(this, recyclerView, REQUEST_PHOTOS, tvMerchantTypes, tvAreaAddress, tvSaleTime);
    }

    @OnClick({R.id.merchant_types_layout, R.id.area_address_layout, R.id.sale_time_layout, R.id.iv_positive,
            R.id.iv_negative, R.id.iv_business_license, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.merchant_types_layout:
                form.pickMerchantType();
                break;
            case R.id.area_address_layout:
                form.pickArea();
                break;
            case R.id.sale_time_layout:
                form.pickSaleTime();
                break;
            case R.id.iv_positive:
                // Each ID and licence pick asks for a single image under its own request code, so
                // the result can be matched to the right filename field later.
                form.pickImages(1, REQUEST_POSITIVE);
                break;
            case R.id.iv_negative:
                form.pickImages(1, REQUEST_NEGATIVE);
                break;
            case R.id.iv_business_license:
                form.pickImages(1, REQUEST_LICENSE);
                break;
            case R.id.btn_add:
                // apply runs only when every check passes. check stops at the first failure, so
                // only one toast appears.
                if (check()) {
                    apply();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than the picker's item result, or a result with no data, is ignored.
        // For example, a cancelled pick leaves an earlier uploaded filename in place.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // A null or empty list also returns early, so images.get(0) below always has an element.
        if (images == null || images.size() == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_POSITIVE:
                // Only the first item is used. These three codes were started with a count of 1.
                uploadPhoto(images.get(0).path, ivPositive, requestCode);
                break;
            case REQUEST_NEGATIVE:
                uploadPhoto(images.get(0).path, ivNegative, requestCode);
                break;
            case REQUEST_LICENSE:
                uploadPhoto(images.get(0).path, ivBusinessLicense, requestCode);
                break;
            case REQUEST_PHOTOS:
                // Store photos are only added to the form here. They are uploaded later in apply.
                form.addPhotos(images);
                break;
        }
    }

    /**
     * Checks run from top to bottom and stop at the first failure. Text fields also get focus.
     * Only the format of the password is checked, and then it must match the confirmation exactly
     * after trimming.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etMerchantName.getText().toString().trim())) {
            etMerchantName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("店铺名称不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etContact.getText().toString().trim())) {
            etContact.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("联系人不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim())) {
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etLoginAccount.getText().toString().trim())) {
            etLoginAccount.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("登录账号不能为空");
            return false;
        }
        String password = etLoginPassword.getText().toString().trim();
        if (!VerifyUtils.isPassword(password)) {
            etLoginPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        if (!password.equals(etConfirmLoginPassword.getText().toString().trim())) {
            etConfirmLoginPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }
        // Merchant type and area are read from the form because they come from pickers, not text
        // boxes, so no field gets focus on these failures.
        if (VerifyUtils.isEmpty(form.cateId)) {
            ToastUtils.getInstanc(mActivity).showToast("请选择商家类型");
            return false;
        }
        if (VerifyUtils.isEmpty(form.province)) {
            ToastUtils.getInstanc(mActivity).showToast("请选择所在地区");
            return false;
        }
        if (VerifyUtils.isEmpty(etAddress.getText().toString().trim())) {
            etAddress.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能为空");
            return false;
        }
        // The filenames stay empty until an upload succeeds. A photo that is shown but whose
        // upload failed or has not finished still blocks submission here.
        if (VerifyUtils.isEmpty(positiveUrl) || VerifyUtils.isEmpty(negativeUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("请上传身份证正反面照片");
            return false;
        }
        if (VerifyUtils.isEmpty(licenseUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("请上传营业执照");
            return false;
        }
        return true;
    }

    /**
     * Uploads the store photos, if any, then posts the application.
     */
    private void apply() {
        // submit is passed as the callback and receives the thumbs string produced by the form's
        // store photo upload.
        form.uploadPhotos(this::submit);
    }

    private void submit(String thumbs) {
        // The form builds the base parameters from these text fields. The account, password, three
        // photo filenames and thumbs are added on top of them.
        Map<String, Object> params = form.params(etMerchantName, etContact, etPhoneNumber, etAddress, etMainItems,
                etMerchantIntr, etDistributionRatio);
        params.put("uname", etLoginAccount.getText().toString().trim());
        params.put("upass", etLoginPassword.getText().toString().trim());
        params.put("front_photo", positiveUrl);
        params.put("back_photo", negativeUrl);
        params.put("license", licenseUrl);
        params.put("thumbs", thumbs);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        // An empty encryption result returns before showLoading, so there is no dialog to hide on
        // this path.
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .applicationMerchant(encryptionString)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        // hide runs before any branch, so the loading dialog closes on every
                        // server outcome.
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(model)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (model.getError() == 0) {
                            // The success toast uses the server's result text and falls back to
                            // the fixed text when that is empty.
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getResult()) ? "提交成功" : model.getResult());
                            // The application now waits for review ("0").
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(getString(R.string.tv_merchants_settled))
                                    .setPreviousName(getString(R.string.tv_return))
                                    .build();
                            bundle.putString("mStatus", "0");
                            intoActivity(UnderReviewActivity.class, bundle);
                            // The review screen is opened first, and then this form closes.
                            onBackPressed();
                        } else if (-3 == model.getError()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            intoActivity(LoginActivity.class, null);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the picked photo and uploads it; the returned filename is kept for the request code's
     * field.
     */
    private void uploadPhoto(String path, ImageView imageView, final int requestCode) {
        // The image is displayed before the upload finishes. If the upload fails, it stays visible
        // while its filename field stays empty, and check still rejects the form.
        ImagePicker.getInstance().getImageLoader().displayImage(mActivity, path, imageView, 0, 0);
        // The callback receives the uploaded filenames, and an empty list means failure. Only the
        // first filename is kept. Every code other than REQUEST_POSITIVE and REQUEST_NEGATIVE
        // lands in the licence branch, and only the three photo codes call this method.
        form.upload(path, files -> {
            if (files.isEmpty()) {
                ToastUtils.getInstanc(mActivity).showToast("图片上传失败！请稍后重试");
            } else if (requestCode == REQUEST_POSITIVE) {
                positiveUrl = files.get(0);
            } else if (requestCode == REQUEST_NEGATIVE) {
                negativeUrl = files.get(0);
            } else {
                licenseUrl = files.get(0);
            }
        });
    }
}

/*
 * Shows a store's details in an edit form and posts the changes. onCreate binds the views and sets
 * up the title bar, from the passed bundle or a default one with back icon, title and save text.
 * It also builds a StoreForm that is given the photo RecyclerView and the three picker TextViews,
 * and fills the fields when a StoreInfoEntity arrives. Clicks on the logo and on the pickers go to
 * the form, and picked images come back through onActivityResult. Saving runs check, then the
 * form's photo upload, whose callback submit posts the encrypted parameters; on success it posts a
 * RefreshEvent and leaves the screen.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺信息: edits the store passed as "infoEntity" in the "bundle" extra. The title bar's right
 * text saves; new store photos are uploaded first, then the form is posted.
 */
public class StoreInfoActivity extends XFBaseActivity {

    /**
     * Request codes for the image picker. onActivityResult tells a logo pick from a photo pick
     * only by these values, so the two must differ.
     */
    private static final int REQUEST_LOGO = 1001;
    private static final int REQUEST_PHOTOS = 1002;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Stays null when no bundle or no "infoEntity" was passed; then the form starts empty.
     */
    private StoreInfoEntity infoEntity;
    /**
     * Holds cateId, province, city and district. check reads province from here.
     */
    private StoreForm form;
    /**
     * Server path of the logo: the stored one, or the filename returned by the last upload.
     */
    private String logo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        // May be null when the activity is started without a "bundle" extra.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A passed bundle is used as the title resource as it is. Otherwise the default is built
        // with the save text on the right, which is the tv_title_right_text that onViewClicked
        // treats as save.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_store_info))
                        .setTitleRightText(getString(R.string.tv_save_changes))
                        .setPreviousName(getString(R.string.tv_return))
                        .build(), ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The cast assumes "infoEntity" holds a StoreInfoEntity.
        if (!VerifyUtils.isEmpty(bundle)) {
            infoEntity = (StoreInfoEntity) bundle.getSerializable("infoEntity");
        }
        // Must be created before setStoreInfo, which writes the form's fields and calls its
        // showArea and addPhotos.
        form = new StoreForm(this, recyclerView, REQUEST_PHOTOS, tvMerchantTypes, tvAreaAddress, tvSaleTime);
        if (!VerifyUtils.isEmpty(infoEntity)) {
            setStoreInfo(infoEntity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar that onCreate set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Copies each value into its view and uses "" for empty values. Picker TextViews keep their
     * layout text when the value is empty. Example: an empty province leaves the area text unset
     * and form.province as "", so check rejects saving until an area is picked.
     */
    private void setStoreInfo(StoreInfoEntity info) {
        etMerchantName.setText(VerifyUtils.isEmpty(info.getMerchname()) ? "" : info.getMerchname());
        etContact.setText(VerifyUtils.isEmpty(info.getRealname()) ? "" : info.getRealname());
        etPhone.setText(VerifyUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        form.cateId = VerifyUtils.isEmpty(info.getCateid()) ? "" : info.getCateid();
        if (!VerifyUtils.isEmpty(info.getPcate_name())) {
            tvMerchantTypes.setText(info.getPcate_name());
        }
        form.province = VerifyUtils.isEmpty(info.getProvince()) ? "" : info.getProvince();
        form.city = VerifyUtils.isEmpty(info.getCity()) ? "" : info.getCity();
        form.district = VerifyUtils.isEmpty(info.getDistrict()) ? "" : info.getDistrict();
        // showArea runs only when a province is known; city and district may still be "".
        if (!VerifyUtils.isEmpty(form.province)) {
            form.showArea();
        }
        etAddress.setText(VerifyUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
        if (!VerifyUtils.isEmpty(info.getSaletime())) {
            tvSaleTime.setText(info.getSaletime());
        }
        etMainItems.setText(VerifyUtils.isEmpty(info.getSalecate()) ? "" : info.getSalecate());
        etMerchantIntr.setText(VerifyUtils.isEmpty(info.getDesc()) ? "" : info.getDesc());
        etDistributionRatio.setText(VerifyUtils.isEmpty(info.getPayrate()) ? "" : info.getPayrate());
        // An empty stored logo leaves logo at "" and ivLogo as the layout draws it.
        if (!VerifyUtils.isEmpty(info.getLogo())) {
            logo = info.getLogo();
            PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + logo, R.mipmap.icon_default_image, ivLogo);
        }
        // Stored photos keep their server path, which the adapter and the save step recognise.
        if (info.getThumbs() != null) {
            // Empty entries are dropped, so three thumbs with one empty give two items.
            List<ImageItem> stored = new ArrayList<>();
            for (String thumb : info.getThumbs()) {
                if (!VerifyUtils.isEmpty(thumb)) {
                    stored.add(new ImageItem(thumb));
                }
            }
            form.addPhotos(stored);
        }
    }

    /**
     * tv_title_right_text is the title bar's save text, and it saves only when check passes.
     */
    @OnClick({R.id.iv_logo, R.id.merchant_types_layout, R.id.area_address_layout, R.id.sale_time_layout, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // Asks for one image, whose result returns under REQUEST_LOGO.
                form.pickImages(1, REQUEST_LOGO);
                break;
            case R.id.merchant_types_layout:
                form.pickMerchantType();
                break;
            case R.id.area_address_layout:
                form.pickArea();
                break;
            case R.id.sale_time_layout:
                form.pickSaleTime();
                break;
            case R.id.tv_title_right_text:
                if (check()) {
                    save();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other result codes are ignored, leaving the logo and photos
        // unchanged.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null || images.size() == 0) {
            return;
        }
        if (requestCode == REQUEST_LOGO) {
            // The local file shows at once. logo changes only when the upload callback gets a
            // non-empty list, so an empty result keeps the previous server path.
            ImagePicker.getInstance().getImageLoader().displayImage(mActivity, images.get(0).path, ivLogo, 0, 0);
            form.upload(images.get(0).path, files -> {
                if (!files.isEmpty()) {
                    logo = files.get(0);
                }
            });
        } else if (requestCode == REQUEST_PHOTOS) {
            // Picked local photos join the grid; save uploads them later.
            form.addPhotos(images);
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, focusing that field and
     * showing a toast; the area has no field to focus. Name, contact and address must be non-blank
     * after trim, and the phone must pass isPhoneNumber. Main items, introduction and ratio are
     * not checked.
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
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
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
        return true;
    }

    /**
     * Stored photos (paths starting with "images") are sent as they are; local ones are uploaded
     * first and their returned filenames appended.
     */
    private void save() {
        // Nothing is posted until uploadPhotos calls back with the thumbs string.
        form.uploadPhotos(this::submit);
    }

    private void submit(String thumbs) {
        // form.params builds the map from these fields and the form's state. logo and thumbs are
        // put afterwards, so they replace any entries with the same keys.
        Map<String, Object> params = form.params(etMerchantName, etContact, etPhone, etAddress, etMainItems,
                etMerchantIntr, etDistributionRatio);
        params.put("logo", logo);
        params.put("thumbs", thumbs);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        // An empty encrypted string stops the request before the loading view appears.
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        // Both onError and onSuccess call hide first, so the loading view closes on every result.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .updateStoreInfos(encryptionString)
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
                        hide(-1, "");
                        // Error 0 means success and -3 sends the user to LoginActivity; any other
                        // code only shows the server message.
                        if (VerifyUtils.isEmpty(model)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (model.getError() == 0) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getResult()) ? "保存成功" : model.getResult());
                            // StoreManageActivity reloads the store on this event.
                            EventBus.getDefault().post(new RefreshEvent());
                            // Leaves the screen after a successful save.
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
}

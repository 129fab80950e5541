package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norsazo.app.HttpConnect;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ProvinceBean;
import com.norsazo.app.adapter.StoreInfoPickerAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CitiesBean;
import com.norsazo.app.entity.CountiesBean;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.JsonDataUtil;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺信息: edits the store passed as "infoEntity" in the "bundle" extra. The title bar's right
 * text saves; new store photos are uploaded first, then the form is posted.
 */
public class StoreInfoActivity extends XFBaseActivity {

    private static final int MAX_PHOTOS = 6;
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

    private StoreInfoEntity infoEntity;
    private StoreInfoPickerAdapter adapter;
    private ArrayList<ImageItem> selImageList;
    private String cateId = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    /**
     * Server path of the logo: the stored one, or the filename returned by the last upload.
     */
    private String logo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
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
        if (!VerifyUtils.isEmpty(bundle)) {
            infoEntity = (StoreInfoEntity) bundle.getSerializable("infoEntity");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        selImageList = new ArrayList<>();
        adapter = new StoreInfoPickerAdapter(this, selImageList, MAX_PHOTOS);
        adapter.setOnItemClickListener(new StoreInfoPickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // -1 is the add tile.
                if (position == -1) {
                    ImagePicker.getInstance().setSelectLimit(MAX_PHOTOS - selImageList.size());
                    startActivityForResult(new Intent(mActivity, ImageGridActivity.class), REQUEST_PHOTOS);
                }
            }
        });
        adapter.setOnItemDeleteClickListener(new StoreInfoPickerAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDelete(View view, int position) {
                selImageList.remove(position);
                adapter.setImages(selImageList);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        if (!VerifyUtils.isEmpty(infoEntity)) {
            setStoreInfo(infoEntity);
        }
    }

    private void setStoreInfo(StoreInfoEntity info) {
        etMerchantName.setText(VerifyUtils.isEmpty(info.getMerchname()) ? "" : info.getMerchname());
        etContact.setText(VerifyUtils.isEmpty(info.getRealname()) ? "" : info.getRealname());
        etPhone.setText(VerifyUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        cateId = VerifyUtils.isEmpty(info.getCateid()) ? "" : info.getCateid();
        if (!VerifyUtils.isEmpty(info.getPcate_name())) {
            tvMerchantTypes.setText(info.getPcate_name());
        }
        mProvince = VerifyUtils.isEmpty(info.getProvince()) ? "" : info.getProvince();
        mCity = VerifyUtils.isEmpty(info.getCity()) ? "" : info.getCity();
        mDistrict = VerifyUtils.isEmpty(info.getDistrict()) ? "" : info.getDistrict();
        if (!VerifyUtils.isEmpty(mProvince)) {
            tvAreaAddress.setText(mProvince + " " + mCity + " " + mDistrict);
        }
        etAddress.setText(VerifyUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
        if (!VerifyUtils.isEmpty(info.getSaletime())) {
            tvSaleTime.setText(info.getSaletime());
        }
        etMainItems.setText(VerifyUtils.isEmpty(info.getSalecate()) ? "" : info.getSalecate());
        etMerchantIntr.setText(VerifyUtils.isEmpty(info.getDesc()) ? "" : info.getDesc());
        etDistributionRatio.setText(VerifyUtils.isEmpty(info.getPayrate()) ? "" : info.getPayrate());
        if (!VerifyUtils.isEmpty(info.getLogo())) {
            logo = info.getLogo();
            PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + logo, R.mipmap.icon_default_image, ivLogo);
        }
        // Stored photos keep their server path, which the adapter and the save step recognise.
        if (info.getThumbs() != null) {
            for (String thumb : info.getThumbs()) {
                if (!VerifyUtils.isEmpty(thumb)) {
                    selImageList.add(new ImageItem(thumb));
                }
            }
            adapter.setImages(selImageList);
        }
    }

    @OnClick({R.id.iv_logo, R.id.merchant_types_layout, R.id.area_address_layout, R.id.sale_time_layout, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), REQUEST_LOGO);
                break;
            case R.id.merchant_types_layout:
                getMerchantClass();
                break;
            case R.id.area_address_layout:
                showAreaPicker();
                break;
            case R.id.sale_time_layout:
                showSaleTimePicker();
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
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null || images.size() == 0) {
            return;
        }
        if (requestCode == REQUEST_LOGO) {
            ImagePicker.getInstance().getImageLoader().displayImage(mActivity, images.get(0).path, ivLogo, 0, 0);
            uploadLogo(images.get(0).path);
        } else if (requestCode == REQUEST_PHOTOS) {
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        }
    }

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
        if (VerifyUtils.isEmpty(mProvince)) {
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
        final StringBuilder oldPaths = new StringBuilder();
        List<ImageItem> localImages = new ArrayList<>();
        for (ImageItem item : selImageList) {
            if (item.path != null && item.path.startsWith("images")) {
                oldPaths.append(oldPaths.length() > 0 ? "," : "").append(item.path);
            } else {
                localImages.add(new ImageItem(item.path));
            }
        }
        if (localImages.isEmpty()) {
            submit(oldPaths.toString());
            return;
        }
        showLoading("上传中...");
        HttpConnect.uploadImages(localImages, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hide(-1, "");
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hide(-1, "");
                List<String> files = parseFiles(response);
                if (files == null) {
                    ToastUtils.getInstanc(mActivity).showToast("图片上传失败！请稍后重试");
                    return;
                }
                for (String file : files) {
                    oldPaths.append(oldPaths.length() > 0 ? "," : "").append(file);
                }
                submit(oldPaths.toString());
            }
        });
    }

    private void submit(String thumbs) {
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("merchname", etMerchantName.getText().toString().trim());
        params.put("realname", etContact.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("cateid", cateId);
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("district", mDistrict);
        params.put("address", etAddress.getText().toString().trim());
        params.put("saletime", tvSaleTime.getText().toString().trim());
        params.put("salecate", etMainItems.getText().toString().trim());
        params.put("desc", etMerchantIntr.getText().toString().trim());
        params.put("payrate", etDistributionRatio.getText().toString().trim());
        params.put("logo", logo);
        params.put("thumbs", thumbs);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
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
                        if (VerifyUtils.isEmpty(model)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (model.getError() == 0) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getResult()) ? "保存成功" : model.getResult());
                            // StoreManageActivity reloads the store on this event.
                            EventBus.getDefault().post(new RefreshEvent());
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

    private void uploadLogo(String path) {
        showLoading("上传中...");
        HttpConnect.uploadImage(path, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hide(-1, "");
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hide(-1, "");
                List<String> files = parseFiles(response);
                if (files == null || files.isEmpty()) {
                    ToastUtils.getInstanc(mActivity).showToast("图片上传失败！请稍后重试");
                } else {
                    logo = files.get(0);
                }
            }
        });
    }

    /**
     * Filenames of an upload response, or null when the response is not a successful upload.
     */
    private List<String> parseFiles(String response) {
        if (TextUtils.isEmpty(response) || !JudgeJsonUtil.isJsonString(response)) {
            return null;
        }
        try {
            BaseModel<UpdateFileEntity> model = new Gson().fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
            }.getType());
            if (model == null || model.getError() != 0 || VerifyUtils.isEmpty(model.getFiles())) {
                return null;
            }
            List<String> files = new ArrayList<>();
            for (UpdateFileEntity entity : model.getFiles()) {
                files.add(entity.getFilename());
            }
            return files;
        } catch (Exception e) {
            LogUtils.e("onError解析失败");
            return null;
        }
    }

    private void getMerchantClass() {
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getMerchantClass()
                .compose(Transformer.<XFBaseModel<MerchantClassEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<MerchantClassEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MerchantClassEntity> model) {
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model) && model.getError() == 0
                                && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                            showMerchantClassPicker(model.getData());
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model) ? getString(R.string.tv_load_failed) : model.getMessage());
                        }
                    }
                });
    }

    private void showMerchantClassPicker(final List<MerchantClassEntity> classes) {
        List<String> names = new ArrayList<>();
        for (MerchantClassEntity entity : classes) {
            names.add(entity.getCatename());
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cateId = classes.get(options1).getId();
                tvMerchantTypes.setText(classes.get(options1).getCatename());
            }
        }).setTitleText("请选择商家类型").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        picker.setPicker(names, null, null);
        picker.show();
    }

    /**
     * Province, city and district from the bundled city.json.
     */
    private void showAreaPicker() {
        final List<ProvinceBean> provinces = new Gson().fromJson(new JsonDataUtil().getJson(this, "city.json"),
                new TypeToken<List<ProvinceBean>>() {
                }.getType());
        if (provinces == null || provinces.isEmpty()) {
            ToastUtils.getInstanc(mActivity).showToast("数据解析失败...");
            return;
        }
        final List<List<CitiesBean>> cities = new ArrayList<>();
        final List<List<List<CountiesBean>>> counties = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            List<CitiesBean> cityList = province.getCities() == null ? new ArrayList<CitiesBean>() : province.getCities();
            List<List<CountiesBean>> countyLists = new ArrayList<>();
            for (CitiesBean city : cityList) {
                countyLists.add(city.getCounties() == null ? new ArrayList<CountiesBean>() : city.getCounties());
            }
            cities.add(cityList);
            counties.add(countyLists);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mProvince = provinces.get(options1).getAreaName();
                List<CitiesBean> cityList = cities.get(options1);
                mCity = options2 < cityList.size() ? cityList.get(options2).getAreaName() : "";
                List<CountiesBean> countyList = options2 < cityList.size() ? counties.get(options1).get(options2) : new ArrayList<CountiesBean>();
                mDistrict = options3 < countyList.size() ? countyList.get(options3).getAreaName() : "";
                tvAreaAddress.setText(mProvince + " " + mCity + " " + mDistrict);
            }
        }).setTitleText("选择地址").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        picker.setPicker(provinces, cities, counties);
        picker.show();
    }

    /**
     * Opening and closing hour, shown as "08:00-22:00".
     */
    private void showSaleTimePicker() {
        final List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.format(Locale.CHINA, "%02d:00", i));
        }
        List<List<String>> closing = new ArrayList<>();
        for (int i = 0; i < hours.size(); i++) {
            closing.add(hours);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvSaleTime.setText(hours.get(options1) + "-" + hours.get(options2));
            }
        }).setTitleText("请选择营业时间").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        picker.setPicker(hours, closing, null);
        picker.show();
    }
}

/*
 * Holds the state and pickers of a store form for an activity that owns the views passed in. That
 * state is the photo list behind a four-column grid, the chosen category id and area parts, and
 * the opening-hours text. Picker callbacks write cateId, province, city and district and refresh
 * the matching TextView; params later reads those fields along with the form's texts. Photos are
 * picked through the shared ImagePicker with the activity's request code, appended by addPhotos,
 * and turned into server paths by uploadPhotos before a submit. Both upload methods go through one
 * callback that hides the loading state and calls back only when the response lists uploaded
 * files.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norsazo.app.HttpConnect;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ProvinceBean;
import com.norsazo.app.adapter.StoreInfoPickerAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CitiesBean;
import com.norsazo.app.entity.CountiesBean;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.utils.JsonDataUtil;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import okhttp3.Call;

/**
 * The parts of the store form that the settlement form (MerchantsSettledActivity) and the store
 * info screen (StoreInfoActivity) share: the store photo grid, the merchant type, area and
 * opening-hours pickers with the values they chose, and image uploads.
 */
class StoreForm {

    /**
     * Cap on photos in the grid; the add tile asks the picker only for the slots that remain.
     */
    static final int MAX_PHOTOS = 6;

    /** Receives the server filenames of a successful upload, in order. */
    interface Uploaded {
        void onUploaded(List<String> files);
    }

    /** Receives the store photos' server paths, joined by commas. */
    interface Thumbs {
        void onThumbs(String thumbs);
    }

    /**
     * Shared with the adapter; changes here are pushed to it with setImages.
     */
    final ArrayList<ImageItem> photos = new ArrayList<>();
    final StoreInfoPickerAdapter adapter;
    /**
     * These four stay empty until the matching picker sets them, so params sends an unpicked value
     * as "".
     */
    String cateId = "";
    String province = "";
    String city = "";
    String district = "";

    private final XFBaseActivity activity;
    private final TextView tvMerchantTypes;
    private final TextView tvAreaAddress;
    private final TextView tvSaleTime;

    /** The photo grid's add tile opens the gallery with requestPhotos. */
    StoreForm(XFBaseActivity activity, RecyclerView grid, final int requestPhotos, TextView tvMerchantTypes,
              TextView tvAreaAddress, TextView tvSaleTime) {
        this.activity = activity;
        this.tvMerchantTypes = tvMerchantTypes;
        this.tvAreaAddress = tvAreaAddress;
        this.tvSaleTime = tvSaleTime;
        adapter = new StoreInfoPickerAdapter(activity, photos, MAX_PHOTOS);
        // -1 is the add tile.
        adapter.setOnItemClickListener((view, position) -> {
            // Example: with 2 photos the picker opens allowing 4 more; taps on other positions are
            // ignored here.
            if (position == -1) {
                pickImages(MAX_PHOTOS - photos.size(), requestPhotos);
            }
        });
        adapter.setOnItemDeleteClickListener((view, position) -> {
            // position indexes photos directly, and the adapter is then reset with the shortened
            // list.
            photos.remove(position);
            adapter.setImages(photos);
        });
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(adapter);
    }

    void pickImages(int limit, int requestCode) {
        // ImagePicker is a singleton, so the limit is set right before each launch; the result
        // arrives in the activity's onActivityResult under requestCode.
        ImagePicker.getInstance().setSelectLimit(limit);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    void addPhotos(List<ImageItem> images) {
        // Appends in picker order without checking MAX_PHOTOS.
        photos.addAll(images);
        adapter.setImages(photos);
    }

    void upload(String path, Uploaded done) {
        // The loading state shown here is hidden by the callback on both success and error.
        activity.showLoading("上传中...");
        HttpConnect.uploadImage(path, callback(done));
    }

    /**
     * Uploads the photos picked on this device (paths starting with "images" are on the server
     * already), then hands on the server paths of all photos.
     */
    void uploadPhotos(final Thumbs done) {
        final StringBuilder thumbs = new StringBuilder();
        List<ImageItem> localImages = new ArrayList<>();
        for (ImageItem item : photos) {
            // Example: photos [images/a.jpg, local b, images/c.jpg] give
            // "images/a.jpg,images/c.jpg" here while b is uploaded, so its server name is appended
            // last. The result lists server paths first, not in grid order; a null path goes to
            // the upload list.
            if (item.path != null && item.path.startsWith("images")) {
                thumbs.append(thumbs.length() > 0 ? "," : "").append(item.path);
            } else {
                localImages.add(new ImageItem(item.path));
            }
        }
        // With nothing new to send, the answer comes at once with no loading state or request; an
        // empty grid gives "".
        if (localImages.isEmpty()) {
            done.onThumbs(thumbs.toString());
            return;
        }
        // If the upload fails, done is not called; the callback only shows a toast.
        upload(localImages, files -> {
            for (String file : files) {
                thumbs.append(thumbs.length() > 0 ? "," : "").append(file);
            }
            done.onThumbs(thumbs.toString());
        });
    }

    /** The store's fields that both forms send, with the pickers' choices. */
    Map<String, Object> params(TextView merchname, TextView realname, TextView mobile, TextView address,
                               TextView salecate, TextView desc, TextView payrate) {
        // Every text is trimmed, openid comes from SPUtils, and saletime is whatever tvSaleTime
        // shows.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(activity));
        params.put("merchname", merchname.getText().toString().trim());
        params.put("realname", realname.getText().toString().trim());
        params.put("mobile", mobile.getText().toString().trim());
        params.put("cateid", cateId);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address.getText().toString().trim());
        params.put("saletime", tvSaleTime.getText().toString().trim());
        params.put("salecate", salecate.getText().toString().trim());
        params.put("desc", desc.getText().toString().trim());
        params.put("payrate", payrate.getText().toString().trim());
        return params;
    }

    void upload(List<ImageItem> images, Uploaded done) {
        activity.showLoading("上传中...");
        HttpConnect.uploadImages(images, callback(done));
    }

    private StringCallback callback(final Uploaded done) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading state is hidden on error too, then the exception's message is shown.
                activity.hide(-1, "");
                ToastUtils.getInstanc(activity).showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                activity.hide(-1, "");
                // null means the response was not a usable upload, so done is skipped and a retry
                // toast is shown.
                List<String> files = parseFiles(response);
                if (files == null) {
                    ToastUtils.getInstanc(activity).showToast("图片上传失败！请稍后重试");
                } else {
                    done.onUploaded(files);
                }
            }
        };
    }

    /**
     * Filenames of an upload response, or null when the response is not a successful upload.
     */
    private static List<String> parseFiles(String response) {
        // Empty or non-JSON text is rejected before Gson is tried.
        if (TextUtils.isEmpty(response) || !JudgeJsonUtil.isJsonString(response)) {
            return null;
        }
        try {
            BaseModel<UpdateFileEntity> model = new Gson().fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
            }.getType());
            // A null model, an error code other than 0 or an empty file list all count as failure.
            if (model == null || model.getError() != 0 || VerifyUtils.isEmpty(model.getFiles())) {
                return null;
            }
            List<String> files = new ArrayList<>();
            // Filenames keep the order of the server's file list.
            for (UpdateFileEntity entity : model.getFiles()) {
                files.add(entity.getFilename());
            }
            return files;
        } catch (Exception e) {
            LogUtils.e("onError解析失败");
            return null;
        }
    }

    void pickMerchantType() {
        // Both callbacks hide this loading state before anything else.
        activity.showLoading(activity.getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getMerchantClass()
                .compose(Transformer.<XFBaseModel<MerchantClassEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<MerchantClassEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        activity.hide(-1, "");
                        ToastUtils.getInstanc(activity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MerchantClassEntity> model) {
                        activity.hide(-1, "");
                        // Needs a non-null model, error 0 and a non-empty list; otherwise a null
                        // model shows the generic failure text and any other case shows the
                        // server's message.
                        if (!VerifyUtils.isEmpty(model) && model.getError() == 0
                                && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                            showMerchantClassPicker(model.getData());
                        } else {
                            ToastUtils.getInstanc(activity).showToast(VerifyUtils.isEmpty(model) ? activity.getString(R.string.tv_load_failed) : model.getMessage());
                        }
                    }
                });
    }

    private void showMerchantClassPicker(final List<MerchantClassEntity> classes) {
        List<String> names = new ArrayList<>();
        for (MerchantClassEntity entity : classes) {
            names.add(entity.getCatename());
        }
        // options1 indexes classes, which is parallel to names; the other two columns are unused.
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            cateId = classes.get(options1).getId();
            tvMerchantTypes.setText(classes.get(options1).getCatename());
        }).setTitleText("请选择商家类型").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        picker.setPicker(names, null, null);
        picker.show();
    }

    /**
     * Province, city and district from the bundled city.json.
     */
    void pickArea() {
        // city.json is read and parsed again on each call.
        final List<ProvinceBean> provinces = new Gson().fromJson(new JsonDataUtil().getJson(activity, "city.json"),
                new TypeToken<List<ProvinceBean>>() {
                }.getType());
        if (provinces == null || provinces.isEmpty()) {
            ToastUtils.getInstanc(activity).showToast("数据解析失败...");
            return;
        }
        final List<List<CitiesBean>> cities = new ArrayList<>();
        final List<List<List<CountiesBean>>> counties = new ArrayList<>();
        for (ProvinceBean p : provinces) {
            // Missing children become empty lists so the three picker columns stay parallel to
            // provinces.
            List<CitiesBean> cityList = p.getCities() == null ? new ArrayList<CitiesBean>() : p.getCities();
            List<List<CountiesBean>> countyLists = new ArrayList<>();
            for (CitiesBean c : cityList) {
                countyLists.add(c.getCounties() == null ? new ArrayList<CountiesBean>() : c.getCounties());
            }
            cities.add(cityList);
            counties.add(countyLists);
        }
        // Bounds checks cover provinces without cities and cities without counties. Example: a
        // province with no cities gives options2 = 0, which is not less than size 0, so city and
        // district both become "".
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            province = provinces.get(options1).getAreaName();
            List<CitiesBean> cityList = cities.get(options1);
            city = options2 < cityList.size() ? cityList.get(options2).getAreaName() : "";
            List<CountiesBean> countyList = options2 < cityList.size() ? counties.get(options1).get(options2) : new ArrayList<CountiesBean>();
            district = options3 < countyList.size() ? countyList.get(options3).getAreaName() : "";
            showArea();
        }).setTitleText("选择地址").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        picker.setPicker(provinces, cities, counties);
        picker.show();
    }

    void showArea() {
        // Parts are joined by single spaces, so empty parts leave extra spaces, e.g. "P  " when
        // only the province is set.
        tvAreaAddress.setText(province + " " + city + " " + district);
    }

    /**
     * Opening and closing hour, shown as "08:00-22:00".
     */
    void pickSaleTime() {
        final List<String> hours = new ArrayList<>();
        // 24 entries, "00:00" to "23:00"; Locale.CHINA fixes the digits format uses.
        for (int i = 0; i < 24; i++) {
            hours.add(String.format(Locale.CHINA, "%02d:00", i));
        }
        List<List<String>> closing = new ArrayList<>();
        // Every opening hour maps to the same full list, so the closing hour is chosen freely and
        // may be earlier than the opening hour.
        for (int i = 0; i < hours.size(); i++) {
            closing.add(hours);
        }
        // Example: options1 = 8 and options2 = 22 give "08:00-22:00".
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                tvSaleTime.setText(hours.get(options1) + "-" + hours.get(options2)))
                .setTitleText("请选择营业时间").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        picker.setPicker(hours, closing, null);
        picker.show();
    }
}

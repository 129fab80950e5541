/*
 * Runs an identity verification screen. On start it fetches any existing record for the stored
 * openid. If that record has a handheld photo, it fills in the name and ID number, shows the three
 * stored photos and locks the form. Otherwise the user taps each of three image views to pick one
 * photo, which is previewed and uploaded at once, and the first filename in the upload response is
 * kept in the matching field. Submitting runs check(), which needs the name, the ID number and all
 * three filenames, then sends them in one encrypted request and leaves the screen on success.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.norsazo.app.entity.VerifiedEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

/**
 * 实名认证
 */
public class VerifiedActivity extends XFBaseActivity {
    @BindView(R.id.iv_handheld_positive)
    ImageView ivHandheldPositive;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_negative)
    ImageView ivNegative;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    // 正面
    private String positiveUrl;
    /**
     * Each photo slot has three members: a String filename set only by a successful upload, the
     * raw picker result list, and a companion list that onActivityResult fills, reads at index 0
     * and clears once the upload starts.
     */
    private ArrayList<ImageItem> positiveList;
    private ArrayList<ImageItem> positiveImageList;
    // 背面
    private String negativeUrl;
    private ArrayList<ImageItem> negativeList;
    private ArrayList<ImageItem> negativeImageList;
    // 手持证件正面
    private String handheldPositiveUrl;
    private ArrayList<ImageItem> handheldPositiveList;
    private ArrayList<ImageItem> handheldPositiveImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        // Binding must happen before initView, which sets filters on etIdCard, and before the
        // fetched record is written into the bound views.
        ButterKnife.bind(this);
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // A title bundle passed under the "bundle" extra replaces the default back-icon, title and
        // return-text setup. Either way the TITLE_B_T style is used.
        changeTitle(new ChangeTitleEvent(bundleExtra == null ? new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText("实名认证").setPreviousName(getString(R.string.tv_return)).build() : bundleExtra, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // 初始化
        initView();
    }

    /**
     * Stops at the first failing rule, shows a toast and returns false. For the two text fields it
     * also moves focus to the field. The order is name, ID number, front, back, then handheld
     * filename. The filename fields are set only by a successful upload response, so a photo whose
     * upload failed still blocks submission.
     */
    private boolean check() {
        String name = etName.getText().toString().trim();
        if (VerifyUtils.isEmpty(name)) {
            ToastUtils.getInstanc(mActivity).showToast("姓名不能为空");
            etName.requestFocus();
            return false;
        } else if (etName.getText().toString().trim().length() < 2) {
            ToastUtils.getInstanc(mActivity).showToast("姓名格式错误");
            etName.requestFocus();
            return false;
        }

        String idCard = etIdCard.getText().toString().trim();
        if (VerifyUtils.isEmpty(idCard)) {
            ToastUtils.getInstanc(mActivity).showToast("身份证号不能为空");
            etIdCard.requestFocus();
            return false;
        } else if (!VerifyUtils.isRealIDCard(etIdCard.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("身份证号格式不正确");
            etIdCard.requestFocus();
            return false;
        }

        if (VerifyUtils.isEmpty(positiveUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("身份证正面照片不正确");
            return false;
        }

        if (VerifyUtils.isEmpty(negativeUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("身份证背面照片不正确");
            return false;
        }

        if (VerifyUtils.isEmpty(handheldPositiveUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("手持身份证照片不正确");
            return false;
        }
        return true;
    }

    private void initView() {
        // The three companion lists are created here, before any picker result can arrive, because
        // onActivityResult calls addAll on them.
        positiveImageList = new ArrayList<>();
        negativeImageList = new ArrayList<>();
        handheldPositiveImageList = new ArrayList<>();
        // 对身份证号格式进行验证
        InputFilter filter = VerifyUtils.idCardEntryRules(etIdCard);
        // 限制输入长度和样式
        etIdCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), filter});
        // 获取实名认证信息
        getRealapprove();
    }

    /**
     * 获取实名认证信息
     */
    private void getRealapprove() {
        // Only the openid is sent. RequestUtils turns the map into one encrypted string, and an
        // empty result skips the request and shows the encryption-error toast instead.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getRealapprove(encryptionString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<VerifiedEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A network error only hides the loading view and logs, so the form
                            // stays open and editable.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<VerifiedEntity> resultModel) {
                            LogUtils.i("====" + resultModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(resultModel)) {
                                // Error code 0 with data fills the form. Code -3 shows the server
                                // message and opens LoginActivity. Any other code just shows the
                                // server message.
                                if (resultModel.getError() == 0 && !VerifyUtils.isEmpty(resultModel.getData())) {
                                    setCertificationInfo(resultModel.getData());
                                } else if (-3 == resultModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMessage()) ? "" : resultModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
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
     * 设置认证信息
     */
    private void setCertificationInfo(VerifiedEntity data) {
        // A record counts as complete only when its handheld photo name is non-empty. Otherwise
        // nothing changes, and the user can still fill in and submit the form.
        if (!VerifyUtils.isEmpty(data) && !VerifyUtils.isEmpty(data.getHand_front_photo())) {
            // 设为不可点击
            etName.setEnabled(false);
            // Disabling the image views as well stops onViewClicked from opening the picker for a
            // record that is already stored.
            etIdCard.setEnabled(false);
            ivPositive.setEnabled(false);
            ivNegative.setEnabled(false);
            ivHandheldPositive.setEnabled(false);
            // 信息实例化
            etName.setText(VerifyUtils.isEmpty(data.getRealname()) ? "" : data.getRealname());
            etIdCard.setText(VerifyUtils.isEmpty(data.getIdentity_id()) ? "" : data.getIdentity_id());
            // Hiding the submit button removes the only path to verified() for a completed record.
            btnSubmit.setVisibility(View.GONE);
            // 正面照片
            PicasooUtil.setImageUrl(mActivity, "https://media.example/attachment/" + data.getFront_photo(), R.mipmap.icon_default_image, ivPositive);
            // 背面照片
            PicasooUtil.setImageUrl(mActivity, "https://media.example/attachment/" + data.getBack_photo(), R.mipmap.icon_default_image, ivNegative);
            // 手持照片
            PicasooUtil.setImageUrl(mActivity, "https://media.example/attachment/" + data.getHand_front_photo(), R.mipmap.icon_default_image, ivHandheldPositive);
        }
    }

    /**
     * 单图片上传
     */
    private void singleImageUpload(String imagePath, String uploadType) {
        // uploadType selects which of the three filename fields the response fills. A type other
        // than the three ATTEST_ strings still uploads but stores nothing.
        if (!VerifyUtils.isEmpty(imagePath)) {
            showLoading("上传中...");
            // The upload runs asynchronously. The caller clears its image list right after this
            // returns, so only the path string passed in is used.
            HttpConnect.uploadImage(imagePath, new StringCallback() {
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
                    // Empty or non-JSON responses are only logged; unparseable ones also show a
                    // toast. The field keeps whatever filename it held before, so a failed
                    // re-upload leaves the earlier upload's name in place.
                    if (!VerifyUtils.isEmpty(response)) {
                        if (JudgeJsonUtil.isJsonString(response)) {
                            try {
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic type, so Gson parses the files
                                // entries as UpdateFileEntity objects.
                                BaseModel<UpdateFileEntity> resultModel = gson.fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
                                }.getType());
                                if (!VerifyUtils.isEmpty(resultModel)) {
                                    if (resultModel.getError() == 0) {
                                        // Only the first returned file is used. For example, files
                                        // [a.jpg, b.jpg] stores a.jpg.
                                        if (!VerifyUtils.isEmpty(resultModel.getFiles()) && resultModel.getFiles().size() > 0) {
                                            if ("ATTEST_POSITIVE".equals(uploadType)) {
                                                positiveUrl = resultModel.getFiles().get(0).getFilename();
                                            } else if ("ATTEST_NEGATIVE".equals(uploadType)) {
                                                negativeUrl = resultModel.getFiles().get(0).getFilename();
                                            } else if ("ATTEST_HANDHELD_POSITIVE".equals(uploadType)) {
                                                handheldPositiveUrl = resultModel.getFiles().get(0).getFilename();
                                            }
                                        } else {
                                            // A success code with no files shows the server
                                            // message and leaves the field unchanged.
                                            ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
                                        }
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
                                    }
                                    LogUtils.e("==== resultModel ====" + resultModel);
                                } else {
                                    LogUtils.e("onError加载失败");
                                }
                            } catch (Exception exception) {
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

    /**
     * 实名认证
     */
    private void verified(String name, String idCard) {
        // Sends the name, the ID number and the three uploaded server filenames, not the local
        // paths, under the server's field names. check() has already ensured that none of them is
        // empty.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("realname", name);
        map.put("identity_id", idCard);
        map.put("front_photo", positiveUrl);
        map.put("back_photo", negativeUrl);
        map.put("hand_front_photo", handheldPositiveUrl);
        // The same encryption step as the fetch: an empty string means no request is sent.
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .realapprove(encryptionString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> resultModel) {
                            LogUtils.i("====" + resultModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(resultModel)) {
                                if (resultModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMessage()) ? "提交成功" : resultModel.getMessage());
                                    // On success a toast shows the server message, or a default
                                    // text if there is none, and then onBackPressed leaves this
                                    // screen.
                                    onBackPressed();
                                } else if (-3 == resultModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMessage()) ? "" : resultModel.getMessage());
                                    // Code -3 sends the user to LoginActivity, the same handling
                                    // as the initial fetch.
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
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
     * Only results carrying ImagePicker.RESULT_CODE_ITEMS are handled, so a cancelled pick leaves
     * both the preview and the filename as they were. The request code selects one of three
     * parallel branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 1010) {
                positiveList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (positiveList != null) {
                    // Copying into the companion list and clearing it after the upload starts
                    // keeps index 0 as the newest pick. Without the clear, a second pick would be
                    // appended and index 0 would still be the first photo.
                    positiveImageList.addAll(positiveList);
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.mipmap.icon_default_image)
                            .showImageForEmptyUri(R.mipmap.icon_default_image)
                            .showImageOnLoading(R.mipmap.icon_default_image)
                            .build();
                    ImageLoader.getInstance().displayImage("file://" + positiveImageList.get(0).path, ivPositive, options);
                    // 上传图片
                    singleImageUpload(positiveImageList.get(0).path, "ATTEST_POSITIVE");
                    positiveImageList.clear();
                }
            }
            // Back photo branch: the same steps as the front, storing into negativeUrl.
            if (data != null && requestCode == 1011) {
                negativeList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (negativeList != null) {
                    negativeImageList.addAll(negativeList);
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.mipmap.icon_default_image)
                            .showImageForEmptyUri(R.mipmap.icon_default_image)
                            .showImageOnLoading(R.mipmap.icon_default_image)
                            .build();
                    ImageLoader.getInstance().displayImage("file://" + negativeImageList.get(0).path, ivNegative, options);
                    // 上传图片
                    singleImageUpload(negativeImageList.get(0).path, "ATTEST_NEGATIVE");
                    negativeImageList.clear();
                }
            }
            // Handheld photo branch: the same steps, storing into handheldPositiveUrl.
            if (data != null && requestCode == 1012) {
                handheldPositiveList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (handheldPositiveList != null) {
                    handheldPositiveImageList.addAll(handheldPositiveList);
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.mipmap.icon_default_image)
                            .showImageForEmptyUri(R.mipmap.icon_default_image)
                            .showImageOnLoading(R.mipmap.icon_default_image)
                            .build();
                    ImageLoader.getInstance().displayImage("file://" + handheldPositiveImageList.get(0).path, ivHandheldPositive, options);
                    // 上传图片
                    singleImageUpload(handheldPositiveImageList.get(0).path, "ATTEST_HANDHELD_POSITIVE");
                    handheldPositiveImageList.clear();
                }
            }
        }
    }

    /**
     * Each image view opens the picker limited to one image, using request codes 1010 for the
     * front, 1011 for the back and 1012 for the handheld photo, which match the branches in
     * onActivityResult. Submit re-reads the trimmed fields once check() passes.
     */
    @OnClick({R.id.iv_positive, R.id.iv_negative, R.id.iv_handheld_positive, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_positive:
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), 1010);
                break;
            case R.id.iv_negative:
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), 1011);
                break;
            case R.id.iv_handheld_positive:
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), 1012);
                break;
            case R.id.btn_submit:
                if (check()) {
                    verified(etName.getText().toString().trim(), etIdCard.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Shows and edits the signed-in member's profile: avatar, nickname, real name and gender. On
 * creation it loads the profile from the server by openid and fills the form. Tapping the avatar
 * opens a single-image picker; the picked file is shown locally and uploaded, and the returned
 * filename is kept in photoUrl. Tapping modify validates the form, posts all fields plus photoUrl
 * and mSex, and closes the screen on success. Every request shows a loading dialog, hides it on
 * each outcome, and sends the user to LoginActivity when the server answers with error -3.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.norsazo.app.entity.UserInfoEntity;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MemberPersonalInfoActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.et_actual_name)
    EditText etActualName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    /**
     * 存放选中的图片list
     */
    private ArrayList<ImageItem> logoList, logoImageList;
    /**
     * Gender code sent on save: 1 is male and 2 is female. It stays 0 until the server returns a
     * gender or the user checks a button.
     */
    private int mSex;
    /**
     * Avatar path sent on save. It is either the server's stored value as returned or the filename
     * from the latest upload, and check() refuses to save while it is empty.
     */
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_personal_info);
        // Binding must follow setContentView, since it looks the views up in the window's content.
        ButterKnife.bind(this);
        // A bundle passed under the key "bundle" replaces the default title bar, which is built
        // here with the back icon and the return label.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundleExtra == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back).setTitleText("个人信息").setPreviousName(getString(R.string.tv_return))
                .build() : bundleExtra, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // initView uses the bound views, so it runs after binding.
        initView();
    }

    private void initView() {
        logoList = new ArrayList<>();
        logoImageList = new ArrayList<>();
        // Registered before the profile loads, so checking a button from setUserInfo also passes
        // through onCheckedChanged.
        rgSex.setOnCheckedChangeListener(this);
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // The openid stored in shared preferences identifies the member, and the map is turned
        // into one encrypted parameter string.
        map.put("openid", SPUtils.getOpenid(mActivity));
        String params = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty string means the parameters could not be encrypted, so no request is made and
        // an error toast is shown instead.
        if (!VerifyUtils.isEmpty(params)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserInfo(params)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<UserInfoEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // The loading dialog is dismissed on failure as well as on success.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<UserInfoEntity> t) {
                            LogUtils.i("====" + t);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(t)) {
                                // Error 0 means success. The form is filled only when data is
                                // present; otherwise the server's message is shown.
                                if (t.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(t.getData())) {
                                        setUserInfo(t.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(t.getMessage());
                                    }
                                } else if (-3 == t.getError()) {
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(t.getMessage());
                                }
                            } else {
                                // A null response counts as a load failure.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 修改个人信息
     */
    private void modifyPersonalInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        // photoUrl is sent as stored: either a relative path or an absolute address, whichever
        // setUserInfo or the upload produced.
        map.put("avatar", photoUrl);
        map.put("nickname", etNickName.getText().toString().trim());
        map.put("realname", etActualName.getText().toString().trim());
        // mSex is 0 if no gender was loaded and no button was checked, and that 0 is sent.
        map.put("gender", mSex);
        String params = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(params)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .modifyPersonalInfo(params)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // As with loading, a failed save is logged and shown to the user in a
                            // toast.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> t) {
                            LogUtils.i("====" + t);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(t)) {
                                if (t.getError() == 0) {
                                    // On success the server's result text is shown and
                                    // onBackPressed leaves the screen.
                                    ToastUtils.getInstanc(mActivity).showToast(t.getResult());
                                    onBackPressed();
                                } else if (-3 == t.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(t.getMessage());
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

    private void setUserInfo(UserInfoEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            if (VerifyUtils.isEmpty(data.getAvatar())) {
                ivAvatar.setImageResource(R.mipmap.icon_default_image);
            } else if (data.getAvatar().startsWith("http://") || data.getAvatar().startsWith("https://")) {
                PicasooUtil.setImageUrl(mActivity, data.getAvatar(), R.mipmap.icon_default_image, ivAvatar);
            } else {
                PicasooUtil.setImageUrl(mActivity, "http://app.example/attachment/" + data.getAvatar(), R.mipmap.icon_default_image, ivAvatar);
            }
            // The raw value is kept rather than the prefixed address, so a save sends back exactly
            // what the server stored.
            photoUrl = VerifyUtils.isEmpty(data.getAvatar()) ? "" : data.getAvatar();
            // A missing nickname or real name leaves the field blank.
            etNickName.setText(VerifyUtils.isEmpty(data.getNickname()) ? "" : data.getNickname());
            etActualName.setText(VerifyUtils.isEmpty(data.getRealname()) ? "" : data.getRealname());
            if (!VerifyUtils.isEmpty(data.getGender())) {
                // The server keeps the code the save sends: "1" becomes mSex 1 and checks male, and
                // "2" checks female. Other numbers set mSex but check no button. A non-numeric
                // value throws NumberFormatException.
                int i = Integer.parseInt(data.getGender()) - 1;
                mSex = i + 1;
                if ((i + 1) == 1) {
                    rbMale.setChecked(true);
                }
                if ((i + 1) == 2) {
                    rbFemale.setChecked(true);
                }
            }
        }
    }

    @OnClick({R.id.iv_avatar, R.id.btn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The picker is limited to one image before it opens. The code 2006 must match the
                // one checked in onActivityResult.
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), 2006);
                break;
            case R.id.btn_modify:
                // Nothing is sent unless every check passes.
                if (check()) {
                    modifyPersonalInfo();
                }
                break;
        }
    }

    /**
     * 上传头像图片
     */
    private void singleImageUpload(String path) {
        // An empty path shows a toast and skips the upload.
        if (!VerifyUtils.isEmpty(path)) {
            showLoading("上传中...");
            // The file is uploaded through HttpConnect and the JSON reply is parsed by hand here,
            // unlike the RxHttpUtils calls above.
            HttpConnect.uploadImage(path, new StringCallback() {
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
                    // Empty or non-JSON replies are only logged. The locally shown image stays and
                    // photoUrl is unchanged.
                    if (!VerifyUtils.isEmpty(response)) {
                        if (JudgeJsonUtil.isJsonString(response)) {
                            // Parse failures are logged and shown as a failed upload; the loading
                            // dialog is already hidden.
                            try {
                                BaseModel<UpdateFileEntity> resultModel = new Gson().fromJson(response,
                                        new TypeToken<BaseModel<UpdateFileEntity>>() {
                                        }.getType());
                                if (!VerifyUtils.isEmpty(resultModel)) {
                                    if (resultModel.getError() == 0) {
                                        // Only the first returned file is used. Its filename
                                        // becomes photoUrl and the avatar reloads from the
                                        // attachment base address.
                                        if (!VerifyUtils.isEmpty(resultModel.getFiles()) && resultModel.getFiles().size() > 0) {
                                            photoUrl = resultModel.getFiles().get(0).getFilename();
                                            PicasooUtil.setImageUrl(mActivity, "http://app.example/attachment/" + photoUrl, R.mipmap.ic_launcher, ivAvatar);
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
        // 2006 is the request code used when the avatar was tapped. The picker signals a selection
        // with RESULT_CODE_ITEMS.
        if (requestCode == 2006) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
                logoList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (logoList != null) {
                    // Items are appended to logoImageList and read from index 0. That index holds
                    // this pick because the list is cleared after each use.
                    logoImageList.addAll(logoList);
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.mipmap.icon_default_image)
                            .showImageForEmptyUri(R.mipmap.icon_default_image)
                            .showImageOnLoading(R.mipmap.icon_default_image).build();
                    // The chosen file is shown at once from local storage while its upload runs.
                    // The default icon covers loading, an empty address and failure.
                    ImageLoader.getInstance().displayImage("file://" + logoImageList.get(0).path, ivAvatar, options);
                    singleImageUpload(logoImageList.get(0).path);
                    logoImageList.clear();
                }
            }
        }
    }

    /**
     * 检验输入数据
     */
    private boolean check() {
        // Checks run in order and stop at the first failure, focusing the offending field. The
        // avatar must be set, the trimmed nickname present with at least 3 characters, and the
        // trimmed real name present with at least 2. For example, a nickname " ab " trims to ab,
        // length 2, and is refused.
        if (VerifyUtils.isEmpty(photoUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("用户头像不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etNickName.getText().toString().trim())) {
            etNickName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户昵称不能为空");
            return false;
        }
        if (etNickName.getText().toString().trim().length() < 3) {
            etNickName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户昵称不能低于3个汉字");
            return false;
        }
        if (VerifyUtils.isEmpty(etActualName.getText().toString().trim())) {
            etActualName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户真实姓名不能为空");
            return false;
        }
        if (2 > etActualName.getText().toString().trim().length()) {
            etActualName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户真实姓名不能低于2个汉字");
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known buttons change mSex; any other id leaves it as it was.
        switch (checkedId) {
            case R.id.rb_male:
                mSex = 1;
                break;
            case R.id.rb_female:
                mSex = 2;
                break;
        }
    }
}

/*
 * Collects a product choice, a commission, a share title, share text and one share thumbnail, then
 * submits them as a promotion. The product choice comes back from PromotionGoodsActivity through
 * onActivityResult with request 998. The thumbnail comes from the image picker with request 2006;
 * it is previewed locally and then uploaded, and only the file name returned by the upload is kept
 * in logoUrl. The add button runs check, builds a parameter map, encrypts it through RequestUtils
 * and posts it; on success it shows a toast and closes the screen. goodsId and logoUrl are the
 * state that the results fill in and the submit reads.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.AndroidBug5497Workaround;
import com.norsazo.app.utils.InputFilterMinMax;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddPromotionGoodsActivity extends XFBaseActivity {
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_brokerage)
    EditText etBrokerage;
    @BindView(R.id.et_share_title)
    EditText etShareTitle;
    @BindView(R.id.et_share_content)
    EditText etShareContent;
    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Id of the chosen product, set by the 998 result or by onListDataChange and sent as goodid.
     */
    private String goodsId;
    //选择照片 相关
    private ArrayList<ImageItem> logoImageList;//选中的图片的集合
    /**
     * Holds the item list from the latest picker result.
     */
    private ArrayList<ImageItem> logoList;
    /**
     * Server-side file name of the uploaded thumbnail, not a local path. check blocks submission
     * while it is empty, so a failed upload prevents submitting.
     */
    private String logoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_promotion_goods);
        ButterKnife.bind(this);
        // A caller may pass a ready title bundle under "bundle"; otherwise a default title with a
        // back icon is built.
        Bundle titleBuilder = getIntent().getBundleExtra("bundle");
        titleBuilder = titleBuilder == null ? new TitleResourceBuilder(this)//头部标题栏
                                                      .setBackIconRes(R.mipmap.icon_black_back)
                                                      .setTitleText(getString(R.string.tv_add_promoting_products))
                                                      .setPreviousName(getString(R.string.tv_return))//上一页标题
                                                      .build()
                : titleBuilder;
        changeTitle(new ChangeTitleEvent(titleBuilder, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Gives a white status bar with dark icons so the bar stays readable against the white
        // title.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        AndroidBug5497Workaround.assistActivity(this);

        // initView must run after ButterKnife.bind because it uses etBrokerage.
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // 初始化
        logoImageList = new ArrayList<>();
        // Applies InputFilterMinMax with the string bounds "0" and "100" to the commission field.
        // check later only tests that this field is not empty.
        etBrokerage.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
    }

    /**
     * 刷新事件的监听
     */
    public void onListDataChange(RefreshEvent stringRefreshEvent) {
        // Only a non-empty event updates the shown name and goodsId, which is the same pair that
        // the 998 result sets.
        if (!VerifyUtils.isEmpty(stringRefreshEvent)) {
            tvGoodsName.setText(stringRefreshEvent.getName());
            goodsId = stringRefreshEvent.getmId();
        }
    }

    @OnClick({R.id.goods_layout, R.id.iv_share_image, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_layout:
                // The selection screen gets a title and mType "spread", and its answer comes back
                // under request code 998.
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品选择")
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                bundle.putString("mType", "spread");
                intoActivityForResult(PromotionGoodsActivity.class, bundle, 998);
                break;
            case R.id.iv_share_image://图片
                // The picker is limited to one image because only the first selected item is ever
                // used.
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), 2006);
                break;
            case R.id.btn_add:
                // check shows its own toast and focuses the offending field, so a false result
                // needs no further handling here.
                if (check()) {
                    String goodsNames = tvGoodsName.getText().toString().trim();
                    String brokerage = etBrokerage.getText().toString().trim();
                    String shareTitle = etShareTitle.getText().toString().trim();
                    String shareContent = etShareContent.getText().toString().trim();
                    // The keys are the server's parameter names. goodid and shareico carry goodsId
                    // and logoUrl rather than text from the form.
                    Map<String, Object> map = new HashMap<>();
                    map.put("openid", SPUtils.getOpenid(mActivity));        //用户openid
                    map.put("merchid", SPUtils.getShopId(mActivity));      //商家id
                    map.put("goodid", goodsId);      //商品id
                    map.put("bonus", brokerage);      //佣金
                    map.put("title", shareTitle);      //标题
                    map.put("shareico", logoUrl);      //缩略图
                    map.put("context", shareContent);      //内容
                    // The whole map becomes one encrypted string. An empty result stops the
                    // request and shows an encryption error toast.
                    String encryption = RequestUtils.splicingEncryptionString(mActivity, map);
                    if (!VerifyUtils.isEmpty(encryption)) {
                        showLoading(getResources().getString(R.string.tv_loading));
                        RxHttpUtils.createApi(ApiService.class)
                                .addPromotionGoods(encryption)
                                .compose(Transformer.switchSchedulers())
                                .subscribe(new CommonObserver<BaseModel<String>>() {
                                    @Override
                                    protected void onError(String errorMessage) {
                                        LogUtils.e("==== onError ====" + errorMessage);
                                        // The loading dialog is hidden on both the error and the
                                        // success path, so it never stays open after a reply.
                                        hide(-1, "");
                                    }

                                    @Override
                                    protected void onSuccess(BaseModel<String> message) {
                                        LogUtils.i("====" + message);
                                        hide(-1, "");
                                        if (!VerifyUtils.isEmpty(message)) {
                                            // Success needs error code 0 and non-empty data.
                                            // Otherwise the server's message is shown and the
                                            // screen stays open with the inputs kept.
                                            if (message.getError() == 0) {
                                                if (!VerifyUtils.isEmpty(message.getData())) {
                                                    ToastUtils.getInstanc(mActivity).showToast("添加成功");
                                                    // Closes this screen only after a confirmed add.
                                                    onBackPressed();
                                                } else {
                                                    ToastUtils.getInstanc(mActivity).showToast(message.getMessage());
                                                }
                                            } else {
                                                ToastUtils.getInstanc(mActivity).showToast(message.getMessage());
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
                break;
        }
    }

    /**
     * 添加商品
     */
    private void addPromotionGoods() {

    }

    //如果有一项没填写就给出提示
    private boolean check() {
        // The checks run in order and stop at the first empty value. For example, with a name but
        // no commission, the commission field gets focus and the later fields are not checked.
        if (VerifyUtils.isEmpty(tvGoodsName.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("商品名称不能为空");
            return false;
        } else if (VerifyUtils.isEmpty(etBrokerage.getText().toString().trim())) {
            etBrokerage.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("佣金不能为空");
            return false;
        } else if (VerifyUtils.isEmpty(etShareTitle.getText().toString().trim())) {
            etShareTitle.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("分享标题不能为空");
            return false;
        } else if (VerifyUtils.isEmpty(etShareContent.getText().toString().trim())) {
            etShareContent.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("分享内容不能为空");
            return false;
        } else if (VerifyUtils.isEmpty(logoUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("分享缩略图不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result for request 2006 is handled here; resultCode itself is not
        // checked.
        if (data != null && 2006 == requestCode) {
            // extra_result_items is the key under which the picker returns the selected items.
            logoList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            //上传到服务器
            if (logoList != null) {
                // logoImageList is emptied after each use, so after addAll, index 0 holds the
                // first image of this pick.
                logoImageList.addAll(logoList);
                // 使用ImageLoader
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnFail(R.mipmap.icon_default_image)
                        .showImageForEmptyUri(R.mipmap.icon_default_image)
                        .showImageOnLoading(R.mipmap.icon_default_image)
                        .build();
                // The local file is shown at once as a preview. The default icon covers the
                // loading, empty and failed states.
                ImageLoader.getInstance().displayImage("file://" + logoImageList.get(0).path, ivShareImage, options);
                //上传到服务器
                singleImageUpload(logoImageList.get(0).path);
                // Clearing the list keeps the next pick's image at index 0.
                logoImageList.clear();
            }
        }
        //商品选择
        if (!VerifyUtils.isEmpty(data) && requestCode == 998) {//商品选择
            String goodsName = data.getStringExtra("goodsName");
            tvGoodsName.setText(goodsName);
            goodsId = data.getStringExtra("goodsId");
        }
    }

    /**
     * 单张图片的上传
     */

    private void singleImageUpload(String url) {
        // Nothing is uploaded for an empty path; a toast reports it instead.
        if (!VerifyUtils.isEmpty(url)) {
            showLoading("上传中...");
            HttpConnect.uploadImage(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hide(-1, "");
                    LogUtils.e("onError == " + e);
                    // On a network failure the exception message is shown, and logoUrl keeps its
                    // previous value.
                    ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    hide(-1, "");
                    LogUtils.i("====" + response);
                    if (!VerifyUtils.isEmpty(response)) {
                        // The response must be non-empty JSON before it is parsed. The other cases
                        // only log, which leaves logoUrl unchanged.
                        if (JudgeJsonUtil.isJsonString(response)) {
                            try {
                                // The anonymous TypeToken carries the full generic type
                                // BaseModel<UpdateFileEntity> so Gson can fill the nested file
                                // list.
                                BaseModel<UpdateFileEntity> resultModel = new Gson().fromJson(
                                        response, new TypeToken<BaseModel<UpdateFileEntity>>() {
                                        }.getType());
                                if (!VerifyUtils.isEmpty(resultModel)) {
                                    if (resultModel.getError() == 0) {
                                        if (!VerifyUtils.isEmpty(resultModel.getFiles()) &&
                                                resultModel.getFiles().size() > 0) {
                                            // Only the first returned file name is kept. The
                                            // preview is then reloaded from the uploaded copy
                                            // instead of the local file.
                                            logoUrl = resultModel.getFiles().get(0).getFilename();
                                            PicasooUtil.setImageUrl(mActivity,
                                                    "http://files.example/attachment/" + logoUrl,
                                                    R.mipmap.icon_default_image, ivShareImage);
                                        } else {
                                            // Error code 0 with an empty file list counts as a
                                            // failure, and the server message is shown.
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
                                // A parse failure is caught here so a malformed reply shows a
                                // retry toast instead of crashing the callback.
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
}

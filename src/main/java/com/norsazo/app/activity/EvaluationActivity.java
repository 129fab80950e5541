/*
 * Lets a user post a review for an order: a text comment, a star score, an anonymous flag and up
 * to eight photos. onCreate reads the order data and sets up the toolbar, and initView wires the
 * photo grid, rating bar and radio group into the selImageList, mScore and isIncognito fields.
 * Tapping the toolbar's right text runs check and then takes one of two paths. With photos,
 * multiImageUpload uploads them and on success calls submitData, which passes the comma-joined
 * file names to createComment. Without photos, createComment is called directly with an empty
 * string. The photo picker and the preview both report back through onActivityResult under request
 * code 2007.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.norsazo.app.adapter.ImagePickerAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.entity.UserGeneralOrderEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * describe：发布评价
 */
public class EvaluationActivity extends XFBaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.et_evaluation_content)
    EditText etEvaluationContent;
    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rb_incognito)
    RadioButton rbIncognito;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Sent as ordersn; taken from the bundle's orderId, then replaced by the entity's order number
     * in initView when mDataList is present.
     */
    private String mOrdersn;
    private UserGeneralOrderEntity mDataList;

    private ImagePickerAdapter adapter;   //选择图片适配器
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Holds the last list returned by the picker or the preview; selImageList is the list that
     * actually gets uploaded.
     */
    private ArrayList<ImageItem> images = null;

    /**
     * 0 means no star has been picked yet, and check refuses to post while it is still 0.
     */
    private int mScore = 0;  //评分
    private int isIncognito = 0;  //是否加入匿名：0未加入，1加入
    /**
     * Sent as merchid; starts empty and stays empty if neither the bundle nor the order entity
     * supplies one.
     */
    private String merchantId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        //ButterKnife注册
        ButterKnife.bind(this);

        // When this bundle is present, it carries the order data and also replaces the default
        // title resources passed to changeTitle.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = null != bundle ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("发布评价")
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText("发布")
                .build();
        //传递头部标题资源
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        // Bundle values are read before initView, which may then overwrite merchantId and mOrdersn
        // from the order entity.
        if (!VerifyUtils.isEmpty(bundle)) {
            mDataList = (UserGeneralOrderEntity) bundle.getSerializable("mDataList");
            merchantId = bundle.getString("merchid");
            mOrdersn = bundle.getString("orderId");
        }

        //初始化View
        initView();
    }

    //检验
    private boolean check() {
        //评论内容是否为空
        if (VerifyUtils.isEmpty(etEvaluationContent.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("评论内容不能为空");
            etEvaluationContent.requestFocus();
            return false;
        }
        //评论内容是否达到5
        if (5 > etEvaluationContent.getText().toString().trim().length()) {
            ToastUtils.getInstanc(mActivity).showToast("亲！多给点评论呗");
            etEvaluationContent.requestFocus();
            return false;
        }
        //评分
        if (0 == mScore) {
            ToastUtils.getInstanc(mActivity).showToast("亲！评分不能为空哟");
            return false;
        }
        return true;
    }

    //初始化View
    private void initView() {
        // Entity values take precedence over the bundle's merchid and orderId, and a missing value
        // becomes an empty string rather than null.
        if (!VerifyUtils.isEmpty(mDataList)) {
            merchantId = VerifyUtils.isEmpty(mDataList.getMerchid()) ? "" : mDataList.getMerchid();
            mOrdersn = VerifyUtils.isEmpty(mDataList.getOrdersn()) ? "" : mDataList.getOrdersn();
        }

        //初始化图片选择器
        selImageList = new ArrayList<>();
        // The adapter gets the same list object this activity edits, with a cap of 8 pictures;
        // onActivityResult and the delete callback push that list back through setImages.
        adapter = new ImagePickerAdapter(mActivity, selImageList, 8);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDeleteClickListener(new ImagePickerAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDelete(View v, int position) {
                // After a delete, the whole list is handed back and every cell is redrawn, rather
                // than notifying only the removed position.
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        //ratingBar事件
        ratingBar.setmClickable(true);
        ratingBar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object source, int rating) {
                mScore = rating;
            }
        });
        //RadioGroup事件
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking rb_incognito sets the flag; any other button clears it.
                switch (checkedId) {
                    case R.id.rb_incognito:
                        isIncognito = 1;
                        break;
                    default:
                        isIncognito = 0;
                        break;
                }
            }
        });
    }

    /**
     * 多图上传
     */
    private void multiImageUpload(List<ImageItem> imageList) {
        // 加载进度条
        showLoading("上传中...");
        //上传图片
        HttpConnect.uploadImages(imageList, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //关闭进度条
                hide(-1, "");
                //打印错误
                LogUtils.e("onError" + e.getMessage());
                //弹出吐司
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                //关闭进度条
                hide(-1, "");

                //打印
                LogUtils.e("onResponse ===== " + response);

                //判断返回结果
                if (TextUtils.isEmpty(response)) {
                    LogUtils.e("onError加载失败");
                    return;
                }

                // An empty, non-JSON or null response is only logged: the user gets no toast and
                // the comment is not posted. An unparseable one also shows a toast.
                if (JudgeJsonUtil.isJsonString(response)) {
                    try {
                        BaseModel<UpdateFileEntity> resultModel = new Gson().fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
                        }.getType());
                        if (resultModel != null) {
                            // Error 0 means the upload succeeded, but the comment is posted only
                            // when at least one file record came back; otherwise the server's
                            // message, or a fixed fallback text, is shown.
                            if (resultModel.getError() == 0) {
                                //Gson 解析成功
                                if (VerifyUtils.isEmpty(resultModel.getFiles()) || (resultModel.getFiles().size() <= 0)) {
                                    ToastUtils.getInstanc(mActivity).showToast(TextUtils.isEmpty(resultModel.getMessage()) ? "图片上传失败！请稍后重试" : resultModel.getMessage());
                                } else {
                                    //提交数据
                                    submitData(resultModel.getFiles());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(TextUtils.isEmpty(resultModel.getMessage()) ? "图片上传失败！请稍后重试" : resultModel.getMessage());
                            }
                            LogUtils.e("==== resultModel ===="+resultModel);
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
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitData(List<UpdateFileEntity> fileList) {
        // Posts only when file records exist; a null or empty list leaves the review unsent and
        // shows no message.
        if (!VerifyUtils.isEmpty(fileList)) {
            List<String> urls = new ArrayList<>();
            for(UpdateFileEntity entity : fileList){
                urls.add(entity.getFilename());
            }
            String url_ = "";
            if (!VerifyUtils.isEmpty(urls) && (urls.size() > 0)) {
                for (int i = 0; i < urls.size(); i++) {
                    // Joins the names with commas and no trailing comma: ["a.jpg", "b.jpg"] builds
                    // "a.jpg" and then "a.jpg,b.jpg".
                    url_ = url_ + (url_.length() > 0 ? "," : "") + urls.get(i);
                    LogUtils.e("url" + urls.get(i));
                }
            }
            createComment(url_);
        }
    }

    /**
     * describe:发布评论
     */
    private void createComment(String url_) {
        // Values go into the map as they are and are turned into one encrypted parameter string.
        // score and anonymous are ints, and thumbs is the comma list, or an empty string when no
        // photo was chosen.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("merchid", merchantId);
        map.put("score", mScore);
        map.put("content", etEvaluationContent.getText().toString().trim());
        map.put("thumbs", url_);
        map.put("anonymous", isIncognito);
        map.put("ordersn", mOrdersn);
        //调用加密算法生成请求参数
        String paramsEncrypt = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty encryption result stops here with a toast, and no request is sent.
        if (VerifyUtils.isEmpty(paramsEncrypt)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .createComment(paramsEncrypt)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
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
                            // Error 0 shows the server's result text and leaves the screen; -3
                            // opens the login screen and keeps this one open; any other code shows
                            // the server message.
                            if (resultModel.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(resultModel.getResult());
                                onBackPressed();
                            } else if (-3 == resultModel.getError()) {
                                ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(resultModel.getMessage());
                        }
                    }
                });
    }

    //点击事件
    @OnClick(R.id.tv_title_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                //检验
                if (!check()) return;
                //上传图片
                if (!VerifyUtils.isEmpty(selImageList) && (selImageList.size() > 0)) {
                    multiImageUpload(selImageList);
                } else {
                    createComment("");
                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            // -1 is the position the adapter reports for the add-picture cell. The picker limit is
            // the room left under 8: for example, 3 chosen lets 5 more be picked.
            case -1:  //添加图片
                ImagePicker.getInstance().setSelectLimit(8 - selImageList.size());
                startActivityForResult(new Intent(mActivity, ImageGridActivity.class), 2007);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 2007);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 2007) {
            if (data != null && requestCode == 2007) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == 2007) {  //预览图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (null != images) {
                // The list is cleared first because the preview returns the whole remaining list,
                // deletions included, and not just the changes.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }

    }
}

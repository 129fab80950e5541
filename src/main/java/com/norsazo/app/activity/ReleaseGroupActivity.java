/*
 * Runs a form screen for creating or editing a group-buy product: it binds the input views,
 * collects one showcase image and a carousel of up to three images, and sends the form to one of
 * two ApiService endpoints. When the launching intent carries a FightGroupBean under "dataList",
 * initView fills the form from it and keeps its id in dataId, which later selects the update
 * endpoint instead of the create one. Listener callbacks keep the int fields isShelf, isHeadOffer,
 * headOfferType and mValidityPeriod in step with the radio groups, switch and checkboxes, and
 * shopReleaseFightGroup reads those fields rather than the views. On release, check validates the
 * form, carousel images not yet on the server go through multiImageUpload, submitData merges the
 * returned filenames with the paths already on the server, and shopReleaseFightGroup encrypts and
 * posts the request. The showcase image is uploaded as soon as it is picked, and its returned
 * filename waits in productThumbnail until submission.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norsazo.app.HttpConnect;
import com.norsazo.app.R;
import com.norsazo.app.adapter.BannerPickerAdapter;
import com.norsazo.app.adapter.ImagePickerAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.FightGroupBean;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.AndroidBug5497Workaround;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MoneyTextExecuter;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is itself the listener for its image grids, radio groups, switch and checkboxes, so
 * the three onCheckedChanged overloads are told apart only by parameter type: RadioGroup for the
 * shelf and validity groups, SwitchButton for the offer switch, CompoundButton for the two
 * offer-type checkboxes.
 */
public class ReleaseGroupActivity extends XFBaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, BannerPickerAdapter.OnRecyclerViewItemClickListener, RadioGroup.OnCheckedChangeListener, SwitchButton.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    private static final int IMAGE_ITEM_ADD = -1;//添加图片条目
    /**
     * Request codes for the image grid: IMAGE_PICKER brings back picks for the showcase list,
     * IMAGE_PICKER2 for the carousel list, and onActivityResult routes on them.
     */
    private static final int IMAGE_PICKER = 2008;
    private static final int IMAGE_PICKER2 = 2009;
    /**
     * Request codes for the preview-and-delete screen, one per list, so that a returned list
     * replaces the right selection.
     */
    private static final int REQUEST_CODE_PREVIEW = 101;
    private static final int REQUEST_CODE_PREVIEW2 = 102;

    /**
     * Holds the last batch returned by the grid or the preview for the showcase list; selImageList
     * is the list the adapter is given and that check and the release click read.
     */
    private ArrayList<ImageItem> images = null; //当前选择的所有图片
    private ImagePickerAdapter adapter;//展示图
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Same pair for the carousel: images2 is the last returned batch, selImageList2 the list
     * behind adapter2.
     */
    private ArrayList<ImageItem> images2 = null; //当前选择的所有图片
    private BannerPickerAdapter adapter2;//轮播图
    private ArrayList<ImageItem> selImageList2; //当前选择的所有图片
    private int isShelf = 1;//是否上架 0：否  1：是
    private int isHeadOffer = 0;//是否开启活动 0：否  1：是
    private int mValidityPeriod = 3;//有效期限：3、12、24
    /**
     * Non-null only when editing an existing product; read once in initView to fill the form.
     */
    private FightGroupBean dataList;
    /**
     * Id of the product being edited; a non-empty value makes shopReleaseFightGroup send "id" and
     * call the update endpoint, while an empty one creates a new product.
     */
    private String dataId;
    /**
     * Server filename of the showcase image: taken from dataList when editing and replaced by
     * singleImageUpload after a new pick; sent as "thumb".
     */
    private String productThumbnail;//商品图
    private int headOfferType = 0;//0：优惠金额  1：优惠折扣
    /**
     * Rebuilt on every showTimePicker call; the field only holds the latest picker.
     */
    private TimePickerView pvTime;

    @BindView(R.id.banner_recycler_view)
    RecyclerView bannerRecyclerView;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.et_original_price)
    EditText etOriginalPrice;
    @BindView(R.id.et_fighting_price)
    EditText etFightingPrice;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.favorable_layout)
    LinearLayout favorableLayout;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rb_twelve)
    RadioButton rbTwelve;
    @BindView(R.id.rb_twenty_four)
    RadioButton rbTwentyFour;
    @BindView(R.id.et_people_no)
    EditText etPeopleNo;
    @BindView(R.id.et_commodity_purchase)
    EditText etCommodityPurchase;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_sequence)
    EditText etSequence;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_product_details)
    EditText etProductDetails;
    @BindView(R.id.et_preferential_price)
    EditText etPreferentialPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.rg_aging_time)
    RadioGroup rgAgingTime;
    @BindView(R.id.cb_preferential_price)
    CheckBox cbPreferentialPrice;
    @BindView(R.id.cb_discount)
    CheckBox cbDiscount;
    @BindView(R.id.btn_release)
    Button btnRelease;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_group);
        // Binding must follow setContentView so the annotated views resolve; every later method
        // relies on them being non-null.
        ButterKnife.bind(this);
        // The same bundle carries the title settings and, when editing, the product under
        // "dataList".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        TitleResourceBuilder builder = new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_release_group))
                .setPreviousName(getString(R.string.tv_return));
        // A bundle from the caller is used as the title source as it is; without one, the default
        // back icon, title and return text built above are used.
        changeTitle(new ChangeTitleEvent(bundle == null ? builder.build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //状态栏字体设置为黑色
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // A missing bundle or missing extra leaves dataList null, which initView treats as
        // creating a new product.
        if (!VerifyUtils.isEmpty(bundle))
            dataList = (FightGroupBean) bundle.getSerializable("dataList");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Sets up both image lists, the default selections and the listeners, then fills every field
     * from dataList when editing. The two init calls must come first, because the fill-in block
     * adds to selImageList and selImageList2, which they create.
     */
    private void initView() {
        //商品轮播图
        initCommodityCarousel();
        //照片
        initPlan();
        // Set before the listeners are attached below, so no callback fires and the fields keep
        // their matching starting values: isShelf 1 and mValidityPeriod 3.
        rbYes.setChecked(true);
        rbThree.setChecked(true);
        rgGroup.setOnCheckedChangeListener(this);
        switchButton.setOnCheckedChangeListener(this);
        rgAgingTime.setOnCheckedChangeListener(this);
        // Checked before its listener is attached, which matches the starting headOfferType of 0
        // (amount) without going through the callback.
        cbPreferentialPrice.setChecked(true);
        cbPreferentialPrice.setOnCheckedChangeListener(this);
        cbDiscount.setOnCheckedChangeListener(this);
        // Price fields use the phone keypad; text handling is left to one MoneyTextExecuter per
        // field, fed from beforeTextChanged and onTextChanged, and nothing runs after the change.
        etOriginalPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        MoneyTextExecuter moneyExecutor1 = new MoneyTextExecuter(etOriginalPrice);
        etOriginalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                moneyExecutor1.beforeTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                moneyExecutor1.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etFightingPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        MoneyTextExecuter moneyExecutor2 = new MoneyTextExecuter(etFightingPrice);
        etFightingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                moneyExecutor2.beforeTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                moneyExecutor2.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Edit mode: by now every listener is attached, so the radio and checkbox setChecked calls
        // below also run their callbacks, which set the same fields to the same values again.
        if (!VerifyUtils.isEmpty(dataList)) {
            // A bean without an id leaves dataId empty, so the save goes to the create endpoint.
            dataId = VerifyUtils.isEmpty(dataList.getId()) ? "" : dataList.getId();
            //商品轮播图
            if (!VerifyUtils.isEmpty(dataList.getThumb_url()) && dataList.getThumb_url().size() > 0) {
                for (int i = 0; i < dataList.getThumb_url().size(); i++) {
                    selImageList2.add(new ImageItem(dataList.getThumb_url().get(i)));
                }
                adapter2.setImages(selImageList2);
            }
            //照片
            selImageList.add(new ImageItem(dataList.getThumb()));
            adapter.setImages(selImageList);
            productThumbnail = VerifyUtils.isEmpty(dataList.getThumb()) ? "" : dataList.getThumb();
            //商品名称
            etProductName.setText(VerifyUtils.isEmpty(dataList.getTitle()) ? "" : dataList.getTitle());
            //是否上架
            if ("1".equals(dataList.getStatus())) {
                rbYes.setChecked(true);
                isShelf = 1;
            } else if ("0".equals(dataList.getStatus())) {
                rbNo.setChecked(true);
                isShelf = 0;
            }
            //商品原价
            etOriginalPrice.setText(VerifyUtils.isEmpty(dataList.getSingleprice()) ? "" : dataList.getSingleprice());
            //商品拼团价
            etFightingPrice.setText(VerifyUtils.isEmpty(dataList.getGroupsprice()) ? "" : dataList.getGroupsprice());
            //是否开启拼团活动
            if ("0".equals(dataList.getDiscount())) {
                switchButton.setChecked(false);
                favorableLayout.setVisibility(View.GONE);
                isHeadOffer = 0;
            } else {
                switchButton.setChecked(true);
                favorableLayout.setVisibility(View.VISIBLE);
                isHeadOffer = 1;
                headOfferType = Integer.parseInt(dataList.getHeadstype());
                if (headOfferType == 1) cbDiscount.setChecked(true);
            }
            //优惠价格
            etPreferentialPrice.setText(VerifyUtils.isEmpty(dataList.getHeadsmoney()) ? "" : dataList.getHeadsmoney());
            //优惠折扣
            etDiscount.setText(VerifyUtils.isEmpty(dataList.getHeadsdiscount()) ? "" : dataList.getHeadsdiscount());
            //有效期限
            if ("3".equals(dataList.getEndtime())) {
                mValidityPeriod = 3;
                rbThree.setChecked(true);
            } else if ("12".equals(dataList.getEndtime())) {
                mValidityPeriod = 12;
                rbTwelve.setChecked(true);
            } else if ("24".equals(dataList.getEndtime())) {
                mValidityPeriod = 24;
                rbTwentyFour.setChecked(true);
            }
            //拼团人数
            etPeopleNo.setText(VerifyUtils.isEmpty(dataList.getGroupnum()) ? "" : dataList.getGroupnum());
            //商品限购
            etCommodityPurchase.setText(VerifyUtils.isEmpty(dataList.getPurchaselimit()) ? "" : dataList.getPurchaselimit());
            //商品库存
            etInventory.setText(VerifyUtils.isEmpty(dataList.getStock()) ? "" : dataList.getStock());
            //商品运费
            etFreight.setText(VerifyUtils.isEmpty(dataList.getFreight()) ? "" : dataList.getFreight());
            //显示排序
            etSequence.setText(VerifyUtils.isEmpty(dataList.getDisplayorder()) ? "" : dataList.getDisplayorder());
        }
    }

    /**
     * Showcase list in a four-column grid; the 1 given to the adapter matches the select limit
     * computed in onItemClick. A delete removes the item from selImageList itself, so check and
     * the release click see the change.
     */
    private void initPlan() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(ReleaseGroupActivity.this, selImageList, 1);
        adapter.setOnItemClickListener(ReleaseGroupActivity.this);
        //先设置事件，再设置适配器
        adapter.setOnItemDeleteClickListener(new ImagePickerAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDelete(View view, int position) {
                selImageList.remove(position);
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(ReleaseGroupActivity.this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Carousel list in a vertical layout; the 3 given to the adapter matches the limit in
     * onBannerItemClick. Deletes edit selImageList2 in place, the list that check and the release
     * click read.
     */
    private void initCommodityCarousel() {
        selImageList2 = new ArrayList<>();
        adapter2 = new BannerPickerAdapter(ReleaseGroupActivity.this, selImageList2, 3);
        adapter2.setOnBannerItemClickListener(this);
        //先设置事件，再设置适配器
        adapter2.setOnItemDeleteClickListener(new BannerPickerAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDelete(View view, int position) {
                selImageList2.remove(position);
                adapter2.setImages(selImageList2);
                adapter2.notifyDataSetChanged();
            }
        });
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(ReleaseGroupActivity.this));
        bannerRecyclerView.setHasFixedSize(true);
        bannerRecyclerView.setAdapter(adapter2);
    }

    @OnClick({R.id.btn_release, R.id.tv_starting_time, R.id.tv_end_time, 2131755275})
    public void onViewClicked(View view) {
        // The two time views only open the picker; btn_release runs validation and then the
        // upload-then-submit chain.
        switch (view.getId()) {
            case R.id.btn_release:
                if (check()) {
                    // oldPaths gathers carousel paths already on the server, comma-joined;
                    // imageList gathers local files that still need uploading.
                    String oldPaths = "";
                    List<ImageItem> imageList = new ArrayList<>();
                    if (!VerifyUtils.isEmpty(selImageList2) && selImageList2.size() > 0) {
                        for (ImageItem item : selImageList2) {
                            //已上传的图片只拼接路径，本地图片需先上传
                            if (item.path.startsWith("images")) {
                                oldPaths = oldPaths + (oldPaths.length() > 0 ? "," : "") + item.path;
                                LogUtils.e("url" + item.path);
                            } else {
                                imageList.add(new ImageItem(item.path));
                            }
                        }
                    }
                    // With local files, submission carries on inside the upload callback;
                    // otherwise submitData gets null files and sends only oldPaths.
                    if (!VerifyUtils.isEmpty(imageList) && imageList.size() > 0) {
                        multiImageUpload(imageList, oldPaths);
                    } else {
                        submitData(null, oldPaths);
                    }
                }
                break;
            case R.id.tv_starting_time:       //开始时间
                showTimePicker("start", "请选择活动开始时间");
                break;
            case R.id.tv_end_time:            //结束时间
                showTimePicker("end", "请选择活动结束时间");
                break;
        }
    }

    /**
     * Validates in form order and stops at the first failure: text fields get focus and a toast,
     * the image lists only a toast. Only name, original price, group price, group size, both image
     * lists, details and stock are required; the other fields may be sent empty.
     */
    private boolean check() {
        //商品名称
        if (VerifyUtils.isEmpty(etProductName.getText().toString().trim())) {
            etProductName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品名称不能为空");
            return false;
        }
        //商品原价
        if (VerifyUtils.isEmpty(etOriginalPrice.getText().toString().trim())) {
            etOriginalPrice.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品原价不能为空");
            return false;
        }
        //商品拼团价
        if (VerifyUtils.isEmpty(etFightingPrice.getText().toString().trim())) {
            etFightingPrice.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品拼团价不能为空");
            return false;
        }
        //拼团人数
        if (VerifyUtils.isEmpty(etPeopleNo.getText().toString().trim())) {
            etPeopleNo.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("拼团人数不能为空");
            return false;
        }
        //商品轮播图
        if (selImageList2.size() == 0) {
            ToastUtils.getInstanc(mActivity).showToast("商品轮播图不能为空");
            return false;
        }
        if (selImageList.size() == 0) {
            ToastUtils.getInstanc(mActivity).showToast("商品展示图不能为空");
            return false;
        }
        //商品展示图
        if (selImageList.size() < 0) {
            ToastUtils.getInstanc(mActivity).showToast("商品展示图不能为空");
        }
        //商品详情
        if (VerifyUtils.isEmpty(etProductDetails.getText().toString().trim())) {
            etProductDetails.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品详情不能为空");
            return false;
        }
        //商品库存
        if (VerifyUtils.isEmpty(etInventory.getText().toString().trim())) {
            etInventory.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品库存不能为空");
            return false;
        }
        return true;
    }

    /**
     * IMAGE_ITEM_ADD is the position reported for the add cell; any other position is an image
     * index and opens the preview.
     */
    @Override
    public void onItemClick(View view, int position) {//照片墙点击事件
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(1 - selImageList.size());
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's list and the tapped index; its edited list comes
                // back with RESULT_CODE_BACK under REQUEST_CODE_PREVIEW.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * Results are split first by result code: RESULT_CODE_ITEMS comes from the grid and appends
     * picks, RESULT_CODE_BACK comes from the preview and replaces the whole list, since images may
     * have been deleted there. Any other result code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    // Uploads the first entry straight away; the returned filename is stored in
                    // productThumbnail by singleImageUpload.
                    singleImageUpload(selImageList.get(0).path);
                }
            } else if (requestCode == IMAGE_PICKER2) {
                images2 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images2 != null) {
                    selImageList2.addAll(images2);
                    adapter2.setImages(selImageList2);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Cleared before refilling so the list matches exactly what the preview
                    // returned.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            } else if (requestCode == REQUEST_CODE_PREVIEW2) {
                images2 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images2 != null) {
                    selImageList2.clear();
                    selImageList2.addAll(images2);
                    adapter2.setImages(selImageList2);
                }
            }
        }
    }

    /**
     * Same flow as onItemClick for the carousel list, with its own request codes.
     */
    @Override
    public void onBannerItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(3 - selImageList2.size());
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER2);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList2);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW2);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                isShelf = 1;
                break;
            case R.id.rb_no:
                isShelf = 0;
                break;
            case R.id.rb_three:
                mValidityPeriod = 3;
                break;
            case R.id.rb_twelve:
                mValidityPeriod = 12;
                break;
            case R.id.rb_twenty_four:
                mValidityPeriod = 24;
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            isHeadOffer = 1;
            favorableLayout.setVisibility(View.VISIBLE);
        } else {
            isHeadOffer = 0;
            favorableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_preferential_price:
                if (isChecked) {
                    cbPreferentialPrice.setChecked(true);
                    cbDiscount.setChecked(false);
                    headOfferType = 0;
                }
                break;
            case R.id.cb_discount:
                if (isChecked) {
                    cbPreferentialPrice.setChecked(false);
                    cbDiscount.setChecked(true);
                    headOfferType = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 多图片上传
     */
    private void multiImageUpload(List<ImageItem> images, String oldPaths) {
        showLoading("上传中...");
        HttpConnect.uploadImages(images, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hide(-1, "");
                LogUtils.e("onError" + e.getMessage());
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hide(-1, "");
                LogUtils.e("onResponse ===== " + response);
                // Empty and non-JSON replies are only logged, so the loading view closes with no
                // message shown.
                if (!TextUtils.isEmpty(response)) {
                    if (JudgeJsonUtil.isJsonString(response)) {
                        try {
                            // Parse failures are caught, logged and shown as a failed upload, and
                            // end the release.
                            BaseModel<UpdateFileEntity> resultModel = new Gson().fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
                            }.getType());
                            if (resultModel != null) {
                                if (resultModel.getError() == 0) {
                                    //上传成功
                                    if (!VerifyUtils.isEmpty(resultModel.getFiles()) && resultModel.getFiles().size() > 0) {
                                        submitData(resultModel.getFiles(), oldPaths);
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(TextUtils.isEmpty(resultModel.getMessage()) ? "图片上传失败！请稍后重试" : resultModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(TextUtils.isEmpty(resultModel.getMessage()) ? "图片上传失败！请稍后重试" : resultModel.getMessage());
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
    }

    /**
     * Reads every form value, builds the parameter map, turns it into one encrypted string with
     * RequestUtils.splicingEncryptionString, and posts it to the update endpoint when dataId is
     * set or the create endpoint otherwise. The int fields are copied into locals of the same
     * name, so the map is built from one snapshot of them.
     */
    private void shopReleaseFightGroup(String thumbUrls) {
        String productName = etProductName.getText().toString().trim(); //商品名称
        int isShelf = this.isShelf;//是否上架 0：否  1：是
        // Both "price" and "singleprice" are filled from the original-price field.
        String price = etOriginalPrice.getText().toString().trim(); //商品原价
        String singlePrice = etOriginalPrice.getText().toString().trim();//商品单价
        String groupsPrice = etFightingPrice.getText().toString().trim();//商品拼团价
        int isHeadOffer = this.isHeadOffer;//是否开始拼团优惠活动 0：否  1：是
        int headOfferType = this.headOfferType;//0：优惠金额  1：优惠折扣
        String headsMoney = etPreferentialPrice.getText().toString().trim();//优惠价格
        String headsDiscount = etDiscount.getText().toString().trim();//优惠折扣
        int mValidityPeriod = this.mValidityPeriod;//有效期限
        String groupNum = etPeopleNo.getText().toString().trim();//拼团人数
        String purchaseLimit = etCommodityPurchase.getText().toString().trim();//商品限购
        String productThumbnail = this.productThumbnail;//商品图
        String stock = etInventory.getText().toString().trim();//商品库存
        String freight = etFreight.getText().toString().trim();//商品运费
        String displayOrder = etSequence.getText().toString().trim();//排序

        Map<String, Object> paramsJson = new HashMap<>();
        // A new product sends no "id" key.
        if (!VerifyUtils.isEmpty(dataId))
            paramsJson.put("id", dataId);
        paramsJson.put("openid", SPUtils.getOpenid(mActivity));
        paramsJson.put("title", productName);
        paramsJson.put("status", isShelf);
        paramsJson.put("price", price);
        paramsJson.put("singleprice", singlePrice);
        paramsJson.put("groupsprice", groupsPrice);
        paramsJson.put("discount", isHeadOffer);

        // headstype is always sent, with only the matching value: type 0 adds headsmoney, type 1
        // adds headsdiscount. These keys go out even when isHeadOffer is 0.
        paramsJson.put("headstype", headOfferType);
        if (headOfferType==0){//优惠金额 0：优惠金额  1：优惠折扣
            paramsJson.put("headsmoney", headsMoney);
        }
        if (1==headOfferType){//优惠折扣 0：优惠金额  1：优惠折扣
            paramsJson.put("headsdiscount", headsDiscount);
        }
        // endtime carries the validity choice as the number 3, 12 or 24.
        paramsJson.put("endtime", mValidityPeriod);
        paramsJson.put("groupnum", groupNum);
        paramsJson.put("purchaselimit", purchaseLimit);
        // thumb_url is the comma-joined carousel paths from submitData; thumb is the showcase
        // filename held in productThumbnail.
        paramsJson.put("thumb_url", thumbUrls);
        paramsJson.put("thumb", productThumbnail);
        paramsJson.put("stock", stock);
        paramsJson.put("freight", freight);
        paramsJson.put("displayorder", displayOrder);

        String json = RequestUtils.splicingEncryptionString(mActivity,paramsJson);
        // An empty encrypted string skips the request and shows the encryption-error toast
        // instead.
        if (!VerifyUtils.isEmpty(json)) {
            if (!VerifyUtils.isEmpty(dataId)) {
                RxHttpUtils.createApi(ApiService.class).updateShopReleaseFightGroup(json)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseModel<String>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                LogUtils.e("==== onError ====" + errorMsg);
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(BaseModel<String> stringBaseModel) {
                                LogUtils.i("====" + stringBaseModel);
                                if (!VerifyUtils.isEmpty(stringBaseModel)) {
                                    // Error 0 means success: the server's result text is shown and
                                    // the screen closes through onBackPressed; any other code
                                    // shows the server's message and keeps the form open for
                                    // another try.
                                    if (stringBaseModel.getError() == 0) {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getResult())?"":stringBaseModel.getResult());
                                        onBackPressed();
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getMessage())?"":stringBaseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                                }
                            }
                        });
            } else {
                // Create path, with the same reply handling as the update path above.
                RxHttpUtils.createApi(ApiService.class).shopReleaseFightGroup(json)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseModel<String>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                LogUtils.e("==== onError ====" + errorMsg);
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(BaseModel<String> stringBaseModel) {
                                LogUtils.i("====" + stringBaseModel);
                                if (!VerifyUtils.isEmpty(stringBaseModel)) {
                                    if (stringBaseModel.getError() == 0) {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getResult())?"":stringBaseModel.getResult());
                                        onBackPressed();
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getMessage())?"":stringBaseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                                }
                            }
                        });
            }
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 时间选择器
     */
    private void showTimePicker(final String type, String title) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        // Calendar.set(year, month, date) changes only those fields, so the lower bound keeps the
        // current time of day.
        minCalendar.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DATE));
        // Calendar months are zero-based, so 11 is December and the upper bound is the last day of
        // the year 2099.
        maxCalendar.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(ReleaseGroupActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if ("start".equals(type)) {
                    tvStartingTime.setText(getTime(date));
                } else if ("end".equals(type)) {
                    tvEndTime.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF101010)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(0xFFEEEEEE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(nowCalendar)//默认选中时间
                .setRangDate(minCalendar, maxCalendar)//起始终止年月日设定
                .setLineSpacingMultiplier(2.0f)//设置条目高度
                .setLabel("年", "月", "日", "时", "分", "秒")//设置默认标题单位
                .isCenterLabel(false) //是否只显示中间选中项的Label文字，false则每项item全部都带有Label(年月日时分秒)单位；true则只显示中间选中项的Label单位。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Resets the wheels to the current moment just before the picker appears.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 获取时间字符串
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        return format.format(date);
    }


    /**
     * 单张图片上传
     */
    private void singleImageUpload(String path) {
        if (!VerifyUtils.isEmpty(path)) {
            showLoading("上传中...");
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
                    if (!VerifyUtils.isEmpty(response)) {
                        if (JudgeJsonUtil.isJsonString(response)) {
                            try {
                                BaseModel<UpdateFileEntity> stringBaseModel = new Gson().fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
                                }.getType());
                                if (!VerifyUtils.isEmpty(stringBaseModel)) {
                                    if (stringBaseModel.getError() == 0) {
                                        //成功
                                        if (!VerifyUtils.isEmpty(stringBaseModel.getFiles()) && stringBaseModel.getFiles().size() > 0) {
                                            productThumbnail = stringBaseModel.getFiles().get(0).getFilename();
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(stringBaseModel.getMessage());
                                        }
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(stringBaseModel.getMessage());
                                    }
                                    LogUtils.e("==== resultModel ====" + stringBaseModel);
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

    /**
     * Builds the thumb_url value: with uploaded files, their filenames are comma-joined and placed
     * after oldPaths; with files null, oldPaths is used alone.
     */
    private void submitData(List<UpdateFileEntity> files, String oldPaths) {
        String path = "";
        if (!VerifyUtils.isEmpty(files)) {
            List<String> imgeUrls = new ArrayList<>();
            for (UpdateFileEntity bean : files) {
                imgeUrls.add(bean.getFilename());
            }
            if (!VerifyUtils.isEmpty(imgeUrls) && imgeUrls.size() > 0) {
                for (int i = 0; i < imgeUrls.size(); i++) {
                    path = path + (path.length() > 0 ? "," : "") + imgeUrls.get(i);
                    LogUtils.e("url" + imgeUrls.get(i));
                }
            }
            if (!TextUtils.isEmpty(oldPaths)) {
                // Example: oldPaths "images/a.jpg" and uploaded names "x.jpg" and "y.jpg" give
                // "images/a.jpg,x.jpg,y.jpg"; an empty oldPaths leaves only the new names, with no
                // leading comma.
                path = oldPaths + "," + path;
            }
        } else {
            // files is null when every carousel image was already on the server, so only the
            // existing paths are sent.
            path = oldPaths;
        }
        LogUtils.i(path);
        shopReleaseFightGroup(path);
    }
}

/*
 * Lets a merchant create or edit a flash-sale ("spike") entry for one product and submit it to the
 * server. onCreate reads an optional bundle; when it carries "mIds", the existing entry is fetched
 * with getSpikeProductDetails and its values fill the form. Taps on the rows open pickers: the
 * topic list comes from the server, the venue list needs a chosen topic, the time slot comes from
 * a fixed local list, and the product comes back from PromotionGoodsActivity through
 * onActivityResult. The chosen ids live in the String fields below, and picking a topic or venue
 * clears the choices that depend on it. Release runs check(), builds a parameter map, encrypts it
 * with RequestUtils and posts it, then closes the screen when the server reports error 0.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.SpikeBean;
import com.norsazo.app.entity.SpikeTimePeriodEntity;
import com.norsazo.app.entity.SpikeTopicEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.AndroidBug5497Workaround;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.library.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:  发布秒杀activity
 */

public class ReleaseSpikeActivity extends XFBaseActivity {

    /**
     * Row that opens the topic picker; its text view below shows the chosen topic title.
     */
    @BindView(R.id.special_topic_layout)
    LinearLayout SpecialTopicLayout;
    @BindView(R.id.tv_special_topic)
    TextView tvSpecialTopic;
    /**
     * Row that opens the venue picker, which refuses to load until a topic id is set.
     */
    @BindView(R.id.meeting_place_layout)
    LinearLayout meetingPlaceLayout;
    @BindView(R.id.tv_meeting_place)
    TextView tvMeetingPlace;
    @BindView(R.id.spike_time_layout)
    LinearLayout spikeTimeLayout;
    @BindView(R.id.tv_spike_time)
    TextView tvSpikeTime;
    /**
     * Placeholder row for choosing a product; it is swapped with spikeLayout once a product is
     * known.
     */
    @BindView(R.id.spike_goods_layout)
    LinearLayout spikeGoodsLayout;
    /**
     * Row showing the chosen product's image, name and price; tapping it opens the product picker
     * again.
     */
    @BindView(R.id.spike_layout)
    LinearLayout spikeLayout;
    @BindView(R.id.iv_commodity_logo)
    NiceImageView ivCommodityLogo;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_price)
    TextView tvCommodityPrice;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.et_purchase)
    EditText etPurchase;
    @BindView(R.id.et_price_spike)
    EditText etPriceSpike;
    @BindView(R.id.btn_release)
    Button btnRelease;
    /**
     * Id of the entry being edited, taken from the bundle key "mIds". When non-empty, details are
     * loaded at start and it is sent as "id" on release; otherwise no "id" key is sent.
     */
    private String spikeCommodity;
    /**
     * Topic id sent as "taskid"; it also gates and parameterises the venue and period requests.
     */
    private String spikeTopicId;
    /**
     * Venue id sent as "roomid"; reset to "" whenever a new topic is picked.
     */
    private String meetingPlaceId;
    /**
     * Value sent as "timeid". The local picker stores the slot label itself, while loaded details
     * store the server's timeid.
     */
    private String periodId;
    /**
     * Read from the bundle in onCreate, but the release request takes "merchid" from
     * SPUtils.getShopId instead.
     */
    private String mMerchid;
    /**
     * Product id sent as "goodsid", set either from the product picker result or from loaded
     * details; check() blocks release while it is empty.
     */
    private String mIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_spike);
        ButterKnife.bind(this);
        // The bundle is null when the activity is started without the "bundle" extra; that case is
        // a plain create with no entry id.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The incoming bundle doubles as title data; only when it is absent is a default title
        // with back icon built.
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_release_spike))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        //修改标题头
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        //设置底部线是否显示
        setTitleBottomLineVisibility(View.VISIBLE);
        //初始化沉浸式
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);

        // A non-empty bundle means edit mode: the entry id and merchant id are copied out before
        // initView uses them.
        if (!VerifyUtils.isEmpty(bundle)) {
            spikeCommodity = bundle.getString("mIds");
            mMerchid = bundle.getString("mMerchid");
        }
        // Must run after spikeCommodity is set, since initView decides from it whether to fetch
        // details.
        initView();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // Starts with the product placeholder visible; setSpikeDatas or onActivityResult later
        // hides it and shows spikeLayout.
        spikeGoodsLayout.setVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(spikeCommodity)) {
            getSpikeProductDetails(spikeCommodity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up for this activity in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * One handler for all clickable rows and the release button, dispatched on the view id.
     */
    @OnClick({R.id.btn_release, R.id.spike_layout, R.id.spike_goods_layout, R.id.spike_time_layout, R.id.special_topic_layout, R.id.meeting_place_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.special_topic_layout:
                getSpikeTopicList();
                break;
            case R.id.meeting_place_layout:
                getMeetingPlaceList();
                break;
            // The time row needs no server call; it shows the fixed 24-slot picker directly.
            case R.id.spike_time_layout:
                setPeriod();
                break;
            // Both product rows open the same picker with type "spike" and request code 0x001, so
            // reselecting a product works the same way as choosing the first one.
            case R.id.spike_goods_layout:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品选择")
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                bundle.putString("mType", "spike");
                intoActivityForResult(PromotionGoodsActivity.class, bundle, 0x001);
                break;
            case R.id.spike_layout:
                Bundle bundle1 = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品选择")
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                bundle1.putString("mType", "spike");
                intoActivityForResult(PromotionGoodsActivity.class, bundle1, 0x001);
                break;
            // Release runs only when check() passes; every failed check has already shown its own
            // toast.
            case R.id.btn_release:
                if (check()) {
                    // The merchant id comes from stored shop data, not from the mMerchid field.
                    String accountId = SPUtils.getShopId(mActivity);
                    String ids = mIds;
                    String topicId = spikeTopicId;
                    String meetingId = meetingPlaceId;
                    String spikeTime = periodId;
                    String etProductNum = etInventory.getText().toString().trim();
                    String etAllowance = etPurchase.getText().toString().trim();
                    String etSpikePrice = etPriceSpike.getText().toString().trim();
                    Map<String, Object> paramsMap = new HashMap<>();
                    // Only edits carry "id"; a new entry omits the key entirely.
                    if (!VerifyUtils.isEmpty(spikeCommodity)) {
                        paramsMap.put("id", spikeCommodity);
                    }
                    paramsMap.put("merchid", accountId);
                    paramsMap.put("goodsid", ids);
                    paramsMap.put("taskid", topicId);
                    paramsMap.put("roomid", meetingId);
                    paramsMap.put("timeid", spikeTime);
                    // Inventory, purchase limit and price are sent as trimmed strings, exactly as
                    // typed, with no numeric parsing here.
                    paramsMap.put("total", etProductNum);
                    paramsMap.put("maxbuy", etAllowance);
                    paramsMap.put("price", etSpikePrice);

                    // The whole map is turned into one encrypted string; an empty result shows an
                    // encryption error and sends nothing.
                    String encryStr = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
                    if (!VerifyUtils.isEmpty(encryStr)) {
                        showLoading(getResources().getString(R.string.tv_loading));
                        RxHttpUtils.createApi(ApiService.class)
                                .addAndEditSpikeGoods(encryStr)
                                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                                .subscribe(new CommonObserver<BaseModel<String>>() {
                                    @Override
                                    protected void onError(String errorMsg) {
                                        // Every callback hides the loading dialog first, so it
                                        // never stays on screen after the request ends.
                                        hide(-1, "");
                                        LogUtils.e("==== onError ====" + errorMsg);
                                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                                    }

                                    @Override
                                    protected void onSuccess(BaseModel<String> baseModel) {
                                        hide(-1, "");
                                        LogUtils.i("====" + baseModel);
                                        if (!VerifyUtils.isEmpty(baseModel)) {
                                            // Error code 0 means success: the server message is
                                            // shown and onBackPressed leaves the screen; any other
                                            // code keeps the form open with the message.
                                            if (baseModel.getError() == 0) {
                                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                                onBackPressed();
                                            } else {
                                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                            }
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                        }
                                    }
                                });
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned result code of 0x001 is handled, so the product picker must finish with
        // that code for the product data to be applied; data is read without a null check in this
        // branch.
        if (resultCode == 0x001) {
            mIds = data.getStringExtra("mIds");
            String mIcon = data.getStringExtra("mIcon");
            String mProductName = data.getStringExtra("mProductName");
            String mProductPrice = data.getStringExtra("mProductPrice");
            // Swaps the placeholder for the filled product row.
            spikeLayout.setVisibility(View.VISIBLE);
            spikeGoodsLayout.setVisibility(View.GONE);
            // The icon value is a path joined to a fixed attachment base URL; the default image
            // resource is shown while loading or on failure.
            PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + mIcon, R.mipmap.icon_default_image, ivCommodityLogo);
            tvCommodityName.setText(VerifyUtils.isEmpty(mProductName) ? "" : mProductName);
            // Price gets a "¥ " prefix, e.g. "12.50" shows as "¥ 12.50"; an empty price leaves the
            // view blank, and check() will then reject release.
            tvCommodityPrice.setText(VerifyUtils.isEmpty(mProductPrice) ? "" : "¥ " + mProductPrice);
        }
    }


    /*
    * 选项选择器
    * */
    private void setPeriod() {
        // 24 labels with index i meaning hour i; only the first has a leading zero ("00:00"), the
        // rest read "1:00" to "23:00".
        final String[] data = {"00:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00",
                "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00",
                "22:00", "23:00"};
        final List<String> dataList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            dataList.add(data[i]);

        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options, int option2, int option3, View v) {
                String classify = dataList.get(options);
                // The label itself becomes periodId, e.g. picking index 13 sets periodId and the
                // visible text to "13:00", which is later sent as "timeid".
                periodId = dataList.get(options);
                tvSpikeTime.setText(classify);
            }
        })
                .setTitleText("请选秒杀时间段")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.8f)
                .build();
        // Passing null for the second and third columns keeps the picker to one column.
        pvOptions.setPicker(dataList, null, null);
        pvOptions.show();
    }

    /**
     * 获取秒杀专题列表
     */
    private void getSpikeTopicList() {
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getSpikeTopicList()
                .compose(Transformer.<XFBaseModel<SpikeTopicEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SpikeTopicEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SpikeTopicEntity> baseModel) {
                        hide(-1, "");
                        LogUtils.i("====" + baseModel);
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            // The picker opens only when error is 0 and the list has at least one
                            // item; an empty list or error code just shows the server message.
                            if (baseModel.getError() == 0 && baseModel.getData().size() > 0) {
                                setSpikeTopic(baseModel.getData());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取秒杀会场列表
     */
    private void getMeetingPlaceList() {
        // Without a topic the user is told to pick one and the topic list is opened instead, so
        // venues are always requested with a topic id.
        if (VerifyUtils.isEmpty(spikeTopicId)) {
            ToastUtils.getInstanc(mActivity).showToast("请先选择专题列表");
            getSpikeTopicList();
        } else {
            Map<String, Object> paramsMap = new HashMap<>();
            // The topic id is the only parameter, sent encrypted like every other request here.
            paramsMap.put("taskid", spikeTopicId);
            String encryStr = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
            if (!VerifyUtils.isEmpty(encryStr)) {
                showLoading(getResources().getString(R.string.tv_loading));
                RxHttpUtils.createApi(ApiService.class)
                        .getMeetingPlaceList(encryStr)
                        .compose(Transformer.<XFBaseModel<SpikeTopicEntity>>switchSchedulers())
                        .subscribe(new CommonObserver<XFBaseModel<SpikeTopicEntity>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                hide(-1, "");
                                LogUtils.e("==== onError ====" + errorMsg);
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(XFBaseModel<SpikeTopicEntity> baseModel) {
                                hide(-1, "");
                                LogUtils.i("====" + baseModel);
                                if (!VerifyUtils.isEmpty(baseModel)) {
                                    // Same rule as the topic list: error 0 and a non-empty list
                                    // are both needed before the picker appears.
                                    if (baseModel.getError() == 0 && baseModel.getData().size() > 0) {
                                        setMeetingPlace(baseModel.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            }
                        });
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            }
        }
    }

    /**
     * 获得秒杀时间段列表
     */
    private void getPeriodList() {
        if (VerifyUtils.isEmpty(spikeTopicId)) {
            ToastUtils.getInstanc(mActivity).showToast("请先选择专题列表");
            getSpikeTopicList();
        } else {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("taskid", spikeTopicId);
            String encryStr = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
            if (!VerifyUtils.isEmpty(encryStr)) {
                showLoading(getResources().getString(R.string.tv_loading));
                RxHttpUtils.createApi(ApiService.class)
                        .getPeriodList(encryStr)
                        .compose(Transformer.<XFBaseModel<SpikeTimePeriodEntity>>switchSchedulers())
                        .subscribe(new CommonObserver<XFBaseModel<SpikeTimePeriodEntity>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                hide(-1, "");
                                LogUtils.e("==== onError ====" + errorMsg);
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(XFBaseModel<SpikeTimePeriodEntity> baseModel) {
                                hide(-1, "");
                                LogUtils.i("====" + baseModel);
                                if (!VerifyUtils.isEmpty(baseModel)) {
                                    // On success nothing is stored or shown; only an error code or
                                    // an empty list produces a toast.
                                    if (baseModel.getError() != 0 || baseModel.getData().size() <= 0) {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            }
                        });
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            }
        }
    }

    /**
     * 获取秒杀商品详情
     *
     * @param spikeCommodity ：商品id
     */
    private void getSpikeProductDetails(String spikeCommodity) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodid", spikeCommodity);
        String encryStr = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(encryStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getSpikeProductDetails(encryStr)
                    .compose(Transformer.<BaseModel<SpikeBean>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<SpikeBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<SpikeBean> baseModel) {
                            hide(-1, "");
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // Only error 0 fills the form; other codes show the server message
                                // and leave the empty form as is.
                                if (baseModel.getError() == 0) {
                                    setSpikeDatas(baseModel.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 商品详情赋值
     */
    private void setSpikeDatas(SpikeBean baseModel) {
        if (!VerifyUtils.isEmpty(baseModel)) {
            spikeLayout.setVisibility(View.VISIBLE);
            spikeGoodsLayout.setVisibility(View.GONE);
            PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + baseModel.getThumb(), R.mipmap.icon_default_image, ivCommodityLogo);
            tvCommodityName.setText(VerifyUtils.isEmpty(baseModel.getTitle()) ? "" : baseModel.getTitle());
            // Unlike onActivityResult, the market price is shown without the "¥ " prefix.
            tvCommodityPrice.setText(VerifyUtils.isEmpty(baseModel.getMarketprice()) ? "" : baseModel.getMarketprice());
            // Each id falls back to "" when absent, so the fields are never null after loading.
            spikeTopicId = VerifyUtils.isEmpty(baseModel.getTaskid()) ? "" : baseModel.getTaskid();
            meetingPlaceId = VerifyUtils.isEmpty(baseModel.getRoomid()) ? "" : baseModel.getRoomid();
            periodId = VerifyUtils.isEmpty(baseModel.getTimeid()) ? "" : baseModel.getTimeid();
            mIds = VerifyUtils.isEmpty(baseModel.getId()) ? "" : baseModel.getId();
            etInventory.setText(VerifyUtils.isEmpty(baseModel.getTotal()) ? "" : baseModel.getTotal());
            etPriceSpike.setText(VerifyUtils.isEmpty(baseModel.getPrice()) ? "" : baseModel.getPrice());
            // mIds ends up holding goodsid, since this assignment replaces the id set a few lines
            // above; that value goes out as "goodsid" on release.
            mIds = VerifyUtils.isEmpty(baseModel.getGoodsid()) ? "" : baseModel.getGoodsid();
        }
    }

    /**
     * 秒杀专题显示
     */
    private void setSpikeTopic(final List<SpikeTopicEntity> mData) {
        if (!VerifyUtils.isEmpty(mData)) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options, int option2, int option3, View v) {
                    String classify = mData.get(options).getTitle();
                    // The topic's id, not its title, is kept for the requests; the title is only
                    // displayed.
                    spikeTopicId = mData.get(options).getId();
                    tvSpecialTopic.setText(classify);
                    //清空前数据填充
                    meetingPlaceId = "";
                    tvMeetingPlace.setText("");
                    periodId = "";
                    tvSpikeTime.setText("");
                }
            })
                    .setTitleText("请选择秒杀专题")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)
                    .setContentTextSize(16)
                    .setSubCalSize(16)
                    .setLineSpacingMultiplier(2.8f)
                    .build();
            pvOptions.setPicker(mData, null, null);
            pvOptions.show();
        }
    }

    /**
     * 秒杀会场显示
     */
    private void setMeetingPlace(final List<SpikeTopicEntity> data) {
        if (!VerifyUtils.isEmpty(data)) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options, int option2, int option3, View v) {
                    String classify = data.get(options).getTitle();
                    // Choosing a venue keeps the topic but clears the time slot, mirroring the
                    // reset in setSpikeTopic one level down.
                    meetingPlaceId = data.get(options).getId();
                    tvMeetingPlace.setText(classify);
                    //清空前数据填充
                    periodId = "";
                    tvSpikeTime.setText("");
                }
            })
                    .setTitleText("请选择秒杀会场")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)
                    .setContentTextSize(16)
                    .setSubCalSize(16)
                    .setLineSpacingMultiplier(2.8f)
                    .build();
            pvOptions.setPicker(data, null, null);
            pvOptions.show();
        }
    }

    /**
     * 校驗
     */
    private boolean check() {
        // Name and price are read from their text views, so they pass only after a product has
        // been applied to the form.
        if (VerifyUtils.isEmpty(tvCommodityName.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("商品名称不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(tvCommodityPrice.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("商品价格不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(mIds)) {
            ToastUtils.getInstanc(mActivity).showToast("秒杀商品不能为空");
            return false;
        }
        // The time check reads the visible text rather than periodId, so a slot must be shown on
        // screen to pass.
        if (VerifyUtils.isEmpty(tvSpikeTime.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("商品秒杀时间段不能为空");
            return false;
        }
        // Only the three editable fields get focus on failure, which puts the cursor where input
        // is missing.
        if (VerifyUtils.isEmpty(etInventory.getText().toString().trim())) {
            etInventory.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品库存不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etPurchase.getText().toString().trim())) {
            etPurchase.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品限购数量不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etPriceSpike.getText().toString().trim())) {
            etPriceSpike.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("商品秒杀价不能为空");
            return false;
        }
        // Only emptiness is checked; values such as "0" or non-numbers pass and go to the server
        // unchanged.
        return true;
    }
}

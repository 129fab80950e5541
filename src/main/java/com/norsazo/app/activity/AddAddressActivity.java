/*
 * Lets the user create or edit a shipping address (contact name, form of address, phone,
 * province/city/county, street address and default flag) and saves it with one signed request.
 * onCreate reads an optional "bundle" extra, sets up the title bar and calls initView. initView
 * fills the form from a passed AddressListBean and posts message 1 to mHandler. The handler starts
 * one worker thread that parses city.json into three parallel lists, then receives message 2 and
 * sets isLoaded. The region picker opens only after that, its choice fills mProvince, mCity and
 * mArea, and the save click sends them with the typed fields and checkbox state.
 */
package com.norsazo.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.norsazo.app.adapter.ProvinceBean;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.AddressListBean;
import com.norsazo.app.entity.CitiesBean;
import com.norsazo.app.entity.CountiesBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.JsonDataUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AddAddressActivity extends XFBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.cb_sir)
    CheckBox cbSir;
    @BindView(R.id.cb_lady)
    CheckBox cbLady;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_area_address)
    TextView tvAreaAddress;
    @BindView(R.id.area_address_layout)
    LinearLayout areaAddressLayout;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default_address)
    CheckBox cbDefaultAddress;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;

    /**
     * Address being edited, read from the bundle's "dataList"; it stays null when adding, and
     * initView then leaves the form empty.
     */
    private AddressListBean listBean;
    /**
     * Id of the edited address, taken from listBean; it is put into the request as "id" only when
     * not empty, so it is left out when adding.
     */
    private String mId;
    //是否已经加载完成
    private boolean isLoaded = false;
    //称呼，默认为1男生，0女生
    private int isAppellation = 1;
    //是否默认地址(0,非默认地址，1,默认地址)
    private int isDefaultAddress = 0;

    /**
     * Three parallel lists for the linked picker: index i of provinceItems matches
     * cityItems.get(i), and cityItems.get(i).get(j) matches areaItems.get(i).get(j), so one
     * (province, city, county) index triple selects from all three alike.
     */
    private List<ProvinceBean> provinceItems = new ArrayList<>();
    private List<List<CitiesBean>> cityItems = new ArrayList<>();
    private List<List<List<CountiesBean>>> areaItems = new ArrayList<>();
    /**
     * Region names chosen in the picker or copied from listBean; they are sent as province, city
     * and area when saving.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        // Parsing reads and converts the whole region file, so it runs off the
                        // main thread; its only way back is message 2, or 3 from parseData.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case 2:
                    // Set only here, on the main thread, so the picker cannot open before
                    // initJsonData has finished filling the lists.
                    isLoaded = true;
                    break;
                case 3:
                    ToastUtils.getInstanc(mActivity).showToast("数据解析失败...");
                    break;
            }
        }
    };

    /**
     * Worker running initJsonData; the handler keeps it so that a repeated message 1 does not
     * start a second parse.
     */
    private Thread thread;

    //保存信息校验
    private boolean check() {
        // Checks the fields in a fixed order and stops at the first failure, showing one message
        // and focusing that field; the area field is chosen rather than typed, so that branch
        // opens the picker instead of taking focus.
        if (VerifyUtils.isEmpty(etContact.getText().toString().trim())) {
            etContact.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("联系人姓名不能为空");
            return false;
        } else if (VerifyUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        } else if (!VerifyUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim())) {
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        } else if (VerifyUtils.isEmpty(tvAreaAddress.getText().toString().trim())) {
            // When the area is blank, the picker opens if the data is ready, and the empty-area
            // message is shown in either case.
            if (isLoaded) {
                //地点选择器
                showAddressPickerView("选择地址");
            } else {
                ToastUtils.getInstanc(mActivity).showToast("请等待数据解析...");
            }
            ToastUtils.getInstanc(mActivity).showToast("地区不能为空");
            return false;
        } else if (VerifyUtils.isEmpty(etAddress.getText().toString())) {
            etAddress.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能为空");
            return false;
        }

        return true;
    }

    /**
     * 解析数据
     */
    private void initJsonData() {
        // Runs on the worker thread: parses the region file, then copies each province's cities
        // into cityItems and each city's counties into areaItems, keeping the indexes aligned with
        // provinceItems.
        JsonDataUtil mJsonDataUtil = new JsonDataUtil();
        // 查询json
        String JsonData = mJsonDataUtil.getJson(this, "city.json");
        List<ProvinceBean> mProvinceNames = parseData(JsonData);

        // provinceItems is replaced while cityItems and areaItems are appended to, so this must
        // run once; the thread check in the handler provides that.
        provinceItems = mProvinceNames;

        for (int i = 0; i < mProvinceNames.size(); i++) {
            List<CitiesBean> cityList = new ArrayList<>();
            List<List<CountiesBean>> areaList = new ArrayList<>();
            for (int j = 0; j < mProvinceNames.get(i).getCities().size(); j++) {
                cityList.add(mProvinceNames.get(i).getCities().get(j));
                List<CountiesBean> countyList = new ArrayList<>();
                // A city without counties gets a single null entry so the third picker column
                // still has an item; for example, counties null yields [null], and choosing it
                // sets mArea to an empty string.
                if (mProvinceNames.get(i).getCities().get(j).getCounties() == null || mProvinceNames.get(i).getCities().get(j).getCounties().size() == 0) {
                    countyList.add(null);
                } else {
                    countyList.addAll(mProvinceNames.get(i).getCities().get(j).getCounties());
                }
                areaList.add(countyList);
            }
            cityItems.add(cityList);
            areaItems.add(areaList);
        }
        // Posted even when parseData failed and returned an empty or partial list, so isLoaded
        // then becomes true with fewer provinces.
        mHandler.sendEmptyMessage(2);
    }

    //初始化视图
    private void initView() {
        // Resets the form of address to 1, wires the three checkboxes to onCheckedChanged, starts
        // region parsing and, when editing, fills every field from listBean.
        isAppellation = 1;
        cbSir.setOnCheckedChangeListener(this);
        cbLady.setOnCheckedChangeListener(this);
        // The listeners are registered before the fields are filled, so the setChecked calls below
        // also run onCheckedChanged and bring isAppellation and isDefaultAddress in line with the
        // boxes.
        cbDefaultAddress.setOnCheckedChangeListener(this);


        //耗时操作，异步加载
        mHandler.sendEmptyMessage(1);

        //数据初始化
        if (!VerifyUtils.isEmpty(listBean)) {
            mId = VerifyUtils.isEmpty(listBean.getId()) ? "" : listBean.getId();
            etContact.setText(VerifyUtils.isEmpty(listBean.getRealname()) ? "" : listBean.getRealname());
            // The stored sex string is parsed as an int; 1 checks the sir box and any other number
            // checks the lady box.
            isAppellation = Integer.parseInt(listBean.getSex());
            if (1 == isAppellation) {
                cbSir.setChecked(true);
            } else {
                cbLady.setChecked(true);
            }
            etPhoneNumber.setText(VerifyUtils.isEmpty(listBean.getMobile()) ? "" : listBean.getMobile());

            mProvince = VerifyUtils.isEmpty(listBean.getProvince()) ? "" : listBean.getProvince();
            mCity = VerifyUtils.isEmpty(listBean.getCity()) ? "" : listBean.getCity();
            mArea = VerifyUtils.isEmpty(listBean.getArea()) ? "" : listBean.getArea();
            // Joins the three names with spaces; if all are empty the text is two spaces, which
            // check() trims to empty and so still treats as missing.
            tvAreaAddress.setText(mProvince + " " + mCity + " " + mArea);

            etAddress.setText(VerifyUtils.isEmpty(listBean.getAddress()) ? "" : listBean.getAddress());
            etZipCode.setText(VerifyUtils.isEmpty(listBean.getZipcode()) ? "" : listBean.getZipcode());

            // Only the exact string "0" leaves the box unchecked; any other value, including null,
            // checks it and so sets isDefaultAddress to 1.
            if ("0".equals(listBean.getIsdefault())) {
                cbDefaultAddress.setChecked(false);
            } else {
                cbDefaultAddress.setChecked(true);
            }
        }
    }


    /**
     * Builds a three-column linked picker over the parallel lists; the selected indexes are
     * applied to all three, so the lists must already be filled, which both callers ensure through
     * isLoaded.
     */
    private void showAddressPickerView(String title) {
        //构建选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = provinceItems.get(options1).getAreaName();
                mCity = cityItems.get(options1).get(options2).getAreaName();
                //没有区县的城市以null占位
                CountiesBean county = areaItems.get(options1).get(options2).get(options3);
                // county is null for the placeholder added in initJsonData, and that becomes an
                // empty area name.
                mArea = county == null ? "" : county.getAreaName();

                LogUtils.i("省==" + mProvince + "市==" + mCity + "区==" + mArea);

                tvAreaAddress.setText(mProvince + " " + mCity + " " + mArea);
            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.8f)//调整控件间距
                .build();

        //设置联动数据
        pickerView.setPicker(provinceItems, cityItems, areaItems);
        //弹出地址
        pickerView.show();
    }

    /**
     * Keeps the sir and lady boxes mutually exclusive and copies the choice into isAppellation as
     * 1 or 0; an uncheck event changes nothing, so the value stays as last chosen. The default box
     * maps straight to isDefaultAddress 1 or 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_sir: // 先生
                if (isChecked) {
                    // Unchecking the other box calls this method again with isChecked false, which
                    // falls through without changes.
                    cbSir.setChecked(true);
                    cbLady.setChecked(false);
                    isAppellation = 1;
                }
                break;
            case R.id.cb_lady://女士
                if (isChecked) {
                    cbSir.setChecked(false);
                    cbLady.setChecked(true);
                    isAppellation = 0;
                }
                break;
            case R.id.cb_default_address://设为默认地址
                if (isChecked) {
                    isDefaultAddress = 1;
                } else {
                    isDefaultAddress = 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        ButterKnife.bind(this);

        //获取bundle
        Bundle bundle = getIntent().getBundleExtra("bundle");

        //标题栏
        changeTitle(new ChangeTitleEvent(
                        bundle != null ? bundle : new TitleResourceBuilder(this)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(getString(R.string.tv_new_shipping_address))
                                .setPreviousName(getString(R.string.tv_return))
                                .setTitleRightText(getString(R.string.tv_save))
                                .build()
                        , ToolBarStyle.TITLE_B_T_T)
        );
        setTitleBottomLineVisibility(View.VISIBLE);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Must run before initView, which reads listBean to decide between an empty and a
        // prefilled form.
        if (!VerifyUtils.isEmpty(bundle)) {
            listBean = (AddressListBean) bundle.getSerializable("dataList");
        }

        initView();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued for the handler when the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.area_address_layout, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        // The area row opens the picker only after parsing finishes; the title bar's right text
        // validates the form and saves.
        switch (view.getId()) {
            case R.id.area_address_layout://地区地址
                if (isLoaded) {
                    //地点选择器
                    showAddressPickerView("选择地址");
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("请等待数据解析...");
                }
                break;
            case R.id.tv_title_right_text:// 保存
                if (check()) {
                    String realname = etContact.getText().toString().trim();
                    int sex = isAppellation; //称呼，1男生，0女生
                    String mobile = etPhoneNumber.getText().toString().trim();
                    String province = mProvince; //省
                    String city = mCity; //市
                    String area = mArea; //区域
                    String address = etAddress.getText().toString().trim();
                    int isdefault = isDefaultAddress; //是否默认地址

                    //添加地址
                    Map<String, Object> params = new HashMap<>();
                    // openid from SPUtils identifies the user in the request; id is added only
                    // when editing an existing address.
                    params.put("openid", SPUtils.getOpenid(mActivity));//用户openid
                    if (!VerifyUtils.isEmpty(mId)) {
                        params.put("id", mId);//收货地址ID，编辑地址时传
                    }
                    params.put("sex", sex);//称呼，1男生，0女生
                    params.put("realname", realname);//联系人
                    params.put("mobile", mobile);//手机号
                    params.put("province", province);//省
                    params.put("city", city);//市
                    params.put("area", area);//区
                    params.put("address", address);//详细地址
                    params.put("isdefault", isdefault);//是否默认地址(0,非默认地址，1,默认地址)


                    // RequestUtils turns all parameters into the single string that is sent; an
                    // empty result stops the save before any loading indicator or request.
                    String sign = RequestUtils.splicingEncryptionString(mActivity, params);//加密参数
                    if (VerifyUtils.isEmpty(sign)) {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                        return;
                    }

                    // Both observer callbacks hide this indicator with hide(-1, "").
                    showLoading(getResources().getString(R.string.tv_loading));
                    // switchSchedulers applies the library's thread switching so the observer
                    // callbacks can update views and show toasts.
                    RxHttpUtils
                            .createApi(ApiService.class)
                            .addAndEditAddress(sign)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new CommonObserver<BaseModel<String>>() {
                                @Override
                                protected void onError(String errorMsg) {
                                    hide(-1, "");
                                    LogUtils.e("==== onError ====" + errorMsg);
                                    ToastUtils.getInstanc(mActivity).showToast(errorMsg);

                                }

                                @Override
                                protected void onSuccess(BaseModel<String> stringBaseModel) {
                                    LogUtils.i("====" + stringBaseModel);
                                    hide(-1, "");
                                    if (VerifyUtils.isEmpty(stringBaseModel)) {
                                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                                        return;
                                    }

                                    // Error 0 is success: the result text, or "添加成功" when it is
                                    // empty, is shown and the screen closes; -3 means not logged
                                    // in and opens LoginActivity; any other code only shows the
                                    // server message.
                                    if (0 == stringBaseModel.getError()) {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getResult()) ? "添加成功" : stringBaseModel.getResult());
                                        onBackPressed();
                                    } else if (-3 == stringBaseModel.getError()) {//未登录
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getMessage()) ? "" : stringBaseModel.getMessage());
                                        intoActivity(LoginActivity.class, null);
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringBaseModel.getMessage()) ? "" : stringBaseModel.getMessage());
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Reads a JSON array and converts each element to a ProvinceBean with Gson; on any exception
     * it posts message 3 and returns what was parsed so far, so a failure at element 5 returns
     * elements 0 to 4, and invalid text returns an empty list.
     */
    public ArrayList<ProvinceBean> parseData(String result) {
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(3);
        }
        return detail;
    }
}

/*
 * Shows the signed-in user's shipping addresses in a swipe-menu list with pull-to-refresh. Swiping
 * a row offers edit, which opens AddAddressActivity with that address, and delete, which sends a
 * delete request and then refreshes. Lists are fetched by sending the stored openid as one
 * encrypted string. Every result changes the shared dataList in place and then notifies the
 * adapter. When the incoming bundle sets mType to "shopping_cart", tapping a row hands that
 * address back to the caller as a result and leaves. The list is fetched again whenever the
 * activity restarts.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norsazo.app.R;
import com.norsazo.app.adapter.AddressListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.AddressListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends XFBaseActivity {

    /**
     * Switches between the list, an empty view with the server's message, and the normal content.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipe_menu_list) SwipeMenuListView swipeMenuList;
    @BindView(R.id.new_shipping_address_layout) RelativeLayout newShippingAddressLayout;
    @BindView(R.id.smart_refresh) SmartRefreshLayout smartRefresh;

    /**
     * The adapter is given this same list object, so rows change only through clear/addAll on it
     * followed by notifyDataSetChanged.
     */
    private List<AddressListBean> dataList;
    private AddressListAdapter cardAdapter;

    private int tag;
    /**
     * Picker mode flag read from the incoming bundle; any value other than "shopping_cart",
     * including null, disables returning a row on tap.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // The same bundle supplies both the title settings and mType. Without it, a default title
        // is built and mType stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_my_shipping_address))
                        .setPreviousName(getString(R.string.tv_return))
                        .setTitleRightText(getString(R.string.tv_edit))
                        .build(),
                ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mType = bundle.getString("mType");
        }
        // Runs after ButterKnife.bind because initView uses the bound list, refresh and loading
        // views.
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        dataList = new ArrayList<>();
        cardAdapter = new AddressListAdapter(dataList, mActivity);
        swipeMenuList.setAdapter(cardAdapter);

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied at once, and the async request fills it later in onSuccess.
                // The refresh indicator is closed immediately rather than after the response
                // arrives.
                dataList.clear();
                cardAdapter.notifyDataSetChanged();
                getAddressList();
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        // Load-more is off, so every fill of the list comes from a single getAddressList request.
        smartRefresh.setEnableLoadMore(false);
        // autoRefresh fires the listener set above, so it is what performs the first load; the
        // listener must be registered before this call.
        smartRefresh.autoRefresh(); //自动刷新

        swipeMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Rows react to taps only in picker mode. In that mode the chosen address is
                // returned to the caller instead of being edited.
                if ("shopping_cart".equals(mType)) {
                    String province = dataList.get(position).getProvince();
                    String city = dataList.get(position).getCity();
                    String area = dataList.get(position).getArea();
                    String address = dataList.get(position).getAddress();
                    Intent intent = new Intent(mActivity, ShoppingCartSettleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds", dataList.get(position).getId());
                    bundle.putString("mName", dataList.get(position).getRealname());
                    bundle.putString("phone", dataList.get(position).getMobile());
                    // The parts are joined with no separator, e.g. province "P", city "C", area
                    // "A", address "12 X St" give "PCA12 X St".
                    bundle.putString("address", province + city + area + address);
                    intent.putExtras(bundle);
                    // The caller tells this result apart by code 8888 and reads mIds, mName, phone
                    // and address from the extras.
                    setResult(8888, intent);
                    onBackPressed();
                }
            }
        });

        // 删除时Item的类型
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // 创建1st menu
                SwipeMenuItem item1 = new SwipeMenuItem(getApplicationContext());
                item1.setBackground(new ColorDrawable(0xFFDFDDE0));
                // Both buttons are 90dp wide, converted to pixels for the current screen density.
                item1.setWidth(DisplayUtil.dip2px(90));
                item1.setTitle("编辑");
                item1.setTitleSize(14);
                item1.setTitleColor(Color.WHITE);
                menu.addMenuItem(item1);

                // 创建2nd menu
                SwipeMenuItem item2 = new SwipeMenuItem(
                        getApplicationContext());
                item2.setBackground(new ColorDrawable(Color.RED));
                item2.setWidth(DisplayUtil.dip2px(90));
                item2.setTitle("删除");
                item2.setTitleSize(14);
                item2.setTitleColor(Color.WHITE);
                menu.addMenuItem(item2);
            }
        };
        swipeMenuList.setMenuCreator(creator);
        swipeMenuList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the position of the tapped button within the swiped row's menu, as
                // added by the creator above.
                switch (index) {
                    case 0://编辑
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText("编辑收货地址")
                                .setPreviousName(getString(R.string.tv_return))
                                .setTitleRightText(getString(R.string.tv_save))
                                .build();
                        // The cast requires AddressListBean to implement Serializable; otherwise
                        // it throws ClassCastException when editing.
                        bundle.putSerializable("dataList", (Serializable) dataList.get(position));
                        intoActivity(AddAddressActivity.class, bundle);
                        break;
                    case 1://删除
                        String mIds = dataList.get(position).getId();
                        // A row without an id is not sent for deletion, and the user gets no
                        // message.
                        if (!VerifyUtils.isEmpty(mIds)) {
                            deleteAddress(mIds);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("==== onDestroy");
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the user comes back, e.g. after saving in AddAddressActivity, so new or
        // edited addresses show up without a manual refresh.
        super.onRestart();
        LogUtils.i("==== onRestart");
        getAddressList(); //获取收货地址列表
    }

    @OnClick({R.id.new_shipping_address_layout, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_shipping_address_layout:
                // Opens the add-address screen with a save button in its title; the new address
                // appears through the onRestart reload.
                intoActivity(AddAddressActivity.class, new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_new_shipping_address))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .setTitleRightText(mActivity.getString(R.string.tv_save))
                        .build());
                break;
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // The only parameter is the stored openid. splicingEncryptionString turns the map into one
        // string, and an empty result stops the request with an error toast.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        String secretData = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(secretData)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getAddressList(secretData)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<AddressListBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // hide runs on both success and failure, so any visible loading state
                            // is dismissed whatever the outcome.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<AddressListBean> entity) {
                            LogUtils.i("====" + entity);
                            hide(-1, "");
                            tag = 9999;
                            if (!VerifyUtils.isEmpty(entity)) {
                                // Error 0 means success, -3 sends the user to the login screen
                                // with the server's message, and any other code shows the empty
                                // view with that message.
                                if (0 == entity.getError()) {
                                    // The list is replaced only when rows arrive. With no rows,
                                    // the old contents are left in dataList and the empty view is
                                    // shown over them.
                                    if (!VerifyUtils.isEmpty(entity.getData()) && entity.getData().size() > 0) {
                                        dataList.clear();
                                        dataList.addAll(entity.getData());
                                        cardAdapter.notifyDataSetChanged();
                                        loadingLayout.showContent();
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(entity.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else if (-3 == entity.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(entity.getMessage()) ? "" : entity.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(entity.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null response body gets a generic load-failed toast; the
                                // loading layout is left as it was.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 删除收货地址
     *
     * @param mIds String
     */
    private void deleteAddress(String mIds) {
        // The delete request carries the openid and the address id, encrypted into one string the
        // same way as the list request.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("id", mIds);
        String secretData = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(secretData)) {
            // The loading dialog shown here is dismissed by hide in both callbacks.
            showLoading("删除中...");
            RxHttpUtils.createApi(ApiService.class)
                    .deleteAddress(secretData)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> entity) {
                            LogUtils.i("====" + entity);
                            hide(-1, "");
                            tag = 9999;
                            if (!VerifyUtils.isEmpty(entity)) {
                                if (0 == entity.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(entity.getResult()) ? "" : entity.getResult());
                                    // After a successful delete, autoRefresh runs the refresh
                                    // listener again, which clears the list and fetches it afresh.
                                    smartRefresh.autoRefresh(); //自动刷新
                                } else if (-3 == entity.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(entity.getMessage()) ? "" : entity.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    // A failed delete replaces the list with the empty view and
                                    // also toasts the server's message; the list comes back only
                                    // on the next refresh or restart.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(entity.getMessage());
                                    loadingLayout.showEmpty();
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(entity.getMessage()) ? "" : entity.getMessage());
                                }
                            } else {
                                // A null response body gets the same load-failed toast as the list
                                // request.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}

/*
 * Builds the user's "mine" page: a profile header, three switchable order grids, a function menu
 * and a service grid, each opening another screen. onCreateView binds the views, and onViewCreated
 * then runs initView. initView allocates the backing lists, builds every grid adapter and starts a
 * profile request when an openid is stored. onResume starts the same request again. A successful
 * response goes through setUserInfo, which stores userInfo, fills the header and rebuilds the
 * grids whose contents or click targets depend on it. Most click handlers first check the stored
 * openid and send the user to LoginActivity when it is empty.
 */
package com.norsazo.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.BrowseUrlPathActivity;
import com.norsazo.app.activity.HelpCenterActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MemberUpgradeActivity;
import com.norsazo.app.activity.MerchantsSettledActivity;
import com.norsazo.app.activity.MessageCenterActivity;
import com.norsazo.app.activity.MyCollectionActivity;
import com.norsazo.app.activity.MyPromotionActivity;
import com.norsazo.app.activity.MyTeamActivity;
import com.norsazo.app.activity.NewsActivity;
import com.norsazo.app.activity.OnlineOrderActivity;
import com.norsazo.app.activity.PersonalInfoActivity;
import com.norsazo.app.activity.RecommendCodeActivity;
import com.norsazo.app.activity.ScanCodeRecordActivity;
import com.norsazo.app.activity.ScannerActivity;
import com.norsazo.app.activity.SecuritySettingsActivity;
import com.norsazo.app.activity.ShareRegistrationActivity;
import com.norsazo.app.activity.StoreManageActivity;
import com.norsazo.app.activity.ThirdPartyOrderActivity;
import com.norsazo.app.activity.UnderReviewActivity;
import com.norsazo.app.activity.UserAccountActivity;
import com.norsazo.app.activity.UserCouponActivity;
import com.norsazo.app.activity.UserGeneralOrderActivity;
import com.norsazo.app.activity.UserGroupOrderActivity;
import com.norsazo.app.adapter.CommonNoAdapter;
import com.norsazo.app.adapter.CommonViewHolder;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.entity.FunctionMenuBean;
import com.norsazo.app.entity.UserInfoEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment behind the profile tab; it also acts as its own RadioGroup listener, so
 * onCheckedChanged decides which of the three order panels is visible.
 */
public class MineFragment extends XFBaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Grid of mall order states; its item position is forwarded to OnlineOrderActivity as a tab
     * index.
     */
    @BindView(R.id.order_grid_view)
    GridView orderGridView;
    @BindView(R.id.mall_order_layout)
    LinearLayout mallOrderLayout;
    @BindView(R.id.on_line_layout)
    LinearLayout onLineLayout;
    /**
     * Grid of platform order states; a tap passes position + 1 to ThirdPartyOrderActivity.
     */
    @BindView(R.id.platform_grid_view)
    GridView platformGridView;
    @BindView(R.id.menu_grid_view)
    GridView menuGridView;
    @BindView(R.id.offline_grid_view)
    GridView offlineGridView;
    @BindView(R.id.offline_order_layout)
    LinearLayout offlineOrderLayout;
    @BindView(R.id.right_view)
    View rightView;
    @BindView(R.id.middle_view)
    View middleView;
    @BindView(R.id.left_view)
    View leftView;
    @BindView(R.id.rb_on_line)
    RadioButton rbOnLine;
    @BindView(R.id.rb_platform_order)
    RadioButton rbPlatformOrder;
    @BindView(R.id.rb_offline)
    RadioButton rbOffline;
    /**
     * Holds rb_on_line, rb_platform_order and rb_offline; it gets its listener only at the end of
     * initView, after the grids are built.
     */
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to release the
     * bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.overage_layout)
    RelativeLayout overageLayout;
    @BindView(R.id.card_coupon_layout)
    RelativeLayout cardCouponLayout;
    @BindView(R.id.service_grid_view)
    GridView serviceGridView;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerservice;

    /**
     * Each adapter is replaced, not updated, whenever its set* method runs. setUserInfo re-runs
     * four of them, so these references always point to the latest instance.
     */
    private CommonNoAdapter<FunctionMenuBean> orderAdapter;
    private CommonNoAdapter<FunctionMenuBean> platformAdapter;
    private CommonNoAdapter<FunctionMenuBean> menuAdapter;
    private CommonNoAdapter<FunctionMenuBean> offlineOrderAdapter;
    private CommonNoAdapter<FunctionMenuBean> serviceAdapter;

    /**
     * Allocated in initView before any get*Datas call. Each get*Datas clears and refills its list
     * and returns that same instance, so the list is reused across rebuilds rather than replaced.
     */
    private List<FunctionMenuBean> orderList;
    private List<FunctionMenuBean> offlineOrderList;
    private List<FunctionMenuBean> platformOrderList;
    private List<FunctionMenuBean> menuList;
    private List<FunctionMenuBean> serviceList;

    /**
     * Null until the first successful profile response. Menu building, the QR code screen, the
     * merchant entry, the avatar and the balance clicks all read it, and the merchant entry and
     * the avatar and balance clicks test it for emptiness first.
     */
    private UserInfoEntity userInfo;

    /**
     * Rebuilds the function menu in display order. Each entry carries a module tag that the menu
     * click handler matches on, so the visible label and the action stay tied by the tag rather
     * than by position.
     */
    private List<FunctionMenuBean> getMenuDatas() {
        menuList.clear();
        menuList.add(new FunctionMenuBean("我的收藏", R.mipmap.icon_collection, "MY_COLLECTION"));
        menuList.add(new FunctionMenuBean("我的团队", R.mipmap.icon_team, "MY_TEAM"));
        menuList.add(new FunctionMenuBean("二维码", R.mipmap.icon_qr_code, "QR_CODE"));
        // The store management entry replaces the merchant sign-up entry only when a profile is
        // loaded, merchid is not "0" and merch_status is "1". For example, merchid "12" with
        // status "1" shows store management, while merchid "0" or status "-1" shows merchant
        // sign-up. The menu therefore always has seven entries.
        if (!VerifyUtils.isEmpty(userInfo) && !"0".equals(userInfo.getMerchid()) &&
                "1".equals(userInfo.getMerch_status())) {
            menuList.add(new FunctionMenuBean("店铺管理", R.mipmap.icon_store_manage, "STORE_MANAGE"));
        } else {
            menuList.add(new FunctionMenuBean("商家入驻", R.mipmap.icon_merchants_settled, "MERCHANTS_SETTLED"));
        }

        menuList.add(new FunctionMenuBean("我要合作", R.mipmap.icon_cooperation, "COOPERATION"));
        menuList.add(new FunctionMenuBean("我的推广", R.mipmap.icon_spread, "SPREAD"));
        menuList.add(new FunctionMenuBean("扫码记录", R.mipmap.icon_scan_record, "SCAN_CODE_ORDER"));
        return menuList;
    }

    /**
     * Offline order types. The click switch in setOfflineOrderDatas maps positions 0 to 3 to these
     * four entries, so reordering here changes which screen each tile opens.
     */
    private List<FunctionMenuBean> getOfflineOrderDatas() {
        offlineOrderList.clear();
        offlineOrderList.add(new FunctionMenuBean("普通订单", R.mipmap.icon_user_ordinary_order));
        offlineOrderList.add(new FunctionMenuBean("拼团订单", R.mipmap.icon_user_group_order));
        offlineOrderList.add(new FunctionMenuBean("秒杀订单", R.mipmap.icon_seckill));
        offlineOrderList.add(new FunctionMenuBean("推广订单", R.mipmap.icon_generalize));
        return offlineOrderList;
    }

    /**
     * Mall order states: pending payment, pending shipment, pending receipt, completed and
     * cancelled. Their order defines the tab number sent to OnlineOrderActivity: position 0 sends
     * 1 and position 4 sends 5.
     */
    private List<FunctionMenuBean> getOrderDatas() {
        orderList.clear();
        orderList.add(new FunctionMenuBean("待付款", R.mipmap.icon_wait_pay));
        orderList.add(new FunctionMenuBean("待发货", R.mipmap.icon_delivered));
        orderList.add(new FunctionMenuBean("待收货", R.mipmap.icon_pending_receipt));
        orderList.add(new FunctionMenuBean("已完成", R.mipmap.icon_be_evaluated));
        orderList.add(new FunctionMenuBean("已取消", R.mipmap.icon_info_refund));
        return orderList;
    }

    /**
     * Platform order states: settled, paid, expired and received. Their order defines the
     * "position" extra, so the third entry sends 3.
     */
    private List<FunctionMenuBean> getPlatformOrderDatas() {
        platformOrderList.clear();
        platformOrderList.add(new FunctionMenuBean("已结算", R.mipmap.icon_settlement));
        platformOrderList.add(new FunctionMenuBean("已付款", R.mipmap.icon_payment));
        platformOrderList.add(new FunctionMenuBean("已失效", R.mipmap.icon_fail));
        platformOrderList.add(new FunctionMenuBean("已收货", R.mipmap.icon_receipt));
        return platformOrderList;
    }

    /**
     * Service entries use the four-argument constructor, with the label in the third slot, because
     * the service converter reads getServiceName and getServiceIcon. The click switch relies on
     * this exact order of five items.
     */
    private List<FunctionMenuBean> getServiceMenuDatas() {
        serviceList.clear();
        serviceList.add(new FunctionMenuBean("", "", "咨讯服务", R.mipmap.icon_information_service));
        serviceList.add(new FunctionMenuBean("", "", "星辰商学院", R.mipmap.icon_college));
        serviceList.add(new FunctionMenuBean("", "", "平台公告", R.mipmap.icon_bulletin));
        serviceList.add(new FunctionMenuBean("", "", "帮助中心", R.mipmap.icon_help_center));
        serviceList.add(new FunctionMenuBean("", "", "关于我们", R.mipmap.icon_about));
        return serviceList;
    }

    /**
     * Sends the stored openid, encrypted with RequestUtils.splicingEncryptionString, to
     * ApiService.getUserInfo. A usable result is passed to setUserInfo. It is called from initView
     * and from every onResume, so the header refreshes each time the fragment returns to the
     * foreground.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        // An empty encrypted string means the request cannot be built, so no call is made and only
        // an encryption error toast is shown.
        String mData = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(mData)) {
            // compose applies the library's scheduler transformer before subscribing, and the
            // observer callbacks below update views and show toasts.
            RxHttpUtils.createApi(ApiService.class)
                    .getUserInfo(mData)
                    .compose(Transformer.<BaseModel<UserInfoEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<UserInfoEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Failures only call hide and log; the page keeps whatever header and
                            // grids it already shows.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<UserInfoEntity> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            // The response can arrive after onDestroyView has released the
                            // bindings. Without this check, setUserInfo would write to views that
                            // are no longer bound.
                            if (getView() == null) {
                                return;
                            }
                            if (!VerifyUtils.isEmpty(result)) {
                                // Error code 0 with data updates the page, and 0 without data
                                // shows the server message. -3 opens the login screen, and any
                                // other code shows the server message. A null result falls through
                                // to the generic load-failed toast.
                                if (result.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(result.getData())) {
                                        setUserInfo(result.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(result.getMessage());
                                    }
                                } else if (-3 == result.getError()) {
                                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(result.getMessage());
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
     * Must run after the views are bound: it calls getMenuDatas and the other builders, which
     * dereference the list fields, so the lists are created first.
     */
    private void initView() {
        orderList = new ArrayList<>();
        offlineOrderList = new ArrayList<>();
        platformOrderList = new ArrayList<>();
        menuList = new ArrayList<>();
        serviceList = new ArrayList<>();
        // Without an openid, the profile request is skipped and the login screen is opened, but
        // the grids below are still built so the page is not empty.
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
            getUserInfo();
        } else {
            ToastUtils.getInstanc(mActivity).showToast("请登录后操作");
            ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
        }
        // These run before the profile arrives, so the menu first shows the merchant sign-up
        // entry. setUserInfo rebuilds these grids once userInfo is known. The offline grid is not
        // rebuilt there, because its contents do not depend on the profile.
        setOrderDatas();
        setPlatformOrderDatas();
        setOfflineOrderDatas();
        setFunctionMenuDatas();
        setInformaService();
        rgOrder.setOnCheckedChangeListener(this);
    }


    /**
     * Dialog key listener that consumes only the first BACK event, with repeat count 0, by
     * returning true. Every other key event returns false and keeps its default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    //判断是否安装QQ
    public static boolean isQQClientAvailable(Context context) {
        // Returns true as soon as any installed package name equals one of the two fixed names,
        // ignoring case. A null package list or no match returns false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断Intent是否有效
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        // Checks whether any activity resolves the intent, so a caller can avoid startActivity
        // throwing ActivityNotFoundException when nothing can handle it.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfo.isEmpty()) {
            return false;
        }
        return true;
    }


    /**
     * Creates the menu adapter over a freshly rebuilt menuList and attaches the tag-based click
     * handler. The converter reads getMenuName and getMenuIcon, so new entries should be built the
     * way getMenuDatas builds the existing ones.
     */
    private void setFunctionMenuDatas() {
        menuAdapter = new CommonNoAdapter<FunctionMenuBean>(mActivity, getMenuDatas(), R.layout.item_info_menu_module_layout) {
            @Override
            public void convert(CommonViewHolder holder, FunctionMenuBean data, int position) {
                // A null or empty menu name is shown as an empty label, so the cell still lays
                // out.
                holder.setText(R.id.tv_module_name, VerifyUtils.isEmpty(data.getMenuName()) ? "" : data.getMenuName());
                holder.setImageResource(R.id.iv_module_image, data.getMenuIcon());
            }
        };
        menuGridView.setAdapter(menuAdapter);
        menuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calls getMenuDatas again to look the tag up. This refills menuList from the
                // current userInfo, so position 3 resolves to STORE_MANAGE or MERCHANTS_SETTLED
                // according to the latest profile.
                String menuTag = getMenuDatas().get(position).getModuleTag();
                if (menuTag.equals("MY_COLLECTION")) {
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("我的收藏")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        ((XFBaseActivity) mActivity).intoActivity(MyCollectionActivity.class, bundle);
                    } else {
                        ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                    }
                } else if (menuTag.equals("MY_TEAM")) {
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("我的团队")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        ((XFBaseActivity) mActivity).intoActivity(MyTeamActivity.class, bundle);
                    } else {
                        ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                    }
                } else if (menuTag.equals("SHARE")) {
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("分享注册")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        ((XFBaseActivity) mActivity).intoActivity(ShareRegistrationActivity.class, bundle);
                    } else {
                        ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                    }
                } else if (menuTag.equals("QR_CODE")) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("二维码")
                            .setTitleRightImageRes(R.mipmap.icon_red_envelope_sharing)
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    // userInfo is put in as is; if no profile has loaded yet,
                    // RecommendCodeActivity receives a null "userInfo" extra.
                    bundle.putSerializable("userInfo", userInfo);
                    ((XFBaseActivity) mActivity).intoActivity(RecommendCodeActivity.class, bundle);
                } else if (menuTag.equals("PARTNER")) {
                    ToastUtils.getInstanc(mActivity).showToast("申请合伙人");
                } else if (menuTag.equals("STORE_MANAGE")) {
                    ((XFBaseActivity) getActivity()).intoActivity(StoreManageActivity.class, null);
                } else if (menuTag.equals("MERCHANTS_SETTLED")) {
                    // The merchant sign-up entry needs both a login and a loaded profile; when the
                    // profile is missing, it shows the load-failed toast and goes no further.
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                        if (VerifyUtils.isEmpty(userInfo)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        // merch_status "0" or "-1" opens UnderReviewActivity and passes the status
                        // as "mStatus". Status "1" or "-2" opens MerchantsSettledActivity. Status
                        // "1" reaches this entry only when merchid is "0", since otherwise the
                        // menu shows store management instead.
                        if (!"0".equals(userInfo.getMerch_status()) && !"-1".equals(userInfo.getMerch_status())) {
                            if ("1".equals(userInfo.getMerch_status()) || "-2".equals(userInfo.getMerch_status())) {
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText(mActivity.getString(R.string.tv_merchants_settled))
                                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                                ((XFBaseActivity) mActivity).intoActivity(MerchantsSettledActivity.class, bundle);
                            }
                        } else {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mActivity.getString(R.string.tv_merchants_settled))
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            bundle.putString("mStatus", userInfo.getMerch_status());
                            ((XFBaseActivity) mActivity).intoActivity(UnderReviewActivity.class, bundle);
                        }
                    } else {
                        ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                    }
                } else if (menuTag.equals("SECURITY_SETTINGS")) {
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("淘宝订单")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        ((XFBaseActivity) mActivity).intoActivity(ThirdPartyOrderActivity.class, bundle);
                    } else {
                        ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                    }

                } else if (menuTag.equals("COOPERATION")) {
                    // The cooperation entry needs no login; it opens BrowseUrlPathActivity with a
                    // fixed page address in the "path" extra.
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("我要合作")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    bundle.putString("path", "http://a.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=article.list");
                    ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
                } else if (menuTag.equals("SPREAD")) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("我的推广")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) mActivity).intoActivity(MyPromotionActivity.class, bundle);
                } else if (menuTag.equals("SCAN_CODE_ORDER")) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("扫码记录")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) mActivity).intoActivity(ScanCodeRecordActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Builds the service grid. Its items carry no tags, so the click handler dispatches on
     * position alone, in the order set by getServiceMenuDatas.
     */
    private void setInformaService() {
        serviceAdapter = new CommonNoAdapter<FunctionMenuBean>(mActivity, getServiceMenuDatas(), R.layout.item_info_menu_module_layout) {
            @Override
            public void convert(CommonViewHolder holder, FunctionMenuBean data, int position) {
                holder.setText(R.id.tv_module_name, VerifyUtils.isEmpty(data.getServiceName()) ? "" : data.getServiceName());
                holder.setImageResource(R.id.iv_module_image, data.getServiceIcon());
            }
        };
        serviceGridView.setAdapter(serviceAdapter);
        serviceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 open NewsActivity with different fixed "mCateId" values,
                // position 3 opens the help center, and position 4 opens a fixed web page. None of
                // them check for a login.
                switch (position) {
                    case 0: {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("咨询服务")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        // The category id is passed as a string; positions 1 and 2 send "13" and
                        // "14" to the same activity.
                        bundle.putString("mCateId", "12");
                        ((XFBaseActivity) mActivity).intoActivity(NewsActivity.class, bundle);
                    }
                    break;
                    case 1: {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("星辰商学院")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        bundle.putString("mCateId", "13");
                        ((XFBaseActivity) mActivity).intoActivity(NewsActivity.class, bundle);
                    }
                    break;
                    case 2: {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("平台公告")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        bundle.putString("mCateId", "14");
                        ((XFBaseActivity) mActivity).intoActivity(NewsActivity.class, bundle);
                    }
                    break;
                    case 3: {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("帮助中心")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        ((XFBaseActivity) mActivity).intoActivity(HelpCenterActivity.class, bundle);
                    }
                    break;
                    case 4: {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("关于我们")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        bundle.putString("path", "http://a.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=article&aid=21");
                        ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Builds the offline order grid. Every tile requires an openid, and most reuse
     * UserGeneralOrderActivity, distinguished by the "mType" extra.
     */
    private void setOfflineOrderDatas() {
        offlineOrderAdapter = new CommonNoAdapter<FunctionMenuBean>(mActivity, getOfflineOrderDatas(), R.layout.item_info_order_module_layout) {
            @Override
            public void convert(CommonViewHolder holder, FunctionMenuBean data, int position) {
                holder.setText(R.id.tv_module_name, VerifyUtils.isEmpty(data.getName()) ? "" : data.getName());
                holder.setImageResource(R.id.iv_module_image, data.getIcon());
            }
        };
        offlineGridView.setAdapter(offlineOrderAdapter);
        offlineGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sends mType "ordinary", 2 sends "seckill" and 3 sends "shareid" to
                // UserGeneralOrderActivity. Position 1 opens UserGroupOrderActivity with no mType.
                switch (position) {
                    case 0: {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("普通订单")
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            bundle.putString("mType", "ordinary");
                            ((XFBaseActivity) getActivity()).intoActivity(UserGeneralOrderActivity.class, bundle);
                        } else {
                            ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                        }
                    }
                    break;
                    case 1: {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("拼团订单")
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            ((XFBaseActivity) getActivity()).intoActivity(UserGroupOrderActivity.class, bundle);
                        } else {
                            ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                        }
                    }
                    break;
                    case 2: {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("秒杀订单")
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            bundle.putString("mType", "seckill");
                            ((XFBaseActivity) getActivity()).intoActivity(UserGeneralOrderActivity.class, bundle);
                        } else {
                            ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                        }
                    }
                    break;
                    case 3: {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("推广订单")
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            bundle.putString("mType", "shareid");
                            ((XFBaseActivity) getActivity()).intoActivity(UserGeneralOrderActivity.class, bundle);
                        } else {
                            ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Builds the mall order grid. Every tile opens the same OnlineOrderActivity, and only the
     * selected tab differs.
     */
    private void setOrderDatas() {
        orderAdapter = new CommonNoAdapter<FunctionMenuBean>(mActivity, getOrderDatas(), R.layout.item_info_order_module_layout) {
            @Override
            public void convert(CommonViewHolder holder, FunctionMenuBean data, int position) {
                holder.setText(R.id.tv_module_name, VerifyUtils.isEmpty(data.getName()) ? "" : data.getName());
                holder.setImageResource(R.id.iv_module_image, data.getIcon());
            }
        };
        orderGridView.setAdapter(orderAdapter);
        orderGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("订单")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    // The tab index is one more than the grid position, so tapping "pending
                    // payment" at position 0 opens tab 1.
                    bundle.putInt("selectedTab", position + 1);
                    ((XFBaseActivity) getActivity()).intoActivity(OnlineOrderActivity.class, bundle);
                } else {
                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                }
            }
        });
    }

    /**
     * Builds the platform order grid. Unlike the other grids, its click needs no login and uses a
     * plain Bundle with no title settings.
     */
    private void setPlatformOrderDatas() {
        platformAdapter = new CommonNoAdapter<FunctionMenuBean>(mActivity, getPlatformOrderDatas(), R.layout.item_info_order_module_layout) {
            @Override
            public void convert(CommonViewHolder holder, FunctionMenuBean data, int position) {
                holder.setText(R.id.tv_module_name, VerifyUtils.isEmpty(data.getName()) ? "" : data.getName());
                holder.setImageResource(R.id.iv_module_image, data.getIcon());
            }
        };
        platformGridView.setAdapter(platformAdapter);
        platformGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "position" extra is one more than the grid position, so tapping "expired" at
                // position 2 sends 3.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position + 1);
                ((XFBaseActivity) mActivity).intoActivity(ThirdPartyOrderActivity.class, bundle);
            }
        });
    }

    /**
     * Applies a loaded profile: it stores userInfo, saves merchid as the shop id, fills the header
     * and rebuilds the profile-dependent grids. An empty data object leaves everything unchanged.
     */
    private void setUserInfo(UserInfoEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            userInfo = data;
            // Saves the merchant id through SPUtils.setShopId, outside this fragment, each time a
            // profile loads.
            SPUtils.setShopId(mActivity, userInfo.getMerchid());
            if (!VerifyUtils.isEmpty(data.getAvatar())) {
                // A full http or https avatar URL is loaded directly. Any other non-empty value is
                // treated as a relative path and appended to a fixed attachment base URL. An empty
                // avatar leaves the current image in place.
                if (data.getAvatar().startsWith("http://") || data.getAvatar().startsWith("https://")) {
                    PicasooUtil.setImageUrl(mActivity, data.getAvatar(), R.mipmap.icon_default_image, ivAvatar);
                } else {
                    PicasooUtil.setImageUrl(mActivity, "http://cdn.example/attachment/" + data.getAvatar(), R.mipmap.icon_default_image, ivAvatar);
                }
            }
            tvNickname.setText(VerifyUtils.isEmpty(data.getNickname()) ? "" : data.getNickname());
            String levelName = VerifyUtils.isEmpty(data.getLevename()) ? "" : data.getLevename();

            // With mobile M and level name L, this shows "M(L)". An empty level name gives "M()",
            // and an empty mobile clears the text even if a level name exists.
            tvUserName.setText(VerifyUtils.isEmpty(data.getMobile()) ? "" : data.getMobile() + "(" + levelName + ")");
            // The upgrade button is hidden only when level is exactly "4"; any other or empty
            // level shows it again, so a later profile with a different level brings it back.
            if (!VerifyUtils.isEmpty(userInfo.getLevel()) && "4".equals(userInfo.getLevel())){
                tvUpgrade.setVisibility(View.GONE);
            }else {
                tvUpgrade.setVisibility(View.VISIBLE);
            }
            // Rebuilding here makes the menu reflect merchant status and re-creates the other
            // grids' adapters with the loaded profile in place.
            setOrderDatas();
            setPlatformOrderDatas();
            setFunctionMenuDatas();
            setInformaService();
        }
    }

    //显示客服弹出框
    private void showServiceDialog(String[] str) {
        // Shows an action sheet whose options are the given labels, in order. Position 0 dials a
        // number, 1 opens a chat client and 2 opens the help center, so callers must pass labels
        // in that order.
        final ActionSheetDialog dialog = new ActionSheetDialog(mActivity, str, null);
        dialog.isTitleShow(true);
        dialog.title(getString(R.string.tv_please_choose));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        XXPermissions.with(mActivity)
                                .constantRequest()
                                .permission("android.permission.CALL_PHONE")
                                .request(new OnPermission() {

                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        // Dials only when isAll is true. A partial grant shows a
                                        // hint toast and does not call.
                                        if (!isAll) {
                                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                                        } else {
                                            VerifyUtils.callPhone(mActivity, "4000000000");
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        // Both denial paths open the app's permission settings;
                                        // quick selects the permanent-rejection message instead of
                                        // the ordinary failure message.
                                        if (quick) {//权限永久拒绝
                                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                                            XXPermissions.gotoPermissionSettings(mActivity);//跳转到应用设置界面
                                        } else {//权限拒绝
                                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                                            XXPermissions.gotoPermissionSettings(mActivity);//跳转到应用设置界面
                                        }
                                    }
                                });
                        break;
                    case 1:
                        // Nothing happens when no matching client is installed or no activity
                        // resolves the chat URI; the dialog is still dismissed below.
                        if (isQQClientAvailable(mActivity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001"));
                            if (isValidIntent(mActivity, intent)) {
                                startActivity(intent);
                            }
                        }
                        break;
                    case 2: {
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText("帮助中心")
                                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                        ((XFBaseActivity) mActivity).intoActivity(HelpCenterActivity.class, bundle);
                    }
                    break;
                    default:

                        break;
                }
                // Runs for every option, including position 0, where the permission request
                // answers asynchronously after the dialog is already closed.
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests the camera permission and opens ScannerActivity only when all requested permissions
     * are granted. Denials are handled the same way as the phone permission in showServiceDialog.
     */
    public void initPermissions() {
        XXPermissions.with(mActivity)
                .constantRequest()
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (!isAll) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            ScannerActivity.gotoActivity(mActivity);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {//权限永久拒绝
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);//跳转到应用设置界面
                        } else {//权限拒绝
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);//跳转到应用设置界面
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button shows exactly one of the three order panels and one of the three indicator
        // views. Panels use GONE so hidden ones take no space, while indicators use INVISIBLE so
        // the indicator row keeps its width and the visible marker stays under its button.
        switch (checkedId) {
            case R.id.rb_on_line:
                mallOrderLayout.setVisibility(View.VISIBLE);
                onLineLayout.setVisibility(View.GONE);
                offlineOrderLayout.setVisibility(View.GONE);
                leftView.setVisibility(View.VISIBLE);
                middleView.setVisibility(View.INVISIBLE);
                rightView.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_platform_order:
                mallOrderLayout.setVisibility(View.GONE);
                offlineOrderLayout.setVisibility(View.GONE);
                onLineLayout.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.INVISIBLE);
                middleView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_offline:
                mallOrderLayout.setVisibility(View.GONE);
                onLineLayout.setVisibility(View.GONE);
                offlineOrderLayout.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.INVISIBLE);
                middleView.setVisibility(View.INVISIBLE);
                rightView.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout with no parent; the container argument is not used.
        View inflate = View.inflate(getActivity(), R.layout.fragment_mine, null);
        // The returned Unbinder must be kept, because onDestroyView needs it to release the
        // bindings made here.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        // bindings are already released in onDestroyView
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields no longer refer to the destroyed views, which is
        // why the request callback checks getView() first.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile on every resume when an openid is stored. On the first display
        // this adds a second request after the one from initView, since onViewCreated runs before
        // onResume.
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
            getUserInfo();
        }
    }

    @OnClick({R.id.iv_setting, R.id.tv_upgrade, R.id.iv_avatar, R.id.overage_layout,
            R.id.card_coupon_layout, R.id.iv_customer_service, R.id.iv_news})
    public void onViewClicked(View view) {
        // Dispatches clicks for the seven ids listed in @OnClick. Only the message center and the
        // customer service dialog skip the openid check.
        switch (view.getId()) {
            case R.id.iv_news: {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("消息中心")
                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                ((XFBaseActivity) mActivity).intoActivity(MessageCenterActivity.class, bundle);
            }
            break;
            case R.id.iv_setting:
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("安全设置")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) mActivity).intoActivity(SecuritySettingsActivity.class, bundle);
                } else {
                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                }
                break;
            case R.id.iv_customer_service:
                // The first label is the same number that option 0 dials in showServiceDialog, so
                // changing one means changing the other.
                showServiceDialog(new String[]{"4000000000", "QQ客服", "帮助中心"});
                break;
            case R.id.tv_upgrade: {
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("会员升级")
                            .setTitleRightText("升级记录")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) getActivity()).intoActivity(MemberUpgradeActivity.class, bundle);
                } else {
                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                }
            }
            break;
            case R.id.iv_avatar: {
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("个人信息")
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    if (!VerifyUtils.isEmpty(userInfo)) {
                        // The agent value is passed as "referrer" only when a profile has loaded;
                        // otherwise PersonalInfoActivity gets no such extra.
                        bundle.putString("referrer", userInfo.getAgent());
                    }
                    ((XFBaseActivity) getActivity()).intoActivity(PersonalInfoActivity.class, bundle);
                } else {
                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                }
            }
            break;
            case R.id.overage_layout: {
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("账户余额")
                            .setTitleRightText(getString(R.string.tv_shop_bank))
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    if (!VerifyUtils.isEmpty(userInfo)) {
                        // credit2 is passed as the "accountBalance" string only when a profile has
                        // loaded; otherwise UserAccountActivity gets no balance extra.
                        bundle.putString("accountBalance", userInfo.getCredit2());
                    }
                    ((XFBaseActivity) getActivity()).intoActivity(UserAccountActivity.class, bundle);
                } else {
                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                }
            }
            break;
            case R.id.card_coupon_layout: {
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("卡券包")
                            .setTitleRightText(getString(R.string.tv_shop_bank))
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) getActivity()).intoActivity(UserCouponActivity.class, bundle);
                } else {
                    ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);
                }
            }
            break;
            default:
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, not in onCreateView, because ButterKnife.bind has already filled the
        // grid and radio group fields by this point.
        initView();
    }
}

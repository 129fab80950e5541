/*
 * Shows one product's details from an id passed in the "bundle" extra of the launching Intent.
 * onCreate sets the toolbar and reads the id, and initView starts getProductDetails; the network
 * callback hands the first returned record to setDatas, which fills the banner, text views, review
 * preview and HTML body. setDatas also stores shopId, mId1, qq and userMobile, which the click
 * handler and service dialog read later, so those actions only work once a load has succeeded. The
 * favourite request and the contact dialog (phone call or chat app) hang off the same click
 * dispatcher.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ProductDetailsBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * ProductDetailsActivity
 * Describe：商品详情
 */
public class ProductDetailsActivity extends XFBaseActivity {

    /**
     * Product id taken from the incoming bundle and sent to the details request; it stays null
     * when the Intent carries no bundle, and then no request is made.
     */
    private String mId;
    private List<ProductDetailsBean> dataList;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_round_treasure)
    TextView tvRoundTreasure;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.wb_web_view)
    WebView webView;
    @BindView(R.id.tv_snatch)
    TextView tvSnatch;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tv_add_shopping_cart)
    TextView tvAddShoppingCart;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rb_score)
    RatingBarView rbScore;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.more_comments_layout)
    LinearLayout moreCommentsLayout;
    @BindView(R.id.tv_comments_number)
    TextView tvCommentsNumber;
    @BindView(R.id.review_layout)
    LinearLayout reviewLayout;
    @BindView(R.id.store_layout)
    LinearLayout storeLayout;
    /**
     * Set by setDatas to the shop id, or "" when the response lacks it; it gates the store click
     * and is sent as sid in the favourite request.
     */
    private String shopId;
    /**
     * Chat account from the response's shop record; it stays null until a load with shop data
     * succeeds.
     */
    private String qq;
    /**
     * Shop phone number. It stays null until setDatas sees a shop record, which keeps the
     * tv_service case from opening the dialog; when the shop has no number it becomes "" and that
     * case does open it.
     */
    private String userMobile;
    /**
     * Product id as returned by the server, as opposed to mId from the Intent; it feeds the
     * reviews screen and the favourite request, and is "" when the response lacks it.
     */
    private String mId1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        //获取Intent传过来的bundle
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The incoming bundle does two jobs: it is the title configuration and it also carries
        // "mId". Without one, a default title with a back label and a share text on the right is
        // built instead.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_product_details))
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getString(R.string.tv_share))
                .build(), ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.GONE);
        // With no bundle, mId stays null and the guard in getProductDetails sends no request, so
        // the screen keeps its empty layout.
        if (!VerifyUtils.isEmpty(bundle)) {
            mId = bundle.getString("mId");
        }
        initView();
    }

    /**
     * dataList is only allocated here; the product is loaded from the Intent id.
     */
    private void initView() {
        dataList = new ArrayList<>();
        getProductDetails(mId);
    }

    /**
     * 获取商品详情的数据
     */
    private void getProductDetails(String id) {
        // A null or empty id skips the request entirely; no toast or error is shown.
        if (!VerifyUtils.isEmpty(id)) {
            // Logs only whether a cookie is stored, never its value.
            LogUtils.i("===token===" + (VerifyUtils.isEmpty(SPUtils.getCookie(mActivity)) ? "absent" : "present"));
            RxHttpUtils.createApi(ApiService.class).getProductDetails(id).
                    compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<ProductDetailsBean>>() {

                @Override
                protected void onError(String message) {
                    LogUtils.e("==== onError ====" + message);
                    // hide(-1, "") runs on both the error and success paths, before the result is
                    // inspected.
                    hide(-1, "");
                }

                @Override
                protected void onSuccess(XFBaseModel<ProductDetailsBean> productDetailsBeanXFBaseModel) {
                    LogUtils.i("====" + productDetailsBeanXFBaseModel);
                    hide(-1, "");
                    if (!VerifyUtils.isEmpty(productDetailsBeanXFBaseModel)) {
                        // Code 0 is success, 403 sends the user to LoginActivity, and any other
                        // code shows the server message (or an empty toast when there is none).
                        if (productDetailsBeanXFBaseModel.getCode() == 0) {
                            if (!VerifyUtils.isEmpty(productDetailsBeanXFBaseModel.getData())) {
                                // Only the first element of the data list is displayed; any
                                // further records are ignored.
                                setDatas(productDetailsBeanXFBaseModel.getData().get(0));
                            } else {
                                // A success code with an empty data list is reported through the
                                // server message, the same way as an error code.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(productDetailsBeanXFBaseModel.getMsg()) ? "" : productDetailsBeanXFBaseModel.getMsg());
                            }
                        } else if (403 == productDetailsBeanXFBaseModel.getCode()) {
                            intoActivity(LoginActivity.class, null);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(productDetailsBeanXFBaseModel.getMsg()) ? "" : productDetailsBeanXFBaseModel.getMsg());
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }
                }
            });
        }
    }

    /**
     * 添加商品收藏
     */
    private void collectionProduct(String id, String gid, String sid) {
        // The request is sent only when both the product id and shop id are known, so tapping
        // favourite before a successful load does nothing.
        if (!VerifyUtils.isEmpty(gid) && !VerifyUtils.isEmpty(sid)) {
            LogUtils.i("===token===" + (VerifyUtils.isEmpty(SPUtils.getCookie(mActivity)) ? "absent" : "present"));
            /**
             * 添加商品收藏
             */
            RxHttpUtils.createApi(ApiService.class).collectionProduct(id, gid, sid).
                    compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<String>>() {

                @Override
                protected void onError(String message) {
                    LogUtils.e("==== onError ====" + message);
                    hide(-1, "");
                }

                @Override
                protected void onSuccess(XFBaseModel<String> stringXFBaseModel) {
                    LogUtils.i("====" + stringXFBaseModel);
                    hide(-1, "");
                    if (!VerifyUtils.isEmpty(stringXFBaseModel)) {
                        if (stringXFBaseModel.getCode() == 0) {
                            // On success a toast appears only when data is empty; a non-empty data
                            // value gives no visible feedback.
                            if (VerifyUtils.isEmpty(stringXFBaseModel.getData())) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringXFBaseModel.getMsg()) ? "" : stringXFBaseModel.getMsg());
                            }
                        } else if (403 == stringXFBaseModel.getCode()) {
                            intoActivity(LoginActivity.class, null);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(stringXFBaseModel.getMsg()) ? "" : stringXFBaseModel.getMsg());
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }
                }
            });
        }
    }

    /**
     * 设置数据
     *
     * @param dataBean
     */
    private void setDatas(ProductDetailsBean dataBean) {
        // Every text below falls back to "" when its field is empty, so a partial response clears
        // views rather than leaving old text.
        if (!VerifyUtils.isEmpty(dataBean)) {
            //整理滚动条图片
            setBanner(dataBean.getThumbs());
            // Empty ids are stored as "" rather than null, so the isEmpty checks in onViewClicked
            // still reject them.
            shopId = (!VerifyUtils.isEmpty(dataBean.getSpid())) ? dataBean.getSpid() : "";
            mId1 = (!VerifyUtils.isEmpty(dataBean.getId())) ? dataBean.getId() : "";
            tvName.setText(!VerifyUtils.isEmpty(dataBean.getGoodsName()) ? dataBean.getGoodsName() : "");
            tvPrice.setText(!VerifyUtils.isEmpty(dataBean.getSpe_price()) ? dataBean.getSpe_price() : "");
            // Labels are prefixed only when a value exists; for example sales "35" shows "销量 35",
            // and a missing value shows nothing, prefix included.
            tvRoundTreasure.setText(!VerifyUtils.isEmpty(dataBean.getMemberHeart()) ? "圆宝 " + dataBean.getMemberHeart() : "");
            tvSalesVolume.setText(!VerifyUtils.isEmpty(dataBean.getSales()) ? "销量 " + dataBean.getSales() : "");
            if (!VerifyUtils.isEmpty(dataBean.getShops())) {
                // qq and userMobile are assigned only inside this block; without a shop record
                // they keep their previous values, null on first load.
                qq = VerifyUtils.isEmpty(dataBean.getShops().getQQ()) ? "" : dataBean.getShops().getQQ();
                userMobile = VerifyUtils.isEmpty(dataBean.getShops().getUserMobile()) ? "" : dataBean.getShops().getUserMobile();
                PicasooUtil.setImageResource(dataBean.getShops().getLogo(), R.mipmap.ic_launcher, ivShopLogo, 0);
                tvStoreName.setText(!VerifyUtils.isEmpty(dataBean.getShops().getTitle()) ? dataBean.getShops().getTitle() : "");
                // For example sum "120" becomes "120 件商品".
                tvGoods.setText(!VerifyUtils.isEmpty(dataBean.getShops().getSum()) ? dataBean.getShops().getSum() + " 件商品" : "");
            }
            //显示隐藏商品描述
            if (!VerifyUtils.isEmpty(dataBean.getGoodsDesc())) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(!VerifyUtils.isEmpty(dataBean.getGoodsDesc()) ? dataBean.getGoodsDesc() : "");
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            //显示隐藏商品评论
            if (!VerifyUtils.isEmpty(dataBean.getJudgeList())) {
                reviewLayout.setVisibility(View.VISIBLE);
                // The header shows the review count, e.g. judge "12" gives "产品评价(12)", while the
                // preview below always uses the first review in the list.
                tvCommentsNumber.setText(!VerifyUtils.isEmpty(dataBean.getJudge()) ? "产品评价(" + dataBean.getJudge() + ")" : "");
                // The stars are display-only here; tapping the whole layout opens the full review
                // list instead.
                rbScore.setmClickable(false);
                // A fractional starNum is truncated; a non-numeric one shows no stars.
                String starNum = dataBean.getJudgeList().get(0).getStarNum();
                if (!VerifyUtils.isEmpty(starNum)) {
                    rbScore.setStar(VerifyUtils.strToInt(starNum));
                }
                tvPhone.setText(!VerifyUtils.isEmpty(dataBean.getJudgeList().get(0).getMobile()) ? VerifyUtils.setTingPhone(dataBean.getJudgeList().get(0).getMobile()) : "");
                // createtime is taken as seconds and scaled to milliseconds before formatting,
                // e.g. "1500000000" becomes 1500000000000L.
                tvTime.setText(!VerifyUtils.isEmpty(dataBean.getJudgeList().get(0).getCreatetime()) ? DateUtils.ms2Date(Long.parseLong(dataBean.getJudgeList().get(0).getCreatetime()) * 1000L) : "");
                tvComments.setText(!VerifyUtils.isEmpty(dataBean.getJudgeList().get(0).getMessage()) ? dataBean.getJudgeList().get(0).getMessage() : "");
            } else {
                reviewLayout.setVisibility(View.GONE);
            }
            //显示商品详情
            webView.loadDataWithBaseURL(null, dataBean.getInfo(), "text/html", "UTF-8", null);
        }
    }

    /**
     * One handler serves all eight ids, including the toolbar's right text; several cases only
     * show a toast, and the rest depend on fields filled by setDatas.
     */
    @OnClick({R.id.tv_add_shopping_cart, R.id.review_layout, R.id.store_layout, R.id.tv_service, R.id.tv_shopping_cart, R.id.tv_collection, R.id.tv_snatch, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_shopping_cart:
                ToastUtils.getInstanc(mActivity).showToast("加入购物车");
                break;
            case R.id.review_layout:
                // mId1 is empty until a load succeeds, so the review list cannot open before that.
                if (!VerifyUtils.isEmpty(mId1)) {
                    Bundle bundle1 = new TitleResourceBuilder(mActivity)
                            .setTitleText(getString(R.string.tv_reviews_list_title))
                            .setPreviousName(getString(R.string.tv_return))
                            .build();
                    // The reviews screen reads its product id under the same "mId" key that this
                    // activity reads from its own bundle.
                    bundle1.putString("mId", mId1);
                    intoActivity(ProductReviewsListActivity.class, bundle1);
                }
                break;
            case R.id.store_layout:
                if (!VerifyUtils.isEmpty(shopId)) {
                    // The store screen gets an empty title text and reads the id under "shopId".
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setTitleText("")
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putString("shopId", shopId);
                    intoActivity(StoreDetailsActivity.class, bundle);
                }
                break;
            case R.id.tv_service:
                // Only null is checked here, so a shop with an empty number still opens the
                // dialog, with an empty first row.
                if (userMobile != null) {
                    String[] serviceList = new String[]{
                            userMobile,
                            "QQ客服"
                    };
                    showServiceDialog(serviceList);
                }
                break;
            case R.id.tv_shopping_cart:
                ToastUtils.getInstanc(mActivity).showToast("购物车");
                break;
            case R.id.tv_collection:
                // mId1 and shopId go in as gid and sid; collectionProduct drops the request if
                // either is empty.
                collectionProduct("1", mId1, shopId);
                break;
            case R.id.tv_snatch:
                ToastUtils.getInstanc(mActivity).showToast("立即抢购");
                break;
            case R.id.tv_title_right_text:
                ToastUtils.getInstanc(mActivity).showToast("分享");
                break;
        }
    }

    /**
     * 显示更多服务弹框
     *
     * @param serviceList
     */
    private void showServiceDialog(String[] serviceList) {
        // Row order matters: position 0 is the phone number and position 1 the chat entry,
        // matching the switch in the listener.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, serviceList, null);
        dialog.isTitleShow(true).title(getString(R.string.tv_please_choose));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The call is placed only from the granted callback, after XXPermissions
                        // reports on CALL_PHONE; the dialog itself is dismissed at once, without
                        // waiting for the permission result.
                        XXPermissions.with(mActivity)
                                .constantRequest()
                                .permission("android.permission.CALL_PHONE")
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        if (!isAll) {
                                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                                        } else {
                                            VerifyUtils.callPhone(mActivity, userMobile);
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        // Both denial paths open the system permission settings;
                                        // quick only changes which message is shown first.
                                        if (quick) {
                                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                                            XXPermissions.gotoPermissionSettings(mActivity);
                                        } else {
                                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                                            XXPermissions.gotoPermissionSettings(mActivity);
                                        }
                                    }
                                });
                        break;
                    case 1:
                        // The chat link is tried only when one of two known packages is installed,
                        // and started only if some activity resolves it, so startActivity never
                        // runs without a handler.
                        if (isQQClientAvailable(mActivity)) {
                            // The account in qq is appended without encoding; it is null when no
                            // shop record has been loaded.
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (isValidIntent(mActivity, intent)) {
                                startActivity(intent);
                            }
                        }
                        break;

                }
                // The dismissal runs for any position, including ones neither case handles.
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true when PackageManager finds at least one activity for the Intent, with no extra
     * match flags; an empty list means startActivity would have no target.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        if (activities.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 判断手机QQ客户端是否存在
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package and compares names without regard to case, returning on
        // the first match; a null package list counts as not installed.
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
     * 设置滚动条图片
     *
     * @param list
     */
    public void setBanner(List<String> list) {
        // Width and height are both set to the screen width, which gives a square banner, e.g.
        // 1080 × 1080 on a 1080-pixel-wide screen.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(mActivity);
        layoutParams.height = DisplayUtil.getScreenWidth(mActivity);
        banner.setLayoutParams(layoutParams);
        // The layout params above are applied before this check, so the check only guards the
        // setup calls that follow.
        if (!VerifyUtils.isEmpty(banner)) {
//            设置滚动间隔
            int time = 3000;
            // Each image stays on screen for 3000 ms before the banner moves to the next one.
            banner.setDelayTime(time);
//        设置指示器位置
            int galleryView = 6;
            // The value 6 is passed directly as the banner's indicator gravity.
            banner.setIndicatorGravity(galleryView);
//        加载图片
            banner.setImageLoader(new BannerGlideImageLoader());
//        设置图片资源
            banner.setImages(list);
//        banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }
}

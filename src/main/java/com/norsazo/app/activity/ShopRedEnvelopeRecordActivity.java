/*
 * Shows a shop's red-envelope records as a paged, pull-to-refresh list, under a header with the
 * shop logo, name, number sent and total amount. initView wires the list and the refresh layout.
 * Its refresh and load-more callbacks call getShopRedPacketList with pageNo, and each successful
 * response updates totalPage, fills the header through setDatas and replaces or extends dataList,
 * the list the adapter was built with. Tapping a row opens its receive details; tapping its share
 * child either shows a bottom share dialog or opens payment, depending on the row status. Coming
 * back to the screen through onRestart triggers another refresh.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ShopRedEnvelopeRecordAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ShopRedEnvelopeRecordEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ShareUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺红包记录
 */

public class ShopRedEnvelopeRecordActivity extends XFBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_red_envelope_total)
    TextView tvRedEnvelopeTotal;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ShopRedEnvelopeRecordAdapter adapter;
    /**
     * Rows shown by the adapter, which was constructed with this list; the code changes it in
     * place and then calls notifyDataSetChanged.
     */
    private List<ShopRedEnvelopeRecordEntity.DataBean> dataList;
    /**
     * Last dialog created by showShareDialog, kept as a field so onDestroy can dismiss it if it is
     * still showing.
     */
    private Dialog dialog;
    /**
     * Page to request next: starts at 1, is set back to 1 on refresh and is incremented by
     * load-more.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so a load-more before
     * the first page arrives computes pageNo 2, fails the 0 >= 2 check and sends nothing.
     */
    private int totalPage = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_red_envelope_record);
        ButterKnife.bind(this);
        // Title resources can come from the launching intent's "bundle" extra; when it is absent,
        // a default bar is built with back icon, return label, shop envelope title and a
        // send-envelopes right text.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_shop_red_envelope))
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getString(R.string.tv_send_red_envelopes))
                .build() : bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.GONE);
        // Uses the same red as the toolbar background set in initView, so the bar and the title
        // area match.
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.red_d85), 0);//设置状态栏颜色
        initView();
    }

    /**
     * Fetches one page of records for the stored openid. The openid and page number are turned
     * into one signed string by RequestUtils; if that string is empty, no request is made and only
     * an encryption-error toast appears.
     */
    private void getShopRedPacketList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        String sign = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(sign)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getShopRedPacketList(sign)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<ShopRedEnvelopeRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<ShopRedEnvelopeRecordEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            // A null or empty model only gives a load-failed toast; an error code
                            // other than 0, or an empty data object, switches the loading layout
                            // to its empty state showing the server message.
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData())) {
                                        // Saved for the load-more listener, which compares it with
                                        // the incremented pageNo before requesting.
                                        totalPage = baseModel.getData().getPages();
                                        // Page 1 replaces the list; later pages are appended to
                                        // it.
                                        if (page == 1) {
                                            dataList.clear();
                                        }
                                        // The header is rewritten from every page's response, not
                                        // only the first.
                                        setDatas(baseModel.getData());
                                        dataList.addAll(baseModel.getData().getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(baseModel.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(baseModel.getMessage());
                                    loadingLayout.showEmpty();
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
     * Runs once from onCreate after ButterKnife.bind, so the bound views exist, and creates
     * dataList before any listener or response can touch it.
     */
    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.red_d85));
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShopRedEnvelopeRecordAdapter(R.layout.item_shop_red_envelope_record_layout, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared at once, then page 1 is requested again and the content view is
                // shown in place of any earlier empty state.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getShopRedPacketList(pageNo);
                loadingLayout.showContent();
                refreshlayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 1 reports totalPage 3, two load-mores request pages 2 and 3;
                // a third sets pageNo to 4, which exceeds totalPage, so no request is sent.
                pageNo = pageNo + 1;
                if (totalPage >= pageNo) {
                    getShopRedPacketList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadmore();
            }
        });
        // Fires the refresh listener above, which makes this the initial load of page 1.
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(mActivity.getString(R.string.tv_receive_details))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .setTitleRightImageRes(R.mipmap.icon_red_envelope_sharing)
                        .build();
                // The tapped record's id and is_random value ride in the title bundle to the
                // details screen.
                bundle.putString("redPacketId", dataList.get(position).getId());
                bundle.putString("isRandom", dataList.get(position).getIs_random());
                intoActivity(ReceiveDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share child is handled. Status "1" opens the share dialog for that
                // envelope; status "0" sends the record's order number, under both the types and
                // orderNo keys, to the payment screen; any other status does nothing.
                switch (view.getId()) {
                    case R.id.tv_share:
                        if ("1".equals(dataList.get(position).getStatus())) {
                            String shopRedPacketId = dataList.get(position).getId();
                            showShareDialog(shopRedPacketId);

                        } else if ("0".equals(dataList.get(position).getStatus())) {
                            String orderNo = dataList.get(position).getOrdersn();
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            bundle.putString("source", "redEnvelope");//线下支付来源
                            bundle.putString("types", orderNo); //订单号
                            bundle.putString("orderNo", orderNo);
                            bundle.putString("orderType", "redPackage");
                            intoActivity(GeneralPayActivity.class, bundle);
                        }

                        break;
                }
            }
        });
    }

    /**
     * Fills the header. The logo address is a fixed attachment prefix plus the shop logo path from
     * stored preferences, and the name also comes from preferences, not from the response. An
     * empty total or amount leaves its field blank; otherwise the total is shown as a count sent.
     */
    private void setDatas(ShopRedEnvelopeRecordEntity entity) {
        if (!VerifyUtils.isEmpty(entity)) {
            String src = "http://shop.example/attachment/" + SPUtils.getShopLogo(mActivity);
            PicasooUtil.setImageUrl(mActivity, src, R.mipmap.icon_default_image, ivAvatar);
            tvShopName.setText(SPUtils.getShopName(mActivity));
            tvRedEnvelopeTotal.setText(VerifyUtils.isEmpty(entity.getTotal()) ? "" : "共发出" + entity.getTotal() + "个");
            tvTotalAmount.setText(VerifyUtils.isEmpty(entity.getAmount()) ? "" : entity.getAmount());
        }
    }

    /**
     * The right title text opens the send-envelope screen with its own title bundle.
     */
    @OnClick({R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                intoActivity(ShopRedEnvelopesActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_send_red_envelopes))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .setTitleRightText(mActivity.getString(R.string.tv_my_red_envelope)).build());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the stopped activity returns to the foreground, for
        // example after sending an envelope or paying.
        smartRefresh.autoRefresh();
    }

    /**
     * 分享dialog
     */
    private void showShareDialog(String shopRedPacketId) {
        // The share link is a fixed page address with the envelope id appended.
        String url = "http://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.redpacket&id=" + shopRedPacketId;
        // A new dialog replaces the field on each call; each of its three buttons dismisses it.
        dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_share_layout);
        TextView tv_share_title = dialog.findViewById(R.id.tv_share_title);
        tv_share_title.setText("请选择分享平台");
        dialog.findViewById(R.id.share_wechat_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance(mActivity);
                // Same title, text, link and image as the moments option below; only the platform
                // name differs.
                ShareUtils.shareToWechat(Wechat.NAME, 4, "优品好店送红包啦！",
                        "哇，每次金额都不少！赶快来领吧！", url,
                        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539714246881&di=924cf35b125e92b61d015cc850f4306b&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01b1c75863339ea801219c778f8403.png%401280w_1l_2o_100sh.png", null, null, null);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance(mActivity);
                ShareUtils.shareToWechat(WechatMoments.NAME, 4, "优品好店送红包啦！",
                        "哇，每次金额都不少！赶快来领吧！", url,
                        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539714246881&di=924cf35b125e92b61d015cc850f4306b&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01b1c75863339ea801219c778f8403.png%401280w_1l_2o_100sh.png", null, null, null);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Together with keyListener, this leaves the buttons as the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        //设置窗口弹出动画
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialog_style); //添加动画
        // Removing the decor padding lets the MATCH_PARENT width below reach the screen edges, so
        // the sheet spans the full width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        //set width,height
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }



    /**
     * Returns true for a back key event whose repeat count is 0, so the dialog does not handle it;
     * every other key event returns false and gets default handling.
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
}

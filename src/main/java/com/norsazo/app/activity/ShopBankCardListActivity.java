/*
 * Lists the user's bank cards, fetched by openid, in a swipe-menu list with an add-card footer,
 * and lets a swipe action unbind a card. initView wires the adapter to the shared dataList and
 * sets up the footer, refresh, row-click and menu listeners. It then triggers an auto refresh that
 * calls getBankCardList. A successful delete triggers another auto refresh, so the list is rebuilt
 * from the server rather than edited locally. When opened with types "select", tapping a row posts
 * the card over the event bus and closes the screen.
 */
package com.norsazo.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ShopBankCardListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShopBankCardListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.BankCardEvent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡列表
 */
public class ShopBankCardListActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.swipe_menu_list)
    SwipeMenuListView swipeMenuList;
    private ShopBankCardListAdapter cardAdapter;
    /**
     * Shared by reference with cardAdapter; it is cleared and refilled in place, and row and menu
     * positions index into it.
     */
    List<ShopBankCardListBean> dataList;
    /**
     * Set to 9999 once any list reply reaches onSuccess; onRestart refreshes only in that state,
     * so returning before the first reply does not fire a second request.
     */
    private int tag;
    /**
     * Read from the launch bundle; only the value "select" makes row taps return a card.
     */
    private String types;

    private void deleteBankCard(String id) {
        // An empty id skips the request and shows a generic failure toast.
        if (!VerifyUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("openid", SPUtils.getOpenid(mActivity));
            map.put("id", id);
            // The map holds the openid and card id; signing turns it into one parameter string,
            // and an empty string aborts with the encryption-error toast.
            String signParameters = RequestUtils.splicingEncryptionString(mActivity, map);
            if (!VerifyUtils.isEmpty(signParameters)) {
                // The loading dialog opened here is closed by hide in both callbacks.
                showLoading("删除中...");
                RxHttpUtils.createApi(ApiService.class)
                        .deleteBankCard(signParameters)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseModel<String>>() {

                            @Override
                            protected void onError(String errorMsg) {
                                LogUtils.e("==== onError ====" + errorMsg);
                                hide(-1, "");
                                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(BaseModel<String> dataBean) {
                                LogUtils.i("====" + dataBean);
                                hide(-1, "");
                                if (!VerifyUtils.isEmpty(dataBean)) {
                                    // Error 0 shows the server's result text and reloads the whole
                                    // list through autoRefresh; other codes toast the message, or
                                    // an empty string when there is none.
                                    if (dataBean.getError() == 0) {
                                        ToastUtils.getInstanc(mActivity).showToast(dataBean.getResult());
                                        smartRefresh.autoRefresh();
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataBean.getMessage()) ? "" : dataBean.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                                }
                            }
                        });
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            }
        } else {
            ToastUtils.getInstanc(mActivity).showToast("删除失败，请稍后重试");
        }
    }

    // 获取银行卡列表
    private void getBankCardList() {
        Map<String, Object> map = new HashMap<>();
        // Only the openid is signed for this request; the same empty-signature check as the delete
        // path applies.
        map.put("openid", SPUtils.getOpenid(mActivity));
        String signParameters = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(signParameters)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getBankCardList(signParameters)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopBankCardListBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopBankCardListBean> dataBean) {
                            LogUtils.i("====" + dataBean);
                            hide(-1, "");
                            tag = 9999;
                            if (!VerifyUtils.isEmpty(dataBean)) {
                                // The old rows are removed before the error code is looked at, so
                                // every non-empty reply leaves the list showing only what this
                                // reply contains, possibly nothing.
                                dataList.clear();
                                cardAdapter.notifyDataSetChanged();
                                if (0 == dataBean.getError()) {
                                    // Cards are added only when the data is present and non-empty;
                                    // a successful but empty reply just toasts the message.
                                    if (!VerifyUtils.isEmpty(dataBean.getData()) && dataBean.getData().size() > 0) {
                                        dataList.addAll(dataBean.getData());
                                        cardAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataBean.getMessage()) ? "" : dataBean.getMessage());
                                    }
                                } else if (-3 == dataBean.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataBean.getMessage()) ? "" : dataBean.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataBean.getMessage()) ? "" : dataBean.getMessage());
                                    cardAdapter.notifyDataSetChanged();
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

    private void initView() {
        dataList = new ArrayList<>();
        cardAdapter = new ShopBankCardListAdapter(dataList, mActivity);
        // The footer is inflated without a parent, and only its add_bank_card_layout child has a
        // click listener, which opens the add-card screen with a prebuilt title bundle.
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.item_add_bank_card_layout, null);
        footerView.findViewById(R.id.add_bank_card_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_add_bank_card))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                intoActivity(AddBankCardActivity.class, bundle);
            }
        });
        // The footer is added before setAdapter, the order ListView needs on older Android
        // releases for footers to appear.
        swipeMenuList.addFooterView(footerView);
        swipeMenuList.setAdapter(cardAdapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the rows, starts the request and ends the refresh animation at once; the
                // reply fills the list later.
                dataList.clear();
                cardAdapter.notifyDataSetChanged();
                getBankCardList();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.autoRefresh();
        swipeMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's id, bank name and card number from dataList at the tapped
                // position; they are used only in select mode.
                String id1 = dataList.get(position).getId();
                String bankName = dataList.get(position).getBank_name();
                String bank_card_number = dataList.get(position).getBank_card_number();
                if ("select".equals(types)) {
                    // Posts the chosen card on the default EventBus before closing, so a
                    // subscriber registered beforehand receives it.
                    EventBus.getDefault().post(new BankCardEvent(id1,bankName,bank_card_number));
                    onBackPressed();
                }
            }
        });
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row's swipe menu gets one red, 90dp-wide item titled 解绑 in white 14-size
                // text.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(0xFFFF5050));
                deleteItem.setWidth(DisplayUtil.dip2px(90));
                deleteItem.setTitle("解绑");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(0xFFFFFFFF);
                menu.addMenuItem(deleteItem);
            }
        };
        swipeMenuList.setMenuCreator(creator);
        swipeMenuList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's place within the swipe menu; the creator adds a single item,
                // so taps arrive as 0, and either branch deletes the card at position.
                switch (index) {
                    case 0:
                        // The non-empty check guards the lookup; the card's id is passed to
                        // deleteBankCard, which checks it again before signing.
                        if (!VerifyUtils.isEmpty(dataList)) {
                            String id = dataList.get(position).getId();
                            deleteBankCard(id);
                        }
                        break;
                    case 1:
                        if (!VerifyUtils.isEmpty(dataList)) {
                            String id = dataList.get(position).getId();
                            deleteBankCard(id);
                        }
                        break;
                }
                // Returning false lets the library close the swipe menu after the tap.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_bank_card_list);
        ButterKnife.bind(this);
        // The launch bundle, read once here, supplies both the toolbar content and the types mode;
        // without one, a default bank-card title is built and types stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        } else {
            TitleResourceBuilder titleResourceBuilder = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_shop_bank_card))
                    .setPreviousName(getString(R.string.tv_return));
            changeTitle(new ChangeTitleEvent(titleResourceBuilder.build(), ToolBarStyle.TITLE_B_T));
        }
        setTitleBottomLineVisibility(0);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            types = bundle.getString("types");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("==== onRestart");
        // Reloads after returning, for example from the add-card screen opened by the footer, but
        // only once a list reply has arrived.
        if (9999 == tag) {
            smartRefresh.autoRefresh();
        }
    }

}

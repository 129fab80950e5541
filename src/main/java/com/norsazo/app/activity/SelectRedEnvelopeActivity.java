/*
 * Lists the shop red envelopes the user can choose and returns the tapped one to the previous
 * screen, with a title-bar action that opens the screen for sending red envelopes. initView builds
 * the adapter over dataList and wires pull-to-refresh (page 1) and load-more (next page), and both
 * call getShopRedPacketList. That method sends the openid, status 1, is_random "all" and the page
 * as one encrypted string, then stores the total page count and adds the returned entries to
 * dataList. pageNo and totalPage are shared between the listeners and the response callbacks,
 * which decide whether another page is fetched.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.SelectRedEnvelopeAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ShopRedEnvelopeRecordEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择红包
 */
public class SelectRedEnvelopeActivity extends XFBaseActivity {

    private List<ShopRedEnvelopeRecordEntity.DataBean> dataList;
    private SelectRedEnvelopeAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Page last requested. Set to 1 by a refresh, raised by load-more, and lowered again when a
     * later page fails.
     */
    private int pageNo = 1;
    /**
     * Total page count from the last successful response; it starts at 0, so load-more sends no
     * request until a response has arrived.
     */
    private int totalPage = 0;

    //获取商家发放红包
    private void getShopRedPacketList(final int pageNo) {
        // The final page parameter lets the error callback tell whether the failed request is
        // still the latest one.
        Map<String, Object> hashMap = new HashMap<String, Object>();
        String openid = SPUtils.getOpenid(mActivity);
        //用户openid
        hashMap.put("openid", openid);
        //红包状态
        hashMap.put("status", 1);
        //是否拼手气
        hashMap.put("is_random", "all");
        hashMap.put("page", pageNo);
        String s = RequestUtils.splicingEncryptionString(mActivity, hashMap);
        if (!VerifyUtils.isEmpty(s)) {
            //请求数据
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getShopRedPacketList(s)
                    .compose(Transformer.<BaseModel<ShopRedEnvelopeRecordEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<ShopRedEnvelopeRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            // A failed page above 1 steps the counter back only if no newer
                            // request moved it, so the next load-more asks for the same page
                            // again, e.g. page 3 fails and pageNo goes from 3 to 2.
                            if (pageNo > 1 && SelectRedEnvelopeActivity.this.pageNo == pageNo) {
                                SelectRedEnvelopeActivity.this.pageNo--;
                            }
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<ShopRedEnvelopeRecordEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (0 == model.getError()) {
                                    if (!VerifyUtils.isEmpty(model.getData()) && model.getData().getData().size() > 0) {
                                        // The page count is updated only on responses that contain
                                        // entries.
                                        totalPage = model.getData().getPages();

                                        // A list holding fewer than 15 entries is cleared before
                                        // the new page is added, so 8 entries are replaced by the
                                        // response, while 15 or more are kept and the response is
                                        // appended.
                                        if (dataList.size() < 15) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(model.getData().getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A success with no entries, or with null data, shows the
                                        // empty view with the server's message; any other error
                                        // code does the same below.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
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

    private void initView() {
        //设置 为一列显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        dataList = new ArrayList<>();
        // This second layout manager replaces the one set just above, so only this vertical one is
        // used.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given dataList, the same list the callbacks clear and fill before
        // notifyDataSetChanged.
        adapter = new SelectRedEnvelopeAdapter(R.layout.item_select_red_envelope_layout, dataList);
        recyclerView.setAdapter(adapter);
        // 8 dp of spacing between rows, converted to pixels for the current density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the page and empties the list before requesting page 1.
                // finishRefresh runs right after the asynchronous request starts, not when it
                // completes.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getShopRedPacketList(pageNo);
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter is raised before the check, e.g. with totalPage 3 and pageNo 3 it
                // becomes 4 and no request is sent.
                pageNo++;
                if (totalPage >= pageNo) {
                    getShopRedPacketList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The load-more indicator stops right away, whether a request was started or not.
                refreshLayout.finishLoadmore();
            }
        });
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Missing ids or names are sent as empty strings; "redPackage" tags the event so
                // it differs from the coupon selection event.
                String id = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                String title = VerifyUtils.isEmpty(dataList.get(position).getName()) ? "" : dataList.get(position).getName();
                EventBus.getDefault().post(new RefreshEvent("redPackage", id, title));

                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_red_envelope);
        ButterKnife.bind(this);

        // A title bundle from the intent replaces the default title, which also has a right-side
        // text action handled in onViewClicked.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("选择红包")
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText("发红包")
                .build() : bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        ImmersionBar.with(this).fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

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
        //刷新数据
        smartRefresh.autoRefresh();
    }

    @OnClick(R.id.tv_title_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                // The bundle carries the next screen's title bar settings plus a "source" value of
                // "AD" for ShopRedEnvelopesActivity.
                Bundle bundle1 = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_send_red_envelopes))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .setTitleRightText(mActivity.getString(R.string.tv_my_red_envelope))
                        .build();
                bundle1.putString("source", "AD");
                intoActivity(ShopRedEnvelopesActivity.class, bundle1);
                break;
        }

    }
}

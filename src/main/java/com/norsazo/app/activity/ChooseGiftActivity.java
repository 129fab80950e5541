/*
 * Shows a paged list of the user's gifts fetched from the server and lets the user pick one, which
 * is posted as an EventBus event before the screen closes. onCreate sets up the title bar and
 * status bar, then initView wires the adapter and the pull-to-refresh callbacks and starts an
 * automatic refresh, which loads page 1. Every page request goes through getMyGiftList, whose
 * callback writes into dataList, the list the adapter renders; only a page 1 response replaces it,
 * later pages are appended. The pageNo field holds the last page requested: load-more increments
 * it and refresh resets it to 1.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.MyGiftEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseGiftActivity extends XFBaseActivity {


    /**
     * Created together with dataList in initView; the adapter renders dataList directly, so every
     * change to that list is followed by notifyDataSetChanged.
     */
    private XFBaseRecyclerViewAdapter<MyGiftEntity> recyclerViewAdapter;
    private List<MyGiftEntity> dataList;
    /**
     * Last page number requested, starting at 1.
     */
    private int pageNo = 1;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Sends openid and page as one signed string; the pageNo parameter shadows the field, so the
     * callback below compares against the page this request was made for, even if the field has
     * moved on since.
     */
    private void getMyGiftList(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", pageNo);
        // An empty signed string means signing failed; no request is sent and only a toast
        // appears.
        String encodeSign = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encodeSign)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getMyGiftList(encodeSign)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MyGiftEntity>>() {

                        // hide(-1, "") runs first in both callbacks, whatever the outcome.
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MyGiftEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // A zero error field marks success; any other value shows the
                                // empty state with the server message, on any page.
                                if (baseModel.getError() == 0) {
                                    // Non-empty data on page 1 replaces the list and on later
                                    // pages is appended; empty data shows the empty state only on
                                    // page 1, so an empty later page leaves the rows as they are.
                                    if (!VerifyUtils.isEmpty(baseModel.getData())) {
                                        if (pageNo == 1) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(baseModel.getData());
                                        recyclerViewAdapter.notifyDataSetChanged();
                                    } else if (pageNo == 1) {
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
                                // Reached when the response body itself is empty or null.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        // Each row shows the gift's thumbnail, title and market price; a missing title or price
        // becomes an empty string, and the price gets a "¥ " prefix only when present.
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<MyGiftEntity>(mActivity, null, recyclerView,
                dataList, R.layout.item_choose_gift_layout) {
            @Override
            public void convertItem(Context mContext, RecyclerView.ViewHolder holder, int position, MyGiftEntity item) {
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder viewHolder = (BaseViewHolder) holder;
                    // Any exception while filling a row is logged and swallowed so it does not
                    // propagate out of convertItem.
                    try {
                        PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, viewHolder.getView(R.id.iv_logo));
                        viewHolder.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                        viewHolder.setText(R.id.tv_commodity_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }

        };
        recyclerView.setAdapter(recyclerViewAdapter);

        smartRefresh.setEnableAutoLoadMore(true);

        // Refresh resets to page 1 and empties the list at once, so old rows vanish before the
        // response arrives; the request is asynchronous and the refresh indicator is finished
        // right away, not when data comes back.
        smartRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                dataList.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                getMyGiftList(pageNo);
                loadingLayout.showContent();
                refreshlayout.finishRefresh();
            }
        });

        // pageNo moves forward before the call, e.g. from 1 to 2, so the request asks for the next
        // page and its callback appends it.
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                getMyGiftList(pageNo);
                recyclerViewAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });
        // Relies on the refresh listener set above: it fires onRefresh, which makes the first page
        // request.
        smartRefresh.autoRefresh();

        // Picking a row posts its id and title, with empty strings in place of missing ones,
        // tagged "designatedGift", then leaves the screen; the choice reaches other screens only
        // through this event.
        recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                String titl = VerifyUtils.isEmpty(dataList.get(position).getTitle()) ? "" : dataList.get(position).getTitle();
                EventBus.getDefault().post(new RefreshEvent("designatedGift", id, titl));
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gift);
        ButterKnife.bind(this);
        // A title bundle passed in the intent under "bundle" replaces the default title built
        // here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null
                ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("选择赠品")
                .setPreviousName(getString(R.string.tv_return))
                .build()
                : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // White status bar with dark icons; this ImmersionBar setup is released in onDestroy.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Must come after ButterKnife.bind, because it uses the bound views.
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
        // Coming back to this screen reloads from page 1 through the same refresh path.
        smartRefresh.autoRefresh();
    }
}

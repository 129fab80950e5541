/*
 * Shows the signed-in user's promotion records as a paged, pull-to-refresh list, with a button
 * that opens MainActivity in promote mode. initView builds the list and starts an automatic
 * refresh. The refresh and load-more listeners both call getUserPromotionRecord, which signs an
 * openid-and-page map and, on response, fills dataList, the same list the adapter holds. The
 * pageNo and pageCount fields are shared between the listeners and the response callbacks:
 * load-more only goes up to the page total from the last successful response, and a failed later
 * page steps pageNo back.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.UserPromotionAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.UserPromotionRecordEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 我的推广
 */
public class MyPromotionActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.btn_promote)
    Button btnPromote;
    @BindView(R.id.tv_ad_image)
    ImageView tvAdImage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Built in initView over dataList, so changes to dataList appear once notifyDataSetChanged is
     * called.
     */
    private UserPromotionAdapter adapter;
    private List<UserPromotionRecordEntity> dataList;
    /**
     * Last page requested. Refresh resets it to 1, load-more advances it, and a failed later page
     * steps it back.
     */
    private int pageNo = 1;
    /**
     * Page total from the last successful response. While it stays 0, load-more sends no request.
     */
    private int pageCount = 0;

    /**
     * 获取用户推广记录
     *
     * @param pageNo 页码
     */
    private void getUserPromotionRecord(final int pageNo) {
        //===== 获取保存的数据 =====
        Map<String, Object> array = new HashMap<>();
        array.put("openid", SPUtils.getOpenid(mActivity));
        array.put("page", pageNo);
        // The request carries only this signed string. An empty result means signing failed, so
        // the request is skipped and a toast is shown.
        String sign = RequestUtils.splicingEncryptionString(mActivity, array);
        if (!VerifyUtils.isEmpty(sign)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getUserPromotionRecord(sign)
                    .compose(Transformer.<XFBaseModel<UserPromotionRecordEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserPromotionRecordEntity>>() {
                        @Override
                        protected void onError(String msg) {
                            hide(-1, "");
                            // Steps back only if no newer request has moved pageNo, so the next
                            // load-more asks for the same page again. For example, if page 3 fails
                            // while pageNo is 3, pageNo becomes 2. If a refresh has already reset
                            // pageNo to 1, a late failure of page 3 leaves it unchanged.
                            if (pageNo > 1 && MyPromotionActivity.this.pageNo == pageNo) MyPromotionActivity.this.pageNo = pageNo - 1;
                            LogUtils.e("==== onError ====" + msg);
                            ToastUtils.getInstanc(mActivity).showToast(msg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserPromotionRecordEntity> xfBaseModel) {
                            LogUtils.i("====" + xfBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(xfBaseModel)) {
                                // Rows are taken only when the error code is 0 and the data is
                                // non-empty. Any other response, including an empty later page,
                                // switches the loading layout to its empty state with the server's
                                // message.
                                if (xfBaseModel.getError() == 0 && !VerifyUtils.isEmpty(xfBaseModel.getData()) && xfBaseModel.getData().size() > 0) {
                                    // While fewer than 15 rows are held, the new page replaces
                                    // them. With 15 or more rows, the new page is appended.
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    pageCount = xfBaseModel.getPages();
                                    dataList.addAll(xfBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(xfBaseModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A null response shows a toast and steps a later page back;
                                // the list stays as it was.
                                if (pageNo > 1 && MyPromotionActivity.this.pageNo == pageNo) MyPromotionActivity.this.pageNo = pageNo - 1;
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UserPromotionAdapter(R.layout.item_promotion_layout, dataList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the rows and resetting to page 1 before the request makes page 1 arrive
                // into an empty list.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.showContent();
                pageNo = 1;
                getUserPromotionRecord(pageNo);
                // The indicator finishes straight away. The request started above completes later
                // through its own callback.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the check. With pageCount 3 and pageNo 2, it becomes 3
                // and page 3 is requested. With pageNo already 3, it becomes 4 and nothing is
                // sent.
                pageNo = pageNo + 1;
                if (pageCount >= pageNo) {
                    getUserPromotionRecord(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                loadingLayout.showContent();
                refreshLayout.finishLoadmore();
            }
        });
        // Fires the refresh listener, so page 1 loads when the screen opens.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promotion);
        ButterKnife.bind(this);

        // If the caller supplies a "bundle" extra, it is used as the title data. Otherwise a
        // default title with back icon and return label is built.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("我的推广")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // initView runs after ButterKnife.bind because it uses the bound views.
        initView();
    }


    @OnClick({R.id.btn_promote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_promote:
                Bundle bundle = new Bundle();
                bundle.putString("mType", "promote");
                // Opens MainActivity with "mType" set to "promote".
                intoActivity(MainActivity.class, bundle);
                break;

            default:
                break;
        }
    }
}

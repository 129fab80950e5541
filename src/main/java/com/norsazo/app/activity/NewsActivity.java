/*
 * Shows a vertical list of news items for one category and opens a tapped item's article in a
 * browser screen. onCreate sets the title bar from the caller's "bundle" extra, or from a default,
 * and reads the category id into mCateId. It then calls initView, which builds the list and starts
 * a pull-to-refresh whose listener calls getNewsList. getNewsList sends openid and cate_id as one
 * encrypted string and refills dataList in place, so the adapter sharing that list redraws; empty
 * or failed replies switch the LoadingLayout to its empty view. Tapping a row passes its id to
 * getArticleDetails, which fetches the article and hands its content to BrowsePathActivity.
 */
package com.norsazo.app.activity;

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
import com.norsazo.app.adapter.NewsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.NewsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 新闻动态
 */

public class NewsActivity extends XFBaseActivity {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The adapter is built with this same list in initView, so the list is changed in place with
     * clear and addAll and then the adapter is notified.
     */
    private List<NewsEntity> dataList;
    private NewsAdapter adapter;
    /**
     * Category id taken from the caller's bundle under "mCateId"; it stays null when no bundle
     * arrives, and null is then sent as cate_id.
     */
    private String mCateId;
    /**
     * Set back to 1 on every pull-to-refresh.
     */
    private int pageNo = 1;//分页

    /**
     * 新闻列表
     */
    private void getNewsList() {
        // RequestUtils folds these parameters into one encrypted string; the request is sent only
        // when that string is non-empty, otherwise an encryption-error toast is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("cate_id", mCateId);
        String randomCode = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(randomCode)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getNewsList(randomCode)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<NewsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A network failure is only logged, so after a refresh the cleared
                            // list simply stays empty.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<NewsEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // Error code 0 means success; any other code puts the server
                                // message into the empty view.
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData())
                                            && baseModel.getData().size() > 0) {
                                        // The reply replaces the old rows instead of adding to
                                        // them, so the list always shows exactly the last reply.
                                        dataList.clear();
                                        dataList.addAll(baseModel.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A successful reply with null or zero-size data also
                                        // shows the no-data image, with the server message as its
                                        // text.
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
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(baseModel.getMessage());
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        } else {
            // Reached when RequestUtils returns an empty string, and no request is made.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 文章详情
     */
    private void getArticleDetails(String id) {
        // Only the article id is sent here; unlike the list request, no openid is included.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String randomCode = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(randomCode)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getArticleDetails(randomCode)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<NewsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<NewsEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // The browser screen opens only when the code is 0 and the payload
                                // is not empty; any other reply shows the server message in a
                                // toast.
                                if (baseModel.getError() == 0 && !VerifyUtils.isEmpty(baseModel.getData())) {
                                    Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText("文章详情")
                                            .setPreviousName(getString(R.string.tv_return))
                                            .build();
                                    // The article body travels to BrowsePathActivity under
                                    // "protocol", inside the same bundle that carries the title
                                    // settings.
                                    bundle.putString("protocol", baseModel.getData().getContent());
                                    intoActivity(BrowsePathActivity.class, bundle);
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
     * 初始化控件
     */
    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Rows are stacked vertically.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Rows use item_news_layout and read from dataList, the list that getNewsList refills.
        adapter = new NewsAdapter(R.layout.item_news_layout, dataList);
        recyclerView.setAdapter(adapter);
        //为RecycleView添加自定义的分割线
        int space = DisplayUtil.dip2px(4.0F);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        //下拉刷新
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared before the request so they are not shown while the new
                // reply is awaited.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getNewsList();
                // The request is asynchronous, so showContent and finishRefresh run right after it
                // starts, not after it returns; a later empty or failed reply switches the view
                // back to empty.
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });
        //关闭上拉加载
        smartRefresh.setEnableLoadMore(false);
        // Runs after the listener is attached, so opening the screen triggers onRefresh and with
        // it the first getNewsList call.
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList, the same list the adapter draws, so it matches
                // the tapped row.
                String id = dataList.get(position).getId();
                getArticleDetails(id);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置根布局并绑定
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle from the caller is used as the title configuration unchanged; only without one
        // is the default "新闻动态" title with a back icon built.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("新闻动态")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(bundle)) {
            mCateId = bundle.getString("mCateId");
        }
        // Called last because it needs the bound views and a set mCateId before the automatic
        // refresh sends the first request.
        initView();
    }
}

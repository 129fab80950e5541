/*
 * Shows one business school category as a refreshable article list and opens an article when a row
 * is tapped. The tab index arrives in the arguments bundle, is read in onCreate and becomes the
 * category that getArticles requests. onViewCreated wires the list and refresh layout, then starts
 * a refresh whose listener calls getArticles. A row tap calls getArticleDetails, which fetches the
 * body and starts BrowsePathActivity with it. Both requests send one encrypted string built from a
 * parameter map.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.BrowsePathActivity;
import com.norsazo.app.adapter.NewsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.NewsEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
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
 * 商学院: one tab of the business school, the articles of the category that type (the tab's
 * index in BusinessSchoolActivity) stands for; a row opens the article.
 */
public class BusinessSchoolFragment extends XFBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Released in onDestroyView; after that the bound view fields are null.
     */
    Unbinder unbinder;
    private int type;
    private List<NewsEntity> dataList;
    private NewsAdapter adapter;

    /**
     * Passing type through the arguments bundle rather than a constructor lets Android restore it
     * when it recreates the fragment.
     */
    public static BusinessSchoolFragment newInstance(int type) {
        BusinessSchoolFragment fragment = new BusinessSchoolFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_business_school, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives this same list object, so later updates go through clear and addAll
        // on it; assigning a new list would leave the adapter showing the old one.
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new NewsAdapter(R.layout.item_news_layout, dataList);
        recyclerView.setAdapter(adapter);
        // getArticles only starts an asynchronous request, so finishRefresh runs at once and the
        // spinner closes before the response arrives.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getArticles();
                refreshLayout.finishRefresh();
            }
        });
        // Articles come in one request with no paging, so pulling up to load more is turned off.
        smartRefresh.setEnableLoadMore(false);
        // Fires the refresh listener, so the first load takes the same path as a manual pull.
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which matches the rows because the adapter
                // shows this very list.
                getArticleDetails(dataList.get(position).getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends openid and cate_id; for example, the tab at index 3 asks for cate_id "23". A
     * successful response replaces the rows shown.
     */
    private void getArticles() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        // The tabs are the article categories 20 to 26 in tab order, asked for by "cate_id" as NewsActivity does.
        map.put("cate_id", String.valueOf(20 + type));
        // The map becomes one encrypted string, the only parameter sent; an empty result stops
        // here with a toast, and no request is made.
        String randomCode = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(randomCode)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .getNewsList(randomCode)
                .compose(Transformer.<XFBaseModel<NewsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<NewsEntity>>() {
                    // Errors are only logged: the list keeps its old rows and the loading layout
                    // stays as it was.
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<NewsEntity> model) {
                        // The view may be destroyed before the response arrives; unbinding set the
                        // views to null, so the result is dropped.
                        if (loadingLayout == null) {
                            return;
                        }
                        // Content shows only for a non-null model with error 0 and a non-empty
                        // list, so a server error and an empty category both end in the empty
                        // state, with the server's message or an empty text.
                        if (!VerifyUtils.isEmpty(model) && model.getError() == 0
                                && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                            // Clearing first makes each refresh replace the rows instead of
                            // appending duplicates.
                            dataList.clear();
                            dataList.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            loadingLayout.setEmptyText(VerifyUtils.isEmpty(model) ? "" : model.getMessage());
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }

    /**
     * Fetches one article by id and on success opens BrowsePathActivity with its content; any
     * failure shows a toast and opens nothing.
     */
    private void getArticleDetails(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String randomCode = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(randomCode)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .getArticleDetails(randomCode)
                .compose(Transformer.<BaseModel<NewsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<NewsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<NewsEntity> model) {
                        if (!VerifyUtils.isEmpty(model) && model.getError() == 0 && !VerifyUtils.isEmpty(model.getData())) {
                            // The activity start below casts mActivity to XFBaseActivity, so the
                            // host activity must be one.
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText("文章详情")
                                    .setPreviousName(mActivity.getString(R.string.tv_return))
                                    .build();
                            // The article body is added under the "protocol" key after build, into
                            // the same bundle that carries the title settings.
                            bundle.putString("protocol", model.getData().getContent());
                            ((XFBaseActivity) mActivity).intoActivity(BrowsePathActivity.class, bundle);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model)
                                    ? getString(R.string.tv_load_failed) : model.getMessage());
                        }
                    }
                });
    }
}

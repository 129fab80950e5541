/*
 * Shows one help-center category as a pull-to-refresh list, loads its items from the server and
 * opens a detail screen when a row is tapped. newInstance stores a list type and a category id in
 * the arguments, onCreate reads them back, onViewCreated builds the list for that type, and the
 * refresh listener starts the request in getHelpCenterList. Three parallel list and adapter pairs
 * are declared, but an instance creates only the adapter its type selects; the other adapters stay
 * null. Responses are copied into the list matching the type passed in, and that adapter is
 * notified so the rows redraw.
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
import com.norsazo.app.activity.HelpCenterDetailsActivity;
import com.norsazo.app.adapter.HelpCenterAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.HelpCenterEntity;
import com.norsazo.app.utils.LogUtils;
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
 * 帮助中心
 */
public class HelpCenterFragment extends XFBaseLazyLoadFragment {
    /**
     * Views filled by ButterKnife in onCreateView; they can be used only between bind and the
     * unbind in onDestroyView.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Kept so onDestroyView can release the bound view references.
     */
    Unbinder unbinder;
    /**
     * Selects which list and adapter pair is built and filled: 0 uses the first, 1 the second, and
     * any other value the third.
     */
    private int type;
    /**
     * Only the adapter matching type is created in initView, so code reaching another adapter
     * would find null.
     */
    private HelpCenterAdapter adapter1;
    private HelpCenterAdapter adapter2;
    private HelpCenterAdapter adapter3;
    /**
     * Each adapter is given one of these list objects, so clearing or adding here and then
     * notifying that adapter is how the shown rows change.
     */
    public List<HelpCenterEntity> dataList1;
    public List<HelpCenterEntity> dataList2;
    public List<HelpCenterEntity> dataList3;
    /**
     * Category id sent as cate_id; when it is empty, getHelpCenterList shows a failure toast
     * instead of sending a request.
     */
    private String mTabId;

    //type区分列表类型，通过newInstance来构造实例
    public static HelpCenterFragment newInstance(int type,String mTabId) {
        // Passing type and mTabId through the arguments Bundle lets them survive fragment
        // recreation; onCreate reads them back under the same keys.
        HelpCenterFragment fragment = new HelpCenterFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("mTabId",mTabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so layout params from the container are not applied; the
        // bind call then fills the @BindView fields.
        View view = View.inflate(getActivity(), R.layout.fragment_help_center, null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before isPrepared is set and lazyLoad is called, because lazyLoad
        // touches the adapter that initView creates.
        initView();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the view is prepared, the fragment is visible and nothing has been loaded
        // yet; the flags come from the base class. The data itself is fetched by the auto refresh
        // started in initView, so this only redraws the current adapter.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        if(type == 0){
            adapter1.notifyDataSetChanged();
        }else if(1 == type){
            adapter2.notifyDataSetChanged();
        }else {
            adapter3.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and mTabId stays null, so the first list is built and
        // the fetch shows the failure toast.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            mTabId = bundle.getString("mTabId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife view references once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * 初始化数据
     */
    private void initView(){
        // All three lists are created, whatever the type, so the callbacks below always find a
        // list object.
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each branch wires the same behaviour to a different pair. Example: type 1 builds
        // adapter2 over dataList2, and its refresh and click handlers read only dataList2.
        if(type == 0){
            adapter1 = new HelpCenterAdapter(R.layout.item_help_center_layout, dataList1);
            recyclerView.setAdapter(adapter1);
            //刷新界面
            smartRefresh.setEnableAutoLoadMore(true);
            // On refresh the list is emptied and redrawn at once, then the request starts;
            // finishRefresh is called straight away, so the spinner stops before the asynchronous
            // response arrives and fills the list.
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList1.clear();
                    adapter1.notifyDataSetChanged();
                    getHelpCenterList(mTabId,type);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            // Load more is switched off after auto load more was enabled, so only pull-down
            // refresh fetches data; autoRefresh then fires the listener above for the first load.
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();

            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes dataList1 directly because the adapter shows that list
                    // in order. The item id is added as mIds to the title bundle for the detail
                    // screen, and the cast requires the host activity to be an XFBaseActivity.
                    String id = dataList1.get(position).getId();
                    TitleResourceBuilder builder = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("帮助中心详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return));
                    Bundle build = builder.build();
                    build.putString("mIds",id);
                    ((XFBaseActivity)mActivity).intoActivity(HelpCenterDetailsActivity.class,build);
                }
            });
        }else if(1 == type){
            // Same wiring as the first branch, bound to dataList2 and adapter2.
            adapter2 = new HelpCenterAdapter(R.layout.item_help_center_layout, dataList2);
            recyclerView.setAdapter(adapter2);
            //刷新界面
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    getHelpCenterList(mTabId,type);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = dataList2.get(position).getId();
                    TitleResourceBuilder builder = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("帮助中心详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return));
                    Bundle build = builder.build();
                    build.putString("mIds",id);
                    ((XFBaseActivity)mActivity).intoActivity(HelpCenterDetailsActivity.class,build);
                }
            });
        }else{
            // Same wiring again for every type other than 0 and 1, bound to dataList3 and
            // adapter3.
            adapter3 = new HelpCenterAdapter(R.layout.item_help_center_layout, dataList3);
            recyclerView.setAdapter(adapter3);
            //刷新界面
            smartRefresh.setEnableAutoLoadMore(true);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    dataList3.clear();
                    adapter3.notifyDataSetChanged();
                    getHelpCenterList(mTabId,type);
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                }
            });
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.autoRefresh();

            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = dataList3.get(position).getId();
                    TitleResourceBuilder builder = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText("帮助中心详情")
                            .setPreviousName(mActivity.getString(R.string.tv_return));
                    Bundle build = builder.build();
                    build.putString("mIds",id);
                    ((XFBaseActivity)mActivity).intoActivity(HelpCenterDetailsActivity.class,build);
                }
            });
        }


    }
    /**
     * Puts the category id into a parameter map under cate_id, lets RequestUtils turn it into one
     * encrypted string, and sends that string through the ApiService call; the result arrives in
     * the observer on the schedulers set by switchSchedulers.
     */
    private void getHelpCenterList(String mTabId,int mType) {

        if(!VerifyUtils.isEmpty(mTabId)){
            Map<String, Object> maps = new HashMap<>();
            maps.put("cate_id", mTabId);

            // An empty string from the encryption helper stops the request and shows the
            // encryption error toast instead.
            String mEncryptionString = RequestUtils.splicingEncryptionString(mActivity, maps);

            if (!VerifyUtils.isEmpty(mEncryptionString)) {
                RxHttpUtils.createApi(ApiService.class)
                        .getHelpCenterList(mEncryptionString)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<XFBaseModel<HelpCenterEntity>>() {
                            @Override
                            protected void onError(String errorMsg) {
                                // Errors are only logged; the list keeps what it held, which after
                                // a refresh is empty.
                                LogUtils.e("==== onError ====" + errorMsg);
                            }

                            @Override
                            protected void onSuccess(XFBaseModel<HelpCenterEntity> model) {
                                LogUtils.i("===="+model);
                                if(!VerifyUtils.isEmpty(model) ){
                                    // A response is used only when error is 0 and data is not
                                    // empty; any other response shows the no-data image with the
                                    // server message in the loading layout.
                                    if(model.getError() == 0 && !VerifyUtils.isEmpty(model.getData())){

                                        // The mType parameter, not the field, selects the target
                                        // list, so the callback fills the list of the type that
                                        // made the request.
                                        if(mType == 0){
                                            // Clearing before adding replaces the contents, so
                                            // repeated refreshes do not duplicate rows.
                                            dataList1.clear();
                                            dataList1.addAll(model.getData());
                                            adapter1.notifyDataSetChanged();
                                        }else if(1 == mType){
                                            dataList2.clear();
                                            dataList2.addAll(model.getData());
                                            adapter2.notifyDataSetChanged();
                                        }else {
                                            dataList3.clear();
                                            dataList3.addAll(model.getData());
                                            adapter3.notifyDataSetChanged();
                                        }
                                    }else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                }else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            }
                        });
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            }
        } else {
            ToastUtils.getInstanc(mActivity).showToast("加载失败!请稍后重试");
        }

    }
}

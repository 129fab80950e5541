/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list whose rows can be checked one by
 * one or all at once, while a running checked count and price total are kept in the footer. A
 * refresh resets the page, the totals and the list, then requests page 1. Load-more raises pageNo
 * and fetches that page only while it does not pass totalPage. Checked rows feed two actions.
 * Settlement joins their ids into comma-separated strings and opens the settle screen with a
 * bundle. Deletion sends the joined ids to the server and refreshes on success. A response error
 * code of -3 sends the user to login.
 */
package com.norsazo.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.ShoppingCartSettleActivity;
import com.norsazo.app.adapter.ShoppingCartAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ShoppingCartEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShoppingCartFragment extends XFBaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_delete_items)
    TextView tvDeleteItems;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before fetching, and a
     * failed fetch of that page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful response. It is 0 until then, so load-more fetches
     * nothing before the first page arrives.
     */
    private int totalPage = 0;
    /**
     * Backing list shared with the adapter. Every change to it is followed by a notify call so the
     * RecyclerView redraws.
     */
    private List<ShoppingCartEntity> dataList;
    private ShoppingCartAdapter adapter;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    /**
     * Number of checked rows, kept in step with the settlement label by the row checkbox handler
     * and by setAllChecked, and reset to 0 on refresh.
     */
    private int quantity = 0;
    /**
     * Sum of marketprice over the checked rows, adjusted by one price per toggle. For example,
     * checking rows priced 12.5 and 7.5 gives 20.0, shown as ¥20.00.
     */
    private double totalAmount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params come from container; the returned view is
        // attached by the fragment host.
        View view = View.inflate(getActivity(), R.layout.fragment_shopping_cart, null);
        // Binding must happen here, because initView reads the bound views in onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The list is created once and handed to the adapter below. Later code clears and refills
        // this same instance rather than replacing it, so the adapter keeps seeing it.
        dataList = new ArrayList<>();
        //设置全选框监听事件
        cbSelectAll.setOnCheckedChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        adapter = new ShoppingCartAdapter(R.layout.item_shopping_cart_layout, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10f)));
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 and drops the old rows and totals before the
                // new request, so rows that are no longer shown are not counted.
                pageNo = 1;
                quantity = 0;
                totalAmount = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getShoppingCartList(pageNo);
                // finishRefresh runs right after the asynchronous request is started, so the
                // refresh indicator ends before the data arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is raised before the check and is not lowered here. With totalPage 2 and
                // pageNo 2 it becomes 3 and nothing is fetched; the next load-more makes it 4.
                pageNo = pageNo + 1;
                if (totalPage >= pageNo) {
                    getShoppingCartList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        // Triggers the refresh listener above, so page 1 is fetched as soon as the view is set up.
        smartRefresh.autoRefresh();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_select_item:
                        // The row's checked flag follows the checkbox view. position indexes
                        // dataList directly, which matches because the adapter was built on this
                        // same list.
                        dataList.get(position).setChecked(((CheckBox) view).isChecked());
                        if (dataList.get(position).isChecked()) {
                            totalAmount = totalAmount + dataList.get(position).getMarketprice();
                            quantity = quantity + 1;
                        } else {
                            totalAmount = totalAmount - dataList.get(position).getMarketprice();
                            quantity = quantity - 1;
                        }
                        // Locale.US with %.2f gives a dot separator and two decimals, so 19.9
                        // shows as ¥19.90.
                        tvTotalAmount.setText("¥" + String.format(Locale.US, "%.2f", totalAmount));
                        tvSettlement.setText("结算(" + quantity + ")");
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the select-all box has this listener. Checking selects every loaded row and swaps
        // the box label; unchecking clears every row and restores the label.
        if (isChecked) {
            setAllChecked(true);
            cbSelectAll.setText("取消");
        } else {
            setAllChecked(false);
            cbSelectAll.setText("全选");
        }
    }

    /**
     * 设置所有条目选中状态
     */
    private void setAllChecked(boolean isChecked) {
        // Totals are rebuilt from scratch rather than adjusted. Checking makes quantity the row
        // count, while clearing leaves it at 0. For rows priced 3.0 and 4.5, checking gives
        // quantity 2 and total 7.5.
        quantity = 0;
        totalAmount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(isChecked);
            if (isChecked) {
                quantity = dataList.size();
                totalAmount += dataList.get(i).getMarketprice();
            }
        }
        // This label is plain concatenation with a space, so 7.5 shows as ¥ 7.5, unlike the
        // two-decimal format used by the row handler.
        tvTotalAmount.setText("¥ " + totalAmount);
        tvSettlement.setText("结算(" + quantity + ")");
        // One full notify redraws every row checkbox to match the new flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Fragment第一次被加载时会回调
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取购物车列表信息
     */
    private void getShoppingCartList(int page) {
        Map<String, Object> map = new HashMap<>();
        // The request carries the stored openid and the page argument. Because the field pageNo is
        // not sent, each call fetches exactly the page it was given.
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        String data = RequestUtils.splicingEncryptionString(mActivity, map);
        // When the built request string is empty, nothing is sent and an error toast is shown
        // instead.
        if (!VerifyUtils.isEmpty(data)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getShoppingCartList(data)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShoppingCartEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            if (!VerifyUtils.isEmpty(loadingLayout)) {
                                loadingLayout.showContent();
                            }
                            // A failed load-more rolls pageNo back by one, so the next load-more
                            // asks for the same page again. The pageNo == page check skips the
                            // rollback when pageNo has moved since this request started.
                            if (page > 1 && pageNo == page) {
                                pageNo = page - 1;
                            }
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShoppingCartEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(loadingLayout)) {
                                loadingLayout.showContent();
                            }
                            if (!VerifyUtils.isEmpty(model)) {
                                // Rows are used only when the error code is 0 and the data list is
                                // non-empty. An empty page falls to the empty-state branch.
                                if (model.getError() == 0 && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    totalPage = model.getPages();
                                    // With fewer than 15 rows held, the list is cleared before
                                    // appending, so the first page replaces what is shown; with 15
                                    // or more rows, the new page is appended after them.
                                    if (dataList.size() < 15) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else if (-3 == model.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    if (!VerifyUtils.isEmpty(loadingLayout)) {
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.showEmpty();
                                    }
                                }
                            } else {
                                if (!VerifyUtils.isEmpty(loadingLayout)) {
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.showEmpty();
                                }
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }


    /**
     * One handler serves the delete, settle and back views; the binding class routes clicks on all
     * three here.
     */
    @OnClick({R.id.tv_delete_items, R.id.tv_settlement, R.id.iv_card_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_items:
                deleteItems();
                break;
            case R.id.tv_settlement:
                ArrayList<ShoppingCartEntity> goodsDataList = new ArrayList<>();
                // Checked rows are counted first, so the loop below can leave the comma off the
                // last id and break once the last checked row is reached.
                int count = getChooseCount();
                if (count > 0) {
                    StringBuffer goodsId = new StringBuffer();
                    StringBuffer mCarId = new StringBuffer();
                    double mPrice = 0;
                    // sum counts the checked rows seen so far, and a comma follows every id except
                    // the last. For example, checked rows with ids 5, 8 and 9 give "5,8,9".
                    // goodsId takes each row's goodsid and mCarId takes its id.
                    for (int i = 0, sum = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isChecked()) {
                            goodsId.append(dataList.get(i).getGoodsid());
                            mCarId.append(dataList.get(i).getId());
                            mPrice = mPrice + dataList.get(i).getMarketprice();
                            // Each checked row is copied into a new entity holding only its title,
                            // thumb and marketprice, and that copy is what the bundle carries.
                            goodsDataList.add(new ShoppingCartEntity(dataList.get(i).getTitle(), dataList.get(i).getThumb(), dataList.get(i).getMarketprice()));
                            if (++sum < count) {
                                goodsId.append(",");
                                mCarId.append(",");
                                LogUtils.i("==========" + goodsId.toString() + "==========");
                            } else {
                                break;
                            }
                        }
                    }
                    LogUtils.i("==========" + goodsId.toString() + "==========");
                    // The bundle starts from the title bar settings for the next screen; the
                    // copied rows, the joined ids and the summed price are then added under fixed
                    // keys.
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText(mActivity.getString(R.string.tv_submit_order))
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    bundle.putParcelableArrayList("goodsDataList", goodsDataList);
                    bundle.putString("goodsId", goodsId.toString());
                    bundle.putDouble("mPrice", mPrice);
                    bundle.putString("mCarid", mCarId.toString());
                    ((XFBaseActivity) mActivity).intoActivity(ShoppingCartSettleActivity.class, bundle);
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("请选择需要结算商品");
                }
                break;
            case R.id.iv_card_back:
                ((XFBaseActivity) mActivity).intoActivity(MainActivity.class, null);
                break;
        }
    }

    /**
     * 删除购物车商品
     */
    private void deleteItems() {
        ArrayList<ShoppingCartEntity> dataArrayList = new ArrayList<>();
        int count = getChooseCount();
        if (count > 0) {
            StringBuffer goodsId = new StringBuffer();
            StringBuffer mCarId = new StringBuffer();
            // Joins the id of each checked row with commas, stopping after the last checked one,
            // and the result is passed to deleteGoods.
            for (int i = 0, sum = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    goodsId.append(dataList.get(i).getId());
                    dataArrayList.add(new ShoppingCartEntity(dataList.get(i).getTitle(), dataList.get(i).getThumb(), dataList.get(i).getMarketprice()));
                    if (++sum < count) {
                        goodsId.append(",");
                        LogUtils.i("==========" + goodsId.toString() + "==========");
                    } else {
                        break;
                    }
                }
            }
            LogUtils.i("==========" + goodsId.toString() + "==========");
            LogUtils.i("==========" + mCarId.toString() + "==========");
            deleteGoods(goodsId.toString());
        } else {
            ToastUtils.getInstanc(mActivity).showToast("请先选择需要删除的商品");
        }
    }

    /**
     * 获取选中选项数量
     */
    private int getChooseCount() {
        // Counts the rows whose checked flag is set. An empty list gives 0, which both callers
        // treat as nothing selected.
        int sum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                sum++;
            } else {
                sum = sum + 0;
            }
        }
        return sum;
    }

    /**
     * 删除商品
     */
    private void deleteGoods(String carids) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        // A comma in the string means more than one row was chosen, so the ids go under the carids
        // key; a single id goes under carid.
        if (carids.indexOf(",") != -1) {
            map.put("carids", carids);
        } else {
            map.put("carid", carids);
        }
        String data = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(data)) {
            // The loading dialog is shown only once the request will be sent, and both callbacks
            // hide it.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .deleteCarGoods(data)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "删除成功" : model.getMessage());
                                    // The footer is reset and the list reloaded through
                                    // autoRefresh only while the bound views still exist; after
                                    // onDestroyView they are null and this step is skipped.
                                    if (!VerifyUtils.isEmpty(tvTotalAmount)) {
                                        tvTotalAmount.setText("¥ ");
                                        tvSettlement.setText("结算");
                                        smartRefresh.autoRefresh();
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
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

    @Override
    public void onDestroy() {
        // bindings are already released in onDestroyView
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading layout is switched back to content before unbind clears the bound fields,
        // because they are null afterwards.
        if (!VerifyUtils.isEmpty(loadingLayout)) {
            loadingLayout.showContent();
        }
        // unbind throws when called a second time, so it must run once per onCreateView.
        unbinder.unbind();
    }


}

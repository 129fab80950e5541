/*
 * Shows a paged goods list for one category, picked by three category ids read from the "bundle"
 * intent extra. onCreate reads those ids, then initView creates the shared datasList, requests
 * page 1 and attaches the adapter that displays datasList. getMallClassiGoodsList posts an
 * asynchronous request; its observer replaces or appends rows in datasList, records the server's
 * page total in pageCount, or shows the empty state. Pull-to-refresh resets pageNo to 1, and
 * load-more advances pageNo while it stays within pageCount. The sort header only restyles its
 * labels and arrow icon, and issues no request.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.norsazo.app.adapter.MallClassiGoodsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MallGoodsEneity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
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

public class MallClassiListActivity extends XFBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.price_sort_layout)
    LinearLayout priceSortLayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_complex)
    TextView tvComplex;

    /**
     * True means the next price-sort click shows the ascending icon; each price click flips it.
     */
    private boolean isCheck = true;// 是否升序下降
    /**
     * Page currently shown, starting at 1; changed only by the refresh and load-more listeners.
     */
    private int pageNo = 1;//页码
    /**
     * Total pages from the last successful response; until one arrives it is 0, so load-more
     * requests nothing.
     */
    private int pageCount = 0;//总页数
    /**
     * Shared with the adapter, which reads this same list, so it is changed in place and never
     * replaced.
     */
    private List<MallGoodsEneity> datasList;
    private MallClassiGoodsAdapter adapter;
    private String mKeyName;

    /**
     * Empty string is the default sent when the extra or its bundle is missing.
     */
    private String mPcateId = "";
    private String mCcateId = "";
    private String mTcateId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_classi_list);
        ButterKnife.bind(this);
        final Bundle extras = getIntent().getBundleExtra("bundle");

        setToolBarStyle(ToolBarStyle.TITLE_HIDE);//设置样式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // When extras is present, a missing key makes getString return null, which replaces the
        // empty default.
        if (!VerifyUtils.isEmpty(extras)) {
            mPcateId = extras.getString("mPcateId");
            mCcateId = extras.getString("mCcateId");
            mTcateId = extras.getString("mTcateId");
        }
        initView();
    }

    /**
     * 获取商品列表数据
     *
     * @param page 页码
     */
    private void getMallClassiGoodsList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pcate", mPcateId);
        map.put("ccate", mCcateId);
        map.put("tcate", mTcateId);

        // The parameter map becomes one encoded string; if that string comes back empty, no
        // request is sent and only a toast is shown.
        String requestParams = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(requestParams)) {
            //请求网络数据数据
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMallGoodsList(requestParams)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<MallGoodsEneity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // On failure the loading view is switched back to content, and the
                            // list keeps whatever rows it already had.
                            loadingLayout.showContent();
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<MallGoodsEneity> dataModel) {
                            LogUtils.i("====" + dataModel);
                            loadingLayout.showContent();
                            if (!VerifyUtils.isEmpty(dataModel)) {
                                // An error code of 0 marks success; any other code shows the
                                // server message in the empty view.
                                if (dataModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(dataModel.getData()) && !VerifyUtils.isEmpty(dataModel.getData())
                                            && dataModel.getData().size() > 0) {
                                        // Example: pages=3 lets load-more fetch pages 2 and 3;
                                        // asking for page 4 fails the pageCount >= pageNo check.
                                        pageCount = dataModel.getPages();
                                        // Page 1 replaces the list, so a refresh does not
                                        // duplicate rows; later pages append to it.
                                        if (page == 1)
                                            datasList.clear();
                                        //加载到数据
                                        datasList.addAll(dataModel.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.e(VerifyUtils.isEmpty(dataModel.getMessage()) ? "" : dataModel.getMessage());
                                        // A successful reply with no rows shows the no-data image
                                        // and message in place of the list.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(VerifyUtils.isEmpty(dataModel.getMessage()) ? "" : dataModel.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(dataModel.getMessage()) ? "" : dataModel.getMessage());
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(VerifyUtils.isEmpty(dataModel.getMessage()) ? "" : dataModel.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(dataModel.getMessage()) ? "" : dataModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        //创建数据集
        datasList = new ArrayList<>();
        // datasList must exist before this call because the response callback writes into it.
        getMallClassiGoodsList(pageNo);
        //创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        //垂直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //给recyclerview设置线性布局
        recyclerView.setLayoutManager(manager);
        //创建适配器适配数据到项目
        adapter = new MallClassiGoodsAdapter(R.layout.item_mall_goods_layout, datasList);
        //给RecyclerView条目设置适配器
        recyclerView.setAdapter(adapter);
        //加载更多
        smartRefresh.setEnableAutoLoadMore(true);
        //下拉刷新更多
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn at once so old rows vanish before page 1 is
                // fetched again.
                pageNo = 1;
                datasList.clear();
                adapter.notifyDataSetChanged();
                getMallClassiGoodsList(pageNo);
                // finishRefresh runs right after the request starts, so the spinner stops before
                // the response arrives.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        // 上拉加载更多
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //当前显示的页数
                pageNo += 1;
                //总页数
                if (pageCount >= pageNo) {
                    // The adapter is notified again when the asynchronous response arrives, so the
                    // rows appended here show then.
                    getMallClassiGoodsList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the ImmersionBar setup made for this activity in onCreate.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBack(View v) {
        // The toolbar back hook falls through to the standard back handling.
        onBackPressed();
    }


    @OnClick({R.id.tv_complex, R.id.tv_sales_volume, R.id.price_sort_layout})
    public void onViewClicked(View view) {
        // Each branch colors the chosen label red, greys the other two labels and sets the arrow
        // icon.
        switch (view.getId()) {
            case R.id.tv_sales_volume:
                tvComplex.setTextColor(getResources().getColor(R.color.black10));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.red));
                tvPriceSort.setTextColor(getResources().getColor(R.color.black10));
                ivImage.setImageResource(R.mipmap.icon_sort_by_default);
                break;
            case R.id.tv_complex:
                tvComplex.setTextColor(getResources().getColor(R.color.red));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));
                tvPriceSort.setTextColor(getResources().getColor(R.color.black10));
                ivImage.setImageResource(R.mipmap.icon_sort_by_default);
                break;
            case R.id.price_sort_layout:
                tvComplex.setTextColor(getResources().getColor(R.color.black10));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.black10));
                tvPriceSort.setTextColor(getResources().getColor(R.color.red));
                // Trace: the first price click shows ascending and sets isCheck false, the second
                // shows descending and sets it true.
                if (isCheck) {
                    ivImage.setImageResource(R.mipmap.icon_sort_by_asc);
                    isCheck = false;
                } else {
                    ivImage.setImageResource(R.mipmap.icon_sort_by_desc);
                    isCheck = true;
                }
                break;
        }
    }
}

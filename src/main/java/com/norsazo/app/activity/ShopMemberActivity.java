/*
 * Shows a merchant's member list with a summary header and a three-slice pie chart, loading pages
 * from the server through an encrypted request string. The radio group and the tab layout both set
 * mScan, which is the type filter sent with each request, and then start the refresh layout's auto
 * refresh. The refresh listener clears dataList, bumps requestSeq, resets pageNo to 1 and fetches
 * page 1. Load-more fetches later pages while pageNo stays within totalPage, which successful
 * responses update. Each response appends members to dataList, fills the header and chart through
 * setDatas, and an item tap opens ShopMemberInfoManageActivity with that member.
 */
package com.norsazo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ShopMemberAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ShopMemberBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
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

/**
 * Acts as its own radio-group listener; initView registers it on rgGroup, so radio changes only
 * take effect after initView has run.
 */
public class ShopMemberActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Values that mScan takes and that each request sends as the type field; the tabs only ever
     * use the first three.
     */
    private static final int ALL = 0;
    private static final int ON_LINE = 1;
    private static final int OFFLINE = 2;
    private static final int RED_EXPEL = 3;

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_on_line)
    RadioButton rbOnLine;
    @BindView(R.id.rb_offline)
    RadioButton rbOffline;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_red_envelope)
    RadioButton rbRedEnvelope;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.tv_members_total)
    TextView tvMembersTotal;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_red_envelope_invitation)
    TextView tvRedEnvelopeInvitation;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_online_order)
    TextView tvOnlineOrder;
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Tab labels in order; onTabSelected maps positions 0, 1 and 2 to mScan values by position, so
     * reordering this list changes which filter each label sends.
     */
    private List<String> tabDatas;
    /**
     * Given to the adapter's constructor; every change here is followed by notifyDataSetChanged,
     * and item taps index into it by adapter position.
     */
    private List<ShopMemberBean.MembersBean> dataList;
    private ShopMemberAdapter adapter;

    /**
     * Blank input made of spaces only yields an empty string, which the search handler treats as
     * no keyword.
     */
    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    private int mScan = 0;//类型1为线上会员，2为线下会员，3为支付宝会员,0为全部
    /**
     * Page last asked for; a refresh resets it to 1 and each load-more increments it before
     * comparing with totalPage.
     */
    private int pageNo = 1;
    /**
     * Stays 0 until a response with data arrives, so a load-more before that finds pageNo 2
     * greater than 0 and sends no request.
     */
    private int totalPage;
    private String filter;
    /**
     * Generation counter: each refresh increments it, and a response whose captured value no
     * longer matches is ignored.
     */
    private int requestSeq;

    /**
     * 获取商户会员列表
     */
    private void getShopMemberList(int page) {
        // Captured at send time. Load-more requests keep the value of the refresh before them, so
        // only a later refresh makes a pending response stale.
        final int seq = requestSeq;
        // Openid and merchant id come from stored preferences, plus the page and the current mScan
        // filter; the whole map becomes one encrypted string.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", page);
        map.put("merchid", SPUtils.getShopId(mActivity));
        map.put("type", mScan);
        String str = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty string means the encryption step produced nothing, so no request is sent and
        // only a toast reports it.
        if (!VerifyUtils.isEmpty(str)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getShopMemberList(str)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<ShopMemberBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<ShopMemberBean> model) {
                            LogUtils.i("====" + model);
                            // hide is called before the staleness check, so it runs even for
                            // responses that are then dropped.
                            hide(-1, "");
                            // A refresh happened after this request left, so its members belong to
                            // an older list or filter and must not be appended to the cleared
                            // list.
                            if (seq != requestSeq) {
                                return;
                            }
                            if (!VerifyUtils.isEmpty(model)) {
                                // Error 0 is the success case; any other code shows the server
                                // message both as the empty-state text and as a toast.
                                if (model.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(model.getData())) {
                                        // Only updated when data is present; otherwise the
                                        // previous page count stays in force for load-more.
                                        totalPage = model.getData().getPages();
                                    }
                                    // Runs before the member check, so the header and chart
                                    // refresh even when this page returns no members.
                                    setDatas(model.getData());
                                    // Members are appended, not replaced: page 1 fills the list
                                    // the refresh cleared and later pages follow it. A page with a
                                    // missing or empty member list switches the layout to its
                                    // empty view instead.
                                    if (!VerifyUtils.isEmpty(model.getData()) && !VerifyUtils.isEmpty(model.getData().getMembers()) && model.getData().getMembers().size() > 0) {
                                        dataList.addAll(model.getData().getMembers());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                }
                            } else {
                                // A null model is reported as a load failure with a fixed message
                                // and leaves the list as it was.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind. dataList is created before the
     * adapter receives it, and the first load starts from the autoRefresh call inside this method.
     */
    private void initView() {
        rgGroup.setOnCheckedChangeListener(this);
        dataList = new ArrayList<>();
        tabDatas = new ArrayList<>();
        tabDatas.add("全部");
        tabDatas.add("近七日");
        tabDatas.add("近一月");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShopMemberAdapter(R.layout.item_shop_member_layout, dataList);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Order matters: the list is cleared and requestSeq bumped before the page-1
                // request, so a response still pending from earlier is dropped instead of mixing
                // into the new list.
                dataList.clear();
                adapter.notifyDataSetChanged();
                requestSeq++;
                pageNo = 1;
                getShopMemberList(pageNo);
                loadingLayout.showContent();
                // The refresh indicator is closed right away, not when the response arrives; rows
                // appear later from the success callback.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented even when no page is fetched: with totalPage 3 and pageNo 3 it
                // becomes 4, 4 exceeds 3 and nothing is requested. Only the next refresh resets
                // it.
                pageNo++;
                if (totalPage >= pageNo) {
                    getShopMemberList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        // The first load goes through the refresh listener above, so it uses the same clear, bump
        // and fetch path as a pull-to-refresh.
        smartRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_member_info_mange))
                        .setPreviousName(getString(R.string.tv_return)).build();
                // The tapped member goes in as a Serializable under mDataList, the key
                // ShopMemberInfoManageActivity reads back from the same bundle that carries the
                // title.
                mBundle.putSerializable("mDataList", dataList.get(position));
                intoActivity(ShopMemberInfoManageActivity.class, mBundle);
            }
        });
        //编辑框搜索键回调
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. With a keyword it hides the keyboard and
                // shows a toast; with blank text it keeps the keyboard up. Other actions return
                // false, so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        ToastUtils.getInstanc(mActivity).showToast("搜索");
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });

        // Tabs are added before the listener is registered, so any selection made while adding
        // them triggers no reload.
        for (String str : tabDatas) {
            myTabLayout.addTab(myTabLayout.newTab().setText(str));
        }
        myTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i(tab.getText().toString().trim() + "选中");
                // Positions 0, 1 and 2 set mScan to ALL, ON_LINE and OFFLINE, and each reload then
                // starts from page 1 through the refresh listener.
                switch (tab.getPosition()) {
                    case 0:
                        mScan = ALL;
                        smartRefresh.autoRefresh();
                        break;
                    case 1:
                        mScan = ON_LINE;
                        smartRefresh.autoRefresh();
                        break;
                    case 2:
                        mScan = OFFLINE;
                        smartRefresh.autoRefresh();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting applies the same mapping as onTabSelected, so tapping the current
                // tab again reloads the list.
                LogUtils.i(tab.getText().toString().trim() + "重新选中");
                switch (tab.getPosition()) {
                    case 0:
                        mScan = ALL;
                        smartRefresh.autoRefresh();
                        break;
                    case 1:
                        mScan = ON_LINE;
                        smartRefresh.autoRefresh();
                        break;
                    case 2:
                        mScan = OFFLINE;
                        smartRefresh.autoRefresh();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void setDatas(ShopMemberBean data) {
        // When data or its count is null nothing changes, so the previous totals and chart stay on
        // screen. Each label is empty for an empty value, otherwise a prefix plus the value.
        if (!VerifyUtils.isEmpty(data) && !VerifyUtils.isEmpty(data.getCount())) {
            ShopMemberBean.CountBean count = data.getCount();
            tvMembersTotal.setText(VerifyUtils.isEmpty(count.getTotal()) ? "" : count.getTotal());
            tvMemberNo.setText("会员数量（个）");
            tvOnlineOrder.setText(VerifyUtils.isEmpty(count.getOnline()) ? "" : ("订单会员：" + count.getOnline()));
            tvOffline.setText(VerifyUtils.isEmpty(count.getScan()) ? "" : ("线下扫码：" + count.getScan()));
            tvRedEnvelopeInvitation.setText(VerifyUtils.isEmpty(count.getShare()) ? "" : ("其他：" + count.getShare()));

            // Slice order online, scan, share lines up with the color order in setPicChart, so the
            // first color always paints the online share.
            List<PieEntry> entryList = new ArrayList<>();
            entryList.add(new PieEntry(count.getOnlinescale()));
            entryList.add(new PieEntry(count.getScan_scale()));
            entryList.add(new PieEntry(count.getShare_scale()));
            setPicChart(entryList);
        }
    }

    private void setPicChart(List<PieEntry> entryList) {
        // A new data set is built each call and replaces the chart's data. The label is empty
        // because the legend is turned off below.
        PieDataSet dataSet = new PieDataSet(entryList, "");
        //构造一个PieData对象
        PieData pieData;
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.pic_chart_color3));
        colors.add(getResources().getColor(R.color.pic_chart_color1));
        colors.add(getResources().getColor(R.color.pic_chart_color2));
        dataSet.setColors(colors);//饼图颜色
        pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);
        picChart.setData(pieData);
        picChart.invalidate();
        picChart.setUsePercentValues(true);//设置这句代码，饼状图就显示为百分比。
        picChart.getDescription().setEnabled(false);
        picChart.setCenterText("%");
        picChart.setDrawHoleEnabled(true);//中间是否为空心，设为fasle变为普通的饼图，true为环形饼图
        picChart.setHoleColor(Color.WHITE);//饼图中间空心颜色
        picChart.setHoleRadius(32f);//饼图中间空心大小
        picChart.setDrawCenterText(true);//是否绘制中间文字
        picChart.setCenterTextSize(16);//中间文字大小
        picChart.setHighlightPerTapEnabled(false);//点击是否放大。图像向外扩张看上去
        picChart.setTransparentCircleRadius(0);//空心与实体部分边界透明区域大小
        picChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);//起始的动画
        picChart.getLegend().setEnabled(false);//不显示最下方的提示内容
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each choice only sets mScan and reloads. rb_alipay and rb_red_envelope both send
        // RED_EXPEL. Other ids change nothing.
        switch (checkedId) {
            case R.id.rb_all:
                mScan = ALL;
                smartRefresh.autoRefresh();
                break;
            case R.id.rb_on_line:
                mScan = ON_LINE;
                smartRefresh.autoRefresh();
                break;
            case R.id.rb_offline:
                mScan = OFFLINE;
                smartRefresh.autoRefresh();
                break;
            case R.id.rb_alipay:
                mScan = RED_EXPEL;
                smartRefresh.autoRefresh();
                break;
            case R.id.rb_red_envelope:
                mScan = RED_EXPEL;
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before any view is used; initView comes last because it
        // reads the bound views and starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_member);
        ButterKnife.bind(this);
        // When the caller passes no bundle, a default title with a back icon is built instead.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ChangeTitleEvent changeTitleEvent = new ChangeTitleEvent(
                bundle != null ? bundle :
                        new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(getString(R.string.tv_shop_member))
                                .setPreviousName(getString(R.string.tv_return)).build(),
                ToolBarStyle.TITLE_B_T);
        changeTitle(changeTitleEvent);
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar state that onCreate set up with ImmersionBar.
        ImmersionBar.with(this).destroy();
    }
}

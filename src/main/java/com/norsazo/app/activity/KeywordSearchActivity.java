/*
 * Lets the user type a keyword, runs an AMap POI search for it and lists the hits; tapping a row
 * posts the chosen address over EventBus and leaves the screen. Text changes and the keyboard's
 * search key both call doSearchQuery, which starts an asynchronous search whose reply arrives in
 * onPoiSearched. That callback refills the shared beanList and hands it to setDataLiset, which
 * builds the adapter and its click handler around that same list. onGetInputtips fills beanList
 * the same way from input tips.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsazo.app.R;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.NearbyAddressBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.SelectAddressEvents;
import com.norsazo.app.utils.AppManager;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KeywordSearchActivity extends XFBaseActivity implements
        TextWatcher,
        PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;//搜索框

    private PoiSearch poiSearch;
    private PoiResult poiResult;
    /**
     * Holds the most recent request; onPoiSearched compares each reply against it so that answers
     * to older searches are ignored.
     */
    private PoiSearch.Query query;
    /**
     * Page size passed to every query; pageItem stays 0 in this class, so only the first page of
     * up to 20 hits is requested.
     */
    private int itemNum = 20;// 设置条数
    private int pageItem = 0;// 第一页

    /**
     * One list reused for every result: it is cleared and refilled in place, and the adapter built
     * from it keeps reading this same object.
     */
    private List<NearbyAddressBean> beanList;
    private XFBaseRecyclerViewAdapter<NearbyAddressBean> recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyword_search);
        ButterKnife.bind(this);
        // An optional bundle under the key "bundle" supplies the title; without it a default title
        // with a back icon and return label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(
                        bundle == null ? new TitleResourceBuilder(this)
                                .setBackIconRes(R.mipmap.icon_back)
                                .setTitleText(getString(R.string.tv_address_select))
                                .setPreviousName(getString(R.string.tv_return))
                                .build() : bundle,
                        ToolBarStyle.TITLE_B_T)
        );
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销
        }
        ImmersionBar.with(this).destroy();
        LogUtils.i(" ======= onDestroy =======");
    }

    /**
     * 初始化数据
     */
    private void initView() {
        beanList = new ArrayList<>();
        etSearch.addTextChangedListener(this);
        // The search key is consumed whether or not there is text: a blank keyword reopens the
        // keyboard instead of searching, and any other action returns false so default handling
        // continues.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = getKeyWord();
                    if (!TextUtils.isEmpty(key)) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);//隐藏键盘
                        doSearchQuery();
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);//调出键盘
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 数据设置显示适配器
     *
     * @param list
     */
    private void setDataLiset(final List<NearbyAddressBean> list) {
        // A null or empty list returns without touching the adapter, so the previous adapter stays
        // bound and keeps showing whatever its list now holds.
        if (list != null && list.size() > 0) {
            // Each non-empty result builds a fresh layout manager and adapter rather than updating
            // the existing one.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerViewAdapter = new XFBaseRecyclerViewAdapter<NearbyAddressBean>(
                    mActivity, null, recyclerView, list,
                    R.layout.item_delivery_address_layout) {
                @Override
                public void convertItem(Context context,
                                        RecyclerView.ViewHolder holder,
                                        int posi,
                                        NearbyAddressBean bean) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder holders = (BaseViewHolder) holder;
                        try {
                            // For POI results address holds the POI title and address_hint its
                            // snippet; null or empty values become blank text rather than reaching
                            // setText.
                            holders.setText(R.id.tv_title, TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
                            holders.setText(R.id.tv_address, TextUtils.isEmpty(bean.getAddress_hint()) ? "" : bean.getAddress_hint());
                        } catch (Exception err) {
                            err.printStackTrace();
                            LogUtils.e("===========" + err);
                        }
                    }
                }
            };
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.autoRefresh();

            //************* 设置标签正常点击事件
            recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    /**省份*/
                    String province = list.get(position).getProvince();
                    /**城市*/
                    String city = list.get(position).getCity();
                    /**地区*/
                    String area = list.get(position).getArea();
                    /**详细地址*/
                    String address = list.get(position).getAddress();
                    /**收货地址*/
                    String address_hint = list.get(position).getAddress_hint();
                    /**经度*/
                    double longitude = list.get(position).getLng();
                    /**纬度*/
                    double latitude = list.get(position).getLat();
                    /**利用eventBus进行消息传递*/
                    EventBus.getDefault().post(
                            new SelectAddressEvents(
                                    province,
                                    city,
                                    area,
                                    address,
                                    address_hint,
                                    longitude,
                                    latitude
                            ));
                    //销毁当前页面
                    AppManager.getInstance().finishActivity(SelectAddressActivity.class);
                    KeywordSearchActivity.this.onBackPressed();
                }
            });
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input count as empty, so it clears the list instead of
        // searching.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            // doSearchQuery reads the keyword from etSearch itself, which already holds the new
            // text when onTextChanged runs.
            doSearchQuery();
            showLoading("加载中...");
            // This clears the list the current adapter is showing and notifies it. The rows
            // refresh once the search result calls setDataLiset.
            beanList.clear();
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.notifyDataSetChanged();
            }
        } else {
            beanList.clear();
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        showLoading("加载中...");
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(getKeyWord(), "", "");
        query.setPageSize(itemNum);// 设置每页最多返回多少条poiItem
        query.setPageNum(pageItem);// 设置查第一页
        // A new PoiSearch is made per call, and a search can start on every keystroke; overlapping
        // replies are told apart by the query check in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The loading indicator is hidden first, so it clears on success, failure and ignored
        // stale replies alike.
        hide(-1, "");
        // Only rCode 1000 is treated as success here; any other value is shown in a failure toast
        // together with the code.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // 搜索poi的结果
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    beanList.clear();
                    // 遍历找到的每个poiItems Keys
                    for (int i = 0; i < poiItems.size(); i++) {
                        // Coordinates are passed latitude first, then longitude, the reverse of
                        // the order the click handler passes them to SelectAddressEvents.
                        beanList.add(new NearbyAddressBean(
                                poiItems.get(i).getLatLonPoint().getLatitude(),
                                poiItems.get(i).getLatLonPoint().getLongitude(),
                                poiItems.get(i).getProvinceName(),
                                poiItems.get(i).getCityName(),
                                poiItems.get(i).getAdName(),
                                poiItems.get(i).getTitle(),
                                poiItems.get(i).getSnippet()
                        ));
                    }
                    setDataLiset(beanList);
                }
            } else {
                // A null result or a result without a query is reported as no result.
                ToastUtils.getInstanc(mActivity).showToast(R.string.no_result);
            }
        } else {
            ToastUtils.getInstanc(mActivity).showToast("查询失败：" + rCode);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        hide(-1,"");
        if (rCode == 1000) {// 正确返回
            // An empty tip list shows the no-result toast and leaves beanList and the adapter as
            // they were.
            if (tipList.size() > 0) {
                beanList.clear();
                // 遍历找到的每个Keys
                for (int i = 0; i < tipList.size(); i++) {
                    // Tips without a coordinate are skipped, so beanList can end up empty even
                    // when tipList is not, and setDataLiset then changes nothing.
                    if(null != tipList.get(i).getPoint()){
                        beanList.add(new NearbyAddressBean(tipList.get(i).getPoint().getLatitude(),
                                tipList.get(i).getPoint().getLongitude(),
                                tipList.get(i).getName(),
                                tipList.get(i).getDistrict()
                        ));
                    }
                }
                setDataLiset(beanList);
            } else {
                ToastUtils.getInstanc(mActivity).showToast(R.string.no_result);
            }
        } else {
            ToastUtils.getInstanc(mActivity).showToast("查询失败：" + rCode);
        }
    }
}

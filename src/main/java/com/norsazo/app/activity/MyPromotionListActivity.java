/*
 * Shows a fixed list of ten identical sample promotion items, with no network request, and answers
 * taps with toasts. onCreate sets the title and a white status bar with dark text. initView then
 * creates datasList, fills it through getDatas, and hands that same list to the adapter. Tapping a
 * row toasts its position, and tapping the tv_spread child toasts a fixed label.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.adapter.MyPromotionAdapter;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MyPromotionBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的推广（列表）
 */
public class MyPromotionListActivity extends XFBaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<MyPromotionBean> datasList;
    private MyPromotionAdapter adapter;

    /**
     * Appends ten copies of one sample entry to datasList and returns that same list, so datasList
     * must already exist. Each further call would add ten more.
     */
    private List<MyPromotionBean> getDatas() {
        for (int index = 0; index < 10; index++) {
            datasList.add(new MyPromotionBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536313501528&di=9b3cb38b89833f7ed12ca4c4d429b92f&imgtype=0&src=http%3A%2F%2Fimg02.tooopen.com%2Fimages%2F20151217%2Ftooopen_sy_151850658381.jpg",
                    "装修刷墙",
                    "自营",
                    "推广佣金",
                    "包邮",
                    "998.00",
                    "3.00%",
                    "50000",
                    "200.00"));
        }
        return datasList;
    }

    private void initView() {
        datasList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // getDatas runs here, after datasList was created above, and the adapter receives
        // datasList itself.
        adapter = new MyPromotionAdapter(R.layout.item_my_promotion_layout, getDatas());
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.getInstanc(mActivity).showToast("=== position ===" + position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the tv_spread child produce a toast. Other ids fall through to
                // the default case.
                switch (view.getId()) {
                    case R.id.tv_spread:
                        ToastUtils.getInstanc(mActivity).showToast("立即推广");
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promotion_list);
        ButterKnife.bind(this);

        // A "bundle" extra, when present, replaces the default title data.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_my_promotion))
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // The status bar is white with dark text, and fitsSystemWindows keeps the content clear of
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // initView comes last, after bind has filled the view fields it uses.
        initView();
    }
}

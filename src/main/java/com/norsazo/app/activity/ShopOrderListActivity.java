/*
 * Shows a vertical list of six order categories and opens the matching order screen when one is
 * tapped. onCreate sets the title bar from the "bundle" extra or a default, styles the status bar,
 * and then calls initView. initView builds the adapter over the list that getShopOrderClassBeans
 * fills. The tap handler chooses the target screen and extras from the row position alone, so it
 * depends on the order in which getShopOrderClassBeans adds entries. ShopOrderClassBean is the row
 * model.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopOrderListActivity extends XFBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private List<ShopOrderClassBean> shopOrderClassBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_list);
        ButterKnife.bind(this);


        // With no caller bundle, a default title bundle is built in its place. This screen reads
        // nothing from the bundle except the title.
        Bundle extra = getIntent().getBundleExtra("bundle");
        if (extra != null) {
            changeTitle(new ChangeTitleEvent(extra, ToolBarStyle.TITLE_B_T));
        } else {
            extra = new TitleResourceBuilder(ShopOrderListActivity.this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_shop_order))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            changeTitle(new ChangeTitleEvent(extra, ToolBarStyle.TITLE_B_T));
        }
        setTitleBottomLineVisibility(View.VISIBLE);


        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();


        initView();
    }


    /**
     * 初始化页面
     */
    private void initView() {
        // The list has to exist before the adapter constructor below calls getShopOrderClassBeans,
        // because that method appends to this field rather than creating it.
        shopOrderClassBeans = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // convertItem fills each row with the bean's icon resource and title. Holders that are not
        // a BaseViewHolder are left untouched. Any exception while filling a row is printed and
        // logged, so one bad row does not stop the others.
        XFBaseRecyclerViewAdapter<ShopOrderClassBean> adapter = new XFBaseRecyclerViewAdapter<ShopOrderClassBean>(mActivity, null, recyclerView, getShopOrderClassBeans(), R.layout.item_shop_order_class_layout) {
            @Override
            public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, ShopOrderClassBean item) {
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                    try {

                        baseViewHolder.setImageResource(R.id.iv_module_icon, item.getIcon());
                        baseViewHolder.setText(R.id.tv_module_name, item.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };

        recyclerView.setAdapter(adapter);
        //自动刷新
        adapter.autoRefresh();
        adapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the add order in getShopOrderClassBeans: 0 ordinary, 1 flash
                // sale, 2 takeaway, 3 group buying, 4 mall, 5 promotion. For example, tapping row
                // 1 opens ShopOrderActivity titled for flash-sale orders, with "mPosition" 1 and
                // "mType" "SecondKill". ShopOrderActivity passes that mType to every tab fragment.
                if (position == 0) {
                    //普通订单
                    Bundle extra = new TitleResourceBuilder(ShopOrderListActivity.this.mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("普通订单")
                            .setPreviousName(ShopOrderListActivity.this.mActivity.getString(R.string.tv_return))
                            .build();
                    extra.putInt("mPosition", position);
                    extra.putString("mType", "ordinary");
                    intoActivity(ShopOrderActivity.class, extra);
                } else if (1 == position) {
                    //秒杀订单
                    Bundle extra = new TitleResourceBuilder(ShopOrderListActivity.this.mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("秒杀订单")
                            .setPreviousName(ShopOrderListActivity.this.mActivity.getString(R.string.tv_return))
                            .build();
                    extra.putInt("mPosition", position);
                    extra.putString("mType", "SecondKill");
                    intoActivity(ShopOrderActivity.class, extra);
                } else if (2 == position) {
                    //外卖订单
                } else if (3 == position) {
                    //拼团订单
                    Bundle extra = new TitleResourceBuilder(ShopOrderListActivity.this.mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("拼团订单")
                            .setPreviousName(ShopOrderListActivity.this.mActivity.getString(R.string.tv_return))
                            .build();
                    // Group-buying orders go to ShopGroupOrderActivity with the title and
                    // "mPosition" only, and no "mType".
                    extra.putInt("mPosition", position);
                    intoActivity(ShopGroupOrderActivity.class, extra);
                } else if (4 == position) {
                    //商城订单
                    Bundle extra = new TitleResourceBuilder(ShopOrderListActivity.this.mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("商城订单")
                            .setPreviousName(ShopOrderListActivity.this.mActivity.getString(R.string.tv_return))
                            .build();
                    // Mall orders go to ShopMallOrderActivity with the title bundle alone, without
                    // "mPosition" or "mType".
                    intoActivity(ShopMallOrderActivity.class, extra);
                } else if (5 == position) {
                    //推广订单
                    Bundle extra = new TitleResourceBuilder(ShopOrderListActivity.this.mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("推广订单")
                            .setPreviousName(ShopOrderListActivity.this.mActivity.getString(R.string.tv_return))
                            .build();
                    // Promotion orders reuse ShopOrderActivity, so its five status tabs are
                    // created with mType "spread".
                    extra.putInt("mPosition", position);
                    extra.putString("mType", "spread");
                    intoActivity(ShopOrderActivity.class, extra);
                }
            }
        });
    }


    /**
     * Appends the six fixed categories to the shared list and returns that same list object. Each
     * call adds six more entries, so a second call would show every category twice. The order of
     * these adds sets the positions the click handler switches on.
     */
    public List<ShopOrderClassBean> getShopOrderClassBeans() {
        shopOrderClassBeans.add(new ShopOrderClassBean(R.mipmap.icon_ordinary_order, "普通订单"));
        shopOrderClassBeans.add(new ShopOrderClassBean(R.mipmap.icon_second_order, "秒杀订单"));
        shopOrderClassBeans.add(new ShopOrderClassBean(R.mipmap.icon_takeaway_order, "外卖订单"));
        shopOrderClassBeans.add(new ShopOrderClassBean(R.mipmap.icon_group_order, "拼团订单"));
        shopOrderClassBeans.add(new ShopOrderClassBean(R.mipmap.icon_mall_orders, "商城订单"));
        shopOrderClassBeans.add(new ShopOrderClassBean(R.mipmap.icon_promote_order, "推广订单"));

        return shopOrderClassBeans;
    }


    /**
     * Row model pairing a drawable resource id with a display title. id stays null unless setId is
     * called, and the constructor leaves it unset.
     */
    public class ShopOrderClassBean implements Serializable {

        private String id;

        //图标资源id
        private int icon;

        //ico标题
        private String title;

        public ShopOrderClassBean(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

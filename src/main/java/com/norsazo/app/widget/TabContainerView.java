/*
 * Builds a tab screen in code from three children: a tab host's root view, a divider line and a
 * NoTouchViewPager laid out above that divider. Style values are read once from attributes when
 * the view is constructed and are handed to the tab host when an adapter is set. The adapter
 * supplies both the tabs and the pager's fragments. Page changes come back through the pager's
 * listener, which refreshes the tab status and notifies the optional OnTabSelectedListener.
 */
package com.norsazo.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norsazo.app.R;
import com.norsazo.app.adapter.BaseAdapter;
import com.norsazo.app.adapter.TabViewPagerAdapter;
import com.norsazo.app.listener.OnTabSelectedListener;
import com.norsazo.app.utils.DisplayUtil;

public class TabContainerView extends RelativeLayout {
    // 未选中时Tab文字的颜色
    private int textColor;
    // 选中时Tab文字的颜色
    private int selectedTextColor;
    // Tab文字的大小
    private int textSize;
    // Tab中ICON 与 文字中间的间隙
    private int drawablePadding;
    // ICON的高
    private int iconHeight;
    // ICON的宽
    private int iconWidth;
    // 分割线的颜色
    private int divideLineColor;
    // 分割线的高
    private int divideLineHeight;

    /**
     * Both are created in init and never reassigned, which the public methods rely on.
     */
    private TabHost tabHost;
    private NoTouchViewPager noTouchViewPager;
    /**
     * Optional. While it is null, page changes only update the tab host.
     */
    private OnTabSelectedListener onTabSelectedListener;

    //region 构造函数

    public TabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * This constructor runs init without attributes, so the default style values apply.
     */
    public TabContainerView(Context context) {
        super(context);
        init(context, null);
    }

    public TabContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public TabContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //endregion

    //region 初始化样式

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // initStyle must come first because initDivideLine reads the divider color and height it
        // sets. setContentViewPager needs both tabHost and the pager to exist, so it runs last.
        initStyle(context, attrs);
        initTabHost(context);
        initDivideLine(context);
        initViewPager(context);

        tabHost.setContentViewPager(noTouchViewPager);
    }

    /**
     * 初始化分割线
     */
    private void initDivideLine(Context context) {
        View line = new View(context);
        line.setId(R.id.divide_tab);
        line.setBackgroundColor(divideLineColor);
        // The line spans the full width with a height of divideLineHeight (1dp by default) and
        // sits directly above the view with id linearlayout_tab.
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divideLineHeight);
        lineParams.addRule(RelativeLayout.ABOVE, R.id.linearlayout_tab);
        line.setLayoutParams(lineParams);
        addView(line);
    }

    /**
     * 初始化属性
     */
    private void initStyle(Context context, AttributeSet attrs) {
        // The indices are positions in the TabContainerViewStyle array, so they must follow that
        // array's attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabContainerViewStyle);
        // 未选中时Tab文字的颜色
        textColor = typedArray.getColor(1, Color.BLACK);
        // 选中时Tab文字的颜色
        selectedTextColor = typedArray.getColor(2, Color.RED);
        // Tab文字的大小
        textSize = typedArray.getDimensionPixelSize(0, DisplayUtil.dip2px(14.0F));
        // Tab中ICON 与 文字中间的间隙
        drawablePadding = typedArray.getDimensionPixelSize(3, DisplayUtil.dip2px(4.0F));
        // ICON的高
        iconHeight = typedArray.getDimensionPixelSize(4, 0);
        // ICON的宽
        iconWidth = typedArray.getDimensionPixelSize(5, 0);
        // 分割线的颜色
        divideLineColor = typedArray.getColor(6, Color.BLACK);
        // 分割线的高
        divideLineHeight = typedArray.getDimensionPixelSize(7, DisplayUtil.dip2px(1.0F));
        typedArray.recycle();
    }

    /**
     * 初始化Tab表头
     */
    private void initTabHost(Context context) {
        tabHost = new TabHost(context);
        addView(tabHost.getRootView());
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(Context context) {
        noTouchViewPager = new NoTouchViewPager(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The pager fills the space above the divider, which is why the divider is given the
        // divide_tab id.
        params.addRule(ABOVE, R.id.divide_tab);
        noTouchViewPager.setLayoutParams(params);
        noTouchViewPager.setId(R.id.viewpager_tab);
        noTouchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This runs for programmatic page changes too, so the tab status follows the
                // pager. The listener is skipped when it is unset or when getTabForIndex returns
                // null.
                tabHost.onChangeTabHostStatus(position);
                Tab tab = tabHost.getTabForIndex(position);
                if(onTabSelectedListener != null && tab != null) {
                    onTabSelectedListener.onTabSelected(tab);
                }
            }
        });
        addView(noTouchViewPager);
    }

    //endregion

    //region 接口方法

    /**
     * 加载Tabs
     */
    public void setAdapter(BaseAdapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(BaseAdapter adapter, int currentItem) {
        // A null adapter is ignored, and any tabs and pages set earlier stay as they are.
        if (adapter == null) {
            return;
        }
        tabHost.addTabs(adapter, textSize, textColor, selectedTextColor, drawablePadding, iconWidth, iconHeight);
        noTouchViewPager.setAdapter(new TabViewPagerAdapter(adapter.getFragmentManager(), adapter.getFragmentArray()));
        // This updates the tab bar status and moves the pager to the same position.
        setCurrentPage(currentItem);
    }

    /**
     * Updates only the tab status. Unlike setCurrentPage, it leaves the pager on its current page.
     */
    public void setCurrentItem(int position) {
        tabHost.onChangeTabHostStatus(position);
    }

    /**
     * 设置当前显示的Fragment
     *
     */
    public void setCurrentPage(int position) {
        // Example: with the pager on page 0, setCurrentPage(2) fires onPageSelected and notifies
        // the listener for tab 2. setCurrentPage(0) does not notify it, and the tab status is
        // refreshed only by the next line.
        noTouchViewPager.setCurrentItem(position);
        tabHost.onChangeTabHostStatus(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    //endregion
}

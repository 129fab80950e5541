package com.norsazo.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norsazo.app.R;
import com.norsazo.app.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar of TabContainerView: a row of equal-width tabs pinned to the parent's bottom. A tap
 * moves the content pager, whose page listener then calls onChangeTabHostStatus.
 */
public class TabHost {
    private Context context;
    private LinearLayout rootView;
    private ViewPager contentViewPager;
    private List<Tab> tabs = new ArrayList<>();

    public TabHost(Context context) {
        this.context = context;
        rootView = new LinearLayout(context);
        rootView.setId(R.id.linearlayout_tab);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.widget_white));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.widget_tab_padding);
        rootView.setPadding(0, padding, 0, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootView.setLayoutParams(params);
    }

    public View getRootView() {
        return rootView;
    }

    public void setContentViewPager(ViewPager viewPager) {
        contentViewPager = viewPager;
    }

    /**
     * Replaces any earlier tabs with one tab per adapter page, using the adapter's text and icon
     * arrays by index.
     */
    public void addTabs(BaseAdapter adapter, int textSize, int textColor, int selectedTextColor,
                        int drawablePadding, int iconWidth, int iconHeight) {
        tabs.clear();
        rootView.removeAllViews();
        String[] texts = adapter.getTextArray();
        int[] icons = adapter.getIconImageArray();
        int[] selectedIcons = adapter.getSelectedIconImageArray();
        for (int i = 0; i < adapter.getCount(); i++) {
            final Tab tab = new Tab(context, i, texts[i], icons[i], selectedIcons[i], textSize, textColor,
                    selectedTextColor, drawablePadding, iconWidth, iconHeight);
            tab.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentViewPager != null) {
                        contentViewPager.setCurrentItem(tab.getIndex(), false);
                    }
                }
            });
            tabs.add(tab);
            rootView.addView(tab.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Selects the tab at index and unselects the others; an index with no tab leaves none selected.
     */
    public void onChangeTabHostStatus(int index) {
        for (Tab tab : tabs) {
            tab.setSelected(tab.getIndex() == index);
        }
    }

    public Tab getTabForIndex(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }
}

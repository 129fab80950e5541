/*
 * Stacks a tab row, a divider and a frame; inside the frame, the content view, a mask and a popup
 * holder are layered in that order, so later layers draw on top. setDropDownMenu builds the tabs
 * and layers, and each tab click goes to switchMenu, which highlights that tab, shows only the
 * popup with the same index and reveals the mask. currentTabPosition is the state shared by
 * switching, closing, setTabText and isShowing, with -1 meaning closed. closeMenu resets the
 * highlight and hides the popup holder and the mask, and each of these calls does nothing while
 * the menu is closed.
 */
package com.norsazo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsazo.app.R;

import java.util.List;

/**
 * A filter menu: a row of tab texts above the content view. Tapping a tab opens its popup view
 * over the content behind a dimming mask; tapping it again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Holds one equal-width cell per tab; child i is the tab for index i.
     */
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    /**
     * Holds the popup views in list order, so child i belongs to tab i; at most one of them is
     * visible at a time.
     */
    private FrameLayout popupMenuViews;
    /**
     * Sits over the content behind the open popup and closes the menu when tapped.
     */
    private View maskView;
    // Index of the open tab, or -1 when the menu is closed.
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.widget_white));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.widget_menu_height)));
        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.widget_line));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.widget_line)));
        containerView = new FrameLayout(context);
        // Takes the space under the tabs and the divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Pairs tabTexts with popupViews by index. It may run again on the same menu: the old tabs and
     * views are replaced, and views still inside an old parent are taken out of it first.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Resets to closed first, because the tab and popup that the old index pointed at are
        // about to be replaced.
        currentTabPosition = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        // The content is the bottom layer, so the mask and popups added after it draw over it.
        containerView.addView(detach(contentView), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(getResources().getColor(R.color.widget_mask));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Every popup starts hidden. Popups beyond the tab count are never shown, and a tab
        // without a popup shows only the mask.
        for (View view : popupViews) {
            view.setVisibility(GONE);
            popupMenuViews.addView(detach(view), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private View detach(View view) {
        // A view that still has a parent cannot be added to another group, so it is removed from
        // that parent first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size));
        tab.setTextColor(getResources().getColor(R.color.widget_text));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes the menu instead of reopening it.
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // With three tabs and index 1, tab 1 turns red and its popup shows, while tabs 0 and 2
        // return to the normal color and their popups hide.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == index;
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(getResources().getColor(open ? R.color.red : R.color.widget_text));
            if (i < popupMenuViews.getChildCount()) {
                popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            }
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    /**
     * Sets the text of the open tab; does nothing while the menu is closed.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        // Only the open tab needs its color reset, because switchMenu leaves every other tab in
        // the normal color.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(getResources().getColor(R.color.widget_text));
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }
}

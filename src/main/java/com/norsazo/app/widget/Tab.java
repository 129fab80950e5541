package com.norsazo.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of TabHost: its index and a TextView showing the icon above the text in the
 * selected or unselected look.
 */
public class Tab {
    private int index;
    private TextView textView;
    private Orientation orientation;
    private int textColor;
    private int selectedTextColor;
    private int iconWidth;
    private int iconHeight;

    /**
     * An icon width or height of 0 keeps the drawable's own size on that side.
     */
    public Tab(Context context, int index, String text, int icon, int selectedIcon, int textSize,
               int textColor, int selectedTextColor, int drawablePadding, int iconWidth, int iconHeight) {
        this.index = index;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        orientation = new Orientation(context);
        orientation.init(Orientation.top, selectedIcon, icon);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setCompoundDrawablePadding(drawablePadding);
        setSelected(false);
    }

    public int getIndex() {
        return index;
    }

    public TextView getView() {
        return textView;
    }

    public void setSelected(boolean selected) {
        textView.setTextColor(selected ? selectedTextColor : textColor);
        // Orientation's getters hand back the unselected drawable for true, so the flag is
        // inverted here.
        textView.setCompoundDrawables(size(orientation.getLeft(!selected)), size(orientation.getTop(!selected)),
                size(orientation.getRight(!selected)), size(orientation.getBottom(!selected)));
    }

    private Drawable size(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, iconWidth > 0 ? iconWidth : drawable.getIntrinsicWidth(),
                    iconHeight > 0 ? iconHeight : drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}

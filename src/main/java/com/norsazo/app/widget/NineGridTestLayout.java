package com.norsazo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norsazo.app.R;

import java.util.List;

/**
 * Shows image URLs as a grid of square cells, three to a row. Unless setIsShowAll(true) is set,
 * only the first nine are shown.
 */
public class NineGridTestLayout extends LinearLayout {
    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    private boolean isShowAll = false;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Applies at the next setUrlList.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    /**
     * Rebuilds the grid; an empty or null list leaves it empty.
     */
    public void setUrlList(List<String> urlList) {
        removeAllViews();
        int count = urlList == null ? 0 : urlList.size();
        if (!isShowAll) {
            count = Math.min(count, MAX_COUNT);
        }
        int spacing = getResources().getDimensionPixelSize(R.dimen.widget_grid_spacing);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : spacing;
                addView(row, rowParams);
            }
            RatioImageView imageView = new RatioImageView(getContext());
            imageView.setRatio(1.0F);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(imageView, cellParams(i, spacing));
            Glide.with(getContext()).load(urlList.get(i)).into(imageView);
        }
        // Empty cells keep the last row's images the same width as the others.
        for (int i = count; count > 0 && i % COLUMNS != 0; i++) {
            row.addView(new View(getContext()), cellParams(i, spacing));
        }
    }

    private LayoutParams cellParams(int index, int spacing) {
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = index % COLUMNS == 0 ? 0 : spacing;
        return params;
    }
}

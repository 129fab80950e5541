// Stands in for the superluo TextBannerView: a one-line text that cycles through its texts and reports taps.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends TextView {
    /**
     * The interval is fixed here, whereas the library reads it from its XML attributes, which this
     * constructor ignores.
     */
    private static final int INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> datas = new ArrayList<>();
    private int index;
    private ITextBannerItemClickListener listener;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                index = (index + 1) % datas.size();
                // The text is swapped at once, without the library's animated flip between items.
                setText(datas.get(index));
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !datas.isEmpty()) listener.onItemClick(datas.get(index), index);
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = datas == null ? new ArrayList<String>() : datas;
        index = 0;
        setText(this.datas.isEmpty() ? "" : this.datas.get(0));
    }

    /** Shows the texts with the icon, size in dp, on the side given as Gravity.LEFT, TOP, RIGHT or BOTTOM. */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable drawable, int size, int direction) {
        setDatas(datas);
        if (drawable == null) return;
        int px = (int) (size * getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, px, px);
        setCompoundDrawablePadding(px);
        setCompoundDrawables(direction == Gravity.LEFT ? drawable : null, direction == Gravity.TOP ? drawable : null,
                direction == Gravity.RIGHT ? drawable : null, direction == Gravity.BOTTOM ? drawable : null);
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        handler.removeCallbacks(flip);
        handler.postDelayed(flip, INTERVAL);
    }

    public void stopViewAnimator() {
        handler.removeCallbacks(flip);
    }
}

package com.norsazo.app.widget.progress;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.listener.OnDismissListener;

/**
 * A progress box laid over the activity's content view, above a mask that takes every touch.
 * It shows a spinner, a progress bar or a status mark, with an optional text. The success, error
 * and info variants close by themselves after a short delay. The context must be an Activity.
 */
public class SVProgressHUD {

    /**
     * Black dims the screen behind the box.
     */
    public enum SVProgressHUDMaskType {
        Black
    }

    private static final long STATUS_DURATION = 1500;

    private Context context;
    private FrameLayout rootView;
    private ProgressBar spinner;
    private ProgressBar progressBar;
    private TextView tvMark;
    private TextView tvMsg;
    private OnDismissListener onDismissListener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss(-1, "");
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
        Resources res = context.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.widget_padding);
        int boxSize = res.getDimensionPixelSize(R.dimen.widget_hud_size);

        rootView = new FrameLayout(context);
        // Clickable so taps do not reach the screen under the mask.
        rootView.setClickable(true);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(boxSize);
        box.setMinimumHeight(boxSize);
        box.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(res.getColor(R.color.widget_hud_background));
        background.setCornerRadius(res.getDimension(R.dimen.widget_corner));
        box.setBackground(background);

        spinner = new ProgressBar(context);
        box.addView(spinner);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(boxSize, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvMark = new TextView(context);
        tvMark.setTextColor(res.getColor(R.color.widget_white));
        tvMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.widget_hud_mark_size));
        box.addView(tvMark);
        tvMsg = new TextView(context);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(res.getColor(R.color.widget_white));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.widget_text_size));
        tvMsg.setPadding(0, padding, 0, 0);
        box.addView(tvMsg);

        rootView.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWithMaskType(SVProgressHUDMaskType maskType) {
        show(spinner, null, null, maskType);
    }

    public void showWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(spinner, null, string, maskType);
    }

    /**
     * Shows the bar from getProgressBar; its value is left as the caller set it.
     */
    public void showWithProgress(String string, SVProgressHUDMaskType maskType) {
        show(progressBar, null, string, maskType);
    }

    public void showSuccessWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(tvMark, "\u2713", string, maskType);
        handler.postDelayed(dismissRunnable, STATUS_DURATION);
    }

    public void showErrorWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(tvMark, "\u2715", string, maskType);
        handler.postDelayed(dismissRunnable, STATUS_DURATION);
    }

    public void showInfoWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(tvMark, "!", string, maskType);
        handler.postDelayed(dismissRunnable, STATUS_DURATION);
    }

    /**
     * Shows only the given indicator view. A later show replaces an earlier one and cancels its
     * pending close.
     */
    private void show(View indicator, String mark, String text, SVProgressHUDMaskType maskType) {
        handler.removeCallbacks(dismissRunnable);
        spinner.setVisibility(indicator == spinner ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(indicator == progressBar ? View.VISIBLE : View.GONE);
        tvMark.setVisibility(indicator == tvMark ? View.VISIBLE : View.GONE);
        tvMark.setText(mark);
        setText(text);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.widget_hud_mask));
        if (!isShowing()) {
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView.bringToFront();
    }

    /**
     * An empty or null text hides the text line.
     */
    public void setText(String string) {
        tvMsg.setText(string);
        tvMsg.setVisibility(string == null || string.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Callers pass stringID -1 and transitionType "" or "-1", meaning no closing text and no
     * transition: the box is removed at once. Both arguments are accepted and not used.
     */
    public void dismiss(int stringID, String transitionType) {
        handler.removeCallbacks(dismissRunnable);
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }
}

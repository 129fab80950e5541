/*
 * Builds a rounded white card in code that holds a centered message, a divider, and a row of two
 * equal-width text buttons split by a vertical divider. Each getInstance call returns a fresh
 * dialog, so button texts and listeners belong to that one instance. Callers set each button's
 * text and click listener, and then showDialog fills in the message, applies the cancel rules and
 * shows the card. Neither click handler dismisses the dialog, so closing is up to the listeners
 * or, when cancelable, to the back key or an outside tap.
 */
package com.norsazo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsazo.app.R;

/**
 * A confirm dialog built in code: a message above a left (cancel) and a right (confirm) button.
 * Callers set both buttons, then showDialog; each button runs its listener, which dismisses.
 */
public class CustomDialog extends Dialog {

    public interface LeftListener {
        void OnClick();
    }

    public interface RightListener {
        void OnClick();
    }

    private TextView tvMessage;
    private TextView tvLeft;
    private TextView tvRight;

    private CustomDialog(Context context) {
        super(context, R.style.loading_dialog);
        Resources res = context.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.widget_padding);
        int line = res.getDimensionPixelSize(R.dimen.widget_line);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(res.getColor(R.color.widget_white));
        background.setCornerRadius(res.getDimension(R.dimen.widget_corner));
        // A GradientDrawable gives the card its white fill and rounded corners without a layout
        // file.
        root.setBackground(background);

        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextColor(res.getColor(R.color.widget_text));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.widget_text_size));
        // The message padding is twice the base padding at the sides and three times above and
        // below; with a 10px base, that is 20px and 30px.
        tvMessage.setPadding(padding * 2, padding * 3, padding * 2, padding * 3);
        root.addView(tvMessage);
        root.addView(line(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, line));

        LinearLayout buttons = new LinearLayout(context);
        tvLeft = button(context, res.getColor(R.color.widget_text_light));
        tvRight = button(context, res.getColor(R.color.red));
        // Width 0 with weight 1 on both buttons splits the row equally on either side of the
        // divider, whose width is the line thickness.
        buttons.addView(tvLeft, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(line(context), new LinearLayout.LayoutParams(line, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(tvRight, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        // The card takes a fixed width from resources and wraps its height, so a long message adds
        // lines rather than width.
        setContentView(root, new LinearLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.widget_dialog_width),
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes a new dialog on each call; the context must be an activity to show it.
     */
    public static CustomDialog getInstance(Context context) {
        return new CustomDialog(context);
    }

    /**
     * Both buttons share this styling and differ only in text color: light for the left button,
     * red for the right.
     */
    private TextView button(Context context, int color) {
        TextView button = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.widget_padding);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.widget_text_size));
        return button;
    }

    /**
     * Gives a bare colored view; its thickness comes from the layout params at each place it is
     * used.
     */
    private View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.widget_line));
        return line;
    }

    public void setPonButton(String text, final LeftListener listener) {
        tvLeft.setText(text);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this call unless the listener dismisses it.
                listener.OnClick();
            }
        });
    }

    public void setBakButton(String text, final RightListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick();
            }
        });
    }

    /**
     * cancelable also lets a tap outside or the back key close the dialog without either button.
     */
    public void showDialog(String message, boolean cancelable) {
        tvMessage.setText(message);
        // Both flags take the same value, so the back key and outside taps are allowed or blocked
        // together.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // A button that was never set shows no text and does nothing when tapped.
        show();
    }
}

// Stands in for the zly CollapsedTextView: long text is cut to a few lines ending in a tip; a tap toggles the full text.
package com.zly.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CollapsedTextView extends TextView {
    private CharSequence fullText;
    private int collapsedLines;
    private String expandedText;
    private String collapsedText;
    private int tipsColor;
    private boolean expanded;
    private boolean trimmed;
    private boolean internal;

    public CollapsedTextView(Context context, AttributeSet attrs) {
        // Custom attributes in attrs are not read in this stub, so the collapsed lines, tips and
        // tip color come only from the setters, while the library also takes them from the layout
        // XML.
        super(context, attrs);
        tipsColor = Color.BLUE;
        expandedText = "";
        collapsedText = "";
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!trimmed) return;
                expanded = !expanded;
                if (expanded) {
                    show(fullText + " ", collapsedText);
                } else {
                    trimmed = false;
                    show(fullText, "");
                }
            }
        });
    }

    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
        requestLayout();
    }

    /** The tip that expands the text. */
    public void setExpandedText(String text) {
        expandedText = text == null ? "" : text;
    }

    /** The tip that collapses the text again. */
    public void setCollapsedText(String text) {
        collapsedText = text == null ? "" : text;
    }

    /** The tip always follows the text in this stand-in, so the gravity is not used. */
    public void setTipsGravity(int gravity) {
    }

    public void setTipsColor(int color) {
        tipsColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!internal) {
            fullText = text == null ? "" : text;
            expanded = false;
            trimmed = false;
        }
        super.setText(text, type);
    }

    private void show(CharSequence body, String tip) {
        SpannableStringBuilder text = new SpannableStringBuilder(body).append(tip);
        text.setSpan(new ForegroundColorSpan(tipsColor), body.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        internal = true;
        setText(text);
        internal = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (collapsedLines > 0 && !expanded && !trimmed && layout != null && layout.getLineCount() > collapsedLines) {
            trimmed = true;
            int end = Math.max(0, layout.getLineEnd(collapsedLines - 1) - expandedText.length() - 2);
            show(fullText.subSequence(0, end) + "…", expandedText);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

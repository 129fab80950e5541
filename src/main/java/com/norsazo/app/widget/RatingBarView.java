/*
 * Stamps one star path five times across the view and recolours it per slot, so onMeasure, onDraw
 * and the touch mapping all rest on the same starSize and starSpacing. The star field is shared by
 * drawing and touch: setStar clamps it and invalidates, and a clickable touch goes through setStar
 * before the listener hears of it.
 */
package com.norsazo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norsazo.app.R;

/**
 * Five stars drawn in code, the first setStar ones lit. It is read-only unless setmClickable(true),
 * then a tap or drag picks 1 to 5 stars and reports it to the OnRatingListener.
 */
public class RatingBarView extends View {

    public interface OnRatingListener {
        void onRating(Object source, int rating);
    }

    private static final int MAX_STARS = 5;

    private int star;
    private boolean mClickable;
    private OnRatingListener onRatingListener;
    private int starSize;
    private int starSpacing;
    private int starOnColor;
    private int starOffColor;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = getResources().getDimensionPixelSize(R.dimen.widget_star_size);
        starSpacing = getResources().getDimensionPixelSize(R.dimen.widget_star_spacing);
        starOnColor = getResources().getColor(R.color.widget_star_on);
        starOffColor = getResources().getColor(R.color.widget_star_off);
        // A five-point star inside a starSize square, its top point up.
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        // Ten vertices alternate between the outer and inner radius every 36 degrees from -90,
        // which points up because canvas y grows downward; for example, i=1 lands at -54 degrees
        // on the inner ring, at 0.4 of the outer radius.
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + 36 * i);
            float x = outer + (float) (radius * Math.cos(angle));
            float y = outer + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingListener(OnRatingListener listener) {
        onRatingListener = listener;
    }

    /**
     * Values outside 0 to 5 are clamped.
     */
    public void setStar(int star) {
        this.star = Math.max(0, Math.min(MAX_STARS, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With starSize 20, starSpacing 4 and no padding, the wanted width is 5*20 + 4*4 = 116;
        // resolveSize still lets an exact or smaller at-most spec win.
        int width = getPaddingLeft() + getPaddingRight() + MAX_STARS * starSize + (MAX_STARS - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < MAX_STARS; i++) {
            paint.setColor(i < star ? starOnColor : starOffColor);
            canvas.drawPath(starPath, paint);
            // Each step moves one star plus one gap, the same slot width that onTouchEvent divides
            // by.
            canvas.translate(starSize + starSpacing, 0);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // With starSize 20, starSpacing 4 and no padding, x = 50 gives 50/24 = 2 after
            // truncation, so rating 3. A gap counts toward the star on its left, and x inside the
            // left padding truncates toward zero and becomes 1.
            int rating = (int) ((event.getX() - getPaddingLeft()) / (starSize + starSpacing)) + 1;
            rating = Math.max(1, Math.min(MAX_STARS, rating));
            // A drag that stays on one star reports nothing, so the listener hears only changes.
            if (rating != star) {
                setStar(rating);
                if (onRatingListener != null) {
                    onRatingListener.onRating(this, rating);
                }
            }
        }
        // Consumes every event, so the view keeps getting the rest of the gesture.
        return true;
    }
}

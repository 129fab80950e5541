/*
 * Image view that can tie its height to its measured width divided by a ratio, and that darkens
 * its drawable while a touch is held. Only the constructor taking an AttributeSet reads the ratio
 * from XML. Otherwise the ratio stays zero until setRatio, and zero keeps the normal height
 * measuring.
 */
package com.norsazo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.norsazo.app.R;

public class RatioImageView extends ImageView {
	private float mRatio = 0.0F;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attr) {
		super(context, attr);

		TypedArray typedArray = context.obtainStyledAttributes(attr,
				R.styleable.RatioImageView);

		mRatio = typedArray.getFloat(0, 0.0F);

		typedArray.recycle();
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height;

		if (mRatio != 0.0F) {
			// Example: a width of 600 with a ratio of 1.5 gives an exact height of 400. The width
			// spec is passed on unchanged.
			height = MeasureSpec.makeMeasureSpec((int) (width / mRatio),
					MeasureSpec.EXACTLY);
		} else {
			height = heightMeasureSpec;
		}
		super.onMeasure(widthMeasureSpec, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Drawable downDrawable = getDrawable();

			if (downDrawable != null) {
				// mutate gives this drawable its own state, so the gray multiply tint does not
				// reach other users of the same resource drawable. ACTION_UP or ACTION_CANCEL
				// removes the tint again.
				downDrawable.mutate().setColorFilter(Color.GRAY,
						PorterDuff.Mode.MULTIPLY);
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			Drawable upDrawable = getDrawable();

			if (upDrawable != null) {
				upDrawable.mutate().clearColorFilter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setRatio(float ratio) {
		mRatio = ratio;
	}
}

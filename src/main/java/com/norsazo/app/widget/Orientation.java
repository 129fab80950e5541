/*
 * Holds one side code and two drawables loaded from resource ids. Each of the four side getters
 * returns one of those drawables, picked by its flag, but only when its side matches the stored
 * code, and null otherwise. init must run first, since before it both drawables are null.
 */
package com.norsazo.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Orientation {
	/**
	 * Side codes matched against the value stored by init. Any other value makes all four getters
	 * return null.
	 */
	public static final int left = 0;
	public static final int top = 1;
	public static final int right = 2;
	public static final int bottom = 3;

	private Drawable unSelectedDrawable;
	private Drawable selectedDrawable;
	private int orientation;

	private Context mContext;

	public Orientation(Context context) {
		this.mContext = context;
	}

	public Drawable getBottom(boolean select) {
		// Example: after init(top, ...) this check fails, so getBottom returns null whatever the
		// flag. Only getTop returns a drawable.
		if (this.orientation == bottom) {
			return select ? this.unSelectedDrawable : this.selectedDrawable;
		} else {
			return null;
		}
	}

	public Drawable getLeft(boolean select) {
		if (this.orientation == left) {
			return select ? this.unSelectedDrawable : this.selectedDrawable;
		} else {
			return null;
		}
	}

	public Drawable getRight(boolean select) {
		if (this.orientation == right) {
			return select ? this.unSelectedDrawable : this.selectedDrawable;
		} else {
			return null;
		}
	}

	public Drawable getTop(boolean select) {
		if (this.orientation == top) {
			return select ? this.unSelectedDrawable : this.selectedDrawable;
		} else {
			return null;
		}
	}

	public void init(int orientation, int selected, int unSelected) {
		this.unSelectedDrawable = this.mContext.getResources().getDrawable(
				unSelected);
		this.selectedDrawable = this.mContext.getResources().getDrawable(
				selected);
		this.orientation = orientation;
	}
}

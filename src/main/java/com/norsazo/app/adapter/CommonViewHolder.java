/*
 * Holds one inflated list row and caches its child views by id, so repeated lookups skip
 * findViewById. A new holder inflates the layout and stores itself as the root view's tag. get
 * returns that tagged holder when ListView passes back a recycled view. Each setter fetches a
 * child through the cache, applies text or an image, and returns the holder so calls can be
 * chained.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsazo.app.utils.ImageUtils;
import com.squareup.picasso.Transformation;

public class CommonViewHolder {
    /**
     * View集合，用于类似 findViewById 的作用
     */
    private final SparseArray<View> mViews;

    /**
     * 根View
     */
    private View mConvertView;
    /**
     * holder position
     */
    private int mPosition;

    /**
     * 构造方法
     *
     * @param context    Context
     * @param itemLayout Layout ID
     */
    private CommonViewHolder(Context context, ViewGroup parent,
                             int itemLayout, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // without adding the row, because the ListView adds it itself.
        mConvertView = LayoutInflater.from(context).inflate(itemLayout, parent,
                false);
        // get reads this tag back when the row is reused.
        mConvertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        // A null convertView means there is nothing to recycle, so a fresh row is inflated.
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            return (CommonViewHolder) convertView.getTag();
        }
    }

    /**
     * 获取根View
     *
     * @return 根View
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Returns the position given when this holder was created; get does not change it for recycled
     * rows.
     */
    public int getPosition() {
        return mPosition;
    }


    /**
     * 通过 ViewId 获取控件
     *
     * @param viewId View Id
     * @return View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup of an id searches the row and stores the result, and later lookups read
        // it from the SparseArray.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the caller's target type must match the real view class or a
        // ClassCastException is thrown at the call site.
        return (T) view;
    }

    //-----所有可用控件的相关方法----

    public CommonViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder setImageByUrl(Context context, int viewId, String url, int placeholderId, int errorId, Transformation transformation) {
        ImageView view = getView(viewId);
        // Loading goes to ImageUtils with the given placeholder, error image and Picasso
        // Transformation.
        ImageUtils.setImageSource(context, url, placeholderId, errorId, transformation, view);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }



}

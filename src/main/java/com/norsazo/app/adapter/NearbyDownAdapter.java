/*
 * Base BaseAdapter for drop-down lists. It counts and returns items of a list of any type, shows
 * text(position) in a recycled row, and colours the row at checkItemPosition. Subclasses override
 * text or the starting check.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsazo.app.R;

import java.util.List;

/**
 * Drop-down list of the distance filter; the checked entry is red, the rest black10. The other
 * drop-down lists of filters extend it.
 */
public class NearbyDownAdapter extends android.widget.BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so changes the caller makes show after the next notifyDataSetChanged.
     */
    private List<?> list;
    /**
     * Starts at 0, so the first row shows as checked until setCheckItem changes it; -1 matches no
     * row.
     */
    private int checkItemPosition = 0;

    public NearbyDownAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses IntelligentDownAdapter's ViewHolder, kept as the row's tag so recycled rows skip
        // the view lookup.
        IntelligentDownAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down_layout, null);
            holder = new IntelligentDownAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IntelligentDownAdapter.ViewHolder) convertView.getTag();
        }
        holder.mText.setText(text(position));
        holder.mText.setTextColor(context.getResources().getColor(checkItemPosition == position ? R.color.red : R.color.black10));
        return convertView;
    }

    protected String text(int position) {
        // The default text is String.valueOf, so a null item shows "null".
        return String.valueOf(list.get(position));
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws the rows so the red colour moves to the new position.
        notifyDataSetChanged();
    }
}

/*
 * Backs a drop-down list of plain strings, recycling rows through a ViewHolder stored in each
 * view's tag. The checked row is colored red and the other rows black10. setCheckItem moves the
 * check and redraws every row, and the first row starts checked because checkItemPosition begins
 * at 0.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.app.R;

import java.util.List;

public class IntelligentDownAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> list;
    private int checkItemPosition = 0;

    public IntelligentDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position));
        // A check position of -1 skips the whole coloring step, so each row keeps whatever color
        // its recycled view last had. Both color branches also clear the compound drawables.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.red));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.black10));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }

    /**
     * A position past the end of the list colors every row black10. A position of -1 skips
     * coloring, as fillValue shows.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
}

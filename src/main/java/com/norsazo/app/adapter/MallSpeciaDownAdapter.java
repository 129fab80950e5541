/*
 * Shows each MallSortEntity's name as a single text row in a ListView and marks the checked row in
 * red, with the other rows in black10. The checked index starts at 0, so the first row is
 * highlighted before any call to setCheckItem. setCheckItem stores a new index and asks the list
 * to rebind. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallSortEntity;

import java.util.List;

public class MallSpeciaDownAdapter extends BaseAdapter {

    private Context context;
    private List<MallSortEntity> list;
    /**
     * Index of the highlighted row. The value -1 makes fillValue skip coloring entirely, so a
     * recycled row keeps whatever color it was last given.
     */
    private int checkItemPosition = 0;

    public MallSpeciaDownAdapter(Context context, List<MallSortEntity> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read entries from the list they passed in, using
        // the clicked position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView =  LayoutInflater.from(context).inflate(R.layout.item_list_drop_down_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Runs on both fresh and recycled rows, so text and color are reset for the current
        // position every time.
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getName());
        // With checkItemPosition at 2, row 2 turns red and every other row turns black10. Both
        // branches clear the compound drawables.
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

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Triggers getView for the visible rows so that the old and new checked rows repaint.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }
}

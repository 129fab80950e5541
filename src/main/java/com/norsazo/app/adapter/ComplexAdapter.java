/*
 * Drop-down adapter that shows strings and highlights one selected row. checkItemPosition holds
 * the selected index. fillValue paints that row red and the rest black10, and the value -1 leaves
 * every row black10. setCheckItem changes the index and redraws the list, so the highlight moves
 * on the next bind. Rows keep a tagged ViewHolder so recycled views skip inflation.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsazo.app.R;

import java.util.List;

public class ComplexAdapter extends BaseAdapter {
    private List<String> list;
    private Context      context;
    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private int checkItemPosition = 0;

    public ComplexAdapter(Context context, List<String> list) {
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

    private void fillValue(int position, ViewHolder viewHolder) {
        viewHolder.mText.setText(list.get(position));
        // With -1 no row is checked, so every row is drawn black10.
        if (checkItemPosition != -1) {
            // With checkItemPosition 2, row 2 turns red and rows 0, 1 and 3 become black10 when
            // bound.
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.red));
                // Compound drawables are cleared in every branch, so no row shows an icon.
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.black10));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);


            }
        } else {
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.black10));
            viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The new view gets its holder as a tag below, so later binds can reuse it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        fillValue(position,  holder);

        return convertView;
    }


    public void setCheckItem(int position) {
        checkItemPosition = position;
        // notifyDataSetChanged rebinds the visible rows, so the old selection is repainted black10
        // and the new one red.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View convertView) {
            mText = convertView.findViewById(R.id.text);
        }
    }

}

/*
 * Lists top-level categories by name, colouring one checked position red and every other row
 * black10. Rows are held by the nested ViewHolder type of IntelligentDownAdapter. setCheckItem
 * moves the highlight and redraws the list.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.CategoriesEntity;

import java.util.List;

//全部分类(一级分类)
public class AllGroupClassAdapter extends android.widget.BaseAdapter {

    private Context context;
    /**
     * Starts at 0, so the first row is red until setCheckItem is called. A value of -1 makes
     * fillValue skip all colouring, so a recycled row keeps whatever colour it had before.
     */
    private int checkItemPosition = 0; // 选中项
    private List<CategoriesEntity> list;

    public AllGroupClassAdapter(Context context,List<CategoriesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so item data is reachable only through the list passed
        // to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the view tag; the holder wraps the view with id text from
        // item_list_drop_down_layout.
        IntelligentDownAdapter.ViewHolder holder ;
        if (convertView != null) {
            holder = (IntelligentDownAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down_layout, null);
            holder = new IntelligentDownAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, IntelligentDownAdapter.ViewHolder viewHolder) {
        viewHolder.mText.setText(list.get(position).getName());
        // Both branches also clear the compound drawables, so no icon carried by a recycled row
        // survives. Example: with checkItemPosition 2, row 2 becomes red and rows 0, 1 and 3
        // become black10.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.black10));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Triggers a full redraw, so the old and the new checked rows are both repainted.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }
}

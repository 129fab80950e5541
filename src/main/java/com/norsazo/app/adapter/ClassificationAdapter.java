/*
 * Lists mall sort entries by name, drawing the selected row's text in the app colour and every
 * other row's text in black10. setSections moves the selection and redraws the list only when the
 * selection actually changes. getSelectPositions reads the selection back.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallSortEntity;

import java.util.List;

public class ClassificationAdapter extends android.widget.BaseAdapter {
    private Context mContent;
    /**
     * Defaults to 0, so the first entry shows as selected before any setSections call.
     */
    private int selectPosition = 0;
    private List<MallSortEntity> dataList;
    /**
     * Fixed at construction; it only chooses between background branches in getView.
     */
    private boolean isChangeItemBackGround;

    public ClassificationAdapter(Context mContent, List<MallSortEntity> dataList, boolean isChangeItemBackGround) {
        super();
        this.mContent = mContent;
        this.dataList = dataList;
        this.isChangeItemBackGround = isChangeItemBackGround;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectPositions() {
        return selectPosition;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view argument is never used, so
        // no state carries over from one row to another.
        View itemView = View.inflate(mContent, R.layout.item_pop_list_item_layout, null);
        //用来设置list条目的container
        LinearLayout ll_item_container = itemView.findViewById(R.id.ll_item_container);
        TextView itemName = itemView.findViewById(R.id.tv_item_name);
        itemName.setText(dataList.get(position).getName());
        // Every branch here sets R.color.white, so the background is the same whether or not the
        // flag is set or the row is selected.
        if (isChangeItemBackGround) {
            if (selectPosition == position) {//设置点中的部分选中时的背景颜色
                ll_item_container.setBackgroundResource(R.color.white);
            } else {//未被选中的背景颜色
                ll_item_container.setBackgroundResource(R.color.white);
            }
        } else {
            ll_item_container.setBackgroundResource(R.color.white);
        }
        // Only the text colour tells the selected row apart from the others.
        if (selectPosition == position) {
            //设置点中的部分选中时的字体颜色
            itemName.setTextColor(mContent.getResources().getColor(R.color.app_color));
        } else {
            itemName.setTextColor(mContent.getResources().getColor(R.color.black10));
        }
        return itemView;
    }

    /**
     * Passing the current position returns early without notifyDataSetChanged, so the list is not
     * redrawn.
     */
    public void setSections(int selectPosition) {
        if (selectPosition == this.selectPosition) {
            return;
        }
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}

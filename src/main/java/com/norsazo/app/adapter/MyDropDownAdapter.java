package com.norsazo.app.adapter;

import android.content.Context;

import com.norsazo.app.entity.MerchantClassEntity;

import java.util.List;

/**
 * Drop-down list of the store categories (their catename); the checked entry is red, the rest
 * black10. The list is shown as it is, so callers put their "全部" entry at position 0.
 */
public class MyDropDownAdapter extends NearbyDownAdapter {
    private List<MerchantClassEntity> list;

    public MyDropDownAdapter(Context context, List<MerchantClassEntity> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String text(int position) {
        String name = list.get(position).getCatename();
        return name == null ? "" : name;
    }
}

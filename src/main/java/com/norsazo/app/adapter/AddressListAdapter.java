/*
 * Shows shipping addresses in a ListView adapter that recycles row views through a ViewHolder kept
 * in the view's tag. Each row is filled with the name, phone, address and default marker of the
 * AddressListBean at its position. The edit icon opens AddAddressActivity with that bean and a
 * title bundle. The context must be an XFBaseActivity, because the click handler casts it both to
 * launch the edit screen and to call onBackPressed.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.activity.AddAddressActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.AddressListBean;
import com.norsazo.app.utils.VerifyUtils;

import java.util.List;

public class AddressListAdapter extends android.widget.BaseAdapter {

    private List<AddressListBean> listBean;
    private Context context;
    /**
     * Reassigned on every getView call, so it only ever refers to the row currently being bound
     * and keeps no per-row state between calls.
     */
    private ViewHolder holder;

    public AddressListAdapter(List<AddressListBean> listBean,Context context) {
        this.listBean = listBean;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return listBean.size();
    }
    @Override
    public AddressListBean getItem(int position)
    {
        return listBean.get(position);
    }
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are looked up once. The holder is stored as the tag so that later calls reuse
        // those lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // 根据自定义的Item布局加载布局
            convertView = View.inflate(context, R.layout.item_address_list_layout, null);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAppellation = convertView.findViewById(R.id.tv_appellation);
            holder.tvPhone = convertView.findViewById(R.id.tv_phone);
            holder.tvDefaultAddress = convertView.findViewById(R.id.tv_default_address);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            holder.ivEditAddress = convertView.findViewById(R.id.iv_edit_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(VerifyUtils.isEmpty(getItem(position).getRealname())?"":getItem(position).getRealname());
        holder.tvPhone.setText(VerifyUtils.isEmpty(getItem(position).getMobile())?"":getItem(position).getMobile());
        // Only the exact string "1" marks the default address. Any other value hides the marker
        // with GONE, which also clears it on a recycled row that showed it for an earlier address.
        if ("1".equals(getItem(position).getIsdefault())) {
            holder.tvDefaultAddress.setVisibility(View.VISIBLE);
            holder.tvDefaultAddress.setText("[默认]");
        } else {
            holder.tvDefaultAddress.setVisibility(View.GONE);
        }

        holder.tvAddress.setText(VerifyUtils.isEmpty(getItem(position).getAddress())?"":getItem(position).getAddress());
        // A new listener is attached on each bind and captures this call's final position, so a
        // tap sends the bean at that position.
        holder.ivEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new TitleResourceBuilder(context)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("编辑收货地址")
                        .setPreviousName(context.getString(R.string.tv_return))
                        .setTitleRightText(context.getString(R.string.tv_save))
                        .build();
                // The bean is sent under the key "dataList" as a Serializable. intoActivity runs
                // before onBackPressed, so the edit screen is started first and then this screen
                // is backed out of.
                bundle.putSerializable("dataList",getItem(position));
                ((XFBaseActivity) context).intoActivity(AddAddressActivity.class, bundle);
                ((XFBaseActivity) context).onBackPressed();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName; // 姓名
        TextView tvAppellation;//称谓
        TextView tvPhone;//电话
        TextView tvDefaultAddress;//默认
        TextView tvAddress;//服务地址
        ImageView ivEditAddress;//修改
    }
}

/*
 * ListView adapter for the merchant's bank cards using the view-holder pattern. The first time
 * getView inflates a row, it caches the row's four views in a ViewHolder stored as the row's tag,
 * then reuses them when a row is recycled. Each row shows the bank name, a card number masked by
 * VerifyUtils.getHideBankCardNum, a fixed default card image and the add date.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopBankCardListBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.List;

/*
 * Describe：商家银行卡列表
 */
public class ShopBankCardListAdapter extends BaseAdapter {
    private Context context;
    private List<ShopBankCardListBean> listBean;
    /**
     * Reassigned on every getView call and read only within that call, so it carries no per-row
     * state between calls.
     */
    private ViewHolder holder;

    public ShopBankCardListAdapter(List<ShopBankCardListBean> listBean, Context context) {
        this.listBean = listBean;
        this.context = context;
    }

    @Override
    public int getCount() {

        // The list passed to the constructor must be non-null; it is held as given, not copied.
        return listBean.size();
    }

    @Override
    public ShopBankCardListBean getItem(int position) {

        return listBean.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions double as ids, so an id follows the slot, not the card, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_shop_bank_card_layout, null);
            holder.cardPicture = convertView.findViewById(R.id.iv_bank_picture);
            holder.cardName = convertView.findViewById(R.id.tv_bank_name);
            holder.bankNumber = convertView.findViewById(R.id.tv_bank_card_number);
            holder.addTime = convertView.findViewById(R.id.tv_add_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.cardName.setText(TextUtils.isEmpty(getItem(position).getBank_name()) ? "" : getItem(position).getBank_name());

        holder.bankNumber.setText(TextUtils.isEmpty(getItem(position).getBank_card_number()) ? "" :
                VerifyUtils.getHideBankCardNum(getItem(position).getBank_card_number()));

        holder.cardPicture.setImageResource(R.mipmap.icon_bank_card_default);

        // created_at must parse as a long; the formatted date is prefixed with the add-date label.
        holder.addTime.setText(VerifyUtils.isEmpty(getItem(position).getCreated_at()) ? "" : "添加日期 "
                + DateUtils.secondToDate2(Long.parseLong(getItem(position).getCreated_at())));

        return convertView;
    }


    class ViewHolder {

        ImageView cardPicture;

        TextView cardName;

        TextView bankNumber;

        TextView addTime;

    }
}

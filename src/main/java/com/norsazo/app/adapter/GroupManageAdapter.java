/*
 * Binds one group-purchase record to each row of a quick-adapter list. The goods thumbnail is
 * loaded from a fixed attachment URL prefix. Text fields from the record and its nested goods info
 * fill the row, and any empty value is shown as a blank string. The status line and the
 * leader-offer line are chosen from string codes rather than shown as they are.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.GroupManageBase;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupManageAdapter extends BaseQuickAdapter<GroupManageBase, BaseViewHolder> {
    public GroupManageAdapter(@LayoutRes int layoutResId, @Nullable List<GroupManageBase> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManageBase item) {

        PicasooUtil.setImageResource("http://shop.example/attachment/" + item.getGoodinfo().getThumb(), R.mipmap.ic_launcher, helper.getView(R.id.iv_commodity_logo), 0);

        // A success code of "0" shows the failed-group text and "1" shows the succeeded text. Any
        // other non-empty code shows an empty string.
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getGoodinfo().getTitle()) ? "" : item.getGoodinfo().getTitle())
                .setText(R.id.tv_group_status, VerifyUtils.isEmpty(item.getSuccess()) ? "" :
                        "0".equals(item.getSuccess()) ? "拼团失败" :
                                "1".equals(item.getSuccess()) ? "拼团成功" :
                                        "")
                .setText(R.id.tv_discount, VerifyUtils.isEmpty(item.getGoodinfo().getSingleprice()) ? "" : item.getGoodinfo().getSingleprice())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getGoodinfo().getGroupsprice()) ? "" : "¥ " + item.getGoodinfo().getGroupsprice())
                .setText(R.id.tv_collage, VerifyUtils.isEmpty(item.getGroupnum()) ? "" : item.getGroupnum());
        // A headstype of "0" shows headsmoney as an amount off, so "5" gives the leader-offer
        // label followed by ¥5. A headstype of "1" shows headsdiscount followed by the discount
        // suffix. For any other code, tv_original_price is not set in this call.
        if ("0".equals(item.getGoodinfo().getHeadstype())) {
            helper.setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getGoodinfo().getHeadsmoney()) ? "" : "团长优惠：¥" + item.getGoodinfo().getHeadsmoney());
        } else if ("1".equals(item.getGoodinfo().getHeadstype())) {
            helper.setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getGoodinfo().getHeadsdiscount()) ? "" : "团长优惠：" + item.getGoodinfo().getHeadsdiscount() + "折");
        }
    }
}

/*
 * Binds one account-ledger entry per list row, always filling the same seven text views: title,
 * amount, time label, time, source label, source and status. A type of "0" is shown as income,
 * with the entry title as its source and a fixed success status. Any other type is shown as an
 * expense. An expense whose title is exactly the scan-to-pay title shows that title and a fixed
 * success status. Every other expense shows the bank name and a withdrawal status taken from its
 * status code.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserAccountDetailsEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：账户明细适配器
 */
public class UserAccountDetailsAdapter extends BaseQuickAdapter<UserAccountDetailsEntity, BaseViewHolder> {

    /**
     * The layout resource and the starting list go straight to BaseQuickAdapter, which inflates
     * the layout for each row and calls convert with that row's entity.
     */
    public UserAccountDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<UserAccountDetailsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccountDetailsEntity item) {


        // Every branch writes all seven views, so a recycled row never keeps text from an earlier
        // entry. createtime is read as seconds by Long.parseLong, which throws
        // NumberFormatException for a non-empty value that is not numeric.
        if ("0".equals(item.getType())) {
            //0是收入
            helper.setText(R.id.tv_item_title, "收入")
                    .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getMoney()) ? "" : "¥ " + item.getMoney())
                    .setText(R.id.tv_withdraw_time_hint, "收入时间")
                    .setText(R.id.tv_withdraw_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())))
                    .setText(R.id.tv_source, "来源")
                    .setText(R.id.tv_withdraw_method, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                    .setText(R.id.tv_withdraw_status, "成功");

        } else {
            // For a card number longer than four characters this keeps the last four, e.g.
            // "6222001234" gives "1234"; a card number of four or fewer characters, or an empty
            // one, leaves it as "".
            String name = "";
            if (!VerifyUtils.isEmpty(item.getBankcard())) {
                if (item.getBankcard().length() > 4) {
                    name = item.getBankcard().substring(item.getBankcard().length() - 4, item.getBankcard().length());
                }
            }

            // An empty bank name is turned into "" so the source view is cleared rather than
            // keeping a value from an earlier row.
            String bankname = VerifyUtils.isEmpty(item.getBankname()) ? "" : item.getBankname();
            // The title is compared exactly. Any other title takes the withdrawal branch, where
            // status "0" reads as in progress, "1" as succeeded and "-1" as failed. Any other
            // non-empty status reads as success, and an empty status shows blank.
            if ("扫码付款".equals(item.getTitle())) {
                helper.setText(R.id.tv_item_title, "支出")
                        .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getMoney()) ? "" : "¥ " + item.getMoney())
                        .setText(R.id.tv_withdraw_time_hint, "支出时间")
                        .setText(R.id.tv_withdraw_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())))
                        .setText(R.id.tv_source, "来源")
                        .setText(R.id.tv_withdraw_method, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                        .setText(R.id.tv_withdraw_status, "成功");
            } else {
                //1是支出
                helper.setText(R.id.tv_item_title, "支出")
                        .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getMoney()) ? "" : "¥ " + item.getMoney())
                        .setText(R.id.tv_withdraw_time_hint, "支出时间")
                        .setText(R.id.tv_withdraw_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())))
                        .setText(R.id.tv_source, "来源")
                        .setText(R.id.tv_withdraw_method, bankname)
                        .setText(R.id.tv_withdraw_status, VerifyUtils.isEmpty(item.getStatus()) ? "" :
                                "0".equals(item.getStatus()) ? "提现中" :
                                        "1".equals(item.getStatus()) ? "提现成功" :
                                                "-1".equals(item.getStatus()) ? "提现失败" : "成功");

            }
        }
    }
}

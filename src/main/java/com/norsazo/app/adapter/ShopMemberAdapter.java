/*
 * Binds one entry of the shop's member list: it loads the avatar, maps the member's source code to
 * a channel label, and fills in the name, join time, phone and purchase count. An avatar that is
 * already a full http or https URL is loaded as it is. A relative path is appended to the
 * attachment host first.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopMemberBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的会员页面
 */

public class ShopMemberAdapter extends BaseQuickAdapter<ShopMemberBean.MembersBean, BaseViewHolder> {

    public ShopMemberAdapter(@LayoutRes int layoutResId, @Nullable List<ShopMemberBean.MembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopMemberBean.MembersBean shopMemberBean) {

        // A null avatar becomes "" so the prefix checks cannot throw. It then takes the relative
        // branch and requests the bare attachment base URL.
        String avatar = shopMemberBean.getAvatar() == null ? "" : shopMemberBean.getAvatar();
        if (avatar.startsWith("https") || avatar.startsWith("http")) {
            PicasooUtil.setImageUrl(mContext, shopMemberBean.getAvatar(),
                    R.mipmap.icon_default_image, (CircleImageView) holder.getView(R.id.iv_avatar));
        } else {
            PicasooUtil.setImageUrl(mContext,
                    "http://shop.example/attachment/" + avatar,
                    R.mipmap.icon_default_image, (CircleImageView) holder.getView(R.id.iv_avatar));
        }

        // Codes "1", "2" and "3" each get their own channel label, while "4" and "5" share the
        // same label.
        if ("1".equals(shopMemberBean.getSource())) {
            holder.setText(R.id.tv_type, TextUtils.isEmpty(shopMemberBean.getSource()) ? "" : "红包邀请");
        } else if ("2".equals(shopMemberBean.getSource())) {
            holder.setText(R.id.tv_type, TextUtils.isEmpty(shopMemberBean.getSource()) ? "" : "线下订单");
        } else if ("3".equals(shopMemberBean.getSource())) {
            holder.setText(R.id.tv_type, TextUtils.isEmpty(shopMemberBean.getSource()) ? "" : "支付宝");
        } else if ("4".equals(shopMemberBean.getSource()) || "5".equals(shopMemberBean.getSource())) {
            holder.setText(R.id.tv_type, TextUtils.isEmpty(shopMemberBean.getSource()) ? "" : "微信");
        }
        // Createtime is parsed with Long.parseLong before formatting, so a non-empty value that is
        // not a whole number throws NumberFormatException out of convert. The purchase count is
        // wrapped as "已购：" + count + "单", so 12 gives "已购：12单".
        holder.setText(R.id.tv_name, TextUtils.isEmpty(shopMemberBean.getRealname()) ? "" : shopMemberBean.getRealname())
                .setText(R.id.tv_time,
                        VerifyUtils.isEmpty(shopMemberBean.getCreatetime()) ? "" :
                                DateUtils.secondToDate(Long.parseLong(shopMemberBean.getCreatetime())))
                .setText(R.id.tv_phone, TextUtils.isEmpty(shopMemberBean.getMobile()) ? "手机号：" : "手机号：" + shopMemberBean.getMobile())
                .setText(R.id.tv_order_number, VerifyUtils.isEmpty(shopMemberBean.getSalecount()) ? "已购：" : "已购：" + shopMemberBean.getSalecount() + "单");

    }
}

/*
 * Renders group-buy orders: the product thumbnail, title and group price come from the order's
 * goodinfo, a status label and an optional view-code button come from the success and status
 * codes, and team members appear in a horizontal nested list. The status text and both action
 * views are reset before the branches run, because rows are recycled; a combination that matches
 * no branch keeps that reset state. Taps on the cancel and action views are registered as child
 * clicks, so the host handles them through the base adapter's child-click listener.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.UserGroupOrderEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/*
 * Describe：拼团订单
 */
public class ShopGroupOrderAdapter extends BaseQuickAdapter<UserGroupOrderEntity, BaseViewHolder> {
    /**
     * Points at the team adapter built for the most recently bound row; each bind replaces it, so
     * it does not track any particular row.
     */
    private XFBaseRecyclerViewAdapter recyclerViewAdapter;

    public ShopGroupOrderAdapter(@LayoutRes int layoutResId, @Nullable List<UserGroupOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupOrderEntity item) {

        // Without goodinfo the else branch blanks every text and hides both buttons, leaving only
        // the order number.
        if (!VerifyUtils.isEmpty(item.getGoodinfo())) {
            PicasooUtil.setImageResource("http://images.example/attachment/" + item.getGoodinfo().getThumb(),
                    R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_product_thumbnail), 0);

            ImageView ivDottedLine = helper.getView(R.id.iv_dotted_line);
            LinearLayout bottomLayout = helper.getView(R.id.bottom_layout);
            TextView tvCancel = helper.getView(R.id.tv_cancel);
            TextView tvButton = helper.getView(R.id.tv_button);

            //status状态（success为0）：0=待付款，1=已付款，2=已付款，3=待使用，4=待退款，5=已关闭 
            helper.setText(R.id.tv_status, "");
            tvCancel.setVisibility(View.GONE);
            tvButton.setVisibility(View.GONE);
            // success "-1" means closed whatever the status is; "0" and "1" then branch on status,
            // and any other success value keeps the blank default.
            if ("-1".equals(item.getSuccess())) {
                helper.setText(R.id.tv_status, "已关闭");
                tvCancel.setVisibility(View.GONE);
                tvButton.setVisibility(View.GONE);
            } else if ("0".equals(item.getSuccess())) {

                // Only status 3 shows the main button, relabelled for viewing the voucher code;
                // every other status keeps both views hidden.
                if ("0".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "待付款");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                } else if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "已付款");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                } else if ("3".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "待使用");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.VISIBLE);
                    tvButton.setText("查看券码");
                } else if ("4".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "待退款");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                } else if ("5".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "已关闭");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                }
            } else if ("1".equals(item.getSuccess())) {
                // With success "1" only statuses 3, 4 and 5 are handled; e.g. success "1" with
                // status "0" falls through and shows an empty status.
                if ("3".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "待使用");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.VISIBLE);
                    tvButton.setText("查看券码");
                } else if ("4".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "待退款");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                } else if ("5".equals(item.getStatus())) {
                    helper.setText(R.id.tv_status, "已关闭");
                    tvCancel.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                }
            }

            helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "" : item.getOrdersn())
                    .setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getGoodinfo().getTitle()) ? "" : item.getGoodinfo().getTitle());

            if (VerifyUtils.isEmpty("")) {
            }

            // The order time is always left blank; the group price gets a yen prefix only when
            // present, e.g. 9.9 shows as "¥ 9.9".
            helper.setText(R.id.tv_order_time, "")
                    .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(item.getGoodinfo().getGroupsprice()) ? "" : "¥ " + item.getGoodinfo().getGroupsprice())
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_button);
        } else {
            // Each field is blanked explicitly so a recycled row from an order that had goodinfo
            // shows none of its old product data.
            helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "" : item.getOrdersn())
                    .setText(R.id.tv_status, "")
                    .setText(R.id.tv_product_name, "")
                    .setText(R.id.tv_order_time, "")
                    .setText(R.id.tv_unit_price, "");
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_button).setVisibility(View.GONE);
        }

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        // The team list is set up inside each bind, so every row gets its own horizontal layout
        // manager and a fresh adapter over that order's team.
        if (!VerifyUtils.isEmpty(item.getTeam())) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);

            recyclerViewAdapter = new XFBaseRecyclerViewAdapter<UserGroupOrderEntity.TeamBean>(mContext, null, mRecyclerView, item.getTeam(),
                    R.layout.item_grop_user_layout) {
                @Override
                public void convertItem(Context mContext, RecyclerView.ViewHolder holder, int position, UserGroupOrderEntity.TeamBean bean) {

                    // Only holders of the app's own BaseViewHolder type are bound; any other
                    // holder is left untouched.
                    if (holder instanceof com.norsazo.app.base.BaseViewHolder) {
                        com.norsazo.app.base.BaseViewHolder viewHolder = (com.norsazo.app.base.BaseViewHolder) holder;

                        // Any exception while binding a member is printed and logged rather than
                        // thrown, so one bad entry, such as a null avatar, leaves that cell partly
                        // bound without stopping the list.
                        try {
                            // heads "1" shows the head badge and every other value hides it, which
                            // also clears it on recycled cells.
                            if ("1".equals(bean.getHeads())) {
                                viewHolder.getView(R.id.tv_head).setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.getView(R.id.tv_head).setVisibility(View.GONE);
                            }

                            // A member avatar that does not begin with http is treated as a
                            // relative path and prefixed with the attachment host.
                            if (!bean.getAvatar().startsWith("http") && !bean.getAvatar().startsWith("https")) {
                                PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + bean.getAvatar(), R.mipmap.icon_default_image, (CircleImageView) viewHolder.getView(R.id.iv_avatar));
                            } else {
                                PicasooUtil.setImageUrl(mContext, bean.getAvatar(), R.mipmap.icon_default_image, (CircleImageView) viewHolder.getView(R.id.iv_avatar));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("========" + e);
                        }
                    }
                }
            };

            mRecyclerView.setAdapter(recyclerViewAdapter);
        } else {
            // Clearing the adapter stops a recycled row from showing the previous order's team
            // when this order has none.
            mRecyclerView.setAdapter(null);
        }


    }
}

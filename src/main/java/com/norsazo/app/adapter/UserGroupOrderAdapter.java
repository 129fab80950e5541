/*
 * Binds one group-buy order per row together with a horizontal strip of its team members. When
 * goodinfo is present, its thumbnail, title and group price fill the row, and the status decides
 * which of the cancel and main buttons show. Without goodinfo, only the order number is kept. The
 * team strip gets a new layout manager and a new anonymous XFBaseRecyclerViewAdapter on each bind.
 * That adapter is stored in the recyclerViewAdapter field, so the field refers to the most
 * recently bound row's strip. Each member cell shows a head marker when heads is "1" and loads an
 * avatar.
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

/**
 * 功能：拼团
 */
public class UserGroupOrderAdapter extends BaseQuickAdapter<UserGroupOrderEntity, BaseViewHolder> {
    /**
     * Each convert call with a non-empty team overwrites this field. Rows bound earlier keep their
     * own adapter through their recycler view.
     */
    private XFBaseRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Both arguments pass straight to BaseQuickAdapter, which binds each row through convert.
     */
    public UserGroupOrderAdapter(@LayoutRes int layoutResId, @Nullable List<UserGroupOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupOrderEntity item) {
        // Without goodinfo, the order fields are cleared and both buttons are hidden for this row.
        if (!VerifyUtils.isEmpty(item.getGoodinfo())) {
            // The image address is the attachment base URL followed by the goodinfo thumb.
            PicasooUtil.setImageResource("http://media.example/attachment/" + item.getGoodinfo().getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_product_thumbnail), 0);
            ImageView iv_dotted_line = helper.getView(R.id.iv_dotted_line);
            LinearLayout bottom_layout = helper.getView(R.id.bottom_layout);
            TextView tv_cancel = helper.getView(R.id.tv_cancel);
            TextView tv_button = helper.getView(R.id.tv_button);
            // Unlike the regular order list, status "3" always reads as completed here. Empty or
            // unrecognised statuses give a blank label.
            String statusName = (
                    VerifyUtils.isEmpty(item.getStatus()) ? "" :
                            "0".equals(item.getStatus()) ? "待付款" :
                                    ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) ? "待使用" :
                                            "3".equals(item.getStatus()) ? "已完成" :
                                                    "-1".equals(item.getStatus()) ? "已取消" : "");

            // Statuses "3" and "-1" hide both buttons; the delete text is set on the hidden main
            // button. A status outside the four handled values leaves both buttons' visibility and
            // text as they were.
            if ("0".equals(item.getStatus())) {
                tv_cancel.setVisibility(View.VISIBLE);
                tv_button.setVisibility(View.VISIBLE);
                tv_cancel.setText("取消");
                tv_button.setText("去付款");
            } else if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
                tv_cancel.setVisibility(View.GONE);
                tv_button.setVisibility(View.VISIBLE);
                tv_button.setText("查看券码");
            } else if ("3".equals(item.getStatus())) {
                tv_cancel.setVisibility(View.GONE);
                tv_button.setVisibility(View.GONE);
                tv_button.setText("删除");
            } else if ("-1".equals(item.getStatus())) {
                tv_cancel.setVisibility(View.GONE);
                tv_button.setVisibility(View.GONE);
                tv_button.setText("删除");
            }
            // The order number appears without a label. The order time is always cleared, and only
            // the price view gets a yen sign.
            helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "" : item.getOrdersn())
                    .setText(R.id.tv_status, statusName)
                    .setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getGoodinfo().getTitle()) ? "" : item.getGoodinfo().getTitle())
                    .setText(R.id.tv_order_time, "")
                    .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(item.getGoodinfo().getGroupsprice()) ? "" : "¥ " + item.getGoodinfo().getGroupsprice())
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_button);
        } else {
            // Without goodinfo, every text view except the order number is blanked and both
            // buttons are hidden.
            helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "" : item.getOrdersn())
                    .setText(R.id.tv_status, "")
                    .setText(R.id.tv_product_name, "")
                    .setText(R.id.tv_order_time, "")
                    .setText(R.id.tv_unit_price, "");
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_button).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager and adapter are rebuilt on every bind with a non-empty team. An empty
        // team clears the recycler view's adapter.
        if (!VerifyUtils.isEmpty(item.getTeam())) {
            // The team members are laid out in a single horizontal row inside the order row.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            // Each bind creates a new adapter over item.getTeam(), using item_grop_user_layout for
            // every member cell.
            recyclerViewAdapter = new XFBaseRecyclerViewAdapter<UserGroupOrderEntity.TeamBean>(mContext, null, recyclerView, item.getTeam(), R.layout.item_grop_user_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder, int pos, UserGroupOrderEntity.TeamBean teamBean) {
                    // Only the app's own BaseViewHolder is filled in; any other holder type is
                    // left unbound.
                    if (holder instanceof com.norsazo.app.base.BaseViewHolder) {
                        com.norsazo.app.base.BaseViewHolder viewHolder = (com.norsazo.app.base.BaseViewHolder) holder;
                    // A null avatar makes startsWith throw; the catch logs it after the
                    // tv_head update for that member.
                    try{
                        // A heads value of "1" shows the head marker, and any other value hides
                        // it. Both cases are set because cells are recycled.
                        if ("1".equals(teamBean.getHeads())) {
                            viewHolder.getView(R.id.tv_head).setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.getView(R.id.tv_head).setVisibility(View.GONE);
                        }

                        // relative avatar paths are resolved against the attachment host
                        if(!teamBean.getAvatar().startsWith("http")&&!teamBean.getAvatar().startsWith("https")){
                            // An avatar path that does not start with "http" is treated as
                            // relative; for example, "img/a.jpg" is loaded from the attachment
                            // base URL followed by "img/a.jpg". An absolute URL is used as given.
                            PicasooUtil.setImageUrl(context, "http://media.example/attachment/" + teamBean.getAvatar(), R.mipmap.icon_default_image, (CircleImageView) viewHolder.getView(R.id.iv_avatar));
                        }else{
                            PicasooUtil.setImageUrl(context, teamBean.getAvatar(), R.mipmap.icon_default_image, (CircleImageView) viewHolder.getView(R.id.iv_avatar));
                        }

                    }catch (Exception e){
                        // The failure goes both to the standard stack trace and to LogUtils.e. The
                        // row stays as far as it was filled.
                        e.printStackTrace();
                        LogUtils.e("========"+e);
                    }
                    }
                }
            };
            // The new adapter replaces whatever a recycled row's strip showed before.
            recyclerView.setAdapter(recyclerViewAdapter);
        } else {
            // Removing the adapter clears member cells left over from the last row bound to this
            // view.
            recyclerView.setAdapter(null);
        }
    }


}

/*
 * Builds the store management screen as a list of three sections, each a titled card holding a
 * nested four-column grid of entries. convert routes each row by its view type to one of three
 * binders. Each binder sets the section title, creates a fresh SManageAdapter over that row's
 * sub-list and attaches a click listener that maps the tapped grid index to a destination
 * activity. Navigation and permission requests go through the hosting context, which is cast to
 * StoreManageActivity and XFBaseActivity, so the adapter has to be created with that activity as
 * its context. The scan entry asks for camera permission before opening the scanner.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.activity.CashRegisterCodeActivity;
import com.norsazo.app.activity.CommodityManageActivity;
import com.norsazo.app.activity.FightGroupActivity;
import com.norsazo.app.activity.MutualAdvertisingActivity;
import com.norsazo.app.activity.NationalPromotionActivity;
import com.norsazo.app.activity.ScannerActivity;
import com.norsazo.app.activity.ShopMemberActivity;
import com.norsazo.app.activity.ShopOrderListActivity;
import com.norsazo.app.activity.ShopRedEnvelopesActivity;
import com.norsazo.app.activity.SpikeActivity;
import com.norsazo.app.activity.StoreInfoActivity;
import com.norsazo.app.activity.StoreManageActivity;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.entity.StoreManageMultipleBean;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class StoreManageAdapter extends BaseMultiItemQuickAdapter<StoreManageMultipleBean, BaseViewHolder> {

    private StoreInfoEntity infoEntity;

    public StoreManageAdapter(Context context, List<StoreManageMultipleBean> data, StoreInfoEntity infoEntity) {
        super(data);
        // The binders, click handlers and permission callbacks cast this context to
        // StoreManageActivity or XFBaseActivity, so passing any other kind of context ends in a
        // ClassCastException on the first bind-time click or permission request.
        mContext = context;
        this.infoEntity = infoEntity;
        //构造器中完成注册布局文件并绑定type
        addItemType(StoreManageMultipleBean.FIRST_TYPE, R.layout.item_store_manage_multi_layout);
        // All three types share one card layout, so the type only decides which binder runs, which
        // title text appears and which click-to-screen table the grid gets.
        addItemType(StoreManageMultipleBean.SECOND_TYPE, R.layout.item_store_manage_multi_layout);
        addItemType(StoreManageMultipleBean.NORMAL_TYPE, R.layout.item_store_manage_multi_layout);
    }

    /**
     * Runs for each row as it is bound or rebound; the log lines record which type landed at which
     * adapter position, and a view type outside the three constants matches no case and leaves the
     * row unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreManageMultipleBean item) {
        //根据不同的type去判断使用的是哪个布局文件
        switch (helper.getItemViewType()) {
            case StoreManageMultipleBean.FIRST_TYPE:
                LogUtils.i("FIRST_TYPE===============" + helper.getLayoutPosition());
                setStoreManage(helper, item);
                break;
            case StoreManageMultipleBean.SECOND_TYPE: // 推广管理
                LogUtils.i("SECOND_TYPE===============" + helper.getLayoutPosition());
                setSpread(helper, item);
                break;
            case StoreManageMultipleBean.NORMAL_TYPE: // 促销管理
                LogUtils.i("NORMAL_TYPE===============" + helper.getLayoutPosition());
                setPromotion(helper, item);
                break;
        }
    }

    //店铺管理
    private void setStoreManage(BaseViewHolder helper, final StoreManageMultipleBean item) {
        // When VerifyUtils reports the bean as empty nothing is bound, so a recycled holder keeps
        // the title and grid from the row it showed before.
        if (!VerifyUtils.isEmpty(item)) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            helper.setText(R.id.tv_title_name, "店铺管理");
            // Four columns laid out vertically: six entries fill positions 0 to 3 on the first row
            // and 4 to 5 on the second.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // A new inner adapter and listener are created on each bind, so the grid shows this
            // bean's list rather than the one left over from a recycled row.
            SManageAdapter sManageAdapter = new SManageAdapter(mContext, R.layout.item_store_manage_adapter_layout, item.getStoreManageBeans());
            recyclerView.setAdapter(sManageAdapter);
            sManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle;
                    // position is the index into item.getStoreManageBeans(), so each case only
                    // reaches its intended screen while that list keeps its order; any index above
                    // 5 matches no case and does nothing.
                    switch (position) {
                        case 0: // 店铺信息
                            // TitleResourceBuilder produces the Bundle that configures the
                            // destination's title bar; store info is the one entry here that also
                            // sets a right-side save label.
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_store_info))
                                    .setTitleRightText(mContext.getString(R.string.tv_save_changes))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            // The entity is read from the hosting activity at click time, not at
                            // bind time, and stored by serialization under the key "infoEntity".
                            bundle.putSerializable("infoEntity", ((StoreManageActivity) mContext).getInfoEntity());
                            ((XFBaseActivity) mContext).intoActivity(StoreInfoActivity.class, bundle);
                            break;
                        case 1: // 商城订单
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_shop_order))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(ShopOrderListActivity.class, bundle);
                            break;
                        case 2: // 商城会员
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_shop_member))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(ShopMemberActivity.class, bundle);
                            break;
                        case 3: // 商品管理
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_commodity_manage))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(CommodityManageActivity.class, bundle);
                            break;
                        case 4: // 收银二维码
                            // This entry uses icon_back for the back icon where the other store
                            // entries use icon_black_back.
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_back)
                                    .setTitleText(mContext.getString(R.string.tv_cash_register_code))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(CashRegisterCodeActivity.class, bundle);
                            break;
                        case 5: // 扫码
                            // Scanning does not navigate here; the scanner opens only from the
                            // permission callback in initPermissions.
                            initPermissions();
                            break;
                    }
                }
            });
        }
    }

    //推广管理
    private void setSpread(BaseViewHolder helper, final StoreManageMultipleBean item) {
        if (!VerifyUtils.isEmpty(item)) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            helper.setText(R.id.tv_title_name, "推广管理");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Same four-column grid as the store section, fed from getExtension(); click positions
            // index into that list.
            SManageAdapter sManageAdapter = new SManageAdapter(mContext, R.layout.item_store_manage_adapter_layout, item.getExtension());
            recyclerView.setAdapter(sManageAdapter);
            sManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle;
                    // Positions 2 and 3 both open ShopRedEnvelopesActivity with identical title
                    // settings; higher positions do nothing.
                    switch (position) {
                        case 0: // 全民推广
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_promotion_center))
                                    .setTitleRightText(mContext.getString(R.string.tv_my_promotion))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(NationalPromotionActivity.class, bundle);
                            break;
                        case 1: // 互推广告
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_mutual_advertising))
                                    .setTitleRightText(mContext.getString(R.string.tv_add))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(MutualAdvertisingActivity.class, bundle);
                            break;
                        case 2: // 赠送红包
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_send_red_envelopes))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .setTitleRightText(mContext.getString(R.string.tv_my_red_envelope))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(ShopRedEnvelopesActivity.class, bundle);
                            break;
                        case 3:
                            bundle = new TitleResourceBuilder(mContext)
                                    .setBackIconRes(R.mipmap.icon_black_back)
                                    .setTitleText(mContext.getString(R.string.tv_send_red_envelopes))
                                    .setPreviousName(mContext.getString(R.string.tv_return))
                                    .setTitleRightText(mContext.getString(R.string.tv_my_red_envelope))
                                    .build();
                            ((XFBaseActivity) mContext).intoActivity(ShopRedEnvelopesActivity.class, bundle);
                            break;
                    }
                }
            });
        }
    }

    //促销管理
    private void setPromotion(BaseViewHolder helper, final StoreManageMultipleBean item) {
        if (!VerifyUtils.isEmpty(item)) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            helper.setText(R.id.tv_title_name, "促销管理");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Promotion section fed from getPromotion(); only positions 0 and 1 are handled.
            SManageAdapter sManageAdapter = new SManageAdapter(mContext, R.layout.item_store_manage_adapter_layout, item.getPromotion());
            recyclerView.setAdapter(sManageAdapter);
            sManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle;
                    switch (position) {
                        case 0: // 拼团管理
                            // Both promotion entries need the merchant id from the activity's info
                            // entity; while that entity is empty a load-failed toast shows and no
                            // screen opens.
                            if (!VerifyUtils.isEmpty(((StoreManageActivity) mContext).getInfoEntity())) {
                                String id = ((StoreManageActivity) mContext).getInfoEntity().getId();
                                bundle = new Bundle();
                                // The merchant id is passed as "merchantId" here but as "mMerchid"
                                // for SpikeActivity, so each key has to match what its own target
                                // screen reads.
                                bundle.putString("merchantId", id);
                                ((XFBaseActivity) mContext).intoActivity(FightGroupActivity.class, bundle);
                            } else {
                                ToastUtils.getInstanc(mContext).showToast(mContext.getResources().getString(R.string.tv_load_failed));
                            }
                            break;
                        case 1: // 秒杀管理
                            if (!VerifyUtils.isEmpty(((StoreManageActivity) mContext).getInfoEntity())) {
                                bundle = new Bundle();
                                // Reads the info entity from the activity again rather than
                                // reusing a local, so it reflects the entity at the moment of the
                                // click.
                                bundle.putString("mMerchid", ((StoreManageActivity) mContext).getInfoEntity().getId());
                                ((XFBaseActivity) mContext).intoActivity(SpikeActivity.class, bundle);
                            } else {
                                ToastUtils.getInstanc(mContext).showToast(mContext.getResources().getString(R.string.tv_load_failed));
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Requests the camera permission through XXPermissions against the hosting activity and acts
     * on the result only inside the callbacks, so nothing after this call can assume the scanner
     * has opened.
     */
    public void initPermissions() {
        XXPermissions.with(((StoreManageActivity) mContext).getActivity())
                .constantRequest()
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The scanner opens only when every requested permission was granted; a
                        // partial grant shows a toast instead.
                        if (!all) {
                            ToastUtils.getInstanc(mContext).showToast(mContext.getString(R.string.tv_get_permission_success_hint));
                        } else {
                            ScannerActivity.gotoActivity(((StoreManageActivity) mContext).getActivity());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never marks a permanent refusal; the two branches differ only in the
                        // toast message, and both send the user to the permission settings screen.
                        if (never) {
                            ToastUtils.getInstanc(mContext).showToast(mContext.getString(R.string.tv_permanent_rejection_hint));
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtils.getInstanc(mContext).showToast(mContext.getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mContext);
                        }
                    }
                });
    }
}

/*
 * Shows a group-buy product passed in by the caller above a two-column grid of other group-buy
 * offers loaded from the server, and sends taps on to order, participation and detail screens.
 * onCreate reads the serialized goods from the intent bundle into dataList. initView then fills
 * the header views from it, wires the grid adapter to moreGoodGroupEntities, and only after that
 * starts getFightGroup, whose callback refills that same list. The two buttons forward dataList,
 * plus mIds for participation, to the next screen. A grid tap opens a detail screen by the tapped
 * item's id and then leaves this screen.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.MoreGoodGroupAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.entity.GroupProductDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.GridSpacingItemDecoration;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.library.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描   述：发起拼团
 */

public class InitiateGroupActivity extends XFBaseActivity {
    /**
     * Each bound view is assigned by the generated InitiateGroupActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, so none of them can be used before that call.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_shop_logo)
    NiceImageView ivShopLogo;
    @BindView(R.id.tv_fighting_price)
    TextView tvFightingPrice;
    @BindView(R.id.tv_groups_number)
    TextView tvGroupsNumber;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.btn_open_group)
    Button btnOpenGroup;
    @BindView(R.id.btn_participation)
    Button btnParticipation;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.tv_spelling_tips)
    TextView tvSpellingTips;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    /**
     * Goods received under the bundle key dataList. It stays null when the intent carries no
     * bundle; the header then keeps its layout defaults and both buttons forward null.
     */
    private GroupProductDetailsEntity.GoodsBean dataList;
    /**
     * The single list instance handed to the adapter. It is cleared and refilled in place, so the
     * adapter always sees the current data and grid positions match list indexes.
     */
    public List<FightGroupSpikeBean> moreGoodGroupEntities;
    private MoreGoodGroupAdapter adapter;
    /**
     * Id of the received goods, or an empty string when it has none. It is never set when dataList
     * is null, so it is then passed on as null.
     */
    private String mIds;

    /**
     * Fetches the group-buy offers and replaces the grid contents. It relies on initView having
     * created both the list and the adapter first, because the callback uses both.
     */
    private void getFightGroup() {
        RxHttpUtils.createApi(ApiService.class).getFightGroup().compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<FightGroupSpikeBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A transport failure is only logged, and the grid keeps whatever it
                        // showed before.
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<FightGroupSpikeBean> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            // An error value of 0 marks success; any other value shows the server
                            // message as a toast.
                            if (0 == xfBaseModel.getError()) {
                                // A successful response with missing or empty data also shows the
                                // server message instead of clearing the grid, so an earlier
                                // result stays visible.
                                if (!VerifyUtils.isEmpty(xfBaseModel.getData()) && (xfBaseModel.getData().size() > 0)) {
                                    moreGoodGroupEntities.clear();
                                    moreGoodGroupEntities.addAll(xfBaseModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(xfBaseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(xfBaseModel.getMessage());
                            }
                        } else {
                            // A null response body falls back to the generic load-failed string.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void initView() {
        // Created first so that the adapter and the network callback always have a list to work
        // on.
        moreGoodGroupEntities = new ArrayList<>();
        if (!VerifyUtils.isEmpty(dataList)) {
            mIds = VerifyUtils.isEmpty(dataList.getId()) ? "" : dataList.getId();
            // The thumb value is appended to a fixed image path prefix, and the default image
            // covers loading and failure.
            PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + dataList.getThumb(), R.mipmap.icon_default_image, ivShopLogo);
            // For example, a group number of 3 becomes 3 followed by the group-size suffix; an
            // empty value blanks the view.
            tvPeopleNumber.setText(VerifyUtils.isEmpty(dataList.getGroupnum()) ? "" : dataList.getGroupnum() + "人团");
            tvProductName.setText(VerifyUtils.isEmpty(dataList.getTitle()) ? "" : dataList.getTitle());
            tvOriginalPrice.setText(VerifyUtils.isEmpty(dataList.getSingleprice()) ? "" : "原价\u00A5 " +
                    dataList.getSingleprice());
            // Joins the currency sign, the group price, a slash and the unit. For example, a price
            // of 19.9 with the unit box gives ¥ 19.9/box.
            tvFightingPrice.setText(VerifyUtils.isEmpty(dataList.getGroupsprice()) ? "" : "\u00A5 " +
                    dataList.getGroupsprice() + "/" + dataList.getUnits());
            tvSpellingTips.setText(VerifyUtils.isEmpty(dataList.getGroupnum()) ? "" :
                    "支付开团并邀请" + dataList.getGroupnum() + "人参加，人数不足自动退款");
        }
        // Two columns laid out vertically. The decoration below also uses a span count of 2, with
        // an 8 dp gap, so both values have to change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2); //创建布局管理
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager); //设置布局管理
        adapter = new MoreGoodGroupAdapter(R.layout.item_more_good_group_layout, moreGoodGroupEntities);
        recyclerView.setAdapter(adapter); //设置适配器
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dip2px(8), false));
        // The position indexes moreGoodGroupEntities directly, which holds because the adapter was
        // built on that same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品详情")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                bundle.putString("goodsId", moreGoodGroupEntities.get(position).getId());
                // Opens the detail screen for the tapped offer, then calls onBackPressed to leave
                // this screen.
                intoActivity(OfflineGroupDetailsActivity.class, bundle);
                onBackPressed();
            }
        });
        // Started last so that the adapter exists by the time a response can arrive.
        getFightGroup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before the title code and initView touch them, and
        // dataList is read from the bundle before initView uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_group);
        ButterKnife.bind(this);
        // The same bundle serves as the title resources and as the carrier of dataList. Without
        // one, a default title is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_fight_group))
                        .setPreviousName(getString(R.string.tv_return))
                        .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            dataList = (GroupProductDetailsEntity.GoodsBean) bundle.getSerializable("dataList");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar settings applied in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Both buttons reach this method through the click listeners installed by the generated
     * binding.
     */
    @OnClick({R.id.btn_open_group, R.id.btn_participation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_group:
                Bundle openGroupBundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_fight_group))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // dataList may be null when the screen was opened without a bundle, and it is
                // forwarded as is.
                openGroupBundle.putSerializable("dataList", dataList);
                intoActivity(GroupConfirmOrderActivity.class, openGroupBundle);
                break;
            case R.id.btn_participation:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_my_participation))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // The participation screen gets both the goods id and the full goods object.
                bundle.putString("mIds", mIds);
                bundle.putSerializable("dataList", dataList);
                intoActivity(MyParticipationActivity.class, bundle);
                break;
        }
    }
}

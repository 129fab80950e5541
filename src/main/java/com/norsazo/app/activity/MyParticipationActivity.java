/*
 * Shows one group-buy product together with the open teams the user can join for it. onCreate sets
 * the title bar and status bar, reads the product bean from the "bundle" extra and calls initView,
 * which fills the product header. When a product is present, initView also starts the request for
 * teams. That request sends the user's openid and the product id, and on success it refills the
 * shared participationEntities list and refreshes the adapter. Each team row's join button opens
 * the confirm-order screen with the product and that team's id.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.GroupProductDetailsEntity;
import com.norsazo.app.entity.ParticipationEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.library.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我参与的拼团
 */
public class MyParticipationActivity extends XFBaseActivity {
    @BindView(R.id.tv_groups_number)
    TextView tvGroupsNumber;

    @BindView(R.id.tv_fighting_price)
    TextView tvFightingPrice;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.iv_shop_logo)
    NiceImageView ivShopLogo;

    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;


    private String mIds;

    /**
     * The product shown in the header comes only from the bundle; when it is null, no request is
     * made and the list stays empty.
     */
    private GroupProductDetailsEntity.GoodsBean dataList;
    private XFBaseRecyclerViewAdapter recyclerViewAdapter;
    /**
     * The adapter's backing list. The response handler clears and refills this same instance
     * rather than replacing it, so the adapter keeps seeing the current data.
     */
    private List<ParticipationEntity.TeamsBean> participationEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_participation);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        /**
         * 动态设置标题栏  也可以在XML中直接使用<include/>  ToolBar
         */
        Bundle builder = (bundle != null) ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_my_participation))
                .setPreviousName(getString(R.string.tv_return))
                .build();
        changeTitle(new ChangeTitleEvent(builder, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //连同状态栏显示
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // These values come from the same bundle that supplied the title settings, so a caller
        // that passes no bundle gets the default title and an empty screen.
        if (!VerifyUtils.isEmpty(bundle)) {
            mIds = bundle.getString("mIds");
            dataList = (GroupProductDetailsEntity.GoodsBean) bundle.getSerializable("dataList");
        }
        initView();
    }

    /**
     * 获取我参与的拼团
     */
    private void getParticpation() {
        // dataList is non-null here because this method is only called from inside initView's
        // non-null check.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("id", dataList.getId());  // 商品
        // RequestUtils turns the openid and product id into one string. An empty result shows the
        // encryption-error message and sends nothing.
        String mValue = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(mValue)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .participation(mValue)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<ParticipationEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            // The loading indicator shown above is dismissed on both the error
                            // path and the success path.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<ParticipationEntity> t) {
                            LogUtils.i("====" + t);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(t)) {
                                // An error code of 0 means success; any other code shows the
                                // server's message.
                                if (t.getError() == 0) {
                                    // A successful response with no data or no teams shows the
                                    // message and leaves the list unchanged.
                                    if (!VerifyUtils.isEmpty(t.getData()) && !VerifyUtils.isEmpty(t.getData().getTeams())) {
                                        // Replaces the single-buy price that initView put in the
                                        // same label with the goods price from the response; an
                                        // empty price clears the label.
                                        tvOriginalPrice.setText(VerifyUtils.isEmpty(t.getData().getGoods().getPrice()) ? "" : "原价¥ " + t.getData().getGoods().getPrice());
                                        participationEntities.clear();
                                        participationEntities.addAll(t.getData().getTeams());
                                        recyclerViewAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(t.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(t.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });

        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        if (!VerifyUtils.isEmpty(dataList)) {
            // The image URL is the product's thumb path appended to a fixed media host.
            PicasooUtil.setImageUrl(mActivity, "http://media.example/attachment/" + dataList.getThumb(), R.mipmap.icon_default_image, ivShopLogo);  // 商品图片
            // For example, a groupnum of 3 displays as "3人团".
            tvPeopleNumber.setText(VerifyUtils.isEmpty(dataList.getGroupnum()) ? "" : dataList.getGroupnum() + "人团"); //  人团
            tvProductName.setText(VerifyUtils.isEmpty(dataList.getTitle()) ? "" : dataList.getTitle()); //  商品标题
            tvOriginalPrice.setText(VerifyUtils.isEmpty(dataList.getSingleprice()) ? "" : "原价¥ " + dataList.getSingleprice()); //  单独购买价格
            // For example, a groupsprice of 9.9 with units "件" displays as "¥ 9.9/件".
            tvFightingPrice.setText(VerifyUtils.isEmpty(dataList.getGroupsprice()) ? "" : "¥ " + dataList.getGroupsprice() + "/" + dataList.getUnits()); //  商品价格
            getParticpation();
        }

        participationEntities = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);//上下滚动
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows are drawn from participationEntities by reference, which is why the list is filled
        // in place.
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<ParticipationEntity.TeamsBean>(mActivity, null, recyclerView, participationEntities, R.layout.item_my_participation_layout) {
            @Override
            public void convertItem(Context mContext, RecyclerView.ViewHolder holder, int position, ParticipationEntity.TeamsBean dataBean) {
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder baseHolder = (BaseViewHolder) holder;
                    // Any exception while binding a row is logged, and the row stays partly filled
                    // instead of crashing the list.
                    try {
                        DateUtils.timeStamp();
                        dataBean.getResidualtime();
                        PicasooUtil.setImageUrl(mActivity, dataBean.getAvatar(), R.mipmap.icon_default_image, (CircleImageView) baseHolder.getView(R.id.iv_avatar));    //  头像

                        baseHolder.setText(R.id.tv_user_name, VerifyUtils.isEmpty(dataBean.getMobile()) ? "" : dataBean.getMobile()); //  名字

                        // Remaining time is formatted by DateUtils.getHMS; an empty value leaves
                        // the label blank.
                        baseHolder.setText(R.id.tv_time_left, VerifyUtils.isEmpty((dataBean.getResidualtime())) ? "" : "剩余：" + DateUtils.getHMS(dataBean.getResidualtime())); //  结束时间

                        // For example, a num of 2 displays as "还差2人成团".
                        baseHolder.setText(R.id.tv_groups_number, VerifyUtils.isEmpty(dataBean.getNum()) ? "" : "还差" + dataBean.getNum() + "人成团"); //  还差几人

                        //  参加拼团按钮
                        baseHolder.getView(R.id.btn_participation).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the position captured when the row was bound and reads the
                                // team id from the list at click time; a missing id is sent as an
                                // empty string.
                                String teamid = VerifyUtils.isEmpty(participationEntities.get(position).getTeamid()) ? "" : participationEntities.get(position).getTeamid();
                                Bundle firstBundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_black_back)
                                        .setTitleText(mActivity.getString(R.string.tv_fight_group))
                                        .setPreviousName(mActivity.getString(R.string.tv_return))
                                        .build();
                                // The confirm screen receives the title settings, the product and
                                // the team id together in one bundle.
                                firstBundle.putSerializable("dataList", dataList);
                                firstBundle.putString("mTeamid", teamid);
                                intoActivity(GroupConfirmOrderActivity.class, firstBundle);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(6)));
        recyclerViewAdapter.autoRefresh();
    }
}

/*
 * Shows the user's available coupons in a pull-to-refresh list and returns the tapped one to the
 * previous screen. initView builds the row adapter over couponBeans, wires the refresh listener
 * and starts a refresh, which calls getCouponList with page 1. getCouponList sends the openid,
 * page, an empty keyword and status 1 as one encrypted string, then refills couponBeans or shows
 * an empty or error state from the response. A tap posts a RefreshEvent tagged "coupon" with the
 * coupon's id and title, then closes the screen; onRestart refreshes again whenever the screen
 * comes back into view.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCouponActivity extends XFBaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    private XFBaseRecyclerViewAdapter recyclerViewAdapter;
    private List<CouponBean> couponBeans;
    /**
     * Reset to 1 on each refresh; load-more is disabled below, so no other page is ever requested.
     */
    private int pageNo = 1;

    private void initView() {
        //设置 为一列显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        couponBeans = new ArrayList<>();
        // The list passed in here is the one the refresh listener and getCouponList clear and
        // refill before calling notifyDataSetChanged, which is how new data reaches the rows.
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<CouponBean>(mActivity, null, recyclerView, couponBeans, R.layout.item_select_coupon_layout) {
            @Override
            public void convertItem(Context context, RecyclerView.ViewHolder viewHolder, int position, CouponBean item) {
                if (viewHolder instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                    try {


                        // Type "1" shows a money amount with a "¥" prefix and the usage rule line;
                        // any other type, including null, shows the discount value with a suffix
                        // and hides the usage rule.
                        if ("1".equals(item.getType())) {
                            holder.setText(R.id.tv_price_start, "¥");
                            // Trailing zeros after the decimal point are stripped, then a
                            // trailing dot, e.g. "20.50" -> "20.5" and "20.00" -> "20". A null or
                            // empty benefit is shown as "".
                            String price = VerifyUtils.isEmpty(item.getBenefit()) ? "" : VerifyUtils.subZeroAndDot(item.getBenefit());
                            holder.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getBenefit()) ? "" : price);
                            holder.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_price_end).setVisibility(View.GONE);
                            holder.getView(R.id.tv_usage_rules).setVisibility(View.VISIBLE);
                        } else {
                            holder.setText(R.id.tv_price_end, "折");
                            // Unlike the amount above, the discount is shown exactly as received,
                            // without trimming zeros.
                            holder.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getDiscount()) ? "" : item.getDiscount());
                            holder.getView(R.id.tv_price_start).setVisibility(View.GONE);
                            holder.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_usage_rules).setVisibility(View.GONE);
                        }

                        // Same trimming as the price, e.g. "99.00" -> "99", shown as "满99元可用". A
                        // null or empty condition is shown as "".
                        String condition = VerifyUtils.isEmpty(item.getCondition()) ? "" : VerifyUtils.subZeroAndDot(item.getCondition());//去掉多余的0

                        holder.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(item.getCondition()) ? "" : "满" + condition + "元可用");
                        // An empty type gives an empty label; "1" gives the amount-off label and
                        // every other value gives the discount label, matching the branch above.
                        holder.setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getType()) ? "" : ("1".equals(item.getType()) ? "满减券" : "折扣券"));
                        holder.setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                        // Time type "1" shows a day count. "2" shows a start-end range parsed from
                        // numeric strings. Any other value clears tv_deadline.
                        if ("1".equals(item.getTime_type())) {
                            holder.setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getLimit_days()) ? "" : item.getLimit_days() + "天内有效");
                        } else if ("2".equals(item.getTime_type())) {
                            String start_at = VerifyUtils.isEmpty(item.getStart_at()) ? "" : item.getStart_at();
                            String end_at = VerifyUtils.isEmpty(item.getEnd_at()) ? "" : item.getEnd_at();


                            // An empty start_at or end_at shows an empty deadline.
                            holder.setText(R.id.tv_deadline, start_at.isEmpty() || end_at.isEmpty() ? "" : DateUtils.secondToDate2(Long.parseLong(start_at)) + "-" + DateUtils.secondToDate(Long.parseLong(end_at)));
                        } else {
                            holder.setText(R.id.tv_deadline, "");
                        }

                    } catch (Exception e) {
                        // Any failure while binding a row is only logged, so fields set before the
                        // failure keep their new values and later ones keep their old ones.
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };
        // The spacing is given in dp and converted to pixels, e.g. 10 dp becomes 30 px at a
        // density of 3.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(recyclerViewAdapter);


        smartRefresh.setEnableAutoLoadMore(true);
        // Clearing the list and notifying first removes old rows before the new request runs. The
        // request is asynchronous, so showContent and finishRefresh run right after it starts, not
        // after its result arrives.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                couponBeans.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                getCouponList(pageNo);
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
            }
        });

        smartRefresh.setEnableLoadMore(false);

        // Triggers the refresh listener above, so the first load of page 1 starts here.
        smartRefresh.autoRefresh();

        recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // Missing ids or titles are sent as empty strings. The event is posted before
                // onBackPressed, so the choice is delivered before this screen closes.
                String id = VerifyUtils.isEmpty(couponBeans.get(postion).getId()) ? "" : couponBeans.get(postion).getId();
                String title = VerifyUtils.isEmpty(couponBeans.get(postion).getTitle()) ? "" : couponBeans.get(postion).getTitle();
                EventBus.getDefault().post(new RefreshEvent("coupon", id, title));

                onBackPressed();
            }
        });


    }
    /**
     * 获取优惠券列表
     *
     * @param pageNo
     */
    public void getCouponList(int pageNo) {
        // Parameters go into a map that RequestUtils turns into one encrypted string; that string
        // is the only argument sent to the API.
        Map<String, Object> hashMap = new HashMap<String, Object>();
        String openid = SPUtils.getOpenid(mActivity);

        //用户openid
        hashMap.put("openid", openid);
        //第几页
        hashMap.put("page", pageNo);
        //搜索参数
        hashMap.put("keyword", "");
        // 优惠券状态
        hashMap.put("status", 1);

        String s = RequestUtils.splicingEncryptionString(mActivity, hashMap);
        // An empty result from the encryption step means no request is made; the user only sees
        // the encryption error toast.
        if (!VerifyUtils.isEmpty(s)) {

            //请求数据
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getCouponList(s)
                    .compose(Transformer.<XFBaseModel<CouponBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<CouponBean>>() {
                        @Override
                        protected void onError(String errorMsg) {

                            // hide(-1, "") is called first in both callbacks, before any list or
                            // view changes.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast("onError：" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<CouponBean> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                // Error 0 fills the list or shows the empty state, -3 shows the
                                // message and opens LoginActivity, and any other code shows the
                                // empty state with the server's message.
                                if (0 == model.getError()) {
                                    if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                        // The list is cleared before adding, so each successful
                                        // response replaces the whole list rather than appending
                                        // to it.
                                        couponBeans.clear();
                                        couponBeans.addAll(model.getData());
                                        //适配器刷新
                                        recyclerViewAdapter.notifyDataSetChanged();
                                        //隐藏加载更多
                                        recyclerViewAdapter.hideRefresh();

                                    } else {
                                        // A success with a null or empty data list shows the empty
                                        // view, using the server's message as its text.
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.showEmpty();

                                        //适配器刷新
                                        recyclerViewAdapter.notifyDataSetChanged();
                                        //隐藏加载更多
                                        recyclerViewAdapter.hideRefresh();
                                    }
                                } else if (-3 == model.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(model.getMessage());
                                    loadingLayout.showEmpty();

                                }
                            } else {
                                // A null response model gives only a generic load-failed toast;
                                // the list is left unchanged.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        ButterKnife.bind(this);

        // A title bundle passed in the intent under "bundle" is used as is; without one, a default
        // title with a back icon is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("选择优惠券")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.VISIBLE);

        // The status bar is set to white with dark icons; the matching destroy call is in
        // onDestroy.
        ImmersionBar.with(this).fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        // Coming back to this screen triggers a fresh refresh, which reloads page 1 from scratch.
        super.onRestart();
        //刷新数据
        smartRefresh.autoRefresh();
    }
}

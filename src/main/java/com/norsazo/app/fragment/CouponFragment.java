/*
 * Shows one paged coupon list picked by the "type" argument: 0 lists all coupons (status "0"), 1
 * the available ones (status "1"), and any other value the expired ones (status "-1"). onCreate
 * reads the type, onCreateView binds the views, and onViewCreated calls initView, which builds
 * only the adapter for that type, wires its listeners and calls autoRefresh. The refresh and
 * load-more listeners call constructListData, which signs and Base64-encodes the query and hands
 * it to getCouponList, whose reply fills the matching list. pageNo and the three page totals are
 * shared by the listeners and the reply handlers, and deleteCoupon removes one coupon and then
 * refreshes.
 */
package com.norsazo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseLazyLoadFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance fills only one of its three list/adapter pairs, the one chosen by type, and the
 * other two stay null; every branch on type or source must pick the same pair.
 */
public class CouponFragment extends XFBaseLazyLoadFragment {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新控件
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;//状态切换控件
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//优惠券列表

    private List<CouponBean> couponBeans;//优惠券数据集合
    private List<CouponBean> expiredCouponList;//已过期优惠券数据集合
    private List<CouponBean> availableCouponList;//可用优惠券数据集合
    private XFBaseRecyclerViewAdapter recyclerViewAdapter;//优惠券列表适配器
    private XFBaseRecyclerViewAdapter recyclerViewAdapter2;//已过期优惠券列表适配器
    private XFBaseRecyclerViewAdapter recyclerViewAdapter3;//可用优惠券列表适配器
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Next page to request, shared by the refresh, load-more and reply code; refresh sets it to 1,
     * load-more raises it before asking, and a failed request lowers it again.
     */
    private int pageNo = 1;
    /**
     * Read from the arguments in onCreate; stays 0 (the all-coupons list) when no arguments were
     * set.
     */
    private int type;
    private boolean isHide = false;
    /**
     * Each total is the page count from the last non-empty successful reply for its list and is 0
     * before that, so load-more before any such reply goes straight to the no-more-data state.
     */
    private int totalCount = 0;//优惠券的列表最多页数
    private int totalCount1 = 0;//可用优惠券的列表最多页数
    private int totalCount2 = 0;//过期优惠券的列表最多页数
    /**
     * Holds the inflated fragment_coupon layout that onCreateView returns.
     */
    protected View rootView;

    /**
     * Builds the request for one page: the five query fields, then a "sign" entry computed over
     * them, then the whole map as JSON, Base64-encoded; source (0 all, 1 available, 2 expired) is
     * passed through so the reply updates the matching list.
     */
    private void constructListData(int pageNo, String keyWorld, String status, String couponType, int source) {
        Map<String, Object> map = new HashMap<>();
        // The openid comes from shared preferences, so a request is built even when none has been
        // stored.
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("page", pageNo);
        map.put("keyword", keyWorld);
        map.put("status", status);
        map.put("type", couponType);
        // The signature covers only the five query fields, because "sign" is added to the map
        // after this string is built.
        String sign = RequestUtils.stringStitching(RequestUtils.sortMapByKey(map));
        // An empty joined string stops the request: no call goes out, and only the
        // encryption-error toast is shown.
        if (!VerifyUtils.isEmpty(sign)) {
            // 按键排序拼接后的参数加密钥做 MD5 签名
            map.put("sign", MD5Util.getMD5(sign + "APP_SECRET_PLACEHOLDER"));
            // The JSON includes the sign entry, so the server receives the query fields and their
            // signature in one Base64 payload.
            getCouponList(Base64Utils.encode(new Gson().toJson(map).getBytes()), source);
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Installs refresh, load-more and item-click listeners on the single adapter that initView
     * built for this type; it must run after that adapter exists, since the other two are null.
     */
    private void initListener() {
        if (type == 0) {
            recyclerViewAdapter.setOnRefreshListener(new XFBaseRecyclerViewAdapter.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh always asks for page 1, and the reply handler then clears the list
                    // before adding rows, so the new rows replace the old ones.
                    pageNo = 1;
                    constructListData(pageNo, "", "0", "0", 0);
                    // Shown as soon as the request is sent, which clears an empty state left by an
                    // earlier reply.
                    loadingLayout.showContent();
                }
            });
            recyclerViewAdapter.setOnLoadMoreListener(new XFBaseRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // pageNo is raised before the check. With totalCount 3, load-more at page 2
                    // asks for page 3; at page 3 it becomes 4, which is more than 3, so no request
                    // is sent and pageNo stays 4 until the next refresh sets it back to 1.
                    pageNo += 1;

                    if (totalCount >= pageNo) {
                        constructListData(pageNo, "", "0", "0", 0);
                    } else {
                        recyclerViewAdapter.loadMoreNoMoreData();
                    }
                }
            });
            recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

        } else if (1 == type) {
            recyclerViewAdapter3.setOnRefreshListener(new XFBaseRecyclerViewAdapter.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    // Same flow as the all-coupons refresh, but with status "1" and source 1, so
                    // the reply fills availableCouponList and totalCount1.
                    constructListData(pageNo, "", "1", "0", 1);
                    loadingLayout.showContent();
                }
            });
            recyclerViewAdapter3.setOnLoadMoreListener(new XFBaseRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The same check as the all-coupons list, made against totalCount1.
                    pageNo += 1;

                    if (totalCount1 >= pageNo) {
                        constructListData(pageNo, "", "1", "0", 1);
                    } else {
                        recyclerViewAdapter3.loadMoreNoMoreData();
                    }
                }
            });
            recyclerViewAdapter3.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });

        } else {
            recyclerViewAdapter2.setOnRefreshListener(new XFBaseRecyclerViewAdapter.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    // The expired list asks with status "-1" and source 2, so the reply goes to
                    // expiredCouponList and totalCount2.
                    constructListData(pageNo, "", "-1", "0", 2);
                    loadingLayout.showContent();
                }
            });
            recyclerViewAdapter2.setOnLoadMoreListener(new XFBaseRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageNo += 1;

                    if (totalCount2 >= pageNo) {
                        constructListData(pageNo, "", "-1", "0", 2);
                    } else {
                        recyclerViewAdapter2.loadMoreNoMoreData();
                    }
                }
            });
            recyclerViewAdapter2.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });


        }
    }

    /**
     * Creates the list and adapter that match type, shares one swipe layout and RecyclerView among
     * all three cases, then calls initListener before autoRefresh so the listeners are in place
     * first.
     */
    private void initView() {
        // Spinner colours for the pull-to-refresh control come from the gplus_colors array
        // resource.
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (type == 0) {
            couponBeans = new ArrayList<>();
            // The adapter keeps a reference to couponBeans, so the reply handler changes that same
            // list and then calls notifyDataSetChanged instead of handing over a new list.
            recyclerViewAdapter = new XFBaseRecyclerViewAdapter<CouponBean>(mActivity, swipeRefreshLayout, recyclerView,
                    couponBeans, R.layout.item_coupon_using_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, CouponBean bean) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                        try {
                            // Type "1" marks an amount-off coupon, shown as "¥" before the benefit
                            // value; any other type is a percentage discount, shown as the
                            // discount value followed by "折".
                            if ("1".equals(bean.getType())) {
                                baseViewHolder.setText(R.id.tv_price_start, "¥");
                                String benefit = VerifyUtils.subZeroAndDot(bean.getBenefit());
                                baseViewHolder.setText(R.id.tv_price, VerifyUtils.isEmpty(bean.getBenefit()) ? "" : benefit);
                                // Both prefix and suffix views are set visible or gone on every
                                // bind, because recycled holders may still carry the other coupon
                                // kind's visibility.
                                baseViewHolder.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_price_end).setVisibility(View.GONE);
                            } else {
                                baseViewHolder.setText(R.id.tv_price_end, "折");
                                baseViewHolder.setText(R.id.tv_price, VerifyUtils.isEmpty(bean.getDiscount()) ? "" : bean.getDiscount());
                                baseViewHolder.getView(R.id.tv_price_start).setVisibility(View.GONE);
                                baseViewHolder.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
                            }

                            // The condition is shown as "满X元可用"; for example, a condition of "100"
                            // becomes "满100元可用" if subZeroAndDot returns it unchanged.
                            String condition = VerifyUtils.subZeroAndDot(bean.getCondition());
                            baseViewHolder.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(bean.getCondition()) ? "" : "满" + condition + "元可用");
                            // Type "1" gets the label 满减券 and any other non-empty type 折扣券,
                            // matching the price layout chosen above.
                            baseViewHolder.setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(bean.getType()) ? "" : "1".equals(bean.getType()) ? "满减券" : "折扣券");
                            baseViewHolder.setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                            // time_type "1" shows a relative limit ("N天内有效"); time_type "2" shows
                            // an absolute start–end range; for any other value the deadline text
                            // is not set.
                            if ("1".equals(bean.getTime_type())) {
                                baseViewHolder.setText(R.id.tv_deadline, VerifyUtils.isEmpty(bean.getLimit_days()) ? "" : (bean.getLimit_days() + "天内有效"));
                            } else if ("2".equals(bean.getTime_type())) {
                                String start_at = VerifyUtils.isEmpty(bean.getStart_at()) ? "" : bean.getStart_at();
                                String end_at = VerifyUtils.isEmpty(bean.getEnd_at()) ? "" : bean.getEnd_at();
                                // An empty start_at or end_at becomes "", and Long.parseLong("")
                                // throws NumberFormatException, which the catch below receives.
                                baseViewHolder.setText(R.id.tv_deadline, DateUtils.secondToDate2(Long.parseLong(start_at)) + "-" + DateUtils.secondToDate2(Long.parseLong(end_at)));
                            }

                            baseViewHolder.setText(R.id.tv_quantity, VerifyUtils.isEmpty(bean.getNum()) ? "" : ("剩余数量：" + bean.getNum()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("========" + e);
                        }
                    }
                }
            };
            // Adds 10dp between rows, converted to pixels by DisplayUtil.dip2px.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
            recyclerView.setAdapter(recyclerViewAdapter);
            initListener();
            loadingLayout.showContent();
            // Asks the adapter to refresh as soon as the view is built; onResume and lazyLoad call
            // autoRefresh again.
            recyclerViewAdapter.autoRefresh();

        } else if (1 == type) {
            // Same binding as the all-coupons adapter, but backed by availableCouponList and shown
            // through recyclerViewAdapter3.
            availableCouponList = new ArrayList<>();
            recyclerViewAdapter3 = new XFBaseRecyclerViewAdapter<CouponBean>(mActivity, swipeRefreshLayout, recyclerView,
                    availableCouponList, R.layout.item_coupon_using_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, CouponBean bean) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                        try {
                            if ("1".equals(bean.getType())) {
                                baseViewHolder.setText(R.id.tv_price_start, "¥");
                                String benefit = VerifyUtils.subZeroAndDot(bean.getBenefit());
                                baseViewHolder.setText(R.id.tv_price, VerifyUtils.isEmpty(bean.getBenefit()) ? "" : benefit);
                                baseViewHolder.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_price_end).setVisibility(View.GONE);
                            } else {
                                baseViewHolder.setText(R.id.tv_price_end, "折");
                                baseViewHolder.setText(R.id.tv_price, VerifyUtils.isEmpty(bean.getDiscount()) ? "" : bean.getDiscount());
                                baseViewHolder.getView(R.id.tv_price_start).setVisibility(View.GONE);
                                baseViewHolder.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
                            }

                            String condition = VerifyUtils.subZeroAndDot(bean.getCondition());
                            baseViewHolder.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(bean.getCondition()) ? "" : "满" + condition + "元可用");
                            baseViewHolder.setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(bean.getType()) ? "" : "1".equals(bean.getType()) ? "满减券" : "折扣券");
                            baseViewHolder.setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                            if ("1".equals(bean.getTime_type())) {
                                baseViewHolder.setText(R.id.tv_deadline, VerifyUtils.isEmpty(bean.getLimit_days()) ? "" : (bean.getLimit_days() + "天内有效"));
                            } else if ("2".equals(bean.getTime_type())) {
                                String start_at = VerifyUtils.isEmpty(bean.getStart_at()) ? "" : bean.getStart_at();
                                String end_at = VerifyUtils.isEmpty(bean.getEnd_at()) ? "" : bean.getEnd_at();
                                baseViewHolder.setText(R.id.tv_deadline, DateUtils.secondToDate2(Long.parseLong(start_at)) + "-" + DateUtils.secondToDate2(Long.parseLong(end_at)));
                            }

                            baseViewHolder.setText(R.id.tv_quantity, VerifyUtils.isEmpty(bean.getNum()) ? "" : ("剩余数量：" + bean.getNum()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("========" + e);
                        }
                    }
                }
            };
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
            recyclerView.setAdapter(recyclerViewAdapter3);
            initListener();
            loadingLayout.showContent();
            recyclerViewAdapter3.autoRefresh();

        } else {
            // Expired coupons use item_coupon_expired_layout but otherwise the same binding rules.
            expiredCouponList = new ArrayList<>();
            recyclerViewAdapter2 = new XFBaseRecyclerViewAdapter<CouponBean>(mActivity, swipeRefreshLayout, recyclerView,
                    expiredCouponList, R.layout.item_coupon_expired_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, CouponBean bean) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                        try {
                            if ("1".equals(bean.getType())) {
                                baseViewHolder.setText(R.id.tv_price_start, "¥");
                                String benefit = VerifyUtils.subZeroAndDot(bean.getBenefit());
                                baseViewHolder.setText(R.id.tv_price, VerifyUtils.isEmpty(bean.getBenefit()) ? "" : benefit);
                                baseViewHolder.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_price_end).setVisibility(View.GONE);
                            } else {
                                baseViewHolder.setText(R.id.tv_price_end, "折");
                                baseViewHolder.setText(R.id.tv_price, VerifyUtils.isEmpty(bean.getDiscount()) ? "" : bean.getDiscount());
                                baseViewHolder.getView(R.id.tv_price_start).setVisibility(View.GONE);
                                baseViewHolder.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
                            }

                            String condition = VerifyUtils.subZeroAndDot(bean.getCondition());
                            baseViewHolder.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(bean.getCondition()) ? "" : "满" + condition + "元可用");
                            baseViewHolder.setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(bean.getType()) ? "" : "1".equals(bean.getType()) ? "满减券" : "折扣券");
                            baseViewHolder.setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                            if ("1".equals(bean.getTime_type())) {
                                baseViewHolder.setText(R.id.tv_deadline, VerifyUtils.isEmpty(bean.getLimit_days()) ? "" : (bean.getLimit_days() + "天内有效"));
                            } else if ("2".equals(bean.getTime_type())) {
                                String start_at = VerifyUtils.isEmpty(bean.getStart_at()) ? "" : bean.getStart_at();
                                String end_at = VerifyUtils.isEmpty(bean.getEnd_at()) ? "" : bean.getEnd_at();
                                baseViewHolder.setText(R.id.tv_deadline, DateUtils.secondToDate2(Long.parseLong(start_at)) + "-" + DateUtils.secondToDate2(Long.parseLong(end_at)));
                            }

                            baseViewHolder.setText(R.id.tv_quantity, VerifyUtils.isEmpty(bean.getNum()) ? "" : ("剩余数量：" + bean.getNum()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("========" + e);
                        }
                    }
                }
            };
            recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
            recyclerView.setAdapter(recyclerViewAdapter2);
            initListener();
            loadingLayout.showContent();
            recyclerViewAdapter2.autoRefresh();

        }
    }

    /**
     * Stores type in the fragment arguments rather than a field, so Android keeps it when it
     * re-creates the fragment, and onCreate reads it back under the same "type" key.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    /**
     * 删除优惠券
     *
     * @param couponId
     */
    public void deleteCoupon(String couponId) {
        // The loading dialog opened here is closed by hide in both onError and onSuccess.
        showLoading("加载中...");
        RxHttpUtils
                .createApi(ApiService.class)
                .deleteCoupon(couponId)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed delete only closes the loading dialog and logs the message; no
                        // toast is shown and the list is not refreshed.
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseModel<String> deleteCouponModel) {
                        LogUtils.i("====" + deleteCouponModel);
                        hide(-1, "");

                        // A null reply shows the generic load-failed toast; otherwise the error
                        // code picks the outcome: 0 is success, -3 sends the user to login, and
                        // anything else toasts the server message.
                        if (!VerifyUtils.isEmpty(deleteCouponModel)) {
                            if (deleteCouponModel.getError() == 0) {
                                // On success the server's result string is the text shown to the
                                // user.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(deleteCouponModel.getResult()) ? "" : deleteCouponModel.getResult());

                                // For type 0 the all-coupons adapter is refreshed; every other
                                // type refreshes recyclerViewAdapter2.
                                if (type == 0) {
                                    recyclerViewAdapter.autoRefresh();
                                } else {
                                    recyclerViewAdapter2.autoRefresh();
                                }

                            } else if (-3 == deleteCouponModel.getError()) {
                                // Error -3 shows the message and opens LoginActivity through the
                                // host, which must be an XFBaseActivity or the cast throws
                                // ClassCastException.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(deleteCouponModel.getMessage()) ? "" : deleteCouponModel.getMessage());
                                ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);

                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(deleteCouponModel.getMessage()) ? "" : deleteCouponModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * 优惠券列表
     *
     * @param jsonString
     */
    public void getCouponList(String jsonString, int source) {
        // Sends the encoded query and routes the reply by source: 0 to couponBeans and
        // recyclerViewAdapter, 1 to availableCouponList and recyclerViewAdapter3, anything else to
        // expiredCouponList and recyclerViewAdapter2.
        RxHttpUtils
                .createApi(ApiService.class)
                .getCouponList(jsonString)
                .compose(Transformer.<XFBaseModel<CouponBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<CouponBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Besides logging, the error is shown to the user in a toast prefixed
                        // "onError：".
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast("onError：" + errorMsg);
                        // Undoes the load-more increase, so the next load-more asks for the same
                        // page again; pageNo never drops below 1.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        // Stops the refresh indicator of the adapter that sent the request so it
                        // does not keep spinning after a failure.
                        if (source == 0) {
                            recyclerViewAdapter.hideRefresh();
                        } else if (1 == source) {
                            recyclerViewAdapter3.hideRefresh();
                        } else {
                            recyclerViewAdapter2.hideRefresh();
                        }

                    }

                    @Override
                    protected void onSuccess(XFBaseModel<CouponBean> couponModel) {
                        LogUtils.i("====" + couponModel);
                        hide(-1, "");
                        // A reply after the view is unbound has no list to fill.
                        if (loadingLayout == null) return;

                        if (!VerifyUtils.isEmpty(couponModel)) {
                            if (couponModel.getError() == 0) {
                                // Only a non-empty page changes the list; an empty data list takes
                                // the empty-state branch below.
                                if (!VerifyUtils.isEmpty(couponModel.getData()) && couponModel.getData().size() > 0) {

                                    if (source == 0) {
                                        // The page count is refreshed from each non-empty reply,
                                        // and load-more compares it against pageNo.
                                        totalCount = couponModel.getPages();
                                        // The pageNo field is read when the reply arrives: page 1
                                        // clears the list so refreshed rows replace the old ones,
                                        // and a later page is appended to the rows already shown.
                                        if (pageNo == 1) {
                                            couponBeans.clear();
                                        }
                                        couponBeans.addAll(couponModel.getData());
                                        recyclerViewAdapter.notifyDataSetChanged();
                                        recyclerViewAdapter.hideRefresh();
                                    } else if (1 == source) {
                                        totalCount1 = couponModel.getPages();
                                        if (pageNo == 1) {
                                            availableCouponList.clear();
                                        }
                                        availableCouponList.addAll(couponModel.getData());
                                        recyclerViewAdapter3.notifyDataSetChanged();
                                        recyclerViewAdapter3.hideRefresh();
                                    } else {
                                        totalCount2 = couponModel.getPages();
                                        if (pageNo == 1) {
                                            expiredCouponList.clear();
                                        }

                                        expiredCouponList.addAll(couponModel.getData());
                                        recyclerViewAdapter2.notifyDataSetChanged();
                                        recyclerViewAdapter2.hideRefresh();
                                    }
                                } else {
                                    // An empty page shows the empty state with the server's
                                    // message, while the list itself is not cleared, so rows from
                                    // earlier pages stay in the adapter.
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(couponModel.getMessage());
                                    loadingLayout.showEmpty();

                                    // The adapter is notified and its spinner stopped even though
                                    // no rows changed, so the refresh or load-more indicator ends.
                                    if (source == 0) {
                                        recyclerViewAdapter.notifyDataSetChanged();
                                        recyclerViewAdapter.hideRefresh();
                                    } else if (1 == source) {
                                        recyclerViewAdapter3.notifyDataSetChanged();
                                        recyclerViewAdapter3.hideRefresh();
                                    } else {
                                        recyclerViewAdapter2.notifyDataSetChanged();
                                        recyclerViewAdapter2.hideRefresh();
                                    }

                                }

                            } else if (-3 == couponModel.getError()) {
                                // Same login redirect as in deleteCoupon; the host must be an
                                // XFBaseActivity.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(couponModel.getMessage()) ? "" : couponModel.getMessage());
                                ((XFBaseActivity) getActivity()).intoActivity(LoginActivity.class, null);

                            } else {
                                // Any other non-zero error code is shown as the empty state with
                                // the server's message, in the same way as an empty page.
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.setEmptyText(couponModel.getMessage());
                                loadingLayout.showEmpty();

                                if (source == 0) {
                                    recyclerViewAdapter.notifyDataSetChanged();
                                    recyclerViewAdapter.hideRefresh();
                                } else if (1 == source) {
                                    recyclerViewAdapter3.notifyDataSetChanged();
                                    recyclerViewAdapter3.hideRefresh();
                                } else {
                                    recyclerViewAdapter2.notifyDataSetChanged();
                                    recyclerViewAdapter2.hideRefresh();
                                }
                            }
                        } else {
                            // A null reply leaves the list and the refresh indicator as they are
                            // and only shows the load-failed toast.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is only set after initView has built the adapter, so this guard keeps
        // lazyLoad away from a null adapter; isVisible and mHasLoadedOnce come from the base
        // class.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Refreshes whichever adapter initView created for this type; the other two adapters are
        // null.
        if (type == 0) {
            recyclerViewAdapter.autoRefresh();
        } else if (1 == type) {
            recyclerViewAdapter3.autoRefresh();
        } else {
            recyclerViewAdapter2.autoRefresh();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments type stays 0, so a fragment created without newInstance shows the
        // all-coupons list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; ButterKnife then binds the refresh, loading and
        // recycler fields from this root.
        rootView = View.inflate(getActivity(), R.layout.fragment_coupon, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ImmersionBar is torn down here and again in onDestroyView, so it is released whether the
        // view or the whole fragment goes away.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null; the loadingLayout null check in
        // getCouponList's success handler relies on this for replies that arrive late.
        unbinder.unbind();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs autoRefresh on every resume, so the list is asked to refresh each time the fragment
        // comes back to the foreground.
        if (type == 0) {
            recyclerViewAdapter.autoRefresh();
        } else if (1 == type) {
            recyclerViewAdapter3.autoRefresh();
        } else {
            recyclerViewAdapter2.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a white status bar with dark icons and lets the layout fit the system windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initView();
        // Set only after initView has created the adapter, so lazyLoad's isPrepared guard blocks
        // any earlier call.
        isPrepared = true;
        // Called once here because lazyLoad may already have been skipped while isPrepared was
        // still false.
        lazyLoad();
    }

}

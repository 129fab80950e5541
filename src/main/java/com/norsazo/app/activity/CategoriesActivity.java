/*
 * Shows a two-pane category browser loaded from the server: a left list of top-level categories
 * and a right list whose rows each hold a three-column grid of sub-categories. On start, initView
 * fetches the categories when the user is logged in and opens login otherwise; a LoginEvent
 * triggers the fetch again. setCategoriesData puts a synthetic recommended entry at index 0. A
 * left tap either gathers recommended children through setRecommend or shows the tapped category's
 * children, both through setCategoriesRight. Tapping a grid cell opens the product list for that
 * id.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.CategoryBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.LoginEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分类
 */
public class CategoriesActivity extends XFBaseActivity {

    @BindView(R.id.left_recycler_view)
    RecyclerView leftRecyclerView;

    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;

    /**
     * Every adapter is rebuilt when its data changes; sonAdapter is overwritten by each right-hand
     * row, so it only refers to the most recently bound grid.
     */
    private XFBaseRecyclerViewAdapter leftAdapter, rightAdapter, sonAdapter;
    private List<CategoryBean.CateBean> listData;
    /**
     * Position of the last tapped left row, or -1 when none is marked or the same row was just
     * tapped a second time.
     */
    private int lastPressIndex = -1;
    /**
     * Set to a row's position when that row is tapped a second time, so its next bind still shows
     * it selected; that bind then resets it to -1.
     */
    private int myTag = -1;
    /**
     * Counts left-row binds; while it is 0 the bound row is forced selected, and a tap sets it to
     * 99 so this default highlight does not come back.
     */
    private int tag = 0;
    /**
     * Banner inside the current right-hand header, replaced each time setCategoriesRight runs.
     */
    private Banner banner;

    /**
     * 获取分类列表
     */
    private void getCategories() {
        showLoading("加载中...");
        // Logs only whether a cookie is stored, never its value.
        LogUtils.i("===token===" + (VerifyUtils.isEmpty(SPUtils.getCookie(mActivity)) ? "absent" : "present"));
        RxHttpUtils.createApi(ApiService.class)
                .getCategories()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<CategoryBean>>() {
                    @Override
                    protected void onError(String msg) {
                        LogUtils.e("==== onError ====" + msg);
                        CategoriesActivity.this.hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<CategoryBean> model) {
                        LogUtils.i("====" + model);
                        // Loading is hidden before the response is inspected, so every outcome
                        // below clears it.
                        CategoriesActivity.this.hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            // Code 0 is success and 403 sends the user to login; any other code
                            // shows the server message, or an empty toast when no message is
                            // given.
                            if (0 == model.getCode()) {
                                // A success with no data shows the message; otherwise only the
                                // first CategoryBean in the data list feeds the screen.
                                if (VerifyUtils.isEmpty(model.getData())) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ?
                                            "" : model.getMsg());
                                } else {
                                    //填充数据
                                    setCategoriesData(model.getData().get(0));
                                }
                            } else if (403 == model.getCode()) {
                                //重新登录
                                intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ?
                                        "" : model.getMsg());
                            }
                        } else {
                            // A null model gets the generic load-failed text.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    private void initView() {
        // When not logged in, the fetch is left to onLoginSuccess, which runs getCategories once a
        // LoginEvent arrives.
        if (SPUtils.isLogin(mActivity)) {
            getCategories();
        } else {
            intoActivity(LoginActivity.class, null);
        }
    }


    /**
     * 设置 banner 数据
     *
     * @param cateBean
     */
    private void setBanner(CategoryBean.CateBean cateBean) {
        if (!VerifyUtils.isEmpty(cateBean)) {
            List<String> list = new ArrayList<>();
            // The banner field holds comma-separated image URLs, so a value with two commas gives
            // the banner three images.
            String[] array = cateBean.getBanner().split(",");
            for (String url : array) {
                list.add(url);
            }
            // Slides advance every 3000 ms, and tapping one only shows a toast with its index.
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(list);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ToastUtils.getInstanc(mActivity).showToast("点击轮播图" + position);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * 左侧数据
     *
     * @param data
     */
    private void setCategoriesData(final CategoryBean data) {
        // A fresh list is made on every call, so when data or its cate list is empty the left pane
        // is set up with no rows.
        listData = new ArrayList<>();
        if (!VerifyUtils.isEmpty(data)) {
            if (!VerifyUtils.isEmpty(data.getCate())) {
                listData.clear();
                // Index 0 is the synthetic recommended entry, so server category i sits at left
                // position i + 1; the click handler relies on this when it sends position 0 to
                // setRecommend.
                listData.add(0, new CategoryBean.CateBean("推荐分类"));
                for (CategoryBean.CateBean bean : data.getCate()) {
                    listData.add(bean);
                }
            }
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        leftRecyclerView.setLayoutManager(linearLayoutManager);
        leftAdapter = new XFBaseRecyclerViewAdapter<CategoryBean.CateBean>(mActivity, null, leftRecyclerView, listData,
                R.layout.item_categories_left_layout) {

            @Override
            public void convertItem(Context context, RecyclerView.ViewHolder holder, final int position, CategoryBean.CateBean item) {
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder viewHolder = (BaseViewHolder) holder;
                    try {
                        LinearLayout layout = viewHolder.getView(R.id.item_layout);
                        //设置分类 title
                        viewHolder.setText(R.id.tv_categories, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                        // A row is drawn selected if it is the last tapped one or is being redrawn
                        // right after a repeat tap on it. For example, tapping row 2 sets
                        // lastPressIndex to 2 and paints it red. Tapping row 2 again sets
                        // lastPressIndex to -1 and myTag to 2, so row 2 stays red on this redraw
                        // and myTag is then cleared.
                        if (viewHolder.getAdapterPosition() == lastPressIndex || myTag == position) {
                            layout.setSelected(true);
                            viewHolder.setTextColor(R.id.tv_categories, ContextCompat.getColor(mActivity, R.color.red));
                            myTag = -1;
                        } else {
                            layout.setSelected(false);
                            viewHolder.setTextColor(R.id.tv_categories, ContextCompat.getColor(mActivity, R.color.black10));
                        }
                        // Before any tap, the first bind call paints its row red, whatever
                        // lastPressIndex says.
                        if (tag == 0) {
                            layout.setSelected(true);
                            viewHolder.setTextColor(R.id.tv_categories, ContextCompat.getColor(mActivity, R.color.red));
                        }
                        tag++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("===========" + e);
                    }
                }

            }
        };
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.i("position ==== " + position);
                // From here on the tag-0 default is off, leaving only lastPressIndex and myTag to
                // decide the highlight.
                tag = 99;
                if (lastPressIndex == position) {
                    lastPressIndex = -1;
                    myTag = position;
                } else {
                    lastPressIndex = position;
                }
                // Redraws every left row so the old selection loses its colour and the new one
                // gains it.
                leftAdapter.notifyDataSetChanged();
                if (0 == position) {
                    //推荐分类
                    setRecommend(position, data);
                } else {
                    // A category without children only shows a toast and leaves the right pane as
                    // it was.
                    if (!VerifyUtils.isEmpty(listData) && !VerifyUtils.isEmpty(listData.get(position).getSon())) {
                        //推荐数据
                        setCategoriesRight(position, listData.get(position).getSon(), listData.get(position));
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast("没有更多数据了~~");
                    }
                }
            }
        });
    }

    /**
     * 设置 轮播图和 item layout
     *
     * @param list     数据结果集
     * @param cateBean 轮播图对象
     */
    private void setCategoriesRight(int position, List<CategoryBean.CateBean> list, CategoryBean.CateBean cateBean) {
        // An empty child list leaves the previous right pane in place.
        if (!VerifyUtils.isEmpty(list)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            rightRecyclerView.setLayoutManager(linearLayoutManager);

            rightAdapter = new XFBaseRecyclerViewAdapter<CategoryBean.CateBean>(mActivity, null, rightRecyclerView, list,
                    R.layout.item_categories_right_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder, final int position, CategoryBean.CateBean item) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder viewHolder = (BaseViewHolder) holder;
                        try {
                            viewHolder.setText(R.id.tv_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                            RecyclerView recyclerView = viewHolder.getView(R.id.item_recycler_view);
                            // Each right row gets its own grid through setSon, built again every
                            // time the row is bound.
                            if (!VerifyUtils.isEmpty(item.getSon())) {
                                setSon(recyclerView, item.getSon());
                            }
                        } catch (Exception e) {
                            LogUtils.e("============" + e);
                            e.printStackTrace();
                        }
                    }
                }
            };
            //头部布局（轮播图）
            View headView = View.inflate(mActivity, R.layout.item_categories_head_layout, null);
            // A new header view and banner are inflated on every call, even when the header is not
            // attached.
            banner = headView.findViewById(R.id.banner);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            // Width is three quarters of the screen minus 20dp, divided before it is multiplied:
            // with a 1080 px screen and 60 px for 20dp, 1020 / 4 = 255, times 3 = 765 px. Height
            // is fixed at 100dp.
            layoutParams.width = (DisplayUtil.getScreenWidth(mActivity) - DisplayUtil.dip2px(20)) / 4 * 3;
            layoutParams.height = DisplayUtil.dip2px(100);
            banner.setLayoutParams(layoutParams);
            // Position 0 is the recommended list, which gets no banner header; that path also
            // passes null as cateBean to setBanner.
            if (0 != position) {
                rightAdapter.bindHeadView(headView);
            }
            rightRecyclerView.setAdapter(rightAdapter);
            //设置轮播图
            setBanner(cateBean);
        }

    }

    /**
     * 获取推荐分类数据
     *
     * @param position
     * @param data
     */
    private void setRecommend(int position, CategoryBean data) {
        // Recommended entries are the children, taken from every top-level category, whose isrec
        // is "1"; categories with no child list are skipped.
        List<CategoryBean.CateBean> allSon = new ArrayList<>();
        for (CategoryBean.CateBean cateBean : data.getCate()) {
            if (null == cateBean.getSon()) {
                continue;
            }
            for (CategoryBean.CateBean son : cateBean.getSon()) {
                if (!VerifyUtils.isEmpty(son)) {
                    if ("1".equals(son.getIsrec())) {
                        allSon.add(son);
                    }
                }
            }
        }
        //按照id 从小到大 排序
        Collections.sort(allSon, new Comparator<CategoryBean.CateBean>() {
            @Override
            public int compare(CategoryBean.CateBean o1, CategoryBean.CateBean o2) {
                // Ids are compared as integers, so "3" sorts before "12"; the subtraction is used
                // only for its sign.
                return Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId());
            }
        });
        setCategoriesRight(position, allSon, null);
    }


    /**
     * 设置商品分类
     *
     * @param recyclerView
     * @param list
     */
    private void setSon(final RecyclerView recyclerView, final List<CategoryBean.CateBean> list) {
        if (!VerifyUtils.isEmpty(list)) {
            LogUtils.e("=========setSon===");
            // Three columns scrolling vertically, laid into the row's own nested RecyclerView.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            sonAdapter = new XFBaseRecyclerViewAdapter<CategoryBean.CateBean>(mActivity, null, recyclerView, list,
                    R.layout.item_categories_item_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, CategoryBean.CateBean item) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder viewHolder = (BaseViewHolder) holder;
                        try {
                            LinearLayout layout = viewHolder.getView(R.id.item_layout);
                            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                            // Each cell is set to a quarter of the screen width, for example 270
                            // px on a 1080 px screen.
                            layoutParams.width = DisplayUtil.getScreenWidth(context) / 4;
                            layout.setLayoutParams(layoutParams);
                            PicasooUtil.setImageUrl(mActivity, item.getThumb(), R.mipmap.ic_launcher,
                                    viewHolder.getView(R.id.iv_img));
                            viewHolder.setText(R.id.tv_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                        } catch (Exception e) {
                            LogUtils.e("========" + e);
                            e.printStackTrace();
                        }
                    }
                }
            };
            recyclerView.setAdapter(sonAdapter);
            //item 点击事件
            sonAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The listener closes over this row's own list, so a cell tap reads the id
                    // from the grid it belongs to rather than through sonAdapter.
                    if (!VerifyUtils.isEmpty(list) && !VerifyUtils.isEmpty(list.get(position).getId())) {
                        Bundle bundle = new Bundle();
                        // The sub-category id is what goes under the "productId" key.
                        bundle.putString("productId", list.get(position).getId());
                        intoActivity(ClassifiedProductListActivity.class, bundle);
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_registered))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }


    /**
     * 登录成功回调
     *
     * @param event
     */
    @Subscribe
    public void onLoginSuccess(LoginEvent event) {
        // Any non-null LoginEvent reloads the categories, which rebuilds both panes from the new
        // response.
        if (null != event) {
            getCategories();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("============onRestart =====");
    }


    /**
     * 自定义比较器，按 id 字符串升序
     */
    class MapComparator implements Comparator<CategoryBean.CateBean> {
        /**
         * Compares ids as strings, so "12" sorts before "3", unlike the numeric order used in
         * setRecommend.
         */
        @Override
        public int compare(CategoryBean.CateBean o1, CategoryBean.CateBean o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }
}

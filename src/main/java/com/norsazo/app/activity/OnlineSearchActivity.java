/*
 * Offers a search screen with a keyword box, a platform picker, popular keyword tags fetched from
 * the server and a locally stored search history. A search can start from the keyboard search key,
 * the search button or a popular tag. Each path saves the keyword with RecordDao, rebuilds the
 * history list and opens OnlineProductSearchActivity with the chosen platform code and the
 * keyword. platformType is shared state: the picker popup writes it and every search reads it at
 * the moment of the search.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.SearchAdapter;
import com.norsazo.app.adapter.SearchHistoryAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.db.RecordDao;
import com.norsazo.app.entity.OnLineHomeTabEntity;
import com.norsazo.app.entity.RecordEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are assigned by ButterKnife.bind in onCreate, so none of them may be used before that
 * call.
 */
public class OnlineSearchActivity extends XFBaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_platform_name)
    TextView tvPlatformName;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_clear_log)
    TextView tvClearLog;

    /**
     * The order must match the codes in handleListView's switch, because a picked row's index
     * picks both the label and the code.
     */
    private static final String[] mFilter = {"淘宝", "京东", "拼多多", "唯品会"};
    private List<String> filterData;
    private RecordDao recordDao;
    private SearchHistoryAdapter adapter;
    /**
     * Starts at the first entry's code so a search made before any pick still sends a valid type.
     */
    private String platformType = "tb";
    /**
     * Assigned only when the popup is shown; the item listener reads it later to dismiss that same
     * popup.
     */
    private CustomPopWindow mListPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_search);
        // Binding has to come after setContentView, since the lookups search the content just
        // inflated.
        ButterKnife.bind(this);
        getIntent().getBundleExtra("bundle");

        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        // The status bar is set to white with dark icons; onDestroy releases the same ImmersionBar
        // instance.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Creates the DAO before anything that reads history, then starts the popular-tag request,
     * fills the history list and installs the search key handler.
     */
    private void initView() {
        recordDao = new RecordDao(mActivity);

        // A mutable copy of the labels is what the popup adapter receives.
        filterData = new ArrayList<>();
        for (int i = 0; i < mFilter.length; i++) {
            filterData.add(mFilter[i]);
        }

        getPopularCate();

        setSearchHistoryList();
        // The handler for every search, because the search button also routes here through
        // onEditorAction.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other IME action returns false, so the EditText keeps its default behaviour
                // for it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed first, so input made only of spaces counts as empty
                    // and only brings the keyboard back up.
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        //隐藏键盘
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        //保存历史记录
                        recordDao.insert(new RecordEntity(getKeyWord()));
                        // The history list is rebuilt right after the insert so the new keyword
                        // shows when the user returns.
                        setSearchHistoryList();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", platformType);
                        bundle.putString("search", getKeyWord());
                        // OnlineProductSearchActivity receives both values in the bundle under the
                        // keys "type" and "search".
                        intoActivity(OnlineProductSearchActivity.class, bundle);
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }

                    // Returning true for an empty keyword as well consumes the action, so the
                    // keyboard does not close on its own.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Trimmed text: for "  shoes " the result is "shoes", and that is also the string saved to
     * history.
     */
    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    /**
     * 展示热门分类
     */
    private void getPopularCate() {
        // The request parameter is produced by RequestUtils.dataEncryption rather than sent as
        // plain text.
        String result = RequestUtils.dataEncryption("redkeyword");
        RxHttpUtils.getSInstance().baseUrl("http://api.example").createSApi(ApiService.class)
                .getPopularCate(result)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OnLineHomeTabEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        hide(-1,"");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OnLineHomeTabEntity> baseDataModel) {
                        LogUtils.i("====" + baseDataModel);
                        hide(-1,"");
                        // Outcomes: no response model shows the generic load-failed toast; a
                        // non-200 code is only logged; 200 with an empty data list shows the
                        // server's msg; 200 with data fills the tags.
                        if (!VerifyUtils.isEmpty(baseDataModel)) {
                            if (200 == baseDataModel.getCode()) {
                                if (!VerifyUtils.isEmpty(baseDataModel.getData()) && baseDataModel.getData().size() > 0) {
                                    setPopularCate(baseDataModel.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseDataModel.getMsg());
                                }
                            } else {
                                LogUtils.e(baseDataModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * 设置热门记录布局
     */
    private void setPopularCate(final List<OnLineHomeTabEntity> cateList) {
        // An empty list leaves the flow layout as it was, with no adapter and no tag listener.
        if (!VerifyUtils.isEmpty(cateList)) {
            final LayoutInflater mInflater = LayoutInflater.from(mActivity);
            flowLayout.setAdapter(new TagAdapter<OnLineHomeTabEntity>(cateList) {
                @Override
                public View getView(FlowLayout parent, int position, OnLineHomeTabEntity entity) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_popular_cate_layout, null);
                    tv.setText(entity.getName());
                    return tv;
                }
            });

            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tagged keyword is stored and searched exactly like a typed one, using the
                    // tag's name.
                    recordDao.insert(new RecordEntity(cateList.get(position).getName()));
                    setSearchHistoryList();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", platformType);
                    // The platform is read at click time, so a pick made after the tags loaded
                    // still applies.
                    bundle.putString("search", cateList.get(position).getName());
                    intoActivity(OnlineProductSearchActivity.class, bundle);
                    return true;
                }
            });
        }
    }

    /**
     * 搜索历史记录
     */
    private void setSearchHistoryList() {
        // A new layout manager and adapter are built on each call, so the list always reflects the
        // current RecordDao query, including after the table is cleared.
        List<String> list = recordDao.queryDataBase();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new SearchHistoryAdapter(R.layout.item_search_history_layout, list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示平台Pop
     */
    private void showPopDialog() {
        // A fresh popup view and list are built on every open.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_online_search_pop_layout, null);
        handleListView(view);
        // The list is wired before the popup exists, but its listener runs only on a later tap, by
        // which time mListPopWindow has been assigned.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha((float) 0.7)
                .create()
                .showAsDropDown(tvPlatformName, 0, 0);
    }

    private void handleListView(View view) {
        RecyclerView listView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);

        SearchAdapter adapter = new SearchAdapter();
        adapter.setData(mActivity, filterData);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A pick updates the shown label, closes the popup and sets the platform code used by
        // later searches.
        adapter.setItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvPlatformName.setText(filterData.get(position));
                mListPopWindow.dissmiss();
                // The index maps to codes in mFilter order: 0 is "tb", 1 "jd", 2 "pdd", 3 "wph";
                // any other index leaves platformType unchanged.
                switch (position) {
                    case 0:
                        platformType = "tb";
                        break;
                    case 1:
                        platformType = "jd";
                        break;
                    case 2:
                        platformType = "pdd";
                        break;
                    case 3:
                        platformType = "wph";
                        break;
                }
            }
        });
    }


    /**
     * iv_image and tv_platform_name both open the platform popup.
     */
    @OnClick({R.id.tv_search, R.id.iv_image, R.id.tv_platform_name, R.id.tv_clear_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Fires the same IME_ACTION_SEARCH path as the keyboard key, so the empty-check,
                // history save and launch all live in one place.
                etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case R.id.iv_image:
                showPopDialog();
                break;
            case R.id.tv_platform_name:
                showPopDialog();
                break;
            case R.id.tv_clear_log:
                // The history table is cleared first, and then the list is rebuilt so it shows as
                // empty.
                recordDao.deleteTable();
                setSearchHistoryList();
                break;
        }
    }
}

/*
 * Shows who has received a given red packet, as a paged list backed by a server query. onCreate
 * reads the packet id and the isRandom flag from the intent bundle, then initView builds the
 * header and the list and calls autoRefresh. That refresh fires the refresh listener, which clears
 * the list and requests page 1. Load-more requests the following pages while pageNo stays within
 * totalPage. Each reply is appended to dataList, the list the adapter also holds. The title-bar
 * image opens a bottom share dialog.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ReceiveDetailsAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ReceiveDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveDetailsActivity extends XFBaseActivity {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Page currently requested, starting at 1. totalPage stays 0 until a successful reply with
     * data reports the page count, so load-more requests nothing before that.
     */
    private int pageNo = 1;
    private int totalPage = 0;
    /**
     * Sent as the request's redpacket_id. isRandom equal to "1" makes tvTag visible.
     */
    private String redPacketId;
    private String isRandom;
    /**
     * The adapter is constructed with this same list, so changes made here followed by
     * notifyDataSetChanged reach the screen. Reassigning the field would leave the adapter showing
     * the old list.
     */
    private List<ReceiveDetailsEntity> dataList;
    private ReceiveDetailsAdapter adapter;
    private Dialog dialog;
    /**
     * Consumes a back key event whose repeat count is 0, so that press does not reach the dialog's
     * default back handling. Every other key event is returned as unhandled.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Builds the openid, packet id and page parameters and turns them into one encrypted string
     * with RequestUtils. It passes that string to the API and fills dataList or the empty view
     * from the reply.
     */
    private void getShopRedPacketReceiveRecordList(int pageNo) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("openid", SPUtils.getOpenid(mActivity));
        requestParams.put("redpacket_id", redPacketId);
        requestParams.put("page", pageNo);
        String requestEncryptionString = RequestUtils.splicingEncryptionString(mActivity, requestParams);
        // An empty encryption result sends no request and only shows the encryption-error toast.
        if (!VerifyUtils.isEmpty(requestEncryptionString)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getShopRedPacketReceiveRecordList(requestEncryptionString)
                    .compose(Transformer.<XFBaseModel<ReceiveDetailsEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ReceiveDetailsEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            // hide(-1, "") runs on both error and success before anything else is
                            // done with the reply.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ReceiveDetailsEntity> models) {
                            LogUtils.i("====" + models);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(models)) {
                                // Rows are added only when error is 0 and the data list is
                                // non-empty. A non-zero error and an empty data list both show the
                                // server's message in the empty view.
                                if (models.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(models.getData()) && models.getData().size() > 0) {
                                        totalPage = models.getPages();
                                        // Items already shown are dropped when there are fewer
                                        // than 15 of them. For example, 10 rows followed by a
                                        // reply are replaced by that reply, while 15 or more rows
                                        // have the reply appended after them.
                                        if (dataList.size() < 15) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(models.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.setEmptyText(models.getMessage());
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                    loadingLayout.setEmptyText(models.getMessage());
                                    loadingLayout.showEmpty();
                                }
                            } else {
                                // A missing reply model shows the load-failed toast and leaves the
                                // list untouched.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.red_d85));
        dataList = new ArrayList<>();
        // The stored shop logo path is appended to a fixed attachment base address. The default
        // image is given for use when loading fails.
        PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + SPUtils.getShopLogo(mActivity), R.mipmap.icon_default_image, ivAvatar);
        tvUserName.setText(SPUtils.getShopName(mActivity));
        if ("1".equals(isRandom)) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReceiveDetailsAdapter(R.layout.item_receive_details_layout, dataList);
        recyclerView.setAdapter(adapter);
        // Items are spaced 8 dp apart, converted to pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8.0F)));

        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refresh) {
                // A pull-to-refresh empties the list and restarts from page 1. The request is
                // asynchronous, so the rows arrive after showContent and finishRefresh have
                // already run.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getShopRedPacketReceiveRecordList(pageNo);
                loadingLayout.showContent();
                refresh.finishRefresh();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout loadmore) {
                // The page number is raised before the check. With totalPage 3 and pageNo 3, it
                // becomes 4, no request is made, and pageNo stays 4 until the next refresh resets
                // it to 1.
                pageNo = pageNo + 1;
                if (totalPage >= pageNo) {
                    getShopRedPacketReceiveRecordList(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                loadmore.finishLoadmore();
            }
        });
        // Starts the first load through the refresh listener registered above, which requests page
        // 1.
        smartRefresh.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(mActivity.getString(R.string.tv_receive_details))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .setTitleRightImageRes(R.mipmap.icon_red_envelope_sharing)
                        .build();
                // Opens another instance of this screen for the same red packet.
                bundle.putString("redPacketId", redPacketId);
                bundle.putString("isRandom", isRandom);
                intoActivity(ReceiveDetailsActivity.class, bundle);
            }
        });
    }

    private void showShareDialog() {
        // Stored in a field so that the cancel handler can dismiss it.
        dialog = new Dialog(mActivity, R.style.loading_dialog);

        dialog.setContentView(R.layout.dialog_share_layout);
        TextView tvShareTitle = dialog.findViewById(R.id.tv_share_title);
        tvShareTitle.setText("请选择分享平台");
        dialog.findViewById(R.id.share_wechat_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Neither share option dismisses the dialog; btn_cancel is the one button here
                // that does.
                ToastUtils.getInstanc(mActivity).showToast("微信分享");
            }
        });
        dialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ToastUtils.getInstanc(mActivity).showToast("微信朋友圈分享");
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // With outside touches disabled and the back-key listener attached, a tap outside the
        // dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(keyListener);

        // Placed at the bottom at full width and content height, with the decor padding removed,
        // so the dialog sits flush against the screen edges.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_details);
        ButterKnife.bind(this);
        // When the caller passed no bundle, a default title bundle is built so the title bar can
        // still be set up.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText(getString(R.string.tv_receive_details))
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightImageRes(R.mipmap.icon_red_envelope_sharing)
                    .build();
        }
        ChangeTitleEvent event = new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_I);
        changeTitle(event);
        setTitleBottomLineVisibility(View.GONE);
        // Tints the status bar with the same red as the toolbar set in initView.
        StatusBarUtil.setColorForSwipeBack(ReceiveDetailsActivity.this, ContextCompat.getColor(ReceiveDetailsActivity.this, R.color.red_d85), 0);
        if (!VerifyUtils.isEmpty(bundle)) {
            // Both values must be read before initView, which uses isRandom for tvTag and starts
            // the request that sends redPacketId.
            redPacketId = bundle.getString("redPacketId");
            isRandom = bundle.getString("isRandom");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state created for this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity comes back into view, for example after returning
        // from the copy opened by an item click.
        smartRefresh.autoRefresh();
    }

    @OnClick(R.id.iv_title_right_image)
    public void onViewClicked(View view) {
        // The title-bar image is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.iv_title_right_image:
                showShareDialog();
                break;
        }
    }
}

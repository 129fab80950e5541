/*
 * Shows one store review, and optionally the store it belongs to, from objects passed in the
 * "bundle" extra. onCreate uses that bundle for the title only when it has a non-empty
 * "TitleText", but reads its "mStoreInfo" and "mEvaluation" entries whenever the bundle is
 * present. setStoreInfo and setEvaluation each return early on null, so a missing entry leaves its
 * part of the layout as inflated. The like, reply and send controls answer with toasts or input
 * focus and make no server call.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.OfflineStoreInfoEntity;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.NineGridTestLayout;
import com.norsazo.app.widget.RatingBarView;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Describe:评价详情。The "bundle" extra carries the review under "mEvaluation" and, optionally, the
 * store it was written for under "mStoreInfo".
 */
public class StoreEvaluationDetailsActivity extends XFBaseActivity {

    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_manage_type)
    TextView tvManageType;
    @BindView(R.id.tv_per_capita)
    TextView tvPerCapita;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;
    @BindView(R.id.tv_evaluation_time)
    TextView tvEvaluationTime;
    @BindView(R.id.tv_evaluation_type)
    TextView tvEvaluationType;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.nine_test_layout)
    NineGridTestLayout nineTestLayout;
    @BindView(R.id.approval_layout)
    LinearLayout approvalLayout;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.review_layout)
    LinearLayout reviewLayout;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_comments)
    EditText etComments;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_evaluation_details);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        // Falls back to a default title when no bundle came or it lacks TitleText; the original
        // bundle is still used below for the data.
        if (titleBundle == null || VerifyUtils.isEmpty(titleBundle.getString("TitleText"))) {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("评价详情")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (bundle != null) {
            // getSerializable gives null for an absent key, which the setters treat as nothing to
            // show; a value of another class fails the cast.
            setStoreInfo((OfflineStoreInfoEntity) bundle.getSerializable("mStoreInfo"));
            setEvaluation((StoreEvaluationBean) bundle.getSerializable("mEvaluation"));
        }
    }

    private void setStoreInfo(OfflineStoreInfoEntity info) {
        if (info == null) {
            return;
        }
        // The logo name is joined onto a fixed attachment prefix to form the image URL.
        PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + info.getLogo(), R.mipmap.icon_default_image, ivShopLogo);
        // Each text falls back to an empty string when VerifyUtils reports the value empty.
        tvShopName.setText(VerifyUtils.isEmpty(info.getMerchname()) ? "" : info.getMerchname());
        tvManageType.setText(VerifyUtils.isEmpty(info.getSalecate()) ? "" : info.getSalecate());
        tvAddress.setText(VerifyUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
    }

    private void setEvaluation(StoreEvaluationBean item) {
        if (item == null) {
            return;
        }
        // The avatar uses the same attachment prefix with the review's thumb.
        PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, ivAvatar);
        // The rating bar is display-only here; the score string goes through VerifyUtils.strToInt
        // before the stars are set.
        ratingBar.setmClickable(false);
        ratingBar.setStar(VerifyUtils.strToInt(item.getScore()));
        nineTestLayout.setIsShowAll(true);
        nineTestLayout.setUrlList(item.getPictureUrls());
        tvUserName.setText(VerifyUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name());
        // A non-empty created_at must be a decimal number string; Long.parseLong throws
        // NumberFormatException otherwise, for example on "12a".
        tvEvaluationTime.setText(VerifyUtils.isEmpty(item.getCreated_at()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())));
        // The review type label is fixed text, not read from the item.
        tvEvaluationType.setText("消费后评价");
        tvCommentContent.setText(VerifyUtils.isEmpty(item.getContent()) ? "" : item.getContent());
    }

    @OnClick({R.id.approval_layout, R.id.review_layout, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Like only shows a toast.
            case R.id.approval_layout:
                ToastUtils.getInstanc(mActivity).showToast("赞");
                break;
            case R.id.review_layout:
                // Reply moves focus to the comment box.
                etComments.requestFocus();
                break;
            case R.id.tv_send:
                // Whitespace-only input counts as empty, so "  " gets the prompt; otherwise a
                // toast is shown and the text stays in the box.
                if (VerifyUtils.isEmpty(etComments.getText().toString().trim())) {
                    ToastUtils.getInstanc(mActivity).showToast("请输入评论内容");
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("评论/回复");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}

/*
 * Shows one member's avatar, name, phone and joining method, taken from the member object that
 * ShopMemberActivity puts in the bundle under mDataList. onCreate builds the title from the same
 * bundle, reads the member and fills the text fields, then initView loads the avatar. The member
 * must be read before initView runs, or no avatar is loaded.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ShopMemberBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMemberInfoManageActivity extends XFBaseActivity {
    /**
     * Set only when a bundle arrives; otherwise it stays null and initView skips the avatar.
     */
    private ShopMemberBean.MembersBean mDataList;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_joining_method)
    TextView tvJoiningMethod;
    @BindView(R.id.btn_join_member_lib)
    Button btnJoinMemberLib;

    private void initView() {
        if (!VerifyUtils.isEmpty(mDataList)) {
            // A null or empty avatar becomes an empty string, which fails both prefix checks and
            // so takes the relative-path branch below.
            String contentUrl = (VerifyUtils.isEmpty(mDataList.getAvatar())
                    ? "" : mDataList.getAvatar());
            // Any value starting with http, which also covers https, is loaded as given. Anything
            // else is treated as a path and gets the fixed media base address in front. Both calls
            // pass the default image resource.
            if (contentUrl.startsWith("https") || contentUrl.startsWith("http")) {
                PicasooUtil.setImageUrl(mActivity, contentUrl,
                        R.mipmap.icon_default_image, ivAvatar);
            } else {
                PicasooUtil.setImageUrl(mActivity, "http://media.example/attachment/" + contentUrl,
                        R.mipmap.icon_default_image, ivAvatar);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_member_info_manage);
        ButterKnife.bind(this);
        // The same bundle supplies the title and the member; when it is absent the default title
        // is used and no member fields are filled.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        ChangeTitleEvent changeTitleEvent = new ChangeTitleEvent(
                bundle != null ? bundle :
                        (new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(getString(R.string.tv_member_info_mange))
                                .setPreviousName(getString(R.string.tv_return))).build(),
                ToolBarStyle.TITLE_B_T);
        changeTitle(changeTitleEvent);
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            // Precondition: a bundle that reaches this point must carry a member under mDataList,
            // since its fields are read right away without a null check.
            mDataList = (ShopMemberBean.MembersBean) bundle.getSerializable("mDataList");
            // Source codes 1 to 4 map to four labels; an empty source or any other code shows an
            // empty label.
            tvJoiningMethod.setText(VerifyUtils.isEmpty(mDataList.getSource()) ? "" :
                    "1".equals(mDataList.getSource()) ? "红包邀请" :
                            "2".equals(mDataList.getSource()) ? "线上订单" :
                                    "3".equals(mDataList.getSource()) ? "微信订单" : "4".equals(mDataList.getSource()) ? "支付宝订单" : "");
            tvNickname.setText(VerifyUtils.isEmpty(mDataList.getRealname()) ? "" : mDataList.getRealname());
            tvPhone.setText(VerifyUtils.isEmpty(mDataList.getMobile()) ? "" : mDataList.getMobile());
        }
        // Called after mDataList is assigned so the avatar check sees the member.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick(R.id.btn_join_member_lib)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_member_lib:
                break;
        }
    }
}

/*
 * Shows the user's referrer and offers navigation rows to account-related screens. onCreate takes
 * an optional launching bundle that supplies both the title resources and the referrer text, and
 * initView writes that text, or a fixed placeholder when it is empty, into tvSuperior. Each row
 * click builds a new title bundle and opens its screen through intoActivity; only title data is
 * passed on.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.VerifyUtils;

public class PersonalInfoActivity extends XFBaseActivity {


    @BindView(R.id.tv_superior)
    TextView tvSuperior;
    @BindView(R.id.personal_info_layout)
    RelativeLayout personalInfoLayout;
    @BindView(R.id.referrer_layout)
    RelativeLayout referrerLayout;
    @BindView(R.id.modify_avatar_layout)
    RelativeLayout modifyAvatarLayout;
    @BindView(R.id.modify_nickname_layout)
    RelativeLayout modifyNicknameLayout;
    @BindView(R.id.shipping_address_layout)
    RelativeLayout shippingAddressLayout;
    @BindView(R.id.bank_card_layout)
    RelativeLayout bankCardLayout;
    @BindView(R.id.verified_layout)
    RelativeLayout verifiedLayout;
    /**
     * Referrer text read once from the bundle key "referrer"; null when the screen is opened
     * without a bundle.
     */
    private String mAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The default title is built only when no bundle came with the intent; a supplied bundle
        // must carry its own title entries.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).
                        setTitleText("个人信息").setPreviousName(getString(R.string.tv_return)).build(),
                ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Read before initView, which displays this value.
        if (!VerifyUtils.isEmpty(bundle)) {
            mAgent = bundle.getString("referrer");
        }
        initView();
    }

    private void initView() {
        // mAgent is set only in onCreate, so this text does not change while the screen is open.
        tvSuperior.setText(VerifyUtils.isEmpty(mAgent) ? "暂无上级" : mAgent);
    }

    /**
     * Every listed id is routed to this one method, which dispatches on the clicked view's id; ids
     * without a case fall through with no action.
     */
    @OnClick({R.id.modify_avatar_layout, R.id.modify_nickname_layout, R.id.verified_layout, R.id.personal_info_layout, R.id.shipping_address_layout, R.id.bank_card_layout, R.id.referrer_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_nickname_layout://修改昵称
                // Only the nickname screen's title also gets right-side text, set through
                // setTitleRightText.
                intoActivity(ModifyNicknameActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).
                        setTitleText("修改昵称").setTitleRightText("保存").setPreviousName(mActivity.getString(R.string.tv_return)).build());
                break;
            case R.id.personal_info_layout://个人信息
                intoActivity(MemberPersonalInfoActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).
                        setTitleText("个人信息").setPreviousName(mActivity.getString(R.string.tv_return)).build());
                break;
            case R.id.modify_avatar_layout://修改头像

                break;
            case R.id.shipping_address_layout://我的收货地址
                // The address and bank-card rows pass the black back icon, while the other rows
                // pass the plain one.
                intoActivity(AddressListActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).
                        setTitleText(mActivity.getString(R.string.tv_my_shipping_address)).setPreviousName(mActivity.getString(R.string.tv_return)).build());
                break;
            case R.id.bank_card_layout://商家银行卡
                intoActivity(ShopBankCardListActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).
                        setTitleText(getString(R.string.tv_shop_bank_card)).setPreviousName(getString(R.string.tv_return)).build());
                break;
            case R.id.verified_layout://实名认证
                intoActivity(VerifiedActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).
                        setTitleText("实名认证").setPreviousName(getString(R.string.tv_return)).build());
                break;
        }
    }
}

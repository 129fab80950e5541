/*
 * Shows the account balance screen: a balance label, a withdraw row and three tabs of
 * account-detail fragments for all, income and spending. onCreate inflates the layout and binds
 * the views. It then sets the toolbar from the "bundle" intent extra or from a default title, and
 * reads the balance from that same bundle. initView runs last, because it needs both the bound
 * views and accountBalance. Clicks on the toolbar's right text and on the withdraw row open the
 * bank card list and withdrawal screens.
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
import com.norsazo.app.fragment.UserAccountDetailsFragment;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.BaseTabLayout;

/**
 * @description:  账户余额
 */
public class UserAccountActivity extends XFBaseActivity {

    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.withdraw_layout)
    RelativeLayout withdrawLayout;
    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    /**
     * Balance text from the "accountBalance" key of the incoming bundle. It stays null when no
     * bundle arrives, and initView then shows an empty label.
     */
    private String accountBalance;

    /**
     * The fragment manager is set before titles and fragments are added. The three fragments are
     * added in title order, so indices 0, 1 and 2 line up with all, income and spending. The
     * result of getTabLayout is not used here.
     */
    private void initView() {
        tvAvailableBalance.setText(VerifyUtils.isEmpty(accountBalance)?"":accountBalance);
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        basTabLayout.setTitles("全部", "收入", "支出");
        basTabLayout.addFragment(UserAccountDetailsFragment.newInstance(0),
                UserAccountDetailsFragment.newInstance(1),
                UserAccountDetailsFragment.newInstance(2));
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        ButterKnife.bind(this);
        // A caller may pass a ready-made title bundle. When present, it replaces the default
        // toolbar setup and also supplies the balance.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // This screen uses TITLE_B_T_T with a right-hand bank text, which is the view that
        // onViewClicked reacts to.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("账户余额")
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getString(R.string.tv_shop_bank))
                .build(), ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Guarded because bundle is null when the caller sent none; accountBalance then keeps its
        // null value.
        if (!VerifyUtils.isEmpty(bundle)){
            accountBalance = bundle.getString("accountBalance");
        }
        initView();
    }

    @OnClick({R.id.tv_title_right_text, R.id.withdraw_layout})
    public void onViewClicked(View view) {
        // The right-hand toolbar text opens the bank card list with a dark back icon. The withdraw
        // row opens the withdrawal screen with a right-hand link to the withdrawal records. Any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                intoActivity(ShopBankCardListActivity.class, new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_bank_card))
                        .setPreviousName(getString(R.string.tv_return))
                        .build());
                break;
            case R.id.withdraw_layout:
                  intoActivity(UserWithdrawalActivity.class, new TitleResourceBuilder(mActivity)
                          .setBackIconRes(R.mipmap.icon_back)
                          .setTitleText(getString(R.string.tv_shop_withdrawal))
                          .setTitleRightText(getString(R.string.tv_store_withdrawal_record))
                          .setPreviousName(getString(R.string.tv_return))
                          .build());
                break;
            default:
                break;
        }
    }
}

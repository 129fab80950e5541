/*
 * Screen for editing the user's nickname. It sets up a title bar with a back icon and a right-side
 * save text. When that text is tapped, it reads the trimmed input, checks it, and shows it back in
 * a toast. A title Bundle passed in the launching Intent takes priority, and the built default is
 * used only when none was passed. ButterKnife.bind must run before any bound field is read.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

/**
 * ====功能描述====：修改昵称
 */
public class ModifyNicknameActivity extends XFBaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);

        // A caller can supply its own title configuration under the "bundle" key; otherwise the
        // default, with "保存" as the right text, is built.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText("修改昵称")
                    .setTitleRightText("保存")
                    .setPreviousName(getString(R.string.tv_return)).build();
        }
        // TITLE_B_T_T style shows the right text view, and the click handler below listens to that
        // view for the save action.
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();

    }


    /**
     * 初始化View控件
     */
    private void initView() {
        String trim = etNickname.getText().toString().trim();

    }

    @OnClick(R.id.tv_title_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                // Trimming first means input of only spaces counts as empty; for example, " a "
                // trims to "a", of length 1, which fails the two-character minimum.
                String trim = etNickname.getText().toString().trim();
                if (VerifyUtils.isEmpty(trim)) {
                    ToastUtils.getInstanc(mActivity).showToast("昵称不能为空");
                    return;
                } else if (trim.length() < 2) {
                    ToastUtils.getInstanc(mActivity).showToast("昵称必须大于两个字");
                    return;
                }
                // A nickname that passed both checks is shown back to the user in a toast.
                ToastUtils.getInstanc(mActivity).showToast(trim);
                break;
        }
    }
}

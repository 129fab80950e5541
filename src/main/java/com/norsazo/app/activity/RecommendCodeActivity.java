/*
 * Shows the signed-in user's avatar, mobile number and a QR code image, and lets the user share a
 * registration link. onCreate takes a serialized UserInfoEntity from the intent bundle under
 * "userInfo", and initView fills the header from it. The QR code image is requested with the
 * stored openid whether or not user info is present. The title-bar image opens a bottom share
 * dialog. Its two share buttons send a link built from the user's id to the Wechat or
 * WechatMoments platform and then close the dialog.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.UserInfoEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ShareUtils;
import com.norsazo.app.utils.VerifyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendCodeActivity extends XFBaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Stays null when the bundle holds no "userInfo" entry. In that case the header is left
     * unfilled and the share dialog does not open.
     */
    private UserInfoEntity userInfo;
    /**
     * Consumes a back key event whose repeat count is 0, so that press does not reach the dialog's
     * default back handling.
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

    private void initView() {
        if (!VerifyUtils.isEmpty(userInfo)) {
            if (userInfo.getAvatar().startsWith("http://") || userInfo.getAvatar().startsWith("https://")) {
                PicasooUtil.setImageUrl(mActivity, userInfo.getAvatar(), R.mipmap.icon_default_image, ivAvatar);
            } else {
                PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + userInfo.getAvatar(), R.mipmap.icon_default_image, ivAvatar);
            }

            // An empty mobile number is shown as an empty string.
            tvPhone.setText(VerifyUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile());
        }
        // The QR image address carries the stored openid as a query parameter and is loaded even
        // when userInfo is empty.
        String qrCode = "http://shop.example/app/ewei_shopv2_api.php?i=1&r=member.qrcode.main&openid=" + SPUtils.getOpenid(mActivity);
        PicasooUtil.setImageUrl(mActivity, qrCode, R.mipmap.icon_default_image, ivCode);
    }

    private void showShareDialog() {
        // The share link needs the user's id, so without user info no dialog is built.
        if (VerifyUtils.isEmpty(userInfo)) {
            return;
        }
        // Declared final so that the anonymous click handlers below can capture it.
        final String shareUrl = "http://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.register&agentid=" + userInfo.getId();
        final Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_share_layout);
        TextView tvShareTitle = dialog.findViewById(R.id.tv_share_title);
        tvShareTitle.setText("请选择分享平台");
        dialog.findViewById(R.id.share_wechat_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance(mActivity);
                // The share type 4 and the trailing null arguments are passed as they stand to
                // ShareUtils.shareToWechat. The title, text, link and image are the same for both
                // platforms.
                ShareUtils.shareToWechat(Wechat.NAME, 4, "示例优选APP下载", "资源变现、消费省钱、经营省心、创业赚钱",
                        shareUrl, "http://shop.example/attachment/images/1/2018/11/o0OH2y6FvfH6vY5YW6688ZYzWT0Q26.jpeg", null, null, null);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance(mActivity);
                ShareUtils.shareToWechat(WechatMoments.NAME, 4, "示例优选APP下载", "资源变现、消费省钱、经营省心、创业赚钱",
                        shareUrl, "http://shop.example/attachment/images/1/2018/11/o0OH2y6FvfH6vY5YW6688ZYzWT0Q26.jpeg", null, null, null);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // With outside touches disabled and the back-key listener attached, a tap outside does not
        // close the dialog; the cancel button and both share buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);

        // Placed at the bottom at full width and content height, with the decor padding removed.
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
        setContentView(R.layout.activity_recommend_code);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When no bundle was passed, a default title bundle is built. It is not expected to
        // contain "userInfo", so the share dialog stays unavailable.
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("我的二维码")
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightImageRes(R.mipmap.icon_red_envelope_sharing)
                    .build();
        }
        ChangeTitleEvent event = new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_I);
        changeTitle(event);
        setTitleBottomLineVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(bundle)) {
            // The stored value is cast to UserInfoEntity; a value of another type throws
            // ClassCastException here.
            userInfo = (UserInfoEntity) bundle.getSerializable("userInfo");
        }
        initView();
    }

    @OnClick(R.id.iv_title_right_image)
    public void onViewClicked(View view) {
        // Only the title-bar image is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_title_right_image:
                showShareDialog();
                break;
        }
    }
}

/*
 * Covers the profile screens reached from the mine tab: the personal info page, the editable
 * member profile with its avatar upload, the nickname page, the referral-code page and real-name
 * verification. Tests sign in by openid, open each page with the bundle its caller builds, fill
 * fields and press its button. They then read the user record and the upload list in the server
 * store to see what was saved. Picked images go through the base class's pick, which writes the
 * bytes to a file and hands it back as the picker's result, so each accepted pick becomes an
 * upload record. Refusals are checked through the toast each check shows.
 */
package com.norsazo.app.account;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.allen.library.RxHttpUtils;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MemberPersonalInfoActivity;
import com.norsazo.app.activity.ModifyNicknameActivity;
import com.norsazo.app.activity.PersonalInfoActivity;
import com.norsazo.app.activity.RecommendCodeActivity;
import com.norsazo.app.activity.VerifiedActivity;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.entity.UserInfoEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AccountTestBase {

    /**
     * Any non-empty content serves here, since the tests check the upload's record and not the
     * picture itself.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /** The profile page as the mine tab's avatar opens it, with the superior's name. */
    private static PersonalInfoActivity personalInfo(String referrer) {
        Bundle bundle = title("个人信息");
        // The superior's name comes in the bundle, not from the server, and an empty one shows the
        // no-superior text.
        bundle.putString("referrer", referrer);
        return open(PersonalInfoActivity.class, bundle);
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        signedIn("sns_2");
        PersonalInfoActivity info = personalInfo("小林");
        assertEquals("小林", text(info, R.id.tv_superior));
        click(info, R.id.personal_info_layout);
        final MemberPersonalInfoActivity edit = next(info, MemberPersonalInfoActivity.class);
        waitFor(() -> "阿芳".equals(text(edit, R.id.et_nick_name)));
        assertEquals("王芳", text(edit, R.id.et_actual_name));
        // The stored gender selects the female button when the form loads.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_female)).isChecked());

        click(edit, R.id.iv_avatar);
        pick(edit, PICTURE);
        // The first upload record names the openid that sent it and the filename that is later
        // saved as the avatar.
        JsonObject upload = server.store().list("account", "uploads").get(0).getAsJsonObject();
        assertEquals("sns_2", upload.get("openid").getAsString());
        type(edit, R.id.et_nick_name, "阿芳小店");
        click(edit, R.id.rb_male);
        click(edit, R.id.btn_modify);
        waitFor(edit::isFinishing);
        assertEquals("个人信息已保存", ShadowToast.getTextOfLatestToast().toString());
        JsonObject u = user("sns_2");
        assertEquals("阿芳小店", u.get("nickname").getAsString());
        // The saved avatar equals the upload's filename, so the picked picture reached the
        // profile.
        assertEquals(upload.get("filename").getAsString(), u.get("avatar").getAsString());
        // Choosing the male button saves gender "1".
        assertEquals("1", u.get("gender").getAsString());

        // Reopening the page reads the saved profile back from the server.
        final MemberPersonalInfoActivity again = open(MemberPersonalInfoActivity.class, title("个人信息"));
        waitFor(() -> "阿芳小店".equals(text(again, R.id.et_nick_name)));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_male)).isChecked());
    }

    @Test
    public void profileChecksRefusalsAndSignedOut() throws Exception {
        signedIn("sns_1");
        assertEquals("暂无上级", text(personalInfo(""), R.id.tv_superior));
        final MemberPersonalInfoActivity edit = open(MemberPersonalInfoActivity.class, title("个人信息"));
        waitFor(() -> "小林".equals(text(edit, R.id.et_nick_name)));
        type(edit, R.id.et_nick_name, "");
        // Checks run in order on a click, so an empty nickname is refused before the length rule
        // is tried.
        assertEquals("用户昵称不能为空", toastOf(edit, R.id.btn_modify));
        type(edit, R.id.et_nick_name, "小林");
        // Two characters fail the minimum of three Chinese characters.
        assertEquals("用户昵称不能低于3个汉字", toastOf(edit, R.id.btn_modify));
        // An empty picture is refused by the upload and the avatar stays as it was.
        click(edit, R.id.iv_avatar);
        pick(edit, new byte[0]);
        assertEquals("请选择要上传的图片", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(0, server.store().list("account", "uploads").size());

        // Opened with a null bundle; its save is the title bar's right text.
        ModifyNicknameActivity nickname = open(ModifyNicknameActivity.class, null);
        assertEquals("昵称不能为空", toastOf(nickname, R.id.tv_title_right_text));
        type(nickname, R.id.et_nickname, "林");
        // A single character fails the more-than-two rule.
        assertEquals("昵称必须大于两个字", toastOf(nickname, R.id.tv_title_right_text));

        // Clearing the openid signs out, and the edit page then starts the login screen instead of
        // loading.
        signedIn("");
        MemberPersonalInfoActivity signedOut = open(MemberPersonalInfoActivity.class, title("个人信息"));
        waitFor(() -> shadowOf(signedOut).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReferralCodePageSharesThroughWechat() {
        signedIn("sns_1");
        // The user as the mine tab holds it from its member.info call.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", "sns_1");
        // Fetches the user the way the mine tab does: the parameters go through
        // RequestUtils.splicingEncryptionString, and the data of the first emission is the user.
        UserInfoEntity userInfo = RxHttpUtils.createApi(ApiService.class)
                .getUserInfo(RequestUtils.splicingEncryptionString(app(), params)).blockingFirst().getData();
        Bundle bundle = new TitleResourceBuilder(app()).setBackIconRes(R.mipmap.icon_back).setTitleText("二维码")
                .setTitleRightImageRes(R.mipmap.icon_red_envelope_sharing).setPreviousName("返回").build();
        // The page reads the user from this serialized entity and not from the server, so its
        // phone comes from the fetch above.
        bundle.putSerializable("userInfo", userInfo);
        RecommendCodeActivity code = open(RecommendCodeActivity.class, bundle);
        assertEquals("13800000001", text(code, R.id.tv_phone));
        click(code, R.id.iv_title_right_image);
        // Tapping the share dialog's WeChat row must end with the failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_layout).performClick();
        waitForToast("分享失败");
    }

    @Test
    public void realNameVerificationWithItsIdPictures() throws Exception {
        signedIn("sns_1");
        PersonalInfoActivity info = personalInfo("");
        click(info, R.id.verified_layout);
        final VerifiedActivity verified = next(info, VerifiedActivity.class);
        frame();
        // Checks run in order: the name first, then the ID number's format, then the pictures.
        assertEquals("姓名不能为空", toastOf(verified, R.id.btn_submit));
        type(verified, R.id.et_name, "林小明");
        // Seventeen characters fail the format check, while the eighteen below, ending in a
        // lower-case x, pass it.
        type(verified, R.id.et_id_card, "11010519491231002");
        assertEquals("身份证号格式不正确", toastOf(verified, R.id.btn_submit));
        type(verified, R.id.et_id_card, "11010519491231002x");
        // With the format accepted, the first missing picture is the one reported.
        assertEquals("身份证正面照片不正确", toastOf(verified, R.id.btn_submit));

        // The three picture slots are filled in order front, back and handheld, and each pick is a
        // separate upload.
        for (int id : new int[]{R.id.iv_positive, R.id.iv_negative, R.id.iv_handheld_positive}) {
            click(verified, id);
            pick(verified, PICTURE);
        }
        click(verified, R.id.btn_submit);
        waitFor(verified::isFinishing);
        JsonObject done = user("sns_1").getAsJsonObject("realapprove");
        // The lower-case x is saved upper-cased.
        assertEquals("11010519491231002X", done.get("identity_id").getAsString());
        // The handheld picture, picked third, is stored as upload 3.
        assertEquals("images/upload/3.png", done.get("hand_front_photo").getAsString());

        final VerifiedActivity again = open(VerifiedActivity.class, title("实名认证"));
        waitFor(() -> "林小明".equals(text(again, R.id.et_name)));
        // Once verified, the page shows the saved data read-only and hides the submit button.
        assertFalse(again.findViewById(R.id.et_id_card).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }
}

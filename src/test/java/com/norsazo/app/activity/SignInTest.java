/*
 * Walks the sign-in routes against the server store: password sign-in, registration, sign-in by
 * SMS code, password reset and WeChat sign-in with phone binding. Every route ends with the openid
 * the app saves through SPUtils, which the tests compare with the user's openid in the store.
 * Codes are never guessed but read from the store once the app has asked the server for them, the
 * image code for registration and the SMS code per phone. Each flow that sets a password proves it
 * by signing in with it afterwards.
 */
package com.norsazo.app.activity;

import android.view.View;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends ServerTestBase {

    /**
     * Starts a fresh login screen, fills both fields and presses login, leaving the caller to wait
     * for the outcome, since the answer arrives later.
     */
    private LoginActivity signIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user_name, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void signInStoresTheOpenidAndOpensTheMainWindow() {
        final LoginActivity login = signIn("13800000001", "abc12345");
        waitFor(() -> "sns_1".equals(SPUtils.getOpenid(login)));
        // Once the openid is saved, the login screen starts the main window.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrEmptyPhoneDoNotSignIn() {
        final LoginActivity login = signIn("13800000001", "wrong123");
        // A wrong password brings a non-empty toast and leaves the openid empty.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !"".equals(ShadowToast.getTextOfLatestToast().toString()));
        assertEquals("", SPUtils.getOpenid(login));

        LoginActivity empty = signIn("", "abc12345");
        // An empty phone is refused on the spot with the app's own hint, so no wait is needed.
        assertEquals(empty.getString(R.string.tv_user_name_error_hint), ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void aNewUserRegistersAndThenSignsIn() {
        final String mobile = "13900000009";
        LoginActivity login = start(LoginActivity.class);
        // The title bar's right text opens registration.
        click(login, R.id.tv_title_right_text);
        final RegistrationActivity registration = next(login, RegistrationActivity.class);

        // The image code exists only after the registration screen has asked for it, so typing
        // waits until the store holds one.
        waitFor(() -> server.store().imgCode() != null);
        type(registration, R.id.et_phone, mobile);
        type(registration, R.id.et_verification_code, server.store().imgCode());
        click(registration, R.id.btn_send_code);
        waitFor(() -> server.store().smsCode(mobile) != null);
        // Sending the SMS code reveals the form's second step.
        assertEquals(View.VISIBLE, registration.findViewById(R.id.second_step_layout).getVisibility());

        type(registration, R.id.et_sms_code, server.store().smsCode(mobile));
        click(registration, R.id.btn_submit_code);
        type(registration, R.id.et_password, "pass1234");
        type(registration, R.id.et_confirm_password, "pass1234");
        click(registration, R.id.btn_submit_password);
        // Registration is done when the store holds a user for the phone and the screen closes.
        waitFor(() -> server.store().userByMobile(mobile) != null && registration.isFinishing());

        final LoginActivity again = signIn(mobile, "pass1234");
        // The openid is one the server assigned, so it is read from the store rather than
        // predicted.
        final String openid = server.store().userByMobile(mobile).get("openid").getAsString();
        waitFor(() -> openid.equals(SPUtils.getOpenid(again)));
    }

    @Test
    public void signInByCode() {
        final QuickLogonActivity quick = start(QuickLogonActivity.class);
        type(quick, R.id.et_phone, "13800000002");
        click(quick, R.id.btn_get_code);
        waitFor(() -> server.store().smsCode("13800000002") != null);
        type(quick, R.id.et_code, server.store().smsCode("13800000002"));
        click(quick, R.id.btn_login);
        // The code route signs in the existing user of this phone.
        waitFor(() -> "sns_2".equals(SPUtils.getOpenid(quick)));
    }

    @Test
    public void resetPasswordThenSignInWithTheNewOne() {
        final String mobile = "13800000001";
        final ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, mobile);
        click(forget, R.id.btn_get_code);
        waitFor(() -> server.store().smsCode(mobile) != null);
        type(forget, R.id.et_verification_code, server.store().smsCode(mobile));
        type(forget, R.id.et_new_password, "newpass99");
        type(forget, R.id.et_confirm_password, "newpass99");
        click(forget, R.id.btn_submit);
        // The screen closes on success, and signing in with the new password below proves it was
        // saved.
        waitFor(forget::isFinishing);

        final LoginActivity login = signIn(mobile, "newpass99");
        waitFor(() -> "sns_1".equals(SPUtils.getOpenid(login)));
    }

    @Test
    public void weChatSignInBindsAPhoneThenSignsInStraightAway() {
        final String mobile = "13900000008";
        LoginActivity login = start(LoginActivity.class);
        // WeChat sign-in for an unbound account opens the phone-binding page showing the WeChat
        // name.
        click(login, R.id.iv_wechat_login);
        final ThirdPartyLoginConfirmActivity bind = next(login, ThirdPartyLoginConfirmActivity.class);
        assertEquals("微信用户", ((TextView) bind.findViewById(R.id.tv_user_name)).getText().toString());

        type(bind, R.id.et_phone, mobile);
        click(bind, R.id.btn_get_code);
        waitFor(() -> server.store().smsCode(mobile) != null);
        // The right code with a digit appended is a wrong code.
        type(bind, R.id.et_code, server.store().smsCode(mobile) + "0");
        type(bind, R.id.et_password, "pass1234");
        click(bind, R.id.btn_login);
        waitForToast("验证码错误");
        // The phone of an existing account is refused as bound elsewhere, and this answer comes
        // even while the code field still holds the wrong code.
        type(bind, R.id.et_phone, "13800000001");
        click(bind, R.id.btn_login);
        waitForToast("该手机号已绑定其他账号");

        type(bind, R.id.et_phone, mobile);
        type(bind, R.id.et_code, server.store().smsCode(mobile));
        click(bind, R.id.btn_login);
        waitFor(bind::isFinishing);
        final String openid = server.store().userByMobile(mobile).get("openid").getAsString();
        // Binding signs the new user in at once, without a separate sign-in.
        assertEquals(openid, SPUtils.getOpenid(bind));

        // Clearing the openid signs out, and since the WeChat account now has a phone, the next
        // WeChat tap signs in without the binding page and opens the main window.
        SPUtils.setOpenid(bind, "");
        final LoginActivity again = start(LoginActivity.class);
        click(again, R.id.iv_wechat_login);
        waitFor(() -> openid.equals(SPUtils.getOpenid(again)));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

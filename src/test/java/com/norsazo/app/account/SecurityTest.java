/*
 * Tests the security settings screen and the pages it opens: login and pay password changes, the
 * version check, the cache size and its clearing, and signing out. The login password page sends
 * its form to the server, which checks the phone against the signed-in account and the old
 * password before saving, and a new password is then proved by signing in with it. The version
 * tests fix the installed version name and change the server's latest version in the store to
 * drive both the up-to-date and the update answers. Dialog buttons are pressed through their text.
 */
package com.norsazo.app.account;

import com.norsazo.app.R;
import com.norsazo.app.activity.ForgotPayPwdActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.ModifyPasswordActivity;
import com.norsazo.app.activity.SecuritySettingsActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityTest extends AccountTestBase {

    /** The security settings as the mine tab's settings icon opens them for the signed-in user. */
    private static SecuritySettingsActivity settings(String openid) {
        // Signs in first, so the screen opens for that user.
        signedIn(openid);
        return open(SecuritySettingsActivity.class, title("安全设置"));
    }

    /**
     * Both password rows open the same page class, so the row passed in decides which form the
     * test fills.
     */
    private static ModifyPasswordActivity passwordPage(SecuritySettingsActivity settings, int row) {
        click(settings, row);
        return next(settings, ModifyPasswordActivity.class);
    }

    /**
     * Types the four fields in the form's order and then presses save.
     */
    private static void fill(ModifyPasswordActivity page, String mobile, String old, String password, String confirm) {
        type(page, R.id.et_phone, mobile);
        type(page, R.id.et_original_pwd, old);
        type(page, R.id.et_new_pwd, password);
        type(page, R.id.et_confirm_pwd, confirm);
        click(page, R.id.btn_save);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void changeTheLoginPasswordThenSignInWithIt() {
        final ModifyPasswordActivity page = passwordPage(settings("sns_1"), R.id.modify_login_pwd_layout);
        fill(page, "13800000001", "abc12345", "newpass88", "newpass88");
        waitFor(page::isFinishing);
        assertEquals("密码修改成功", toast());
        // The store holds the password as typed, so the new one can be read straight back.
        assertEquals("newpass88", user("sns_1").get("password").getAsString());

        signedIn("");
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user_name, "13800000001");
        type(login, R.id.et_password, "newpass88");
        click(login, R.id.btn_login);
        // Success shows as the stored openid turning to this user's.
        waitFor(() -> "sns_1".equals(SPUtils.getOpenid(login)));
    }

    @Test
    public void passwordChecksRefusalsAndThePayPasswordPages() {
        SecuritySettingsActivity settings = settings("sns_1");
        final ModifyPasswordActivity page = passwordPage(settings, R.id.modify_login_pwd_layout);
        // With every field empty, the phone is the first one checked.
        fill(page, "", "", "", "");
        assertEquals("注册手机号不能为空", toast());
        fill(page, "13800000001", "abc12345", "newpass88", "newpass89");
        // A confirmation differing by one character is refused with the app's own mismatch string.
        assertEquals(page.getString(R.string.tv_inconsistent_hint), toast());
        fill(page, "13800000001", "wrong123", "newpass88", "newpass88");
        // The server refuses the wrong old password, and its answer arrives as a toast later,
        // hence the wait.
        waitForToast("原密码错误");
        fill(page, "13800000002", "abc12345", "newpass88", "newpass88");
        // The phone of another account is refused even with the right old password.
        waitForToast("手机号与当前账号不符");
        assertEquals("abc12345", user("sns_1").get("password").getAsString());
        // None of the refusals saves the password or closes the page.
        assertFalse(page.isFinishing());

        // The pay password pages check their input but the app sends no pay password call.
        ModifyPasswordActivity pay = passwordPage(settings, R.id.modify_pay_pwd_layout);
        fill(pay, "13800000001", "abc12345", "pay12345", "pay12345");
        frame();
        assertFalse(pay.isFinishing());
        assertEquals("abc12345", user("sns_1").get("password").getAsString());
        click(settings, R.id.forgot_pay_pwd);
        next(settings, ForgotPayPwdActivity.class);
        click(settings, R.id.set_pay_pwd_layout);
        next(settings, ForgotPayPwdActivity.class);
    }

    @Test
    public void versionCheckCacheSizeAndSignOut() throws Exception {
        // The build's manifest names no version; the installed app is taken to be 1.0.0.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.0.0";
        File cached = new File(app().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2 << 20 is 2,097,152 bytes, exactly 2 MB, which the size row shows as "2MB".
            out.write(new byte[2 << 20]);
        }
        SecuritySettingsActivity settings = settings("sns_1");
        // The version row prefixes the installed version name set above.
        assertEquals("当前版本号V 1.0.0", text(settings, R.id.tv_version_code));
        assertEquals("2MB", text(settings, R.id.tv_clear_local_cache));

        click(settings, R.id.monitoring_version_layout);
        // Server and app are both at 1.0.0, so no update is offered.
        waitForToast("当前应用已经是最新版本");
        // Raising the server's version to 1.0.1 makes the next check offer an update along with
        // its notes.
        server.store().area("account").getAsJsonObject("version").addProperty("versions", "1.0.1");
        click(settings, R.id.monitoring_version_layout);
        waitFor(() -> shows(settings, "最新版本号：V 1.0.1"));
        assertTrue(shows(settings, "修复已知问题，提升稳定性。"));

        click(settings, R.id.clear_local_cache_layout);
        // Clearing needs the dialog's confirm, after which the row reads 0KB and the file is gone.
        clickText(settings, "确认");
        assertEquals("本地缓存已清除", toast());
        assertEquals("0KB", text(settings, R.id.tv_clear_local_cache));
        assertFalse(cached.exists());

        click(settings, R.id.btn_sign_out);
        clickText(settings, "确认");
        // Signing out empties the stored openid and starts the login screen.
        assertEquals("", SPUtils.getOpenid(settings));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVersionWithATwoDigitPartIsNewerAndLeavingReleasesTheDownloadService() {
        // Version parts compare as numbers, 10 above 9, whereas a text compare would put "1.10.0"
        // before "1.9.0".
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.9.0";
        server.store().area("account").getAsJsonObject("version").addProperty("versions", "1.10.0");
        signedIn("sns_1");
        // The controller is kept so the screen can be taken through pause, stop and destroy
        // afterwards.
        ActivityController<SecuritySettingsActivity> controller = Robolectric.buildActivity(SecuritySettingsActivity.class).setup();
        click(controller.get(), R.id.monitoring_version_layout);
        waitFor(() -> shows(controller.get(), "最新版本号：V 1.10.0"));
        controller.pause().stop().destroy();
        // After destroy no bound service connection remains, so any service the check bound is
        // released by then.
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }
}

package com.norsazo.app.account;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account screens' tests: the callers' title bundles, texts on screen, picked images. */
abstract class AccountTestBase extends ServerTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as the user with this openid, the way sign-in stores it. */
    static void signedIn(String openid) {
        SPUtils.setOpenid(app(), openid);
    }

    JsonObject user(String openid) {
        return server.store().userByOpenid(openid);
    }

    /** The title bundle the callers pass (back icon, title, "返回"). */
    static Bundle title(String title) {
        return new TitleResourceBuilder(app()).setBackIconRes(R.mipmap.icon_back).setTitleText(title)
                .setPreviousName(app().getString(R.string.tv_return)).build();
    }

    /** Starts the screen as XFBaseActivity.intoActivity does. */
    static <T extends Activity> T open(Class<T> activity, Bundle bundle) {
        Intent intent = new Intent(app(), activity).putExtra("bundle", bundle);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Lets the screen lay out (lists fill their rows on a frame). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The shown text view with this text in the activity or, failing that, the latest dialog. */
    static TextView find(Activity activity, String text) {
        frame();
        TextView v = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return v != null || dialog == null || !dialog.isShowing() ? v : find(dialog.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first view of this class in the tree. */
    static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    /** Clicks the view showing this text, or the list row holding it. */
    static void clickText(Activity activity, String text) {
        View v = find(activity, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        frame();
    }

    /** Clicks and answers the toast shown last. */
    static String toastOf(Activity activity, int id) {
        click(activity, id);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the screen's last image picker request with one picked file of these bytes. */
    static void pick(Activity activity, byte[] bytes) throws IOException {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity(); // the same picker start: no later wait for a screen may take it
        shadowOf(activity).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitFor(() -> !shows(activity, "上传中..."));
    }
}

package com.norsazo.app.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.fragment.OfflineFragment;
import com.norsazo.app.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The nearby tab's tests: user 1 signed in, located at shop 1 in Shenzhen, on a screen tall
 * enough that every list row is laid out.
 */
@Config(qualifiers = "w360dp-h4000dp")
abstract class NearbyTestBase extends ServerTestBase {

    @Before
    public void signInAndLocate() {
        System.setProperty("standin.location", "22.540503,113.934528,深圳市,南山区科技园");
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), "sns_1");
        // Sales counts add the paid orders: start from none, whatever other areas seed.
        empty(orders());
    }

    @After
    public void forgetLocation() {
        System.clearProperty("standin.location");
    }

    /** The screen as the caller starts it: extras in the "bundle" extra. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The main window's nearby tab. */
    static View nearbyTab(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no nearby tab");
    }

    /** The texts of the shown views, in order, separated by " | ". */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " | " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text and none of the absent ones. */
    static void waitForText(Activity activity, String text, String... absent) {
        try {
            waitFor(() -> texts(activity).contains(text) && Arrays.stream(absent).noneMatch(texts(activity)::contains));
        } catch (AssertionError e) {
            throw new AssertionError(text + " (without " + Arrays.toString(absent) + ") not in " + texts(activity), e);
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the list row holding it when it sits in a list. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)
                && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the text and opens the screen that the click started. */
    static <T extends Activity> T tap(Activity from, String text, Class<T> to) {
        clickText(from, text);
        return next(from, to);
    }

    /** Types into the field and presses the keyboard's search key. */
    static void search(Activity activity, int field, String text) {
        EditText et = activity.findViewById(field);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    JsonArray orders() {
        return server.store().list("orders", "list");
    }

    JsonObject lastOrder() {
        return orders().get(orders().size() - 1).getAsJsonObject();
    }
}

/*
 * Shared Robolectric helpers for the mall tests. Before each test the shared preferences hold
 * openid "sns_1", so the app acts as the user that the server's store finds by that openid. Tests
 * open an activity with open and bundle, then drive it through its shown view tree. findText walks
 * the views depth first, and the wait and click helpers retry until a text appears, then click and
 * idle the main looper so posted work has run before the next assertion. user1 and lastOrder read
 * back what the app wrote to the server's store.
 */
package com.norsazo.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mall tests: user 1 signed in, finding and clicking shown texts. */
public abstract class MallTestBase extends ServerTestBase {

    @Before
    public void signIn() {
        // JUnit runs a superclass's @Before methods before a subclass's own, so a test that needs
        // another user must set its openid after this one, as PickersTest does with "sns_2".
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), "sns_1");
    }

    /** Starts the activity with the "bundle" extra, as XFBaseActivity.intoActivity does. */
    protected static <T extends Activity> T open(Class<T> activity, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and onCreate's work has begun when it is returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        // Reads the arguments as key and value pairs; with an odd count the last key is dropped,
        // e.g. bundle("a", "1", "b") holds only a=1.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    /** The shown text view whose text contains the string, or null. */
    protected static TextView findText(View v, String text) {
        return find(v, text, false);
    }

    /**
     * Searches depth first, a parent before its children and the children in index order, and the
     * first match in that order wins. Only views that report isShown count, so a text in a hidden
     * tab or under a GONE parent is skipped. With exact the whole text must be equal; otherwise a
     * substring is enough.
     */
    private static TextView find(View v, String text, boolean exact) {
        if (v instanceof TextView && v.isShown()) {
            String s = ((TextView) v).getText().toString();
            if (exact ? s.equals(text) : s.contains(text)) {
                return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Returns the view of the first attached support fragment of that class, or fails the test;
     * the view is null if the fragment has not created it yet.
     */
    protected static View fragmentView(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static TextView waitForText(Activity a, String text) {
        waitFor(() -> findText(a.getWindow().getDecorView(), text) != null);
        // The text is looked up again because the wait condition only reports whether it is
        // present.
        return findText(a.getWindow().getDecorView(), text);
    }

    /** Waits until the list, scrolled to its last row, shows the text. */
    protected static void waitForRow(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> {
            // Scrolls to the last row on every try so that rows appended by loading more get
            // bound, and idles the looper so layout and any queued responses run before the
            // search.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            return findText(rv, text) != null;
        });
    }

    /** Clicks the nearest view holding the text that takes clicks (a row or the view itself). */
    protected static void clickText(Activity a, String text) {
        waitFor(() -> find(a.getWindow().getDecorView(), text, true) != null);
        View v = find(a.getWindow().getDecorView(), text, true);
        // Climbs from the matching text view to the first ancestor with a click listener, so a
        // text inside a clickable row clicks the row; the text must sit inside some clickable
        // view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles the main looper so the work posted by the click, such as starting a request or
        // finishing, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id inside the row that shows the text. */
    protected static void clickInRow(Activity a, String text, int id) {
        View v = waitForText(a, text);
        // Climbs until an ancestor contains a view with the id, taking that ancestor as the row;
        // findViewById then returns the first such view inside it.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JsonObject user1() {
        return server.store().userByOpenid("sns_1");
    }

    protected JsonObject lastOrder() {
        // The last element of the store's orders list is the most recently added order. The
        // assertion fails the test on an empty list instead of indexing at -1.
        int n = server.store().list("orders", "list").size();
        assertTrue("no order", n > 0);
        return server.store().list("orders", "list").get(n - 1).getAsJsonObject();
    }

    protected static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }
}

/*
 * Holds the static helpers the promotion tests share. They read what the screens show, bind and
 * tap recycler rows, tap dialog entries, find fragments, set private fields and look rows up in
 * the store. Reading and tapping both rely on the R.id.recycler_view list under the view passed
 * in. Every tap idles the main looper before returning, so a test can check the result right away.
 */
package com.norsazo.app.promotion;

import android.app.Activity;
import android.app.Dialog;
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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** What the promotion tests share: reading lists and texts off the screens and tapping rows and dialogs. */
abstract class PromotionTestBase extends ServerTestBase {

    /**
     * The screens read the signed-in user from this openid, so it is set before a screen is
     * started.
     */
    static void signIn(String openid) {
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), openid);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The visible texts under the view. */
    static List<String> texts(View view) {
        // Walks the tree depth first, parent before children, and skips any subtree whose root is
        // not VISIBLE. For a visible layout holding "a" and a hidden "b", the result is ["a"].
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Needs a text view whose whole text equals the text. A view showing "2.00元" would not match
     * "2.00".
     */
    static void waitForText(View view, String text) {
        waitFor(() -> texts(view).contains(text));
    }

    /** The text each row of the view's list shows in the given view, all rows bound, in order. */
    @SuppressWarnings("unchecked")
    static List<String> column(View view, int textId) {
        // Uses the first recycler view with this id under the view.
        RecyclerView list = view.findViewById(com.norsazo.app.R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for each adapter position instead of reading
            // laid-out rows. Rows off screen still count, so an adapter of 3 items gives 3 strings
            // in adapter order.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Taps the row (childId 0) or a view in it. */
    static void tapRow(View view, int position, int childId) {
        RecyclerView list = view.findViewById(com.norsazo.app.R.id.recycler_view);
        // Measures and lays out the list at 720 by 2000 pixels, so holders exist for the first
        // rows. A position whose row falls below that height has no holder, and the next line then
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text (or its clickable parent) in the dialog shown last. */
    static void tapInDialog(String text) {
        // Uses the dialog Robolectric saw shown last, so tapping in an older dialog is not
        // possible here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapText(dialog.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapText(View view, String text) {
        // Matches whole text only. From the matching view it climbs to the nearest ancestor with a
        // click listener, because the clickable part is often the row around the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Stops at the first match in depth-first order, so only one view is clicked even when
            // a text appears twice.
            if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Only the support manager's own fragments are searched, in the order it returns them.
        // Child fragments of those fragments are not included.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
        }
        return out;
    }

    /** Sets a private field: stands in for a picture upload, which is another area's route. */
    static void setField(Object target, String name, Object value) {
        try {
            // getDeclaredField finds only fields declared on the object's own class, not inherited
            // ones. A missing name becomes an AssertionError that fails the test.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    JsonObject row(String list, String field, String value) {
        // Looks in the store's "promotion" area. The tests expect null when no entry has that
        // field value, for example after a delete.
        return Store.find(server.store().list("promotion", list), field, value);
    }
}

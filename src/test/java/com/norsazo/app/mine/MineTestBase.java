package com.norsazo.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.activity.EvaluationActivity;
import com.norsazo.app.adapter.XFBaseTableLayoutAdapter;
import com.norsazo.app.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's tests: user 1 signed in, a tall screen so that whole lists are laid out. */
@Config(qualifiers = "h2000dp")
public abstract class MineTestBase extends ServerTestBase {

    @Before
    public void signIn() {
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_1");
    }

    /** Opens a screen the way XFBaseActivity.intoActivity does: the extras in a "bundle" extra. */
    protected static <T extends Activity> T open(Class<T> activity, Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                bundle.putInt((String) extras[i], (Integer) extras[i + 1]);
            } else {
                bundle.putString((String) extras[i], (String) extras[i + 1]);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.application, activity).putExtra("bundle", bundle);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The page of a tabbed screen, after switching to it. */
    protected static View tab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.base_tab_view_pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((XFBaseTableLayoutAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The view showing exactly this text (shown or not), or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        TextView view = find(root, text);
        return view != null && view.isShown();
    }

    /** The list row holding this text. */
    protected static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with this text in the latest dialog. */
    protected static void confirm(String button) {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    /** Reloads a list page (as the screen does after its own writes). */
    protected static void refresh(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh)).autoRefresh();
    }

    /** Waits until the page's list holds rows (a refresh empties it first) and shows the text. */
    protected static void waitForRow(View page, String text) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(page, text));
    }

    /** Taps the rating bar's n-th star. */
    protected static void rate(Activity evaluation, int stars) {
        View bar = evaluation.findViewById(R.id.rating_bar);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * (stars - 0.5f) / 5, 1, 0));
    }

    /** On the evaluation screen the list opened: writes, rates and sends; the order is marked and the comment kept. */
    protected void evaluate(Activity list, String orderId, String merchid) {
        EvaluationActivity evaluation = next(list, EvaluationActivity.class);
        type(evaluation, R.id.et_evaluation_content, "东西不错，物流也快。");
        rate(evaluation, 4);
        click(evaluation, R.id.tv_title_right_text);
        waitForToast("评价成功");
        assertEquals("1", Store.str(order(orderId), "iscomment"));
        JsonObject comment = server.store().list("mine", "comments").get(0).getAsJsonObject();
        assertEquals("4", Store.str(comment, "score"));
        assertEquals(merchid, Store.str(comment, "merchid"));
    }

    protected JsonObject order(String id) {
        return Store.find(server.store().list("orders", "list"), "id", id);
    }

    /** The extras the screen passed to the one it opened last, checking its class. */
    protected static Bundle opened(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle");
    }
}

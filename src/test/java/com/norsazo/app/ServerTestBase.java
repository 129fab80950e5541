package com.norsazo.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import standin.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in shop server on a free loopback port for each test and points the app's
 * hosts at it through the standin.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        System.setProperty("standin.server", server.getUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("standin.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Waits until a toast with this text has been shown. */
    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Opens the screen (with its callers' "bundle" extra) while the server holds its replies, closes
     * it, then lets the replies arrive. Returns what RxJava reported meanwhile, such as a reply that
     * touched the closed screen's views.
     */
    protected List<Throwable> errorsAfterLeaving(Class<? extends Activity> screen, Bundle bundle) {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        synchronized (server.store()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
            Robolectric.buildActivity(screen, intent).setup().pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        RxJavaPlugins.reset();
        return errors;
    }

    protected static void empty(JsonArray rows) {
        while (rows.size() > 0) {
            rows.remove(0);
        }
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /**
     * Waits for the next screen of the app that is started and opens it, checking its class. Asks
     * to the system (a permission request) are passed over.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent;
        do {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags up on the SmartRefreshLayout and lets go: a load-more pull. */
    protected static void pullUp(View smartRefresh) {
        smartRefresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        smartRefresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /**
     * Waits for the page's list to show its first page of this many rows, scrolls to its end, and
     * returns its row count once more rows have come.
     */
    protected static int rowsAfterLoadingMore(View page, int firstPage) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == firstPage);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        return list.getAdapter().getItemCount();
    }

    /** Clicks, then runs the main looper (ButterKnife takes one click a frame). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

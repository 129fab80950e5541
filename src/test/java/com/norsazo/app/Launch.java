/*
 * Walks the app's start path without assertions. It turns the launch intent into an activity class
 * by reflection, then for up to ten rounds idles the main looper for three simulated seconds and
 * builds whatever activity was started last. A round with no started activity ends the walk. The
 * server is stopped in finally even if a screen throws.
 */
package com.norsazo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in server, launches the manifest's launcher
 * activity in Robolectric, follows the screens it opens while its timers run out, and prints the
 * screen it reached with the texts it shows. Run alone (mvn test -Dtest=Launch); not a test of
 * the suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        ShopServer server = ShopServer.start(0);
        // Set before any activity is built so the app's hosts read this server's address.
        System.setProperty("standin.server", server.getUrl());
        System.out.println("stand-in server at " + server.getUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Caps the walk at ten screens, so screens that keep opening each other cannot loop
            // forever.
            for (int step = 0; step < 10; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // An implicit request has no class to build; it is printed, and it still uses up
                // one of the ten rounds.
                if (next.getComponent() == null) {
                    System.out.println("it asks the system for: " + next);
                    continue;
                }
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("screen: " + activity.getClass().getName());
            // Starts at the decor view so texts outside the content view, such as a title bar, are
            // printed too.
            printTexts(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, so texts inside a GONE container are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; the hint is printed in brackets only for an empty field.
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

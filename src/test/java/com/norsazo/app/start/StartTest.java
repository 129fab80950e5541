/*
 * Covers start-up and the main window. The splash hands over to the main window after a delay, and
 * the bottom tabs move the pager. Back pressed twice exits, the signed-in user's location is sent,
 * and a scanned store code opens payment to that store. A newer server version offers an update
 * that the download service fetches, and closing the window unbinds that service. Location and
 * server data come from the "standin.location" property and the test server's store.
 */
package com.norsazo.app.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.activity.AccountBalancePayActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.ScannerActivity;
import com.norsazo.app.activity.SplashActivity;
import com.norsazo.app.service.DownloadService;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.widget.TabContainerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    @Test
    public void theSplashOpensTheMainWindowWhoseTabsSwitchThePages() {
        SplashActivity splash = start(SplashActivity.class);
        // Moves the main looper's clock 2100 ms ahead, so work the splash posted for later runs
        // and starts the main window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        TabContainerView tabs = main.findViewById(R.id.tab_container_view);
        ViewPager pages = main.findViewById(R.id.viewpager_tab);
        // Counts down from 3 so every step changes the page. Starting at 0 could pass on the
        // pager's default item without any switch.
        for (int page = 3; page >= 0; page--) {
            tabs.setCurrentPage(page);
            assertEquals(page, pages.getCurrentItem());
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = start(MainActivity.class);
        // The first back press shows the exit hint and keeps the window open. The second press
        // follows with no time advanced and finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.tv_exit_app_hint), ShadowToast.getTextOfLatestToast().toString());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMainWindowReportsTheSignedInUsersLocation() {
        System.setProperty("standin.location", "22.540503,113.934528,深圳市,南山区科技园");
        try {
            SPUtils.setOpenid(RuntimeEnvironment.getApplication(), "sns_1");
            start(MainActivity.class);
            // The store gets "lat" once the report arrives. Only then is "lng" compared with the
            // longitude from the property.
            waitFor(() -> server.store().userByOpenid("sns_1").has("lat"));
            assertEquals("113.934528", server.store().userByOpenid("sns_1").get("lng").getAsString());
        } finally {
            System.clearProperty("standin.location");
        }
    }

    @Test
    public void aScannedStoreCodeOpensThePaymentToThatStore() {
        MainActivity main = start(MainActivity.class);
        ScannerActivity.gotoActivity(main);
        // The scanner is started for a result. The test answers it with RESULT_OK and a scanned
        // URL whose "spid" parameter is 1.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra("SCAN_RESULT", "https://shop.example/app/ewei_shopv2_api.php?i=1&r=store.merch.qrcode&spid=1"));
        AccountBalancePayActivity pay = next(main, AccountBalancePayActivity.class);
        // The payment screen must receive that spid as "mSpid" inside its "bundle" extra.
        assertEquals("1", pay.getIntent().getBundleExtra("bundle").getString("mSpid"));
    }

    @Test
    public void aNewerVersionOnTheServerOffersAnUpdateThatTheDownloadServiceFetches() {
        // Sets the server's "versions" field to 1.1.0 before the main window starts, so the
        // version check that the update dialog depends on sees it.
        server.store().area("account").getAsJsonObject("version").addProperty("versions", "1.1.0");
        Application app = RuntimeEnvironment.getApplication();
        // Creates the service itself and registers its binder, so when the main window binds to
        // DownloadService it gets this instance.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(null));
        start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("最新版本号：V 1.1.0", ((TextView) update.findViewById(R.id.tv_version_number)).getText().toString());
        update.findViewById(R.id.tv_update).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download request must be queued after the update is tapped, and it must
        // point at the package URL.
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://shop.example/app/norsazo-1.0.0.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void closingTheMainWindowReleasesTheDownloadService() {
        // Runs the full lifecycle through destroy. No bound service connection may remain
        // afterwards.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }
}

/*
 * Opens the main window on page index 3, the mine tab, and checks that each entry starts the
 * expected screen with the expected extras, or sign-in when no openid is saved. Grid entries are
 * triggered through performItemClick with the grid's child view at the position.
 */
package com.norsazo.app.mine;

import android.widget.GridView;

import com.norsazo.app.R;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MyCollectionActivity;
import com.norsazo.app.activity.OnlineOrderActivity;
import com.norsazo.app.activity.UserAccountActivity;
import com.norsazo.app.activity.UserCouponActivity;
import com.norsazo.app.activity.UserGeneralOrderActivity;
import com.norsazo.app.activity.UserGroupOrderActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The mine tab of the main window: its entries open their screens, or sign-in when signed out. */
public class MineTabTest extends MineTestBase {

    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        main.goToPage(3);
        return main;
    }

    private static void pick(MainActivity main, int grid, int position) {
        GridView view = main.findViewById(grid);
        // The position is passed both as the position and as the row id.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        MainActivity main = mineTab();
        click(main, R.id.overage_layout);
        assertEquals("账户余额", opened(main, UserAccountActivity.class).getString("TitleText"));
        click(main, R.id.card_coupon_layout);
        opened(main, UserCouponActivity.class);
        pick(main, R.id.order_grid_view, 0);
        // The first order entry opens the order screen on tab 1, awaiting payment.
        assertEquals(1, opened(main, OnlineOrderActivity.class).getInt("selectedTab"));
        pick(main, R.id.offline_grid_view, 0);
        assertEquals("ordinary", opened(main, UserGeneralOrderActivity.class).getString("mType"));
        pick(main, R.id.offline_grid_view, 1);
        opened(main, UserGroupOrderActivity.class);
        pick(main, R.id.menu_grid_view, 0);
        opened(main, MyCollectionActivity.class);
    }

    @Test
    public void signedOutTheEntriesOpenSignIn() {
        // An empty openid counts as signed out.
        SPUtils.setOpenid(RuntimeEnvironment.application, "");
        MainActivity main = mineTab();
        // Draining every start recorded so far leaves only what each click below starts for
        // opened() to check.
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
            continue; // what the other tabs opened on start
        }
        click(main, R.id.overage_layout);
        opened(main, LoginActivity.class);
        // The third order entry also requires sign-in.
        pick(main, R.id.order_grid_view, 2);
        opened(main, LoginActivity.class);
    }
}

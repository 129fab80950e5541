/*
 * Exercises the promotion centre fragment inside the main window, reached from the own-promotions
 * screen or started with the "promote" type. It searches, switches category tabs, uses the
 * drop-down menu's sort and filter lists and the price and rebate filter, then shares a row.
 * Expected titles are compared as whole ordered lists, so each change's reload is awaited before
 * the next change. The @Before signs in as sns_1 and sets the "standin.location" property, and the
 * @After clears it.
 */
package com.norsazo.app.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.norsazo.app.R;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MyPromotionActivity;
import com.norsazo.app.activity.PromotionProductDetailsActivity;
import com.norsazo.app.fragment.PromotionCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

public class PromotionCentreTest extends PromotionTestBase {

    private static final String NOODLES = "招牌牛肉面 分享赚佣金";
    private static final String ROSES = "红玫瑰11枝 送给她";
    private static final String CRISPS = "乐事薯片 分享有礼";

    @Before
    public void atTheConvenienceStore() {
        signIn("sns_1");
        // Only two comma-separated numbers are given here. The @After clears the property so other
        // tests start without a location.
        System.setProperty("standin.location", "22.540503,113.934528");
    }

    @After
    public void clearLocation() {
        System.clearProperty("standin.location");
    }

    /**
     * Starts the main window the way a caller that wants the promotion centre does: the "mType"
     * value "promote" inside the "bundle" extra.
     */
    private static MainActivity promote() {
        Bundle bundle = new Bundle();
        bundle.putString("mType", "promote");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View centre(MainActivity main) {
        // Takes the first promotion centre fragment. get(0) throws when the window holds none,
        // which fails the test.
        return fragments(main, PromotionCenterFragment.class).get(0).getView();
    }

    /**
     * Compares the whole ordered list, so the same titles in another order keep waiting. CRISPS,
     * ROSES, NOODLES differs from ROSES, NOODLES, CRISPS.
     */
    private static void waitForTitles(View centre, String... titles) {
        List<String> want = Arrays.asList(titles);
        waitFor(() -> want.equals(column(centre, R.id.tv_product_name)));
    }

    /** Opens the drop-down menu's tab and picks the item of its list. */
    private static void pick(View centre, int tab, int item) {
        // Walks the drop-down menu's children by index. Child 0 holds the tab headers. Child 2's
        // child 2 holds one list per tab, in the same order as the headers.
        ViewGroup menu = centre.findViewById(R.id.drop_down_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab).performClick();
        // The tab's header is clicked first so that its list is the one picked from. Tab 0 picks
        // from the first list.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(tab);
        // No row view is passed, and the position doubles as the id. Tab 0 item 1 turns the
        // default order into ROSES, NOODLES, CRISPS.
        list.performItemClick(null, item, item);
    }

    /**
     * Fills both fields and confirms. Empty strings clear the filter, as the test's return to the
     * three titles shows.
     */
    private static void filter(View centre, String minBonus, String maxPrice) {
        ((EditText) centre.findViewById(R.id.et_min_rebate)).setText(minBonus);
        ((EditText) centre.findViewById(R.id.et_max_price)).setText(maxPrice);
        centre.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void myPromotionsLeadToTheCentreWhichSearchesFiltersAndShares() {
        // The own-promotions screen shows the inviter's name and the amount 2.00 before the
        // promote button leads to the centre.
        MyPromotionActivity mine = start(MyPromotionActivity.class);
        waitForText(root(mine), "阿芳");
        assertTrue(texts(root(mine)).contains("2.00"));
        click(mine, R.id.btn_promote);
        View centre = centre(next(mine, MainActivity.class));
        waitForTitles(centre, CRISPS, ROSES, NOODLES);

        EditText search = centre.findViewById(R.id.et_search);
        search.setText("玫瑰");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTitles(centre, ROSES);
        TabLayout categories = centre.findViewById(R.id.spread_tab_layout);
        categories.getTabAt(1).select();
        waitForTitles(centre, CRISPS);
        categories.getTabAt(0).select(); // each change reloads: wait for its answer before the next one
        waitForTitles(centre, CRISPS, ROSES, NOODLES);
        pick(centre, 0, 1);
        waitForTitles(centre, ROSES, NOODLES, CRISPS);
        // A minimum rebate of 1 and a maximum price of 30 leave only the noodles.
        filter(centre, "1", "30");
        waitForTitles(centre, NOODLES);
        filter(centre, "", "");
        waitForTitles(centre, ROSES, NOODLES, CRISPS);
        // Tab 1 item 1 narrows the list to two titles, and item 0 narrows it to one.
        pick(centre, 1, 1);
        waitForTitles(centre, NOODLES, CRISPS);
        pick(centre, 1, 0);
        waitForTitles(centre, CRISPS);

        // Only the failure toast is checked after the share dialog's target is chosen.
        tapRow(centre, 0, R.id.tv_spread);
        tapInDialog("微信好友");
        waitForToast("分享失败");
    }

    @Test
    public void aPromotionsDetailsOrAMissingOne() {
        MainActivity main = promote();
        View centre = centre(main);
        waitForTitles(centre, CRISPS, ROSES, NOODLES);
        // Row 1 is ROSES in the default order, so the details screen must show its price and share
        // reward.
        tapRow(centre, 1, 0);
        PromotionProductDetailsActivity details = next(main, PromotionProductDetailsActivity.class);
        waitForText(root(details), ROSES);
        assertTrue(texts(root(details)).containsAll(Arrays.asList("¥ 99.00", "分享赚：¥ 10.00")));

        Bundle bundle = new Bundle();
        bundle.putString("mShareId", "99");
        // A share id the store does not hold, passed the same way a caller would, must end in the
        // not-found toast.
        Robolectric.buildActivity(PromotionProductDetailsActivity.class, new Intent(main, PromotionProductDetailsActivity.class)
                .putExtra("bundle", bundle)).setup();
        waitForToast("推广不存在");
    }
}

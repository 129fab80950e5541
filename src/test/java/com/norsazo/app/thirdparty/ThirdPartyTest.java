/*
 * Tests the goods lists, goods details, coupon pages and the per-platform order screen against the
 * test server's "thirdParty" data. The list tests wait on the tab count and the adapter's item
 * count, scroll to load the next page, and read the visible texts through shown(). The order tests
 * find each platform's fragment with page(). They cover paging, a recreated screen, a load-more
 * pull made while the first page is still pending, a user without orders and a signed-out user.
 * Screens are started with extras in a "bundle" extra, as their callers do.
 */
package com.norsazo.app.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.activity.CollageCouponActivity;
import com.norsazo.app.activity.JingDongGoodsDetailsActivity;
import com.norsazo.app.activity.JingDongGoodsListActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.PinDuoDuoGoodsDetailsActivity;
import com.norsazo.app.activity.PinDuoDuoGoodsListActivity;
import com.norsazo.app.activity.ThirdPartyOrderActivity;
import com.norsazo.app.fragment.JingDongOrderFragment;
import com.norsazo.app.fragment.SpendMoreOrderFragment;
import com.norsazo.app.fragment.TaobaoOrderFragment;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThirdPartyTest extends ServerTestBase {

    /**
     * Reads the arguments as key, value pairs. A trailing key without a value is ignored.
     * bundle("goodsId", "100001") holds one string, and bundle() holds none.
     */
    public static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    /** Starts the screen the way its callers do: the title and their values in a "bundle" extra (or none). */
    public static <T extends Activity> T open(Class<T> screen, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null bundle leaves the intent without the "bundle" extra, so a screen can be started
        // as if no caller passed one.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the shown text views under the view, each followed by "|". */
    public static String shown(View v) {
        // A hidden view hides its whole subtree. A visible layout with texts "A" and "B" gives
        // "A|B|", so the assertions can match several neighbouring texts in order.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static int count(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Counts the adapter's items, not the laid-out rows, so rows below the screen still count.
        return list.getAdapter().getItemCount();
    }

    public static void signIn(String openid) {
        // The last test passes "" here to start screens with no signed-in user.
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), openid);
    }

    @Test
    public void jdGoodsByTabAndPage() {
        final JingDongGoodsListActivity list = open(JingDongGoodsListActivity.class, bundle());
        final TabLayout tabs = list.findViewById(R.id.jing_dong_tab_layout);
        final View root = list.getWindow().getDecorView();
        // The first page holds 10 goods, and the tabs must have loaded too before the first row's
        // texts are checked.
        waitFor(() -> tabs.getTabCount() == 4 && count(root) == 10);
        // The message argument is the whole shown text, so a failure prints what the screen
        // actually shows.
        assertTrue(shown(root), shown(root).contains("华为畅享手机 64G|100元优惠|¥ 1199|¥ 1299.0|"));

        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Scrolls far past the end to reach the list's end. This loads the next page, which brings
        // the count from 10 to 12.
        recycler.scrollBy(0, 100000);
        waitFor(() -> count(root) == 12);

        // Tab 2's goods replace the list instead of being appended: 4 rows, and none from the
        // first tab.
        tabs.getTabAt(2).select();
        waitFor(() -> count(root) == 4);
        assertTrue(shown(root), shown(root).contains("美的电饭煲 4L|30元优惠|¥ 269|"));
        assertFalse(shown(root).contains("华为畅享手机"));
    }

    @Test
    public void jdGoodsDetailsAndItsCouponPage() {
        signIn("sns_1");
        JingDongGoodsListActivity list = open(JingDongGoodsListActivity.class, bundle());
        final RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Waits for a laid-out row, because the click needs a child view rather than an adapter
        // item.
        waitFor(() -> recycler.getChildCount() > 0);
        recycler.getChildAt(0).performClick();
        final JingDongGoodsDetailsActivity details = next(list, JingDongGoodsDetailsActivity.class);
        waitFor(() -> "华为畅享手机 64G".equals(((TextView) details.findViewById(R.id.tv_shop_title)).getText().toString()));
        assertEquals("1199", ((TextView) details.findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals("100元优惠券", ((TextView) details.findViewById(R.id.tv_voucher_amount)).getText().toString());

        click(details, R.id.voucher_layout);
        CollageCouponActivity coupon = next(details, CollageCouponActivity.class);
        WebView web = coupon.findViewById(R.id.web_view);
        // The coupon page loads the coupon URL that belongs to the first goods.
        assertEquals("http://shop.example/coupon/jd/100001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void goodsDetailsNeedASignedInUser() {
        JingDongGoodsListActivity list = open(JingDongGoodsListActivity.class, bundle());
        final RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() > 0);
        // No user is signed in here, so tapping a goods row starts the login screen instead of the
        // details.
        recycler.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Opening the details directly with a goods id but no user gives the empty-details toast.
        open(JingDongGoodsDetailsActivity.class, bundle("goodsId", "100001"));
        waitForToast("商品详情为空！");
    }

    @Test
    public void pddGoodsByCategoryAndTheirDetails() {
        signIn("sns_1");
        PinDuoDuoGoodsListActivity list = open(PinDuoDuoGoodsListActivity.class, bundle());
        final TabLayout tabs = list.findViewById(R.id.fight_tab_layout);
        final View root = list.getWindow().getDecorView();
        waitFor(() -> tabs.getTabCount() == 4 && count(root) == 5);
        // Tab 1 holds 2 of the goods, and its first row shows the price, the original price and
        // the sales count.
        tabs.getTabAt(1).select();
        waitFor(() -> count(root) == 2);
        assertTrue(shown(root).contains("纯棉短袖T恤女|5元优惠|3200人已买|¥ 14.90|¥ 19.90|"));

        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        final PinDuoDuoGoodsDetailsActivity details = next(list, PinDuoDuoGoodsDetailsActivity.class);
        waitFor(() -> "纯棉短袖T恤女".equals(((TextView) details.findViewById(R.id.tv_shop_title)).getText().toString()));
        assertEquals("14.90", ((TextView) details.findViewById(R.id.tv_current_price)).getText().toString());
        // The details screen labels the same sales count as monthly sales.
        assertEquals("月销售：3200", ((TextView) details.findViewById(R.id.tv_monthly_sales)).getText().toString());
        click(details, R.id.tv_voucher);
        CollageCouponActivity coupon = next(details, CollageCouponActivity.class);
        assertEquals("http://shop.example/coupon/pdd/200001", shadowOf((WebView) coupon.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    static View page(ThirdPartyOrderActivity orders, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given class. When none is attached yet, it
        // throws, so the test fails with the class name.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theOrdersScreenListsTheUsersOrdersPerPlatform() {
        signIn("sns_1");
        // The "已结算" entry of the mine tab's platform grid.
        Bundle bundle = new Bundle();
        // Position 1 is the value this screen receives from that grid entry. The settled tab is
        // what the rows below show.
        bundle.putInt("position", 1);
        final ThirdPartyOrderActivity orders = open(ThirdPartyOrderActivity.class, bundle);
        waitFor(() -> count(page(orders, TaobaoOrderFragment.class)) == 1);
        assertTrue(shown(page(orders, TaobaoOrderFragment.class)).contains("订单号：TB1001|已结算|夏季薄款防晒衣|"));

        // Each radio button shows another platform's fragment, whose orders are then awaited on
        // their own.
        click(orders, R.id.rb_jing_dong);
        waitFor(() -> count(page(orders, JingDongOrderFragment.class)) == 2);
        assertTrue(shown(page(orders, JingDongOrderFragment.class)).contains("订单号：JD3001|已结算|美的电饭煲 4L|"));

        click(orders, R.id.rb_fight_lot);
        waitFor(() -> count(page(orders, SpendMoreOrderFragment.class)) == 1);
        assertTrue(shown(page(orders, SpendMoreOrderFragment.class)).contains("订单号：PDD4001|已结算|纯棉短袖T恤女|"));
    }

    @Test
    public void theTaobaoOrdersKeepTheirTabWhenTheScreenIsRecreated() {
        signIn("sns_1");
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyOrderActivity.class).putExtra("bundle", bundle);
        // recreate() rebuilds the screen after setup. The taobao fragment must still be on tab
        // position 1, as the last assertion checks.
        final ThirdPartyOrderActivity orders = Robolectric.buildActivity(ThirdPartyOrderActivity.class, intent).setup().recreate().get();
        waitFor(() -> count(page(orders, TaobaoOrderFragment.class)) == 1);
        assertEquals(1, ((TabLayout) page(orders, TaobaoOrderFragment.class).findViewById(R.id.tab_taobao_layout)).getSelectedTabPosition());
    }

    @Test
    public void elevenTaobaoOrdersShowOnceEachOverTwoPages() {
        signIn("sns_1");
        JsonArray taobao = server.store().list("thirdParty", "taobaoOrders");
        // Ten copies plus the seeded order make 11. The first page shows 10, and the scroll loads
        // exactly the 11th, with no row repeated.
        for (int i = 0; i < 10; i++) {
            taobao.add(taobao.get(0).deepCopy());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        final ThirdPartyOrderActivity orders = open(ThirdPartyOrderActivity.class, bundle);
        waitFor(() -> count(page(orders, TaobaoOrderFragment.class)) == 10);
        ((RecyclerView) page(orders, TaobaoOrderFragment.class).findViewById(R.id.recycler_view)).scrollBy(0, 100000);
        waitFor(() -> count(page(orders, TaobaoOrderFragment.class)) == 11);
    }

    @Test
    public void loadingMoreBeforeTheFirstTaobaoOrdersArriveSkipsNoPage() {
        signIn("sns_1");
        JsonArray taobao = server.store().list("thirdParty", "taobaoOrders");
        for (int i = 0; i < 24; i++) { // 25 orders: pages of 10, 10 and 5
            taobao.add(taobao.get(0).deepCopy());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        final ThirdPartyOrderActivity orders;
        // The pull up is made inside the block, so the load-more request is already pending when
        // the first page's answer comes.
        synchronized (server.store()) { // the first page is answered only after the pull up
            orders = open(ThirdPartyOrderActivity.class, bundle);
            pullUp(page(orders, TaobaoOrderFragment.class).findViewById(R.id.smart_refresh));
        }
        assertEquals(20, rowsAfterLoadingMore(page(orders, TaobaoOrderFragment.class), 10)); // page 2, not page 3's 5 rows
    }

    @Test
    public void ordersOfAUserWithoutOrdersOrSignedOut() {
        // sns_2 has no orders on the second platform, so its page shows the empty text, while the
        // first platform's list still counts one item.
        signIn("sns_2");
        final ThirdPartyOrderActivity orders = open(ThirdPartyOrderActivity.class, bundle());
        waitFor(() -> shown(page(orders, JingDongOrderFragment.class)).contains("暂无订单"));
        assertEquals(1, count(page(orders, TaobaoOrderFragment.class)));

        signIn("");
        final ThirdPartyOrderActivity out = open(ThirdPartyOrderActivity.class, bundle());
        // With no signed-in user, the first platform's page asks the user to sign in instead of
        // listing orders.
        waitFor(() -> shown(page(out, TaobaoOrderFragment.class)).contains("请先登录"));
    }
}

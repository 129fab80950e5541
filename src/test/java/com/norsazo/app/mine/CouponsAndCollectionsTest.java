/*
 * Covers the coupon screen's two tabs (coupons, then gifts) and the collection screen's goods and
 * shops tabs, all loaded from the store's "mine" lists. Used and expired coupons show a status
 * image that usable ones hide, and deleting one goes through a confirm dialog before the store
 * loses it. Also checks that an openid unknown to the store is sent to sign-in and that leaving
 * before the first load logs no errors.
 */
package com.norsazo.app.mine;

import android.view.View;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MyCollectionActivity;
import com.norsazo.app.activity.OfflineProductDetailsActivity;
import com.norsazo.app.activity.OfflineStoreDetailsActivity;
import com.norsazo.app.activity.UserCouponActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My coupons and gifts (UserCouponActivity) and my collections (MyCollectionActivity), both opened from the mine tab. */
public class CouponsAndCollectionsTest extends MineTestBase {

    /**
     * The row holding the text must already be loaded; callers wait for it first.
     */
    private static int visibility(View page, String text, int id) {
        return row(page, text).findViewById(id).getVisibility();
    }

    @Test
    public void couponsByStateDeletingAnExpiredOneAndTheGifts() {
        UserCouponActivity coupons = open(UserCouponActivity.class);
        View page = tab(coupons, 0);
        String usable = "诺莎便利店：满50减10";
        String used = "老街牛肉面：全场8.8折";
        String expired = "花漾鲜花：满100减20";
        waitForRow(page, usable);
        assertEquals(View.GONE, visibility(page, usable, R.id.iv_status));
        assertEquals(View.VISIBLE, visibility(page, used, R.id.iv_status));
        assertEquals(View.VISIBLE, visibility(page, expired, R.id.iv_status));
        // Deleting asks for confirmation first; only after 确认 is coupon id 3 removed from the
        // store.
        tap(row(page, expired).findViewById(R.id.tv_delete));
        confirm("确认");
        waitForToast("删除成功");
        assertNull(Store.find(server.store().list("mine", "coupons"), "id", "3"));
        waitFor(() -> !shows(page, expired) && shows(page, usable));

        // Tab 1 holds the gifts.
        waitForRow(tab(coupons, 1), "诺莎便利店：农夫山泉 550ml");
    }

    @Test
    public void aCouponWithAWholeNumberBenefitShowsItsFullAmount() {
        // A full-amount coupon with a benefit of "20" and an empty discount.
        server.store().list("mine", "coupons").add(Store.obj("id", "4", "openid", "sns_1", "merchid", "1",
                "merchname", "诺莎便利店", "title", "满100减20", "type", "1", "condition", "100", "benefit", "20",
                "discount", "", "start_at", "1704067200", "end_at", "1893456000", "limit_days", "", "status", "0"));
        View page = tab(open(UserCouponActivity.class), 0);
        waitForRow(page, "诺莎便利店：满100减20");
        // The price field shows the benefit as the whole number 20.
        assertEquals("20", ((TextView) row(page, "诺莎便利店：满100减20").findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() {
        // An openid with no matching user in the store.
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_9");
        UserCouponActivity coupons = open(UserCouponActivity.class);
        // Sign-in is started only once the coupon load answers, hence the wait.
        waitFor(() -> shadowOf(coupons).peekNextStartedActivity() != null);
        opened(coupons, LoginActivity.class);
    }

    @Test
    public void collectedGoodsAndShopsOpenTheirPagesAndARemovedOneLeaves() {
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        View goods = tab(collection, 0);
        waitForRow(goods, "招牌牛肉面");
        tap(row(goods, "招牌牛肉面"));
        // Tapping a goods row opens its product page with the product id; a shop row passes the
        // shop id as "mStoreId".
        assertEquals("4", opened(collection, OfflineProductDetailsActivity.class).getString("mProductId"));

        View shops = tab(collection, 1);
        waitForRow(shops, "花漾鲜花");
        tap(row(shops, "花漾鲜花"));
        assertEquals("3", opened(collection, OfflineStoreDetailsActivity.class).getString("mStoreId"));

        // removed on the shop's page (nearby area's member.favorite.remove)
        server.store().list("mine", "favorites").remove(Store.find(server.store().list("mine", "favorites"), "id", "2"));
        refresh(shops);
        // The empty placeholder shows that favorite 2 was the only collected shop.
        waitFor(() -> shows(shops, "暂无数据"));
    }

    @Test
    public void leavingTheCollectionsBeforeTheyArrive() {
        // Empties the favorites so the first load answers with nothing while the screen is being
        // closed; "[]" means no errors were logged.
        empty(server.store().list("mine", "favorites"));
        assertEquals("[]", errorsAfterLeaving(MyCollectionActivity.class, null).toString());
    }
}

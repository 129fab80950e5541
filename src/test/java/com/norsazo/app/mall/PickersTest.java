/*
 * Checks the three pickers a merchant uses to choose a coupon, a red envelope or a gift. Each
 * picker must list only the signed-in merchant's own items and, when one is tapped, finish and
 * post a RefreshEvent on the default EventBus. The test registers itself as a subscriber, and pick
 * reads the newest event collected by onPicked. A second test checks the empty state for a user
 * without a shop.
 */
package com.norsazo.app.mall;

import android.app.Activity;

import com.norsazo.app.activity.ChooseGiftActivity;
import com.norsazo.app.activity.SelectCouponActivity;
import com.norsazo.app.activity.SelectRedEnvelopeActivity;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The merchant's coupon, red envelope and gift pickers (opened from the ad editor with no bundle). */
public class PickersTest extends MallTestBase {

    /**
     * Filled by onPicked in posting order; pick reads only the newest entry.
     */
    private final List<RefreshEvent> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(RefreshEvent e) {
        picked.add(e);
    }

    /**
     * Clicks the exact text, then requires the picker to be finishing and the newest event to
     * carry the tag and id. They are compared as one string, e.g. "coupon 7", so a failure shows
     * both values.
     */
    private void pick(Activity picker, String text, String tag, String id) {
        clickText(picker, text);
        assertTrue(picker.isFinishing());
        RefreshEvent e = picked.get(picked.size() - 1);
        assertEquals(tag + " " + id, e.getTag() + " " + e.getmId());
    }

    @Test
    public void theMerchantPicksOneOfItsCouponsRedEnvelopesAndGifts() {
        // Switches to "sns_2" after the base class signed in "sns_1". The assertions expect this
        // user to own the shop with merchid 1, so the merchid 2 coupon "别家的券" must not be listed.
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), "sns_2");
        server.store().list("merchant", "coupons").add(Store.obj("id", "7", "merchid", "1", "type", "1", "title", "满50减10",
                "benefit", "10.00", "condition", "50.00", "time_type", "1", "limit_days", "30", "status", "1"));
        server.store().list("merchant", "coupons").add(Store.obj("id", "8", "merchid", "2", "type", "1", "title", "别家的券",
                "benefit", "5.00", "condition", "20.00", "time_type", "1", "limit_days", "30", "status", "1"));
        server.store().list("merchant", "redPackets").add(Store.obj("id", "3", "merchid", "1", "name", "周年红包", "num", "10",
                "amount", "100.00", "got", "2", "is_random", "1", "status", "1", "created_at", "1556668800"));
        // Marks the second seeded goods row as a gift; the gift picker is then expected to list it
        // under id 2 and not "可口可乐".
        server.store().list("nearby", "goods").get(1).getAsJsonObject().addProperty("is_gift", "1");
        // Registered inside try/finally so that the subscriber is unregistered even when an
        // assertion fails and does not receive later tests' events.
        EventBus.getDefault().register(this);
        try {
            SelectCouponActivity coupons = open(SelectCouponActivity.class, null);
            waitForText(coupons, "满50减10");
            assertNull(findText(coupons.getWindow().getDecorView(), "别家的券"));
            pick(coupons, "满50减10", "coupon", "7");

            pick(open(SelectRedEnvelopeActivity.class, null), "周年红包", "redPackage", "3");

            ChooseGiftActivity gifts = open(ChooseGiftActivity.class, null);
            waitForText(gifts, "乐事薯片 原味");
            assertNull(findText(gifts.getWindow().getDecorView(), "可口可乐"));
            pick(gifts, "乐事薯片 原味", "designatedGift", "2");
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aUserWithoutAShopSeesEmptyPickers() {
        SelectCouponActivity coupons = open(SelectCouponActivity.class, null);
        waitForText(coupons, "暂无数据");
    }
}

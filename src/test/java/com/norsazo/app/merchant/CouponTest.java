/*
 * Tests the merchant's coupon pages against the server's store: publishing through
 * CouponDetailsActivity with its form checks, editing a seeded coupon passed in as a CouponBean,
 * and the published and expired lists with deletion. Each test reads the stored row after the
 * app's request to check what was sent. publishCoupon is reused by MerchantFlowTest.
 */
package com.norsazo.app.merchant;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.CouponDetailsActivity;
import com.norsazo.app.activity.MerchantCouponActivity;
import com.norsazo.app.entity.CouponBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CouponTest extends MerchantTestBase {

    /** Fills the form for a coupon of 10 off 50, valid for some days, and publishes it. */
    static void publishCoupon(CouponDetailsActivity publish, String title, String days) {
        // Every field the form checks is filled, so the save is expected to pass and the helper
        // waits for the success toast.
        fill(publish, R.id.et_coupon_name, title, R.id.et_days, days, R.id.et_circulation, "200", R.id.et_limited, "2",
                R.id.et_instructions, "全店通用", R.id.et_consumption, "50", R.id.et_less, "10");
        click(publish, R.id.btn_save);
        waitForToast("发布成功");
    }

    @Test
    public void publishACouponValidForSomeDays() {
        CouponDetailsActivity publish = start(CouponDetailsActivity.class);
        // The empty form is rejected first, and the latest toast names the first field checked.
        click(publish, R.id.btn_save);
        assertEquals("优惠券名称", ShadowToast.getTextOfLatestToast().toString());
        // Every field except the discount amount (et_less) is filled, so the check stops at that
        // field.
        fill(publish, R.id.et_coupon_name, "满50减10元", R.id.et_days, "30", R.id.et_circulation, "200", R.id.et_limited, "2",
                R.id.et_instructions, "全店通用", R.id.et_consumption, "50");
        click(publish, R.id.btn_save);
        assertEquals("满减金额不能为空", ShadowToast.getTextOfLatestToast().toString());
        publishCoupon(publish, "满50减10元", "30");
        JsonObject coupon = row("merchant", "coupons", "title", "满50减10元");
        assertEquals("1", coupon.get("merchid").getAsString());
        assertEquals("10", coupon.get("benefit").getAsString());
        // The stored validity span is the day count times 86400 seconds, so 30 days give 2592000
        // seconds between start_at and end_at.
        assertEquals(30 * 86400, coupon.get("end_at").getAsLong() - coupon.get("start_at").getAsLong());
    }

    @Test
    public void editAPublishedCoupon() {
        // The seeded row id 1 is converted to a CouponBean with the store's Gson and passed as the
        // "mDataList" extra, so the form starts filled.
        CouponDetailsActivity edit = open(CouponDetailsActivity.class, "mDataList",
                Store.GSON.fromJson(row("merchant", "coupons", "id", "1"), CouponBean.class));
        assertEquals("满30减5元", text(edit, R.id.et_coupon_name));
        type(edit, R.id.et_less, "6");
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        assertEquals("6", row("merchant", "coupons", "id", "1").get("benefit").getAsString());
    }

    @Test
    public void publishedAndExpiredListsAndDeleting() {
        final MerchantCouponActivity coupons = start(MerchantCouponActivity.class);
        // The && order matters: tab 1 is checked for null before its rows are counted, because the
        // second tab's view can be absent early on.
        waitFor(() -> rows(tab(coupons, 0)) == 1 && tab(coupons, 1) != null && rows(tab(coupons, 1)) == 1);
        assertEquals("饮料9折券", ((TextView) item(tab(coupons, 1), R.id.recycler_view, 0).findViewById(R.id.tv_coupon_title)).getText().toString());
        View item = item(tab(coupons, 0), R.id.recycler_view, 0);
        assertEquals("满30减5元", ((TextView) item.findViewById(R.id.tv_coupon_title)).getText().toString());
        item.findViewById(R.id.tv_delete_btn).performClick();
        waitForToast("删除成功");
        // Deleting removes the row from the store instead of changing its status.
        assertNull(row("merchant", "coupons", "id", "1"));
    }
}

/*
 * Exercises the member upgrade page and its record list against the server store. A level is
 * chosen in a number-picker dialog, and the confirm button creates an upgrade order and starts the
 * pay screen with its order number. The order's status in the store then decides whether the
 * record list and the current level count it. A second test covers a user with no records and a
 * user already at the top level, for whom the picker offers nothing.
 */
package com.norsazo.app.account;

import android.os.Bundle;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.MemberUpgradeActivity;
import com.norsazo.app.activity.MemberUpgradeRecordActivity;
import com.norsazo.app.base.TitleResourceBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberUpgradeTest extends AccountTestBase {

    /** The upgrade page as the mine tab's upgrade entry opens it. */
    private static MemberUpgradeActivity upgradePage() {
        // Unlike title(), this bundle also sets the right-hand title text, which is the entry to
        // the upgrade records.
        Bundle bundle = new TitleResourceBuilder(app()).setBackIconRes(R.mipmap.icon_back).setTitleText("会员升级")
                .setTitleRightText("升级记录").setPreviousName(app().getString(R.string.tv_return)).build();
        return open(MemberUpgradeActivity.class, bundle);
    }

    private JsonObject order(String ordersn) {
        return Store.find(server.store().list("orders", "list"), "ordersn", ordersn);
    }

    @Test
    public void pickALevelMakeItsOrderAndSeeItOncePaid() {
        signedIn("sns_1");
        final MemberUpgradeActivity upgrade = upgradePage();
        waitFor(() -> "普通会员".equals(text(upgrade, R.id.tv_current)));
        click(upgrade, R.id.btn_confirm_pay);
        // Paying before a level is picked only toasts and starts no screen.
        assertEquals("请先选择升级级别", ShadowToast.getTextOfLatestToast().toString());

        click(upgrade, R.id.optional_layout);
        waitFor(() -> shows(upgrade, "请选择会员级别"));
        NumberPicker levels = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals("银卡会员", levels.getDisplayedValues()[0]);
        // Values index the displayed names from 0, so 1 picks the second entry, the gold level,
        // which prices at 299.00.
        levels.setValue(1);
        clickText(upgrade, "确定");
        assertEquals("金卡会员", text(upgrade, R.id.tv_optional));
        assertEquals("299.00", text(upgrade, R.id.tv_need_pay));

        click(upgrade, R.id.btn_confirm_pay);
        waitFor(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
        GeneralPayActivity pay = next(upgrade, GeneralPayActivity.class);
        // The pay screen learns the order only through "orderNo" in its bundle, and the same
        // number finds the order in the store.
        String ordersn = pay.getIntent().getBundleExtra("bundle").getString("orderNo");
        JsonObject order = order(ordersn);
        assertEquals("upgrade", order.get("type").getAsString());
        assertEquals("299.00", order.get("price").getAsString());
        // Status 0 is the unpaid state a fresh order starts in.
        assertEquals(0, order.get("status").getAsInt());

        // WeChat answers unpaid: the order stays unpaid and the balance as it was.
        ShadowToast.reset();
        click(pay, R.id.btn_confirm_pay);
        // The toasts were reset just before, so any toast seen here comes from the pay click.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, order(ordersn).get("status").getAsInt());
        assertEquals("358.50", user("sns_1").get("credit2").getAsString());

        // Paid by balance (the pay screen's balance route marks the order paid), the level counts.
        order.addProperty("status", 1);
        final MemberUpgradeRecordActivity records = open(MemberUpgradeRecordActivity.class, title("升级记录"));
        // The record line joins the level name, the price and the order number, and it appears
        // once the order counts as paid.
        waitFor(() -> shows(records, "升级为金卡会员，支付299.00元，订单号" + ordersn));
        final MemberUpgradeActivity after = upgradePage();
        waitFor(() -> "金卡会员".equals(text(after, R.id.tv_current)));
    }

    @Test
    public void noRecordsYetAndTheTopLevelOffersNothing() {
        signedIn("sns_2");
        final MemberUpgradeActivity upgrade = upgradePage();
        waitFor(() -> "银卡会员".equals(text(upgrade, R.id.tv_current)));
        click(upgrade, R.id.tv_title_right_text);
        final MemberUpgradeRecordActivity records = next(upgrade, MemberUpgradeRecordActivity.class);
        waitFor(() -> shows(records, "暂无升级记录"));

        // Level "4" is the top level: the current text becomes the diamond level and the picker
        // has nothing above it to offer.
        user("sns_2").addProperty("level", "4");
        final MemberUpgradeActivity top = upgradePage();
        waitFor(() -> "钻石会员".equals(text(top, R.id.tv_current)));
        click(top, R.id.optional_layout);
        frame();
        // No dialog at all and a dialog that is not showing both count as nothing offered.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}

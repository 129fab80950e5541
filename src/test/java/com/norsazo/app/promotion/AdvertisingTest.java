/*
 * Drives the merchant's mutual advertising screens against the test server and checks both the
 * screens and the store's "promotion" area "ads" list. The @Before signs in as sns_2 and builds
 * the advertising screen. list(type) finds a tab's fragment by its "type" argument. The base
 * class's column and tapRow read and tap that fragment's recycler rows, and row looks up what the
 * screen sent. One test publishes an ad step by step through the add screen's checks. The other
 * opens an ad's collection records, deletes an expired ad and stops a published one.
 */
package com.norsazo.app.promotion;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AdCollectionRecordActivity;
import com.norsazo.app.activity.AddMutualAdvertiseActivity;
import com.norsazo.app.activity.MutualAdvertisingActivity;
import com.norsazo.app.activity.MutualAdvertisingDetailsActivity;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.fragment.MutualAdvertisingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdvertisingTest extends PromotionTestBase {

    /**
     * Kept as a field, not just its activity, so the publishing test can pause and resume the
     * screen after the add screen closes.
     */
    private ActivityController<MutualAdvertisingActivity> controller;

    @Before
    public void openTheMerchantsAds() {
        signIn("sns_2");
        controller = Robolectric.buildActivity(MutualAdvertisingActivity.class).setup();
    }

    /** The published (0) or expired (1) list. */
    private View list(int type) {
        // Matches on the fragment's "type" argument rather than its position. The loop throws
        // below instead of returning null, so a missing tab fails with its number.
        for (MutualAdvertisingFragment f : fragments(controller.get(), MutualAdvertisingFragment.class)) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no list " + type);
    }

    @Test
    public void theMerchantPublishesAnAdWhichShowsInThePublishedList() {
        // Waiting for the seeded published row first makes sure the list has loaded before the add
        // screen opens over it.
        waitFor(() -> column(list(0), R.id.tv_coupon_title).equals(Collections.singletonList("全场通用")));
        click(controller.get(), R.id.tv_title_right_text);
        AddMutualAdvertiseActivity add = next(controller.get(), AddMutualAdvertiseActivity.class);
        // Each release attempt fills one more required field, so each expected toast is the next
        // one the screen checks.
        click(add, R.id.btn_release);
        waitForToast("广告名称不能为空");
        type(add, R.id.et_ad_name, "买薯片送可乐");
        click(add, R.id.rb_real_thing);
        click(add, R.id.btn_release);
        waitForToast("展示图不能为空");
        // The display picture is written straight into the screen's field, because no upload runs
        // in these tests.
        setField(add, "displayDiagramUrl", "images/ad/cola.png");
        click(add, R.id.btn_release);
        waitForToast("投放范围不能为空");
        click(add, R.id.cb_share_visible);
        click(add, R.id.btn_release);
        waitForToast("分享详情不能为空");
        type(add, R.id.et_share_details, "买乐事薯片即送可口可乐一瓶");
        click(add, R.id.btn_release);
        waitForToast("请选择关联的实物");

        // The related goods arrive as a RefreshEvent on the default EventBus, and the next line
        // checks that the screen shows its title.
        EventBus.getDefault().post(new RefreshEvent("designatedGift", "1", "可口可乐 500ml"));
        assertEquals("可口可乐 500ml", ((TextView) add.findViewById(R.id.tv_related_goods_name)).getText());
        click(add, R.id.btn_release);
        waitForToast("发布成功");
        waitFor(add::isFinishing);
        JsonObject ad = row("ads", "title", "买薯片送可乐");
        // Puts the stored ad's fields into one list of strings, so a mismatch reports every field
        // at once.
        assertEquals(Arrays.asList("1", "3", "1", "可口可乐 500ml", "[1]"), Arrays.asList(Store.str(ad, "merchid"),
                Store.str(ad, "type"), Store.str(ad, "status"), Store.str(ad.getAsJsonObject("type_value"), "title"),
                Store.str(ad, "display_type")));

        // Pausing and resuming is the step this test relies on to reload the published list, whose
        // rows then include the new ad's goods title.
        controller.pause().resume();
        waitFor(() -> column(list(0), R.id.tv_goods_title).contains("可口可乐 500ml"));
    }

    @Test
    public void recordsStoppingAndDeletingAds() {
        // Both lists must have loaded, one published row and the one expired row, before rows are
        // tapped by position.
        waitFor(() -> column(list(0), R.id.tv_coupon_title).size() == 1 && column(list(1), R.id.tv_coupon_title)
                .equals(Collections.singletonList("新春进店红包")));
        assertEquals(Arrays.asList("满减券", "满30元可用", "30天内有效"), Arrays.asList(column(list(0), R.id.tv_coupon_type).get(0),
                column(list(0), R.id.tv_usage_rules).get(0), column(list(0), R.id.tv_deadline).get(0)));
        tapRow(list(0), 0, R.id.tv_receive_info);
        AdCollectionRecordActivity records = next(controller.get(), AdCollectionRecordActivity.class);
        waitForText(root(records), "林小明");

        // Deleting the expired ad goes through a confirm dialog, and afterwards its row with id
        // "2" must be gone from the store.
        tapRow(list(1), 0, R.id.tv_delete);
        tapInDialog("确认删除");
        waitForToast("删除成功");
        assertNull(row("ads", "id", "2"));
        // Stopping the only published ad sets its stored status to "-1" and leaves the published
        // list showing its empty text.
        tapRow(list(0), 0, R.id.tv_release);
        tapInDialog("停止发布");
        waitForToast("已停止发布");
        assertEquals("-1", Store.str(row("ads", "id", "1"), "status"));
        waitForText(list(0), "暂无广告");

        // No screen opens the details, which show fixed values and call nothing.
        assertTrue(texts(root(start(MutualAdvertisingDetailsActivity.class))).contains("满减券"));
    }
}

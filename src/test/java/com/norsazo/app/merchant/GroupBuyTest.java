/*
 * Tests the merchant's group buy and flash sale pages against the server's store. Group buys go
 * from FightGroupActivity to ReleaseGroupActivity to be released, edited and deleted, and list
 * counts are compared with the shop's rows from shopRows. The team list in GroupManageActivity is
 * narrowed through its title popup. Flash sales are released and edited in ReleaseSpikeActivity,
 * whose goods come back from PromotionGoodsActivity as an activity result. That result is either
 * faked with receiveResult or taken from a really built chooser activity.
 */
package com.norsazo.app.merchant;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.FightGroupActivity;
import com.norsazo.app.activity.GroupManageActivity;
import com.norsazo.app.activity.PromotionGoodsActivity;
import com.norsazo.app.activity.ReleaseGroupActivity;
import com.norsazo.app.activity.ReleaseSpikeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GroupBuyTest extends MerchantTestBase {

    /**
     * Builds a new list activity for merchant 1 on each call, so its counts reflect the store at
     * that moment.
     */
    private FightGroupActivity groupList() {
        return open(FightGroupActivity.class, "merchantId", "1");
    }

    /** Fills the group buy form (stored images: no upload needed) and releases it. */
    static void releaseGroupBuy(ReleaseGroupActivity release, String title, String people) {
        // The prices stay strings, and the edit test later reads "2.50" back from the form.
        fill(release, R.id.et_product_name, title, R.id.et_original_price, "3.50", R.id.et_fighting_price, "2.50",
                R.id.et_people_no, people, R.id.et_inventory, "30", R.id.et_product_details, "成团优惠");
        picked(release, 2009, "images/group/banner1.png");
        picked(release, 2008, "images/group/thumb.png");
        waitForLoaded(release);
        click(release, R.id.btn_release);
        waitForToast("发布成功");
    }

    @Test
    public void releaseEditAndDeleteAGroupBuy() {
        // Counts this shop's seeded group rows before the release, so the reopened list can be
        // checked at seeded + 1.
        final int seeded = shopRows("group", "goods");
        FightGroupActivity list = groupList();
        waitFor(() -> count(list, R.id.recycler_view) == seeded);
        click(list, R.id.btn_release_group);
        final ReleaseGroupActivity release = next(list, ReleaseGroupActivity.class);
        click(release, R.id.btn_release);
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast().toString());

        releaseGroupBuy(release, "可口可乐 两人团", "2");
        JsonObject group = row("group", "goods", "title", "可口可乐 两人团");
        assertEquals("1", group.get("merchid").getAsString());
        // The stored banner path is expanded to a full attachment URL, with the first picked
        // banner first.
        assertEquals("http://shop.example/attachment/images/group/banner1.png", group.getAsJsonArray("thumb_url").get(0).getAsString());

        final FightGroupActivity again = groupList();
        waitFor(() -> count(again, R.id.recycler_view) == seeded + 1);
        // The new group buy is expected at row 0, so the list shows the newest first.
        View item = item(again.findViewById(android.R.id.content), R.id.recycler_view, 0);
        assertEquals("2人拼团", ((android.widget.TextView) item.findViewById(R.id.tv_collage)).getText().toString());
        assertEquals("单买价 3.50", ((android.widget.TextView) item.findViewById(R.id.tv_discount)).getText().toString());
        item.findViewById(R.id.btn_edit).performClick();
        final ReleaseGroupActivity edit = next(again, ReleaseGroupActivity.class);
        assertEquals("2.50", text(edit, R.id.et_fighting_price));
        fill(edit, R.id.et_fighting_price, "2.20", R.id.et_product_details, "成团优惠");
        click(edit, R.id.btn_release);
        waitForToast("修改成功");
        // The object read before the edit is expected to show the new price, so the edit updates
        // that same stored row.
        assertEquals("2.20", group.get("groupsprice").getAsString());

        // The list opened before editing is used for the delete, which is sent only after it is
        // confirmed in a dialog.
        item.findViewById(R.id.btn_delete).performClick();
        clickInDialog("确认删除");
        waitForToast("删除成功");
        assertNull(row("group", "goods", "title", "可口可乐 两人团"));
    }

    @Test
    public void groupManagementListsTheShopsTeams() {
        FightGroupActivity list = groupList();
        waitFor(() -> count(list, R.id.recycler_view) == shopRows("group", "goods"));
        click(list, R.id.tv_right_text);
        final GroupManageActivity manage = next(list, GroupManageActivity.class);
        // The expected team count is read from the store again on each try.
        waitFor(() -> count(manage, R.id.recycler_view) == shopRows("group", "groups"));
        click(manage, R.id.iv_title_right_image);
        // Row 1 of the filter popup is expected to narrow the teams to the single successful one.
        item(shadowOf(manage.getApplication()).getLatestPopupWindow().getContentView(), R.id.recycler_view, 1).performClick();
        waitFor(() -> count(manage, R.id.recycler_view) == 1);
        View item = item(manage.findViewById(android.R.id.content), R.id.recycler_view, 0);
        assertEquals("农夫山泉 550ml 整箱", ((android.widget.TextView) item.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("拼团成功", ((android.widget.TextView) item.findViewById(R.id.tv_group_status)).getText().toString());
        click(manage, R.id.iv_title_right_image);
        // Row 3 of the popup is expected to leave the refresh layout hidden.
        item(shadowOf(manage.getApplication()).getLatestPopupWindow().getContentView(), R.id.recycler_view, 3).performClick();
        waitFor(() -> manage.findViewById(R.id.smart_refresh).getVisibility() == View.GONE);
    }

    @Test
    public void releaseAndEditAFlashSale() {
        final ReleaseSpikeActivity release = open(ReleaseSpikeActivity.class, "mMerchid", "1");
        click(release, R.id.btn_release);
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast().toString());

        click(release, R.id.spike_goods_layout);
        Intent chooser = shadowOf(release).getNextStartedActivity();
        assertEquals(PromotionGoodsActivity.class.getName(), chooser.getComponent().getClassName());
        // Fakes the chooser's answer with request code 0x001 and the goods' extras instead of
        // running PromotionGoodsActivity; chooseTheFlashSaleGoods runs the real chooser.
        shadowOf(release).receiveResult(chooser, 0x001, new Intent().putExtra("mIds", "1").putExtra("mProductName", "可口可乐 500ml")
                .putExtra("mProductPrice", "3.00").putExtra("mIcon", "images/goods/s1.png"));
        click(release, R.id.spike_time_layout);
        // Picks entry 10 of the time list, and the stored timeid is expected to be "10".
        pick(10);
        fill(release, R.id.et_inventory, "20", R.id.et_purchase, "2", R.id.et_price_spike, "1.99");
        click(release, R.id.btn_release);
        waitForToast("发布成功");
        JsonObject spike = row("group", "spikes", "price", "1.99");
        assertEquals("10", spike.get("timeid").getAsString());
        assertEquals("1.99", spike.get("price").getAsString());

        // Passing the stored id as "mIds" opens the form for editing, filled from the server
        // before the name check passes.
        final ReleaseSpikeActivity again = open(ReleaseSpikeActivity.class, "mIds", spike.get("id").getAsString());
        waitFor(() -> "可口可乐 500ml".equals(text(again, R.id.tv_commodity_name)));
        assertEquals("20", text(again, R.id.et_inventory));
        click(again, R.id.spike_time_layout);
        pick(12);
        type(again, R.id.et_purchase, "1");
        click(again, R.id.btn_release);
        waitForToast("修改成功");
        // spike is the row read after the release, and it is expected to show the new time id 12.
        assertEquals("12", spike.get("timeid").getAsString());
    }

    @Test
    public void chooseTheFlashSaleGoods() {
        final ReleaseSpikeActivity release = start(ReleaseSpikeActivity.class);
        click(release, R.id.spike_goods_layout);
        Intent chooser = shadowOf(release).getNextStartedActivity();
        // Builds the chooser from the exact intent the form started, so it receives the same
        // extras.
        final PromotionGoodsActivity goods = Robolectric.buildActivity(PromotionGoodsActivity.class, chooser).setup().get();
        waitFor(() -> count(goods, R.id.recycler_view) == 3);
        item(goods.findViewById(android.R.id.content), R.id.recycler_view, 0).performClick();
        Intent chosen = shadowOf(goods).getResultIntent();
        // Hands the chooser's result code and intent back to the form as if the chooser had
        // returned.
        shadowOf(release).receiveResult(chooser, shadowOf(goods).getResultCode(), chosen);
        assertEquals(chosen.getStringExtra("mProductName"), text(release, R.id.tv_commodity_name));
        // Once goods are chosen, the row for choosing them is hidden.
        assertEquals(View.GONE, release.findViewById(R.id.spike_goods_layout).getVisibility());
    }
}

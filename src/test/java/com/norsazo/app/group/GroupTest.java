/*
 * Drives the group-buying and flash-sale screens under Robolectric against the test server,
 * checking both the text on screen and the records the server stores. Helpers sign a user in,
 * build the goods bundle the details screen would hand on, open a screen, tap its submit button
 * and poll until orders or started activities appear. The tests then read the store's orders,
 * teams and spikes lists directly. New orders are found by index from orders().size() taken before
 * an action, because each placed order is appended after the ones already there.
 */
package com.norsazo.app.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.activity.FightingGroupPlayActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.GroupConfirmOrderActivity;
import com.norsazo.app.activity.GroupListActivity;
import com.norsazo.app.activity.InitiateGroupActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MyParticipationActivity;
import com.norsazo.app.activity.OfflineGroupDetailsActivity;
import com.norsazo.app.activity.PendingDetailsActivity;
import com.norsazo.app.activity.SpikeActivity;
import com.norsazo.app.activity.TicketCodeActivity;
import com.norsazo.app.entity.GroupProductDetailsEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import standin.Store;

import static com.norsazo.app.thirdparty.ThirdPartyTest.bundle;
import static com.norsazo.app.thirdparty.ThirdPartyTest.open;
import static com.norsazo.app.thirdparty.ThirdPartyTest.shown;
import static com.norsazo.app.thirdparty.ThirdPartyTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupTest extends ServerTestBase {

    /**
     * Depth-first search that tests v itself first, then each child of a ViewGroup in order. It
     * returns the first match in tree order or null, with no regard to visibility.
     */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(View v, String text) {
        // Matches the whole text exactly, so a TextView whose text only contains the string is not
        // found.
        return find(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    static String screen(Activity a) {
        // Text of the activity's whole window as flattened by shown; the tests search it with
        // contains.
        return shown(a.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        // Casts without a check, so the id must name a TextView in the activity's current layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A group goods as the group details screen hands it on (under "dataList"). */
    Bundle goodsBundle(String id) {
        // Looks the goods up by id in the server's group goods list and converts it with Gson into
        // the entity the screens read from "dataList".
        JsonObject g = Store.find(server.store().list("group", "goods"), "id", id);
        Bundle b = new Bundle();
        b.putSerializable("dataList", Store.GSON.fromJson(g, GroupProductDetailsEntity.GoodsBean.class));
        return b;
    }

    static void clickRow(Activity a, int row, int id) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // row is a child index of the RecyclerView, so it counts only the rows currently laid out,
        // not adapter positions.
        list.getChildAt(row).findViewById(id).performClick();
    }

    JsonArray orders() {
        // The store's own array, not a copy: anOrdersTicketCodeIsOnlyShownToItsBuyer adds to it
        // directly and the server then serves that order.
        return server.store().list("orders", "list");
    }

    /** Submits the confirm-order screen of the goods (joining the team if given) as the user. */
    GroupConfirmOrderActivity confirm(String openid, String goodsId, String teamid) {
        signIn(openid);
        Bundle b = goodsBundle(goodsId);
        // A null teamid makes the order start a new team; a team id makes it join that team, as
        // aFullTeamIsClosedAndJoiningTwiceOrSignedOutIsRefused relies on.
        b.putString("mTeamid", teamid);
        GroupConfirmOrderActivity confirm = open(GroupConfirmOrderActivity.class, b);
        // Taps submit and returns at once, so callers must themselves wait for a toast, an order
        // or a started activity.
        click(confirm, R.id.tv_subtitle);
        return confirm;
    }

    JsonObject placeGroupOrder(String openid, String goodsId, String teamid) {
        final int before = orders().size();
        final GroupConfirmOrderActivity confirm = confirm(openid, goodsId, teamid);
        // Waits for both the new order and the screen's next activity, so the order is stored and
        // the screen has moved on; the order is then read at index before, the first one appended.
        waitFor(() -> orders().size() > before && shadowOf(confirm).peekNextStartedActivity() != null);
        return orders().get(before).getAsJsonObject();
    }

    JsonObject team(String id) {
        return Store.find(server.store().list("group", "groups"), "id", id);
    }

    /** The participations screen of a goods, as the initiate screen opens it, once its teams show. */
    MyParticipationActivity participations(String openid, String goodsId) {
        signIn(openid);
        Bundle b = goodsBundle(goodsId);
        b.putString("mIds", goodsId);
        final MyParticipationActivity mine = open(MyParticipationActivity.class, b);
        // Teams load asynchronously, so this waits for a first row; a goods with no teams would
        // never satisfy it, which is why the no-team case opens the screen directly.
        waitFor(() -> ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return mine;
    }

    @Test
    public void flashSalesByTimePeriodAndDeletingOne() {
        signIn("sns_2");
        final SpikeActivity spikes = open(SpikeActivity.class, bundle("mMerchid", "1"));
        final RecyclerView list = spikes.findViewById(R.id.recycler_view);
        // Merchant 1 has two flash sales; each row shows price, original price and time slot, and
        // the 10点场 slot must come before the 14点场 one.
        waitFor(() -> list.getChildCount() == 2);
        String rows = shown(list);
        assertTrue(rows, rows.contains("可口可乐 500ml|¥ 1.50|原价：¥ 3.00|时间：10点场|"));
        assertTrue(rows.indexOf("10点场") < rows.indexOf("14点场"));

        // Deleting the first row first asks for confirmation in a dialog. Only after its confirm
        // button does the server drop spike 2 and the list shrink to one row.
        clickRow(spikes, 0, R.id.tv_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView()).contains("您确定要删除此秒杀商品吗？"));
        View confirm = find(dialog.getWindow().getDecorView(), "确认删除");
        confirm.performClick();
        waitForToast("删除成功");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, Store.find(server.store().list("group", "spikes"), "id", "2"));
        assertTrue(shown(list).contains("乐事薯片 原味"));

        // sns_1 opens the screen with no merchant id and gets the not-a-merchant message instead
        // of a list.
        signIn("sns_1");
        SpikeActivity notAMerchant = open(SpikeActivity.class, null);
        waitFor(() -> screen(notAMerchant).contains("您还不是商家"));
    }

    @Test
    public void groupGoodsByCategory() {
        final GroupListActivity groups = open(GroupListActivity.class, null);
        final RecyclerView list = groups.findViewById(R.id.recycler_view);
        final ListView cates = (ListView) find(groups.findViewById(R.id.drop_down_menu), v -> v instanceof ListView);
        // The goods list and the category dropdown load separately, so the test waits for 3 goods
        // and 4 category entries before touching either.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && cates.getAdapter().getCount() == 4);
        assertTrue(shown(list), shown(list).contains("乐事薯片 原味 6包|3人团|¥ 29.90/份|原价：¥ 45.00|"));

        // Opens the dropdown by its current label, then picks entry 2; the list filters to one
        // goods and the header shows the chosen category.
        find(groups.findViewById(R.id.drop_down_menu), "全部").performClick();
        cates.performItemClick(cates.getAdapter().getView(2, null, cates), 2, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(screen(groups).contains("美食|"));
        assertTrue(shown(list).contains("招牌牛肉面 双人餐|2人团|"));
        clickRow(groups, 0, R.id.btn_go_fight_group);
        // The row's button starts the offline details screen with the goods id inside a nested
        // "bundle" extra.
        Intent details = shadowOf(groups).getNextStartedActivity();
        assertEquals(OfflineGroupDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getBundleExtra("bundle").getString("goodsId"));

        EditText search = groups.findViewById(R.id.et_search);
        search.setText("玫瑰");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches no goods shows the empty-list message instead of rows.
        waitFor(() -> screen(groups).contains("暂无拼团商品"));
    }

    @Test
    public void howGroupBuyingWorks() {
        OfflineGroupDetailsActivity details = open(OfflineGroupDetailsActivity.class, bundle("goodsId", "1"));
        // The rules area of the details screen leads to the screen that explains how a group
        // forms.
        click(details, R.id.fight_group_play_layout);
        FightingGroupPlayActivity play = next(details, FightingGroupPlayActivity.class);
        assertTrue(screen(play).contains("人数凑齐即拼团成功"));
    }

    @Test
    public void aGroupOneUserStartsAnotherJoinsAndBothSeeItsState() {
        // Seeded orders stay in front, so this test's two orders are found at seeded and seeded +
        // 1.
        final int seeded = orders().size();
        signIn("sns_1");
        InitiateGroupActivity initiate = open(InitiateGroupActivity.class, goodsBundle("1"));
        assertEquals("3人团", text(initiate, R.id.tv_people_number));
        assertEquals("乐事薯片 原味 6包", text(initiate, R.id.tv_product_name));
        click(initiate, R.id.btn_open_group);
        final GroupConfirmOrderActivity confirm = next(initiate, GroupConfirmOrderActivity.class);
        assertEquals("需付：¥ 29.90", text(confirm, R.id.tv_need_pay));
        type(confirm, R.id.et_remarks, "周末到店自提");
        click(confirm, R.id.tv_subtitle);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(GeneralPayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = orders().get(seeded).getAsJsonObject();
        assertEquals(order.get("ordersn").getAsString(), pay.getBundleExtra("bundle").getString("orderNo"));
        // Joins six stored fields into one string so a single assert reports them all: a group
        // order with status 0, the buyer, the price, the remark typed above, and heads 1 for the
        // user who starts the team.
        assertEquals("group|0|sns_1|29.90|周末到店自提|1", Store.str(order, "type") + "|" + Store.str(order, "status") + "|"
                + Store.str(order, "openid") + "|" + Store.str(order, "price") + "|" + Store.str(order, "remark") + "|"
                + Store.str(order, "heads"));
        String teamid = Store.str(order, "groupid");
        // The new team lists only the user who started it.
        assertEquals("[\"sns_1\"]", team(teamid).get("members").toString());

        // The participation button is only checked for the screen it starts; participations then
        // opens that screen with the bundle it would get.
        click(initiate, R.id.btn_participation);
        Intent toMine = shadowOf(initiate).getNextStartedActivity();
        assertEquals(MyParticipationActivity.class.getName(), toMine.getComponent().getClassName());
        assertTrue(screen(participations("sns_1", "1")).contains("13800000001|还差2人成团|"));

        MyParticipationActivity other = participations("sns_2", "1");
        assertTrue(screen(other).contains("还差2人成团|"));
        // sns_2 joins sns_1's team from the first row, which stores a second order with heads 0
        // and adds sns_2 to the members.
        clickRow(other, 0, R.id.btn_participation);
        final GroupConfirmOrderActivity join = next(other, GroupConfirmOrderActivity.class);
        click(join, R.id.tv_subtitle);
        waitFor(() -> orders().size() == seeded + 2);
        assertEquals("[\"sns_1\",\"sns_2\"]", team(teamid).get("members").toString());
        assertEquals("0", Store.str(orders().get(seeded + 1).getAsJsonObject(), "heads"));

        // Both users see the same remaining count, so it comes from the team, not from the viewer.
        assertTrue(screen(participations("sns_1", "1")).contains("还差1人成团|"));
        assertTrue(screen(participations("sns_2", "1")).contains("还差1人成团|"));
    }

    @Test
    public void aFullTeamIsClosedAndJoiningTwiceOrSignedOutIsRefused() {
        int seeded = orders().size();
        // Goods 2 makes teams of two: sns_1 starts a team, is refused when joining it again, and
        // sns_2's join fills it, so the team's status becomes 1.
        String teamid = Store.str(placeGroupOrder("sns_1", "2", null), "groupid");
        confirm("sns_1", "2", teamid);
        waitForToast("您已参加该团");
        placeGroupOrder("sns_2", "2", teamid);
        assertEquals("1", Store.str(team(teamid), "status"));
        assertTrue(screen(participations("sns_2", "2")).contains("还差0人成团|"));
        // Once the team is full, even the user who started it is refused with the ended message.
        confirm("sns_1", "2", teamid);
        waitForToast("该团已结束");

        // With an empty openid signed in, submitting starts the login screen rather than placing
        // an order.
        final GroupConfirmOrderActivity signedOut = confirm("", "2", null);
        waitFor(() -> {
            Intent started = shadowOf(signedOut).getNextStartedActivity();
            return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // Goods 3 has no teams, so the participations helper would wait for rows that never come;
        // the screen is opened directly and shows the no-group toast.
        signIn("sns_1");
        Bundle b = goodsBundle("3");
        b.putString("mIds", "3");
        open(MyParticipationActivity.class, b);
        waitForToast("暂无拼团");
        // Only the two accepted orders were stored; the refused joins and the signed-out attempt
        // added none.
        assertEquals(seeded + 2, orders().size());
    }

    @Test
    public void aPendingGroupOrdersDetailsAndItsTicketCode() {
        JsonObject order = placeGroupOrder("sns_1", "1", null);
        String ordersn = Store.str(order, "ordersn");
        // As the user's group order list opens it.
        final PendingDetailsActivity details = open(PendingDetailsActivity.class, bundle("mType", "ues", "orderNo", ordersn));
        waitFor(() -> "乐事薯片 原味 6包".equals(text(details, R.id.tv_goods_name)));
        // The label is padded with U+2000 spaces, so any change to that padding breaks this exact
        // match.
        assertEquals("订\u2000单\u2000号：" + ordersn, text(details, R.id.tv_order_number));
        assertEquals("诺莎便利店", text(details, R.id.tv_store_name));
        assertEquals("总　　价：¥ 29.90", text(details, R.id.tv_total_price));

        click(details, R.id.iv_ticket_code2);
        final TicketCodeActivity ticket = next(details, TicketCodeActivity.class);
        waitFor(() -> "乐事薯片 原味 6包".equals(text(ticket, R.id.tv_product_name)));
        // tv_validity_period is expected to hold the order's price.
        assertEquals("¥ 29.90", text(ticket, R.id.tv_validity_period));
    }

    @Test
    public void anOrdersTicketCodeIsOnlyShownToItsBuyer() {
        // Puts an offline order owned by sns_1 straight into the store, with merchant 2 and one
        // goods line of quantity 2, so the ticket screen has an order to load.
        orders().add(Store.obj("id", "9", "ordersn", "OF9", "openid", "sns_1", "merchid", "2", "type", "offline", "status", 1,
                "price", "44.00", "createtime", "1560000000", "verifycode", "12345678", "goods", Store.arr(Store.obj("goodsid", "4",
                        "title", "招牌牛肉面", "thumb", "http://shop.example/attachment/images/goods/s4.png", "price", "22.00", "total", 2))));
        signIn("sns_1");
        final TicketCodeActivity ticket = open(TicketCodeActivity.class, bundle("orderNo", "OF9", "type", "order"));
        waitFor(() -> "招牌牛肉面".equals(text(ticket, R.id.tv_product_name)));
        assertEquals("¥ 44.00", text(ticket, R.id.tv_validity_period));

        // sns_2 asks for the same order number and is told it does not exist, and none of the
        // order's goods reach the screen.
        signIn("sns_2");
        TicketCodeActivity other = open(TicketCodeActivity.class, bundle("orderNo", "OF9", "type", "order"));
        waitForToast("订单不存在");
        assertFalse(text(other, R.id.tv_product_name).contains("牛肉面"));
    }
}

/*
 * Drives the user's store-order and group-order screens, and a shop owner's order screen, against
 * the test server's store. The tests switch status tabs and check which orders each tab lists.
 * Each test seeds or edits records in the server's "orders" list before or between screen loads.
 * It then asserts on rows found by their order-number text, and on the stored record that the
 * screen's actions rewrite. The assertions treat tab 0 as all orders, 1 as pending payment, 2 as
 * to use and 3 as to evaluate.
 */
package com.norsazo.app.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.ShopOrderActivity;
import com.norsazo.app.activity.TicketCodeActivity;
import com.norsazo.app.activity.UserGeneralOrderActivity;
import com.norsazo.app.activity.UserGroupOrderActivity;
import com.norsazo.app.activity.UserOrdinaryOrderPayActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The store orders by status tab (UserGeneralOrderActivity) and the group orders (UserGroupOrderActivity). */
public class StoreOrdersTest extends MineTestBase {

    /**
     * Row label of seeded order 4, which the tests treat as user 1's paid store order; rows are
     * located by this exact text.
     */
    private static final String OFFLINE = "订单号：ST20240304100004";

    /** An unpaid order of user 1, as the nearby and group areas create them. */
    private void addUnpaid(String type, String ordersn) {
        // Copies order 4 so the user, shop and goods match a real order, then overrides id, type,
        // number and status; status "0" is what puts the copy on the pending tabs. The tests look
        // it up again as order("9").
        JsonObject o = order("4").deepCopy();
        o.addProperty("id", "9");
        o.addProperty("type", type);
        o.addProperty("ordersn", ordersn);
        o.addProperty("status", "0");
        server.store().list("orders", "list").add(o);
    }

    @Test
    public void aPaidStoreOrderShowsItsCodeThenIsEvaluatedOnceUsed() {
        // mType "ordinary" limits the screen to store orders, so the all tab shows OFFLINE but not
        // the ME or GR numbered orders of the other types.
        UserGeneralOrderActivity orders = open(UserGeneralOrderActivity.class, "mType", "ordinary");
        View all = tab(orders, 0);
        waitForRow(all, OFFLINE);
        assertFalse(shows(all, "订单号：ME20240301100001"));
        assertFalse(shows(all, "订单号：GR20240305100005"));

        View toUse = tab(orders, 2);
        waitForRow(toUse, OFFLINE);
        // On the to-use tab the row's action button is the ticket-code button, and it opens
        // TicketCodeActivity with the bare order number in its bundle.
        TextView code = row(toUse, OFFLINE).findViewById(R.id.tv_button);
        assertEquals("查看券码", code.getText().toString());
        tap(code);
        Bundle ticket = opened(orders, TicketCodeActivity.class);
        assertEquals("ST20240304100004", ticket.getString("orderNo"));

        View done = tab(orders, 3); // its first load (made beside the last tab) answers before the write
        RecyclerView doneList = done.findViewById(R.id.recycler_view);
        // Waits for the first load to settle, either with rows or with the empty-list text, so
        // that the refresh below is the load that sees status 3.
        waitFor(() -> doneList.getAdapter().getItemCount() > 0 || shows(done, "暂无数据"));
        order("4").addProperty("status", "3"); // written off by the shop (merchant area)
        refresh(done);
        waitForRow(done, OFFLINE);
        // On the to-evaluate tab the same button opens the evaluation screen; evaluate() then
        // checks that order 4 is marked commented and that the comment keeps shop 1.
        tap(row(done, OFFLINE).findViewById(R.id.tv_button));
        evaluate(orders, "4", "1");

        // The seckill type has no orders for user 1, so its all tab ends on the empty-list text.
        UserGeneralOrderActivity seckill = open(UserGeneralOrderActivity.class, "mType", "seckill");
        View none = tab(seckill, 0);
        waitFor(() -> shows(none, "暂无数据"));
    }

    @Test
    public void anEvaluatedStoreOrderIsDeletedFromTheToEvaluateTab() {
        // Status 3 plus iscomment 1 puts order 4 on the to-evaluate tab as already evaluated;
        // there the delete button removes the record from the store outright.
        order("4").addProperty("status", "3");
        order("4").addProperty("iscomment", "1");
        UserGeneralOrderActivity orders = open(UserGeneralOrderActivity.class, "mType", "ordinary");
        View done = tab(orders, 3);
        waitForRow(done, OFFLINE);
        tap(row(done, OFFLINE).findViewById(R.id.tv_delete));
        waitForToast("订单已删除");
        assertNull(order("4"));
    }

    @Test
    public void aPendingStoreOrderOpensItsPaymentAndIsCancelled() {
        // Type offline makes the unpaid copy list under ordinary. Tapping the row opens its
        // payment details, and the button opens GeneralPayActivity with the type. The delete
        // button here cancels the order (status -1) rather than removing it.
        addUnpaid("offline", "ST20240306100009");
        UserGeneralOrderActivity orders = open(UserGeneralOrderActivity.class, "mType", "ordinary");
        View pending = tab(orders, 1);
        String pendingNo = "订单号：ST20240306100009";
        waitForRow(pending, pendingNo);
        tap(row(pending, pendingNo));
        assertEquals("ST20240306100009", opened(orders, UserOrdinaryOrderPayActivity.class).getString("orderNo"));
        tap(row(pending, pendingNo).findViewById(R.id.tv_button));
        assertEquals("offline", opened(orders, GeneralPayActivity.class).getString("orderType"));

        tap(row(pending, pendingNo).findViewById(R.id.tv_delete));
        waitForToast("订单已取消");
        assertEquals("-1", Store.str(order("9"), "status"));
    }

    @Test
    public void groupOrdersByStatusAndCancellingAnUnpaidOne() {
        // The group screen's rows show the order number alone, without the prefix the store screen
        // adds, so rows are found by the bare number.
        addUnpaid("group", "GR20240306100009");
        UserGroupOrderActivity orders = open(UserGroupOrderActivity.class);
        View all = tab(orders, 0);
        waitForRow(all, "GR20240305100005");
        View paid = row(all, "GR20240305100005");
        assertEquals("待使用", ((TextView) paid.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("¥ 18.00", ((TextView) paid.findViewById(R.id.tv_unit_price)).getText().toString());
        tap(paid.findViewById(R.id.tv_button));
        View ticket = next(orders, TicketCodeActivity.class).findViewById(android.R.id.content);
        waitFor(() -> shows(ticket, "招牌牛肉面")); // the seeded order's own group goods and price
        assertTrue(shows(ticket, "¥ 18.00"));

        View pending = tab(orders, 1);
        waitForRow(pending, "GR20240306100009");
        assertFalse(shows(pending, "GR20240305100005"));
        // Group rows cancel through tv_cancel, not the tv_delete of store rows, with the same -1
        // status.
        tap(row(pending, "GR20240306100009").findViewById(R.id.tv_cancel));
        waitForToast("订单已取消");
        assertEquals("-1", Store.str(order("9"), "status"));
    }

    @Test
    public void theLastPageOfGroupOrdersIsAddedBelowTheFirst() {
        // Adds 15 unpaid group orders, GR20240306100010 to GR20240306100024. With user 1's seeded
        // group orders this makes the 18 asserted below, and the first page holds 15 of them.
        for (int i = 10; i < 25; i++) {
            addUnpaid("group", "GR202403061000" + i);
        }
        View all = tab(open(UserGroupOrderActivity.class), 0);
        RecyclerView list = all.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Each pass scrolls to the bottom, which asks for the next page, and the pass is retried
        // until the page has arrived and the oldest order shows.
        waitFor(() -> {
            list.scrollBy(0, 100000);
            return shows(all, "PT20240601103"); // the oldest of user 1's 18 group orders
        });
        assertEquals(18, list.getAdapter().getItemCount());
    }

    @Test
    public void aShopSeesItsStoreOrdersByStatus() {
        // From here on the test runs as the shop owner: order 4 appears with its 6.00 total,
        // orders of other types do not, and the pending tab is empty.
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_2"); // the owner of shop 1
        ShopOrderActivity orders = open(ShopOrderActivity.class, "mType", "ordinary");
        View all = tab(orders, 0);
        waitForRow(all, OFFLINE);
        assertEquals("总价：¥ 6.00", ((TextView) row(all, OFFLINE).findViewById(R.id.tv_order_total_price)).getText().toString());
        assertFalse(shows(all, "订单号：ME20240301100001"));
        waitForRow(tab(orders, 2), OFFLINE);
        View pending = tab(orders, 1);
        waitFor(() -> shows(pending, "暂无数据"));
    }
}

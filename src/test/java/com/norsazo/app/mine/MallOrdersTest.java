/*
 * Walks mall order 2 through the order screen's status tabs: 1 awaiting payment, 2 paid, 3
 * shipped, 4 received, 5 cancelled. Steps taken on other screens, such as paying or shipping, are
 * made by editing the order's status in the store, and each check refreshes the tab before waiting
 * for the row. The same two row buttons change meaning by tab: pay, confirm receipt or evaluate,
 * and cancel, logistics or delete.
 */
package com.norsazo.app.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.activity.EvaluationActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.LogisticsActivity;
import com.norsazo.app.activity.OnlineOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall orders by status tab (OnlineOrderActivity, opened from the mine tab's order grid). */
public class MallOrdersTest extends MineTestBase {

    /**
     * The order number as shown on the row of store order 2.
     */
    private static final String PENDING = "订单号：ME20240302100002";

    /**
     * The refresh makes the tab fetch again, so a status just changed in the store is picked up.
     */
    private static View loaded(OnlineOrderActivity orders, int tab, String text) {
        View page = tab(orders, tab);
        refresh(page);
        waitForRow(page, text);
        return page;
    }

    @Test
    public void anOrderGoesFromPendingThroughPaidAndReceivedToEvaluated() {
        OnlineOrderActivity orders = open(OnlineOrderActivity.class, "selectedTab", 1);
        // On the awaiting-payment tab the main button opens payment with the order number and the
        // type "mall".
        tap(row(loaded(orders, 1, PENDING), PENDING).findViewById(R.id.tv_button));
        Bundle pay = opened(orders, GeneralPayActivity.class);
        assertEquals("ME20240302100002", pay.getString("orderNo"));
        assertEquals("mall", pay.getString("orderType"));

        order("2").addProperty("status", "1"); // paid on the pay screen (mall area)
        loaded(orders, 2, PENDING);
        order("2").addProperty("status", "2"); // shipped by the seller (merchant area)
        tap(row(loaded(orders, 3, PENDING), PENDING).findViewById(R.id.tv_button));
        confirm("确认收货");
        waitForToast("确认收货成功");
        // Confirming receipt leaves the order screen open, and the order's status becomes 3.
        assertFalse(orders.isFinishing());
        assertEquals("3", Store.str(order("2"), "status"));

        OnlineOrderActivity done = open(OnlineOrderActivity.class, "selectedTab", 4);
        View page = loaded(done, 4, PENDING);
        TextView evaluate = row(page, PENDING).findViewById(R.id.tv_button);
        assertEquals("评价", evaluate.getText().toString());
        tap(evaluate);
        evaluate(done, "2", "0");
        refresh(page);
        // After the evaluation the order stays on the received tab, but its button is hidden.
        waitFor(() -> shows(page, PENDING) && !row(page, PENDING).findViewById(R.id.tv_button).isShown());
    }

    @Test
    public void cancellingAPendingOrderThenDeletingIt() {
        OnlineOrderActivity orders = open(OnlineOrderActivity.class, "selectedTab", 1);
        View page = loaded(orders, 1, PENDING);
        // On the awaiting-payment tab the second button cancels, setting status -1 and dropping
        // the row from that tab.
        tap(row(page, PENDING).findViewById(R.id.tv_delete));
        waitForToast("订单已取消");
        assertEquals("-1", Store.str(order("2"), "status"));
        waitFor(() -> !shows(page, PENDING));

        View cancelled = loaded(orders, 5, PENDING);
        TextView delete = row(cancelled, PENDING).findViewById(R.id.tv_delete);
        // On the cancelled tab the same button deletes the order, removing it from the store
        // entirely.
        assertEquals("删除订单", delete.getText().toString());
        tap(delete);
        waitForToast("订单已删除");
        assertNull(order("2"));
    }

    @Test
    public void followingAShippedOrdersLogistics() {
        OnlineOrderActivity orders = open(OnlineOrderActivity.class, "selectedTab", 3);
        String shipped = "订单号：ME20240303100003";
        // On the shipped tab the second button opens logistics, whose page address ends with the
        // store id 3 and not the order number.
        tap(row(loaded(orders, 3, shipped), shipped).findViewById(R.id.tv_delete));
        LogisticsActivity logistics = next(orders, LogisticsActivity.class);
        String url = shadowOf((WebView) logistics.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("r=order.show&orderid=3"));
    }

    @Test
    public void evaluationChecksItsFieldsAndTheServerRefusesASecondOne() {
        // Status 3 is the received state that confirming receipt sets above.
        order("3").addProperty("status", "3");
        EvaluationActivity evaluation = open(EvaluationActivity.class, "merchid", "0", "orderId", "ME20240303100003");
        // The checks come in order: empty content, then content that is too short ("很好" is
        // refused), then a missing rating.
        click(evaluation, R.id.tv_title_right_text);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast().toString());
        type(evaluation, R.id.et_evaluation_content, "很好");
        click(evaluation, R.id.tv_title_right_text);
        assertEquals("亲！多给点评论呗", ShadowToast.getTextOfLatestToast().toString());
        type(evaluation, R.id.et_evaluation_content, "米粒饱满，很满意。");
        click(evaluation, R.id.tv_title_right_text);
        assertEquals("亲！评分不能为空哟", ShadowToast.getTextOfLatestToast().toString());

        // Flagging the order as already commented makes the server refuse: the screen stays open
        // and no comment is stored.
        order("3").addProperty("iscomment", "1");
        rate(evaluation, 5);
        click(evaluation, R.id.tv_title_right_text);
        waitForToast("该订单已评价");
        assertFalse(evaluation.isFinishing());
        assertEquals(0, server.store().list("mine", "comments").size());
    }
}

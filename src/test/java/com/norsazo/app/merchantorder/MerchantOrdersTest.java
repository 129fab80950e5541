/*
 * Covers the merchant's order screens against the test server. The category list opens the plain,
 * mall and group order lists, and the mall and group lists are checked by status tab. A paid mall
 * order is shipped, offline and group orders are written off by their scanned codes, and the group
 * list is paged and left while its first request is still pending. Server state is read back from
 * the orders list, and the shop balance through shopMoney before and after each change.
 */
package com.norsazo.app.merchantorder;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.activity.MerchantGroupOrderDetailsActivity;
import com.norsazo.app.activity.OrderWriteOffActivity;
import com.norsazo.app.activity.ShopDeliveryActivity;
import com.norsazo.app.activity.ShopGroupOrderActivity;
import com.norsazo.app.activity.ShopMallOrderActivity;
import com.norsazo.app.activity.ShopOrderActivity;
import com.norsazo.app.activity.ShopOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantOrdersTest extends MerchantTestBase {

    @Test
    public void orderCategoriesOpenTheMallAndGroupOrderListsByStatus() {
        ShopOrderListActivity categories = open(ShopOrderListActivity.class, title("商城订单"));
        View list = categories.findViewById(android.R.id.content);
        // Each category row's joined texts end with "|", so a whole row is matched by its name.
        assertTrue(texts(list), texts(list).contains("普通订单|") && texts(list).contains("推广订单|"));

        // Row 0 starts the plain order screen, row 4 the mall orders and row 3 the group orders.
        row(list, R.id.recycler_view, 0).performClick();
        assertEquals(ShopOrderActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());

        row(list, R.id.recycler_view, 4).performClick();
        final ShopMallOrderActivity mall = next(categories, ShopMallOrderActivity.class);
        waitFor(() -> rowWith(page(mall, 0), R.id.recycler_view, "订单号：ME20240601101|待发货|乐事薯片 原味|") != null);
        ((ViewPager) mall.findViewById(R.id.base_tab_view_pager)).setCurrentItem(5);
        // The mall list's tab 5 is empty: it shows the no-data text and holds no rows.
        waitFor(() -> texts(page(mall, 5)).contains("暂无数据"));
        assertEquals(0, count(page(mall, 5), R.id.recycler_view));

        row(list, R.id.recycler_view, 3).performClick();
        final ShopGroupOrderActivity group = next(categories, ShopGroupOrderActivity.class);
        // The group list's tab 0 holds both the to-be-used order and the unpaid one; tab 3 holds
        // only the former.
        waitFor(() -> rowWith(page(group, 0), R.id.recycler_view, "PT20240601103|待使用|") != null);
        assertTrue(rowWith(page(group, 0), R.id.recycler_view, "PT20240601105|待付款|") != null);
        ((ViewPager) group.findViewById(R.id.base_tab_view_pager)).setCurrentItem(3);
        waitFor(() -> rowWith(page(group, 3), R.id.recycler_view, "PT20240601103") != null);
        assertEquals(null, rowWith(page(group, 3), R.id.recycler_view, "PT20240601105"));
    }

    @Test
    public void shipAPaidMallOrderWithALogisticsCompanyAndNumber() {
        ShopMallOrderActivity mall = open(ShopMallOrderActivity.class, title("商城订单"));
        waitFor(() -> rowWith(page(mall, 0), R.id.recycler_view, "ME20240601101") != null);
        double money = shopMoney();
        rowWith(page(mall, 0), R.id.recycler_view, "ME20240601101").findViewById(R.id.tv_button).performClick();
        // The ship button's intent is kept and the screen is built from it here, so the same
        // delivery screen can be built a second time below.
        Intent intent = shadowOf(mall).getNextStartedActivity();
        ShopDeliveryActivity delivery = Robolectric.buildActivity(ShopDeliveryActivity.class, intent).setup().get();
        assertEquals("订单号：ME20240601101", text(delivery, R.id.tv_order_no));
        assertEquals("共2件商品", text(delivery, R.id.tv_quantity));

        // Checks run on submit in order: the company first, then a number of at least six
        // characters, so "SF12" is refused.
        click(delivery, R.id.btn_submit);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        click(delivery, R.id.logistics_company_layout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("顺丰速运", text(delivery, R.id.tv_logistics_company));
        type(delivery, R.id.et_logistics_number, "SF12");
        click(delivery, R.id.btn_submit);
        assertEquals("物流单号不能少与6位", ShadowToast.getTextOfLatestToast());

        type(delivery, R.id.et_logistics_number, "SF1234567890");
        click(delivery, R.id.btn_submit);
        waitForToast("发货成功");
        assertTrue(delivery.isFinishing());
        // Shipping sets the order's status to 2, stores the company and the number, and adds 15 to
        // the shop balance.
        assertEquals("2", Store.str(order("101"), "status"));
        assertEquals("顺丰速运 SF1234567890", Store.str(order("101"), "expresscom") + " " + Store.str(order("101"), "expresssn"));
        assertEquals(money + 15, shopMoney(), 0.001);

        // A second screen built from the same intent ships the order again. The server refuses
        // because the order is no longer waiting to be shipped.
        ShopDeliveryActivity again = Robolectric.buildActivity(ShopDeliveryActivity.class, intent).setup().get();
        click(again, R.id.logistics_company_layout);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog(), "确定");
        type(again, R.id.et_logistics_number, "SF1234567890");
        click(again, R.id.btn_submit);
        waitForToast("该订单不是待发货状态");
    }

    @Test
    public void anUnpaidGroupOrderOpensItsDetails() {
        ShopGroupOrderActivity group = open(ShopGroupOrderActivity.class, title("拼团订单"));
        // Tab 1 holds the unpaid group order, and its details show the goods and the group price.
        waitFor(() -> rowWith(page(group, 1), R.id.recycler_view, "PT20240601105") != null);
        rowWith(page(group, 1), R.id.recycler_view, "PT20240601105").performClick();
        MerchantGroupOrderDetailsActivity details = next(group, MerchantGroupOrderDetailsActivity.class);
        assertEquals("农夫山泉 550ml 整箱", text(details, R.id.tv_goods_name));
        assertEquals("¥ 19.90", text(details, R.id.tv_product_price));
    }

    @Test
    public void loadingMoreBeforeTheFirstGroupOrdersArriveSkipsNoPage() {
        for (int i = 0; i < 38; i++) { // 40 group orders: pages of 15, 15 and 10
            server.store().list("orders", "list").add(order("103").deepCopy());
        }
        final ShopGroupOrderActivity group;
        synchronized (server.store()) { // the first page is answered only after the pull up
            group = open(ShopGroupOrderActivity.class, title("拼团订单"));
            pullUp(page(group, 0).findViewById(R.id.smart_refresh));
        }
        assertEquals(30, rowsAfterLoadingMore(page(group, 0), 15)); // page 2, not page 3's 10 rows
    }

    @Test
    public void leavingTheGroupOrdersBeforeTheyArrive() {
        // With no orders stored, the errors gathered after leaving the screen must be an empty
        // list.
        empty(server.store().list("orders", "list"));
        assertEquals("[]", errorsAfterLeaving(ShopGroupOrderActivity.class, title("拼团订单")).toString());
    }

    @Test
    public void writeOffAnOfflineOrderByItsCodeOnce() {
        double money = shopMoney();
        // Code 620517 finds offline order 102 with a quantity of 4 and 12.00 paid.
        OrderWriteOffActivity writeOff = open(OrderWriteOffActivity.class, scanned("620517"));
        waitFor(() -> "可口可乐 500ml".equals(text(writeOff, R.id.tv_goods_name)));
        assertEquals("订单号：OF20240601102|数量：4|实付：12.00", text(writeOff, R.id.tv_order_number) + "|"
                + text(writeOff, R.id.tv_order_sum) + "|" + text(writeOff, R.id.tv_actually_paid));
        click(writeOff, R.id.btn_confirm);
        // The write-off sets status 3, closes the screen and adds 12 to the balance. Scanning the
        // same code again is refused, and an unknown code finds no order.
        waitForToast("核销成功");
        assertTrue(writeOff.isFinishing());
        assertEquals("3", Store.str(order("102"), "status"));
        assertEquals(money + 12, shopMoney(), 0.001);

        open(OrderWriteOffActivity.class, scanned("620517"));
        waitForToast("该订单已核销");
        open(OrderWriteOffActivity.class, scanned("123456"));
        waitForToast("订单不存在");
    }

    @Test
    public void aGroupCodeShowsTheGroupPriceAndAnUnpaidOneClosesTheScreen() {
        // A group order's code shows the group price and a quantity of 1, and writing it off sets
        // its status to 3.
        OrderWriteOffActivity writeOff = open(OrderWriteOffActivity.class, scanned("PT20240601103"));
        waitFor(() -> "¥ 19.90".equals(text(writeOff, R.id.tv_product_price)));
        assertEquals("数量：1", text(writeOff, R.id.tv_order_sum));
        click(writeOff, R.id.btn_confirm);
        waitForToast("核销成功");
        assertEquals("3", Store.str(order("103"), "status"));

        // The unpaid group order cannot be written off, so the screen shows a toast and finishes
        // itself.
        OrderWriteOffActivity unpaid = open(OrderWriteOffActivity.class, scanned("PT20240601105"));
        waitForToast("该订单不可核销");
        assertTrue(unpaid.isFinishing());
    }
}

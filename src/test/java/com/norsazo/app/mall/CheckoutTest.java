/*
 * Covers buying in the mall: adding goods to the cart, settling the cart or buying one goods at
 * once, choosing an address and trying each way to pay. Afterwards each test checks the stored
 * order, cart, stock or balance. Before each test a bank card is bound for sns_1, and the card
 * payment dialog lists it. Address picking answers the address-list request directly with a result
 * intent, and card payment types the server's SMS code into the dialog.
 */
package com.norsazo.app.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddressListActivity;
import com.norsazo.app.activity.BailianMallActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MallGoodsOrderSubmissActivity;
import com.norsazo.app.activity.MallProductDetailsActivity;
import com.norsazo.app.activity.ShoppingCartSettleActivity;
import com.norsazo.app.fragment.ShoppingCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends MallTestBase {

    @Before
    public void bindACard() {
        // The card number stored here is the row payByCard looks for in the card dialog.
        server.store().list("merchantOrder", "bankcards").add(Store.obj("id", "1", "openid", "sns_1", "name", "林小明",
                "bank_name", "招商银行", "bank_card_number", "6222020000001234", "txsnbinding", "TX0001", "created_at", "1556668800"));
    }

    /** Opens a goods from the list on screen and adds it to the cart. */
    private void addToCart(Activity list, String title) {
        clickText(list, title);
        MallProductDetailsActivity details = next(list, MallProductDetailsActivity.class);
        waitForText(details, title);
        click(details, R.id.tv_add_shopping_cart);
        waitForToast("添加购物车成功");
    }

    /** Answers the address list the screen opened for a result, as AddressListActivity does on a tap. */
    private static void pickAddress(Activity screen) {
        click(screen, R.id.select_address_layout);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), asked.getComponent().getClassName());
        // The extras carry address id 1 with name, phone and address, and the screens then show
        // that receiver.
        Intent answer = new Intent().putExtra("mIds", "1").putExtra("mName", "林小明").putExtra("phone", "13800000001")
                .putExtra("address", "广东省深圳市南山区科技园南路18号");
        shadowOf(screen).receiveResult(asked, 8888, answer);
    }

    @Test
    public void twoGoodsFromTheMallAreSettledAndTheCardPaymentLeavesThemUnpaid() {
        MainActivity main = start(MainActivity.class);
        clickText(main, "优选好店");
        BailianMallActivity mall = next(main, BailianMallActivity.class);
        addToCart(mall, "小米蓝牙耳机");
        addToCart(mall, "运动颈挂耳机");

        clickText(mall, "购物车");
        waitForText(mall, "运动颈挂耳机");
        // Select all checks both goods: 99 for 小米蓝牙耳机 plus 59 for 运动颈挂耳机 gives 158, shown with one
        // decimal.
        mall.findViewById(R.id.cb_select_all).performClick();
        assertEquals("¥ 158.0", waitForText(mall, "¥ 158").getText().toString());
        click(mall, R.id.tv_settlement);
        ShoppingCartSettleActivity settle = next(mall, ShoppingCartSettleActivity.class);
        waitForText(settle, "提交订单 ¥ 158.0");
        click(settle, R.id.btn_submit_order);
        // Submitting with no address chosen is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast().toString());
        pickAddress(settle);
        waitForText(settle, "收货人：林小明");
        final int before = server.store().list("orders", "list").size();
        click(settle, R.id.btn_submit_order);
        waitFor(() -> server.store().list("orders", "list").size() > before);
        JsonObject order = lastOrder();
        assertEquals("158.00", str(order, "price"));
        // Placing the order empties the server's cart.
        assertEquals(0, server.store().list("mall", "cart").size());

        GeneralPayActivity pay = next(settle, GeneralPayActivity.class);
        payByCard(pay, null, "银行卡支付暂不可用");
        assertEquals("0", str(order, "status"));
        // The card path ends with the card-payment-unavailable answer, so the order stays at
        // status 0 and credit2 reads 358.50.
        assertEquals("358.50", str(user1(), "credit2"));
    }

    /** The pay screen's third way: picks the bound card, then enters the SMS code (or the wrong one given). */
    private void payByCard(GeneralPayActivity pay, String wrongCode, String answer) {
        pay.findViewById(R.id.cb_china_gold_pay).performClick();
        click(pay, R.id.btn_confirm_pay);
        Dialog cards = ShadowDialog.getLatestDialog();
        waitFor(() -> findText(cards.getWindow().getDecorView(), "6222020000001234") != null);
        View row = findText(cards.getWindow().getDecorView(), "6222020000001234");
        // The found view is the TextView holding the card number; climbing to the first ancestor
        // with a click listener reaches the tappable row, so some ancestor must have one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitForToast("短信验证码发送成功");
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.verification_code_view);
        // Without a wrong code, the code the server stored for that phone is typed, so the payment
        // reaches the server's own answer.
        code.setText(wrongCode != null ? wrongCode : server.store().smsCode("13800000001"));
        waitForToast(answer);
    }

    @Test
    public void buyNowWithAQuantityAndThePaymentsThatLeaveItUnpaid() {
        MallProductDetailsActivity details = open(MallProductDetailsActivity.class, bundle("goodsId", "4"));
        waitForText(details, "运动颈挂耳机");
        click(details, R.id.tv_buy_now);
        MallGoodsOrderSubmissActivity submit = next(details, MallGoodsOrderSubmissActivity.class);
        // Quantity starts at 1, so one add gives 2 × 59 = 118. Two subtracts then reach 1 and the
        // minimum toast, and the last add returns to 2 before submitting.
        click(submit, R.id.btn_add);
        waitForText(submit, "提交订单 ¥ 118");
        click(submit, R.id.btn_subtract);
        click(submit, R.id.btn_subtract);
        assertEquals("已达到最小值", ShadowToast.getTextOfLatestToast().toString());
        click(submit, R.id.btn_add);
        click(submit, R.id.btn_submit_order);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast().toString());
        pickAddress(submit);
        final int before = server.store().list("orders", "list").size();
        click(submit, R.id.btn_submit_order);
        waitFor(() -> server.store().list("orders", "list").size() > before);
        JsonObject order = lastOrder();
        assertEquals("118.00", str(order, "price"));
        // The order price is 118.00, and the stock of goods index 3 now reads 98.
        assertEquals("98", str(server.store().list("mall", "goods").get(3).getAsJsonObject(), "total"));

        GeneralPayActivity pay = next(submit, GeneralPayActivity.class);
        // Alipay reports a cancel and WeChat Pay a failure here, and neither changes the order.
        pay.findViewById(R.id.cb_ali_pay).performClick();
        click(pay, R.id.btn_confirm_pay);
        waitForToast("支付取消...");
        pay.findViewById(R.id.cb_weChat_pay).performClick();
        click(pay, R.id.btn_confirm_pay);
        waitForToast("支付失败...");
        // Picks a wrong code that differs from the last one sent: 111111 if that was 000000, else
        // 000000.
        payByCard(pay, "000000".equals(server.store().lastSmsCode()) ? "111111" : "000000", "验证码错误");
        assertEquals("0", str(order, "status"));
    }

    @Test
    public void theCartKeepsARunningTotalAndRemovesTheCheckedGoods() {
        // Seeds two cart lines for sns_1: two of goods 1 (小米蓝牙耳机) and one of goods 3 (纯棉碎花连衣裙).
        server.store().list("mall", "cart").add(Store.obj("id", "1", "openid", "sns_1", "goodsid", "1", "total", 2));
        server.store().list("mall", "cart").add(Store.obj("id", "2", "openid", "sns_1", "goodsid", "3", "total", 1));
        Bundle place = new Bundle();
        place.putInt("mPlace", 3);
        BailianMallActivity mall = open(BailianMallActivity.class, place);
        waitForText(mall, "¥ 198.0");
        click(mall, R.id.tv_settlement);
        // With nothing checked, both settling and deleting are refused with toasts.
        assertEquals("请选择需要结算商品", ShadowToast.getTextOfLatestToast().toString());
        click(mall, R.id.tv_delete_items);
        assertEquals("请先选择需要删除的商品", ShadowToast.getTextOfLatestToast().toString());

        clickInRow(mall, "纯棉碎花连衣裙", R.id.cb_select_item);
        clickInRow(mall, "小米蓝牙耳机", R.id.cb_select_item);
        // 198 for two of 小米蓝牙耳机 plus 159 for 纯棉碎花连衣裙 makes 357; unchecking the earphones leaves
        // 159.
        waitForText(mall, "¥357.0");
        waitForText(mall, "结算(2)");
        clickInRow(mall, "小米蓝牙耳机", R.id.cb_select_item);
        waitForText(mall, "¥159.0");
        // Deleting removes only the checked line, so one cart entry stays on the server and the
        // dress row leaves the cart fragment.
        click(mall, R.id.tv_delete_items);
        waitForToast("删除成功");
        assertEquals(1, server.store().list("mall", "cart").size());
        waitFor(() -> findText(fragmentView(mall, ShoppingCartFragment.class), "纯棉碎花连衣裙") == null);
    }
}

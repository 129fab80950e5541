package com.norsazo.app.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddressListActivity;
import com.norsazo.app.activity.BailianMallActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MallProductDetailsActivity;
import com.norsazo.app.activity.ShoppingCartSettleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends MallTestBase {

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
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AddressListActivity.class.getName(), asked.getComponent().getClassName());
        Intent answer = new Intent().putExtra("mIds", "1").putExtra("mName", "林小明").putExtra("phone", "13800000001")
                .putExtra("address", "广东省深圳市南山区科技园南路18号");
        shadowOf(screen).receiveResult(asked, 8888, answer);
    }

    @Test
    public void twoGoodsFromTheMallAreSettledAndPaidFromTheBalance() {
        server.store().list("merchantOrder", "bankcards").add(Store_card());
        MainActivity main = start(MainActivity.class);
        clickText(main, "优选好店");
        BailianMallActivity mall = next(main, BailianMallActivity.class);
        addToCart(mall, "小米蓝牙耳机");
        addToCart(mall, "运动颈挂耳机");

        clickText(mall, "购物车");
        waitForText(mall, "运动颈挂耳机");
        mall.findViewById(R.id.cb_select_all).performClick();
        assertEquals("¥ 158.0", waitForText(mall, "¥ 158").getText().toString());
        click(mall, R.id.tv_settlement);
        ShoppingCartSettleActivity settle = next(mall, ShoppingCartSettleActivity.class);
        waitForText(settle, "提交订单 ¥ 158.0");
        click(settle, R.id.btn_submit_order);
        assertEquals("请选择收货地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString());
        pickAddress(settle);
        waitForText(settle, "收货人：林小明");
        click(settle, R.id.btn_submit_order);
        waitFor(() -> server.store().list("orders", "list").size() > 0);
        JsonObject order = lastOrder();
        assertEquals("158.00", str(order, "price"));
        assertEquals(0, server.store().list("mall", "cart").size());

        GeneralPayActivity pay = next(settle, GeneralPayActivity.class);
        pay.findViewById(R.id.cb_china_gold_pay).performClick();
        click(pay, R.id.btn_confirm_pay);
        Dialog cards = ShadowDialog.getLatestDialog();
        waitFor(() -> findText(cards.getWindow().getDecorView(), "6222") != null);
        View_click(findText(cards.getWindow().getDecorView(), "6222"));
        waitForToast("短信验证码发送成功");
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.verification_code_view);
        code.setText(server.store().smsCode("13800000001"));
        waitForToast("支付成功");
        assertEquals("1", str(order, "status"));
        assertEquals("credit", str(order, "paytype"));
        assertEquals("200.50", str(user1(), "credit2"));
    }

    private static JsonObject Store_card() {
        return standin.Store.obj("id", "1", "openid", "sns_1", "name", "林小明", "bank_name", "招商银行",
                "bank_card_number", "6222020000001234", "txsnbinding", "TX0001", "created_at", "1556668800");
    }

    private static void View_click(android.view.View v) {
        while (!v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

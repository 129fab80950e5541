/*
 * Exercises paying from the nearby area. One path scans a shop's code into the balance payment
 * screen and pays. Other paths check the refusals for bad codes, tiny amounts and a short balance,
 * and buy from the flash sale. The scan helper drives the real "+" menu and scanner screen, then
 * hands the scanner's result back to the main screen, where next() picks up the screen it opened.
 * Assertions read user 1's balance and the last order from the server's store.
 */
package com.norsazo.app.nearby;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norsazo.app.R;
import com.norsazo.app.activity.AccountBalancePayActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.OfflineSpikeDetailsActivity;
import com.norsazo.app.activity.OfflineSpikeListActivity;
import com.norsazo.app.activity.ScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyPayTest extends NearbyTestBase {

    private JsonObject user() {
        return server.store().userByOpenid("sns_1");
    }

    /** The scanner as the nearby tab's "+" menu opens it (by its implicit action), having read the code. */
    private static Intent scan(MainActivity main, String code) {
        // Grants the camera permission the scanner needs before the menu is used.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        nearbyTab(main).findViewById(R.id.iv_title_right_add).performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.scan_layout).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The request is implicit, so this checks that the manifest resolves its action to
        // ScannerActivity before building that activity from a copy of the same intent.
        assertEquals(ScannerActivity.class.getName(), main.getPackageManager().resolveActivity(asked.intent, 0).activityInfo.name);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, new Intent(asked.intent)).setup().get();
        // A null code passes a null Result, the case of no code being read.
        scanner.onScannerCompletion(code == null ? null : new Result(code, null, null, BarcodeFormat.QR_CODE), null, null);
        // Only a finished scanner has a result to deliver; receiveResult hands it to main as
        // onActivityResult would.
        if (scanner.isFinishing()) {
            shadowOf(main).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        }
        return asked.intent;
    }

    @Test
    public void scanAStoresCodeAndPayItAnAmountByBalance() {
        MainActivity main = start(MainActivity.class);
        // The code carries spid=1, so the payment screen shows shop 1's name and phone.
        scan(main, "http://shop.example/app/pay?spid=1");
        AccountBalancePayActivity pay = next(main, AccountBalancePayActivity.class);
        waitForText(pay, "诺莎便利店 | 138 0000 0002 |");

        type(pay, R.id.et_money, "20");
        click(pay, R.id.btn_confirm_pay);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        // The balance drops by the amount paid, 358.50 − 20 = 338.50, and the order is stored as a
        // paid pay order for shop 1 by credit.
        assertEquals("338.50", Store.str(user(), "credit2"));
        JsonObject order = lastOrder();
        assertEquals("[pay, 1, 1, 20.00, credit]", String.valueOf(java.util.Arrays.asList(Store.str(order, "type"),
                Store.str(order, "merchid"), Store.str(order, "status"), Store.str(order, "price"), Store.str(order, "paytype"))));
    }

    @Test
    public void aCodeWithoutAStoreTooSmallAnAmountOrMoreThanTheBalanceDoNotPay() {
        MainActivity main = start(MainActivity.class);
        scan(main, null);
        waitForToast("未发现二维码");
        scan(main, "");
        waitForToast("此二维码无可用内容");

        AccountBalancePayActivity pay = open(AccountBalancePayActivity.class, "mSpid", "2");
        waitForText(pay, "老街牛肉面");
        type(pay, R.id.et_money, "0.01");
        // 0.01 is too small, so the button stays disabled. 500 exceeds the 358.50 balance, so
        // payment is refused: the screen stays open, the balance is unchanged and the last order's
        // status is still 0.
        assertFalse(pay.findViewById(R.id.btn_confirm_pay).isEnabled());
        type(pay, R.id.et_money, "500");
        click(pay, R.id.btn_confirm_pay);
        waitForToast("余额不足");
        assertFalse(pay.isFinishing());
        assertEquals("358.50", Store.str(user(), "credit2"));
        assertEquals("0", Store.str(lastOrder(), "status"));
    }

    @Test
    public void theFlashSaleListItsDetailsAndBuyingOne() {
        OfflineSpikeListActivity list = start(OfflineSpikeListActivity.class);
        waitForText(list, "番茄牛腩面 | ¥ 18.00/杯 | 原价：¥ 25.00 | 已售30% |");
        OfflineSpikeDetailsActivity details = tap(list, "乐事薯片 原味", OfflineSpikeDetailsActivity.class);
        waitForText(details, "整点秒杀 | ¥ 4.90 | 原价：7.50 | 销量：8 | 已售40% |");
        click(details, R.id.tv_buy_now);
        // Buying creates a spike order and then opens GeneralPayActivity with its number, so the
        // test waits for that start before reading the store.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(Store.str(lastOrder(), "ordersn"), next(details, GeneralPayActivity.class).getIntent()
                .getBundleExtra("bundle").getString("orderNo"));
        assertEquals("[spike, 1, 4.90, 0]", String.valueOf(java.util.Arrays.asList(Store.str(lastOrder(), "type"),
                Store.str(lastOrder(), "seckillid"), Store.str(lastOrder(), "price"), Store.str(lastOrder(), "status"))));

        // Raising spike 3's sales to 10 makes it show 100% sold, so buying is refused and the
        // order count stays at the one order made above.
        Store.find(server.store().list("group", "spikes"), "id", "3").addProperty("sales", "10");
        OfflineSpikeDetailsActivity soldOut = open(OfflineSpikeDetailsActivity.class, "secondKillId", "3");
        waitForText(soldOut, "已售100%");
        click(soldOut, R.id.tv_buy_now);
        waitForToast("已抢光");
        assertEquals(1, orders().size());
    }
}

/*
 * Follows the shop's money through its screens against the test server. A written-off offline
 * order becomes income in the wallet and in today's detail, a new bank card is bound with an SMS
 * code, and a withdrawal to it lowers the balance and appears in the withdrawal records. Other
 * tests cover the card form's checks, the wallet's account details, the withdrawal's amount, card
 * and balance checks, and the transaction list with its detail screen. Balances are compared
 * through shopMoney before and after each step, and cards are chosen through the card list.
 */
package com.norsazo.app.merchantorder;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AccountDetailsListActivity;
import com.norsazo.app.activity.AddBankCardActivity;
import com.norsazo.app.activity.OrderWriteOffActivity;
import com.norsazo.app.activity.ShopBankCardListActivity;
import com.norsazo.app.activity.ShopWalletActivity;
import com.norsazo.app.activity.ShopWithdrawaRecordListActivity;
import com.norsazo.app.activity.StoreWithdrawalActivity;
import com.norsazo.app.activity.TodayDetailActivity;
import com.norsazo.app.activity.TransactRecordListActivity;
import com.norsazo.app.activity.TransactiHistoryDetailsActivity;
import com.norsazo.app.entity.ShopBankCardListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MerchantMoneyTest extends MerchantTestBase {

    /**
     * The card the first test binds and the second fails to bind; its last four digits show masked
     * on the withdrawal screen and in the withdrawal records.
     */
    private static final String CARD = "6222020200112233445";

    @Test
    public void aWrittenOffOrderIsIncomeThatAWithdrawalToANewCardTakesOut() {
        // Before the write-off, today's income list shows its no-data text.
        TodayDetailActivity today = open(TodayDetailActivity.class, title("今日收入"));
        waitFor(() -> texts(content(today)).contains("暂无数据"));

        // The balance is read first so later checks compare differences: plus 12 after the
        // write-off, then plus 1 after withdrawing 11.
        double money = shopMoney();
        OrderWriteOffActivity writeOff = open(OrderWriteOffActivity.class, scanned("620517"));
        waitFor(() -> "可口可乐 500ml".equals(text(writeOff, R.id.tv_goods_name)));
        click(writeOff, R.id.btn_confirm);
        waitForToast("核销成功");

        ShopWalletActivity wallet = open(ShopWalletActivity.class, title("商铺钱包"));
        waitFor(() -> count(content(wallet), R.id.recycler_view) > 0);
        // The assertions read the row's texts joined by "|". The first wallet row must start with
        // the goods and the amount and end with the order type; the middle is not checked.
        String income = texts(row(content(wallet), R.id.recycler_view, 0));
        assertTrue(income, income.startsWith("可口可乐 500ml|¥ 12.00|") && income.endsWith("|普通订单|"));
        assertEquals(money + 12, shopMoney(), 0.001);
        TodayDetailActivity todayNow = open(TodayDetailActivity.class, title("今日收入"));
        waitFor(() -> count(content(todayNow), R.id.recycler_view) == 1);

        // The wallet's title-right text opens the card list, and its add row opens the card form.
        click(wallet, R.id.tv_title_right_text);
        ShopBankCardListActivity cards = next(wallet, ShopBankCardListActivity.class);
        cards.findViewById(R.id.add_bank_card_layout).performClick();
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        fillCard(add, "440305199005123028", CARD);
        click(add, R.id.btn_get_code);
        waitFor(() -> add.findViewById(R.id.code_layout).getVisibility() == View.VISIBLE);
        // The code typed is the one the server recorded for the form's phone, so the submit binds
        // the card and closes the form.
        type(add, R.id.et_verification_code, server.store().smsCode("13800000002"));
        click(add, R.id.btn_submit);
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());
        JsonObject card = Store.find(server.store().list("merchantOrder", "bankcards"), "bank_card_number", CARD);
        // The stored card row holds the signed-in openid, the bank confirmed in the picker and the
        // holder name typed.
        assertEquals("sns_2 中国工商银行 王芳", Store.str(card, "openid") + " " + Store.str(card, "bank_name") + " " + Store.str(card, "name"));

        click(wallet, R.id.shop_withdraw_layout);
        StoreWithdrawalActivity withdrawal = next(wallet, StoreWithdrawalActivity.class);
        // Picking the card fills in the withdrawal screen, which masks every digit but the last
        // four.
        pickCard(withdrawal, card);
        assertEquals("中国工商银行 **** **** **** 3445", text(withdrawal, R.id.tv_bank_card_name) + " " + text(withdrawal, R.id.tv_bank_card_number));
        // Withdrawing 11 of the 12 earned leaves the balance 1 above where it started, and the
        // server keeps the request as pending.
        type(withdrawal, R.id.et_withdraw, "11");
        assertTrue(withdrawal.findViewById(R.id.btn_withdraw).isEnabled());
        click(withdrawal, R.id.btn_withdraw);
        waitForToast("提现申请已提交");
        assertEquals(money + 1, shopMoney(), 0.001);

        click(withdrawal, R.id.tv_title_right_text);
        ShopWithdrawaRecordListActivity records = next(withdrawal, ShopWithdrawaRecordListActivity.class);
        waitFor(() -> count(content(records), R.id.recycler_view) > 0);
        String record = texts(row(content(records), R.id.recycler_view, 0));
        // The newest record shows the amount, the bank with the card's last four digits, and the
        // pending state.
        assertTrue(record, record.contains("¥ 11.00|") && record.contains("提现至中国工商银行(3445)|") && record.endsWith("提现中|"));
    }

    @Test
    public void addingACardChecksItsFieldsTheCodeAndCardsAlreadyBound() {
        AddBankCardActivity add = open(AddBankCardActivity.class, title("添加银行卡"));
        // These checks run when a code is requested, before any request is sent. An empty holder
        // name is refused first; then an ID number that differs from the accepted one only in its
        // last digit is refused as malformed.
        click(add, R.id.btn_get_code);
        assertEquals("开户人姓名不能为空", ShadowToast.getTextOfLatestToast());
        fillCard(add, "440305199005123029", CARD);
        click(add, R.id.btn_get_code);
        assertEquals("开户人身份证号格式不正确", ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_id_card, "440305199005123028");
        click(add, R.id.btn_get_code);
        waitFor(() -> add.findViewById(R.id.code_layout).getVisibility() == View.VISIBLE);
        // Whatever code the server sent, a different six-digit code is typed, so the submit is
        // refused and no card row is stored.
        type(add, R.id.et_verification_code, "000000".equals(server.store().smsCode("13800000002")) ? "111111" : "000000");
        click(add, R.id.btn_submit);
        waitForToast("验证码错误");
        assertEquals(null, Store.find(server.store().list("merchantOrder", "bankcards"), "bank_card_number", CARD));

        AddBankCardActivity bound = open(AddBankCardActivity.class, title("添加银行卡"));
        // This card number is already bound in the seeded store, so the server refuses to send a
        // code for it.
        fillCard(bound, "440305199005123028", "6217003320001234567");
        click(bound, R.id.btn_get_code);
        waitForToast("该银行卡已绑定");
    }

    @Test
    public void theWalletsAccountDetailsRowListsTheShopsRecords() {
        ShopWalletActivity wallet = open(ShopWalletActivity.class, title("商铺钱包"));
        click(wallet, R.id.account_details_layout);
        AccountDetailsListActivity details = next(wallet, AccountDetailsListActivity.class);
        waitFor(() -> count(content(details), R.id.recycler_view) > 0);
        // No write-off runs in this test, so the first account record comes from the seeded data.
        String record = texts(row(content(details), R.id.recycler_view, 0));
        assertTrue(record, record.startsWith("可口可乐 500ml|¥ 12.00|"));
    }

    @Test
    public void aWithdrawalNeedsAnAmountACardAndEnoughBalance() {
        StoreWithdrawalActivity withdrawal = open(StoreWithdrawalActivity.class, title("商户提现"));
        // An empty amount is refused first, then a large amount with no card. With seeded card 1
        // picked, the server refuses the request for lack of balance and stores no withdrawal,
        // leaving only the one seeded row.
        type(withdrawal, R.id.et_withdraw, "");
        click(withdrawal, R.id.btn_withdraw);
        assertEquals("暂无可提现金额", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.et_withdraw, "99999");
        click(withdrawal, R.id.btn_withdraw);
        assertEquals("请先选择提现银行卡", ShadowToast.getTextOfLatestToast());
        pickCard(withdrawal, Store.find(server.store().list("merchantOrder", "bankcards"), "id", "1"));
        click(withdrawal, R.id.btn_withdraw);
        waitForToast("可提现余额不足");
        assertEquals(1, server.store().list("merchantOrder", "withdrawals").size());
    }

    @Test
    public void transactionsListThePaidOrdersAndOneOpensItsDetails() {
        TransactRecordListActivity list = open(TransactRecordListActivity.class, title("交易记录"));
        // rowWith finds a row by a run of its joined texts. The paid group order lists its amount,
        // its payer and a successful state, and its details row opens the detail screen.
        waitFor(() -> rowWith(content(list), R.id.recycler_view, "19.90|付款方|小林|交易状态|支付成功|") != null);
        rowWith(content(list), R.id.recycler_view, "19.90|").findViewById(R.id.see_details_layout).performClick();
        TransactiHistoryDetailsActivity details = next(list, TransactiHistoryDetailsActivity.class);
        waitFor(() -> "PT20240601103".equals(text(details, R.id.tv_merchant_order_no)));
        assertEquals("19.90|余额支付|支付成功", text(details, R.id.tv_amount) + "|" + text(details, R.id.tv_pay_method)
                + "|" + text(details, R.id.tv_current_state));

        // A record id that the server has no detail for is answered with a not-found toast.
        android.os.Bundle unpaid = title("账单详情");
        unpaid.putString("recordId", "105");
        open(TransactiHistoryDetailsActivity.class, unpaid);
        waitForToast("记录不存在");
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Fills the card form, the bank picked in the picker the bank list opens. */
    private static void fillCard(AddBankCardActivity add, String idCard, String number) {
        type(add, R.id.et_account_holder_name, "王芳");
        click(add, R.id.bank_account_layout);
        // The bank picker is waited for until it is showing. Confirming without turning the wheel
        // takes the first bank.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("中国工商银行", text(add, R.id.tv_bank_account));
        type(add, R.id.et_branch, "深圳科技园支行");
        type(add, R.id.et_id_card, idCard);
        type(add, R.id.et_bank_card_number, number);
        type(add, R.id.et_phone, "13800000002");
    }

    /** Taps the card in the card list the withdrawal screen opens in select mode. */
    private static void pickCard(StoreWithdrawalActivity withdrawal, JsonObject card) {
        click(withdrawal, R.id.add_bank_card_layout);
        ShopBankCardListActivity cards = next(withdrawal, ShopBankCardListActivity.class);
        ListView list = cards.findViewById(R.id.swipe_menu_list);
        // getCount includes the footer views, so they are subtracted in both the wait and the
        // loop. Clicking the matching position hands the card back to the withdrawal screen.
        waitFor(() -> list.getCount() > list.getFooterViewsCount());
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            if (Store.str(card, "id").equals(((ShopBankCardListBean) list.getItemAtPosition(i)).getId())) {
                list.performItemClick(null, i, i);
            }
        }
    }
}

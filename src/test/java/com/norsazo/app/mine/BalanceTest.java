/*
 * Tests the balance screen, opened with the "accountBalance" extra the mine tab passes, its three
 * record tabs (all, income, spending) and the withdrawal form. Withdrawals are checked on screen
 * and in the store: user sns_1's credit2 and the "mine"/"withdrawals" list. The last two tests
 * cover leaving before the first load returns and pulling up for more while the first page is
 * still unanswered.
 */
package com.norsazo.app.mine;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.ShopWithdrawaRecordListActivity;
import com.norsazo.app.activity.UserAccountActivity;
import com.norsazo.app.activity.UserWithdrawalActivity;
import com.norsazo.app.events.BankCardEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The balance (UserAccountActivity, opened from the mine tab with the balance it loaded) and withdrawing. */
public class BalanceTest extends MineTestBase {

    /**
     * Each call fills the amount and presses the button, so the toast read right after it belongs
     * to that amount.
     */
    private static void withdraw(UserWithdrawalActivity withdrawal, String amount) {
        type(withdrawal, R.id.et_withdraw, amount);
        click(withdrawal, R.id.btn_withdraw);
    }

    @Test
    public void theBalanceAndItsIncomeAndSpendingTabs() {
        UserAccountActivity account = open(UserAccountActivity.class, "accountBalance", "358.50");
        // The balance shown is the extra passed in, 358.50, with no reload replacing it.
        assertEquals("358.50", ((TextView) account.findViewById(R.id.tv_available_balance)).getText().toString());
        View all = tab(account, 0);
        waitForRow(all, "¥ 500.00");
        assertEquals("提现成功", ((TextView) row(all, "¥ 100.00").findViewById(R.id.tv_withdraw_status)).getText().toString());
        View income = tab(account, 1);
        waitForRow(income, "¥ 500.00");
        // The 500.00 record is income and the 100.00 one is spending, so each shows on the all tab
        // and on exactly one of the other two.
        assertFalse(shows(income, "¥ 100.00"));
        View spending = tab(account, 2);
        waitForRow(spending, "¥ 100.00");
        assertFalse(shows(spending, "¥ 500.00"));
    }

    @Test
    public void withdrawingToABankCardLowersTheBalanceAndAddsARecord() {
        // Adds a card for sns_1 to the store, under the same id and number that the event below
        // carries.
        server.store().list("merchantOrder", "bankcards").add(Store.obj("id", "7", "openid", "sns_1", "name", "林小明",
                "bank_name", "招商银行", "bank_card_number", "6225880212345678"));
        UserAccountActivity account = open(UserAccountActivity.class, "accountBalance", "358.50");
        click(account, R.id.withdraw_layout);
        UserWithdrawalActivity withdrawal = next(account, UserWithdrawalActivity.class);
        // The checks come in order: an empty amount, then the minimum of 100 (50 fails), then a
        // missing card (150 passes the minimum but no card is chosen yet).
        click(withdrawal, R.id.btn_withdraw);
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast().toString());
        withdraw(withdrawal, "50");
        assertEquals("提现金额不能小于100", ShadowToast.getTextOfLatestToast().toString());
        withdraw(withdrawal, "150");
        assertEquals("请先选择提现银行卡", ShadowToast.getTextOfLatestToast().toString());

        EventBus.getDefault().post(new BankCardEvent("7", "招商银行", "6225880212345678")); // picked on the card list
        assertEquals("招商银行", ((TextView) withdrawal.findViewById(R.id.tv_bank_card_name)).getText().toString());
        // The minimum applies to the decimal value, so 99.50 is refused just as 50 is.
        withdraw(withdrawal, "99.50");
        assertEquals("提现金额不能小于100", ShadowToast.getTextOfLatestToast().toString());
        // An amount of 1000 passes every check on the form and is refused only by the server,
        // against a balance of 358.50.
        withdraw(withdrawal, "1000");
        waitForToast("余额不足");
        withdraw(withdrawal, "150");
        waitForToast("提现申请已提交");
        // 358.50 − 150 = 208.50 is written back to the user's credit2.
        assertEquals("208.50", Store.str(server.store().userByOpenid("sns_1"), "credit2"));
        JsonArray log = server.store().list("mine", "withdrawals");
        // The new record is the last one in the list; the amount typed as "150" is stored as
        // "150.00".
        JsonObject record = log.get(log.size() - 1).getAsJsonObject();
        assertEquals("150.00", Store.str(record, "money"));
        assertEquals("6225880212345678", Store.str(record, "bankcard"));

        click(withdrawal, R.id.tv_title_right_text);
        ShopWithdrawaRecordListActivity records = next(withdrawal, ShopWithdrawaRecordListActivity.class);
        View list = records.findViewById(android.R.id.content);
        waitForRow(list, "¥ 150.00");
        // The 500.00 record seen on the income tab is absent from this list.
        assertFalse(shows(list, "¥ 500.00"));
    }

    @Test
    public void leavingTheBalanceBeforeItsEmptyRecordsArrive() {
        // With no records at all, leaving before the empty answer arrives must still log no
        // errors, shown by the empty list "[]".
        empty(server.store().list("mine", "withdrawals"));
        assertEquals("[]", errorsAfterLeaving(UserAccountActivity.class, null).toString());
    }

    @Test
    public void loadingMoreBeforeTheFirstRecordsArriveSkipsNoPage() {
        JsonArray records = server.store().list("mine", "withdrawals");
        for (int i = 1; i <= 40; i++) { // 42 records: three pages of 15
            // Each added record has type "0", with amounts from 1.00 to 40.00.
            records.add(Store.obj("id", String.valueOf(10 + i), "openid", "sns_1", "type", "0", "title", "余额充值",
                    "money", i + ".00", "createtime", "1709251200"));
        }
        View all;
        // Both opening the screen and the pull up happen while this thread holds the store's lock.
        synchronized (server.store()) { // the first page is answered only after the pull up
            all = tab(open(UserAccountActivity.class, "accountBalance", "358.50"), 0);
            // Had the pull up asked for page 3, the list would hold 15 + 12 = 27 rows instead of
            // 30.
            pullUp(all.findViewById(R.id.smart_refresh));
        }
        assertEquals(30, rowsAfterLoadingMore(all, 15)); // page 2, not page 3's 12 rows
    }
}

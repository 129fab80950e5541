/*
 * Drives the shop's red-envelope screens against the test server with the merchant signed in.
 * Creating a packet first checks the amount and count rules, then reads the stored row back and
 * follows the hand-off to the payment screen. The record tests walk from the record list to a
 * receivers screen and back into another, and page through records. They rely on the seeded store
 * holding one packet with one receiver.
 */
package com.norsazo.app.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.ReceiveDetailsActivity;
import com.norsazo.app.activity.ShopRedEnvelopeRecordActivity;
import com.norsazo.app.activity.ShopRedEnvelopesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RedEnvelopeTest extends MerchantTestBase {

    @Test
    public void createARedEnvelopeAndGoToPayIt() {
        final ShopRedEnvelopesActivity send = start(ShopRedEnvelopesActivity.class);
        // An amount of 3 is under the minimum, so the prompt shows and the send button stays
        // disabled even after a count is typed.
        type(send, R.id.et_red_envelope_amount, "3");
        assertEquals("一次最少发5元", text(send, R.id.tv_amount_input_prompt));
        assertFalse(send.findViewById(R.id.btn_money).isEnabled());
        type(send, R.id.et_red_envelop_number, "10");
        assertFalse(send.findViewById(R.id.btn_money).isEnabled());
        // With an amount of 20 and a count of 10 the button works, yet the click is refused with a
        // toast until the packet has a name, which the next lines add.
        type(send, R.id.et_red_envelope_amount, "20");
        type(send, R.id.et_red_envelop_number, "10");
        click(send, R.id.btn_money);
        assertEquals("红包名称不能为空", ShadowToast.getTextOfLatestToast().toString());

        type(send, R.id.et_description, "周末红包");
        click(send, R.id.btn_money);
        waitForToast("创建成功！");
        // The server stores the new packet as status 0 with the amount written to two decimals.
        // The screen then starts the payment screen with that packet's order number under
        // "orderNo" in its "bundle" extra.
        JsonObject packet = row("merchant", "redPackets", "name", "周末红包");
        assertEquals("0", packet.get("status").getAsString());
        assertEquals("20.00", packet.get("amount").getAsString());
        Intent pay = shadowOf(send).getNextStartedActivity();
        assertEquals(GeneralPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(packet.get("order_no").getAsString(), pay.getBundleExtra("bundle").getString("orderNo"));
    }

    @Test
    public void recordsAndReceivers() {
        ShopRedEnvelopesActivity send = start(ShopRedEnvelopesActivity.class);
        click(send, R.id.tv_title_right_text);
        final ShopRedEnvelopeRecordActivity records = next(send, ShopRedEnvelopeRecordActivity.class);
        // The seeded store holds one packet, so the record list settles at one row, and clicking
        // that row opens its receivers.
        waitFor(() -> count(records, R.id.recycler_view) == 1);
        View item = item(records.findViewById(android.R.id.content), R.id.recycler_view, 0);
        item.performClick();
        final ReceiveDetailsActivity receivers = next(records, ReceiveDetailsActivity.class);
        waitFor(() -> count(receivers, R.id.recycler_view) == 1);
        assertEquals("小林", ((TextView) item(receivers.findViewById(android.R.id.content), R.id.recycler_view, 0)
                .findViewById(R.id.tv_name)).getText().toString());
        // Clicking a receiver opens another receivers screen, which lists the same single row.
        item(receivers.findViewById(android.R.id.content), R.id.recycler_view, 0).performClick();
        final ReceiveDetailsActivity again = next(receivers, ReceiveDetailsActivity.class);
        waitFor(() -> count(again, R.id.recycler_view) == 1);
        assertEquals("小林", texts(again.findViewById(android.R.id.content), R.id.tv_name).get(0));
    }

    @Test
    public void loadMoreAppendsTheNextPageOfRecords() {
        // Ten copies of the first packet with ids 2 to 11 are appended, so 11 packets exist. The
        // first page stops at 10 rows, and scrolling far past the end loads the 11th.
        JsonArray packets = server.store().list("merchant", "redPackets");
        for (int i = 2; i < 12; i++) {
            JsonObject packet = packets.get(0).getAsJsonObject().deepCopy();
            packet.addProperty("id", String.valueOf(i));
            packets.add(packet);
        }
        final ShopRedEnvelopeRecordActivity records = start(ShopRedEnvelopeRecordActivity.class);
        waitFor(() -> count(records, R.id.recycler_view) == 10);
        records.findViewById(R.id.recycler_view).scrollBy(0, 100000);
        waitFor(() -> count(records, R.id.recycler_view) == 11);
    }
}

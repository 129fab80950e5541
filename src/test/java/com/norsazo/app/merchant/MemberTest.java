/*
 * Tests the merchant's member list with its source filter and one member's details, and the
 * scan-code payment records with their details page. Counts come from the store's seeded
 * "merchant"/"members" rows. Extra members or orders are added before the activity starts, so its
 * first request already sees them.
 */
package com.norsazo.app.merchant;

import android.view.View;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.activity.ScanCodeRecordActivity;
import com.norsazo.app.activity.ScanCodeRecordDetailsActivity;
import com.norsazo.app.activity.ShopMemberActivity;
import com.norsazo.app.activity.ShopMemberInfoManageActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MemberTest extends MerchantTestBase {

    @Test
    public void theShopsMembersByKindAndOneMembersDetails() {
        final ShopMemberActivity members = start(ShopMemberActivity.class);
        // The seeded four members split by source as 2 from orders, 1 from offline scanning and 1
        // other, and the total shows all four.
        waitFor(() -> "4".equals(text(members, R.id.tv_members_total)) && count(members, R.id.recycler_view) == 4);
        assertEquals("订单会员：2", text(members, R.id.tv_online_order));
        assertEquals("线下扫码：1", text(members, R.id.tv_offline));
        assertEquals("其他：1", text(members, R.id.tv_red_envelope_invitation));

        // The offline radio button filters the list down to the one member who came from scanning.
        click(members, R.id.rb_offline);
        waitFor(() -> count(members, R.id.recycler_view) == 1);
        View item = item(members.findViewById(android.R.id.content), R.id.recycler_view, 0);
        assertEquals("林小明", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        item.performClick();
        ShopMemberInfoManageActivity info = next(members, ShopMemberInfoManageActivity.class);
        assertEquals("13800000001", text(info, R.id.tv_phone));
    }

    @Test
    public void aMemberWithoutAvatarIsListed() {
        // This member has an empty weixin and no avatar field, and the list must still show all
        // five rows.
        server.store().list("merchant", "members").add(Store.obj("id", "5", "merchid", "1", "openid", "wx_104",
                "realname", "周明", "mobile", "13900000104", "weixin", "", "source", "4", "createtime", "1546732800"));
        final ShopMemberActivity members = start(ShopMemberActivity.class);
        waitFor(() -> count(members, R.id.recycler_view) == 5);
        assertTrue(texts(members.findViewById(android.R.id.content), R.id.tv_name).contains("周明"));
    }

    @Test
    public void aCustomersScanCodePaymentsAndTheirDetails() {
        // Sets the openid that owns the order added below for merchant 1.
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_1");
        // A "pay" order paid with "credit". The details page is expected to show it as "余额支付",
        // with its order number as the merchant order number.
        server.store().list("orders", "list").add(Store.obj("id", "31", "ordersn", "SC20190101001", "openid", "sns_1",
                "merchid", "1", "type", "pay", "status", 1, "price", "25.00", "paytype", "credit", "paytime", "1546400000",
                "createtime", "1546400000", "remark", "到店消费"));
        final ScanCodeRecordActivity records = start(ScanCodeRecordActivity.class);
        waitFor(() -> count(records, R.id.recycler_view) == 1);
        View item = item(records.findViewById(android.R.id.content), R.id.recycler_view, 0);
        assertEquals("诺莎便利店", ((TextView) item.findViewById(R.id.tv_shop_name)).getText().toString());
        // The list shows the price with a "¥ " prefix, while the details page shows the bare
        // amount.
        assertEquals("¥ 25.00", ((TextView) item.findViewById(R.id.tv_price)).getText().toString());
        item.findViewById(R.id.see_details_layout).performClick();
        final ScanCodeRecordDetailsActivity details = next(records, ScanCodeRecordDetailsActivity.class);
        waitFor(() -> "25.00".equals(text(details, R.id.tv_amount)));
        assertEquals("余额支付", text(details, R.id.tv_pay_method));
        assertEquals("SC20190101001", text(details, R.id.tv_merchant_order_no));
    }
}

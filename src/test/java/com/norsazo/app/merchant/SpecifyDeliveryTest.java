/*
 * Checks that the delivery-target screen refuses a release with nothing checked, and that after
 * the first goods row is checked it returns result code 8881 with that row's name text as
 * "goodsName".
 */
package com.norsazo.app.merchant;

import com.norsazo.app.R;
import com.norsazo.app.activity.SpecifyDeliveryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SpecifyDeliveryTest extends MerchantTestBase {

    @Test
    public void pickGoodsToDeliverTo() {
        final SpecifyDeliveryActivity pick = start(SpecifyDeliveryActivity.class);
        click(pick, R.id.btn_release);
        assertEquals("请选择需要投放的商品", ShadowToast.getTextOfLatestToast().toString());

        // The goods list loads asynchronously, so the test waits for rows before checking the
        // first row's box.
        waitFor(() -> count(pick, R.id.recycler_view) >= 3);
        item(pick.findViewById(android.R.id.content), R.id.recycler_view, 0).findViewById(R.id.cb_item_check).performClick();
        click(pick, R.id.btn_release);
        assertEquals(8881, shadowOf(pick).getResultCode());
        assertEquals(texts(pick.findViewById(android.R.id.content), R.id.tv_shop_name).get(0),
                shadowOf(pick).getResultIntent().getStringExtra("goodsName"));
    }
}

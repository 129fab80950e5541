/*
 * Runs one merchant session from StoreManageActivity: adding goods, releasing a group buy of them
 * and publishing a coupon, reusing GroupBuyTest.releaseGroupBuy and CouponTest.publishCoupon. Each
 * step is checked twice, once in the server's store and once in a newly started list activity, so
 * the lists are read only after the writes.
 */
package com.norsazo.app.merchant;

import android.view.View;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddingGoodsActivity;
import com.norsazo.app.activity.CommodityManageActivity;
import com.norsazo.app.activity.CouponDetailsActivity;
import com.norsazo.app.activity.FightGroupActivity;
import com.norsazo.app.activity.MerchantCouponActivity;
import com.norsazo.app.activity.ReleaseGroupActivity;
import com.norsazo.app.activity.StoreManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant adds goods, releases a group buy of it and publishes a coupon. */
public class MerchantFlowTest extends MerchantTestBase {

    /** The store page's "拼团" entry. */
    static View promotions(StoreManageActivity store) {
        // The entry is row 0 of the inner list held in row 2 of the store page's list, so it
        // depends on the order of the page's entry groups.
        return item(item(store.findViewById(R.id.recycler_view), R.id.recycler_view, 2), R.id.recycler_view, 0);
    }

    @Test
    public void addGoodsReleaseAGroupBuyOfItAndPublishACoupon() {
        final StoreManageActivity store = start(StoreManageActivity.class);
        // Waits until the shop's name and balance are shown before using the entries.
        waitFor(() -> "诺莎便利店".equals(text(store, R.id.tv_shop_name)) && "0.00".equals(text(store, R.id.tv_account_balance)));
        // Entry 3 of the store page is expected to open goods management.
        StoreTest.storeEntry(store, 3).performClick();
        final CommodityManageActivity goods = next(store, CommodityManageActivity.class);
        waitFor(() -> rows(tab(goods, 0)) == 3);
        click(goods, R.id.btn_add);
        final AddingGoodsActivity add = next(goods, AddingGoodsActivity.class);
        fill(add, R.id.et_product_name, "百岁山矿泉水 570ml", R.id.et_selling_price, "3.50", R.id.et_cost_price, "2.80",
                R.id.et_inventory, "100");
        click(add, R.id.product_types_layout);
        // The product type chooser opens as a dialog, and pick(0) takes its first type.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pick(0);
        // Three images are picked, as the goods form refuses fewer than three.
        picked(add, 2008, "images/goods/b1.png", "images/goods/b2.png", "images/goods/b3.png");
        type(add, R.id.et_product_details, "天然矿泉水");
        type(add, R.id.et_share_des, "好水");
        click(add, R.id.btn_add);
        waitForToast("添加成功");
        JsonObject added = row("nearby", "goods", "title", "百岁山矿泉水 570ml");
        assertEquals("1", added.get("merchid").getAsString());
        // New goods are stored on sale (status "1") under merchant 1.
        assertEquals("1", added.get("status").getAsString());
        final CommodityManageActivity goodsAgain = start(CommodityManageActivity.class);
        // 3 seeded goods plus the new one give 4 on-sale rows.
        waitFor(() -> rows(tab(goodsAgain, 0)) == 4);
        assertTrue(texts(tab(goodsAgain, 0), R.id.tv_product_name).contains("百岁山矿泉水 570ml"));

        // The first store page is reused and its entry is clicked again to open the group buys.
        promotions(store).performClick();
        FightGroupActivity groups = next(store, FightGroupActivity.class);
        click(groups, R.id.btn_release_group);
        ReleaseGroupActivity release = next(groups, ReleaseGroupActivity.class);
        GroupBuyTest.releaseGroupBuy(release, "百岁山矿泉水 570ml", "3");
        promotions(store).performClick();
        final FightGroupActivity groupsAgain = next(store, FightGroupActivity.class);
        waitFor(() -> count(groupsAgain, R.id.recycler_view) == shopRows("group", "goods"));
        // The new group buy is listed first.
        assertEquals("百岁山矿泉水 570ml", texts(groupsAgain.findViewById(android.R.id.content), R.id.tv_product_name).get(0));

        MerchantCouponActivity coupons = start(MerchantCouponActivity.class);
        click(coupons, R.id.tv_title_right_text);
        CouponDetailsActivity publish = next(coupons, CouponDetailsActivity.class);
        CouponTest.publishCoupon(publish, "矿泉水满50减10元", "7");
        final MerchantCouponActivity couponsAgain = start(MerchantCouponActivity.class);
        // The published tab holds the seeded coupon plus the new one, 2 rows.
        waitFor(() -> rows(tab(couponsAgain, 0)) == 2);
        assertTrue(texts(tab(couponsAgain, 0), R.id.tv_coupon_title).contains("矿泉水满50减10元"));
    }
}

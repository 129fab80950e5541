/*
 * Tests the merchant's goods pages: editing goods id 2 under its image rule, taking goods off the
 * shelf and putting them back, loading more while the first page is still pending, and leaving
 * before the lists arrive. Results are read from the "nearby"/"goods" rows of the server's store.
 */
package com.norsazo.app.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddingGoodsActivity;
import com.norsazo.app.activity.CommodityManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class GoodsTest extends MerchantTestBase {

    @Test
    public void editGoodsNeedsThreeImagesAndSavesTheChange() {
        final AddingGoodsActivity edit = open(AddingGoodsActivity.class, "goodsId", "2");
        waitFor(() -> "乐事薯片 原味".equals(text(edit, R.id.et_product_name)));
        assertEquals("零食饮料", text(edit, R.id.tv_product_types));
        fill(edit, R.id.et_selling_price, "9.90", R.id.et_share_des, "薯片分享", R.id.et_product_details, "原味薯片");
        // The seeded goods have one image, so this save is refused. After two more images are
        // added through picked, the stored thumbs hold three.
        click(edit, R.id.btn_add);
        assertEquals("商品展示图不能少于3张", ShadowToast.getTextOfLatestToast().toString());

        picked(edit, 2008, "images/goods/s2b.png", "images/goods/s2c.png");
        click(edit, R.id.btn_add);
        waitForToast("修改成功");
        JsonObject goods = row("nearby", "goods", "id", "2");
        assertEquals("9.90", goods.get("productprice").getAsString());
        assertEquals(3, goods.getAsJsonArray("thumbs").size());
        // The main image keeps the first, seeded path, stored as a full attachment URL.
        assertEquals("http://shop.example/attachment/images/goods/s2.png", goods.get("thumb").getAsString());
    }

    @Test
    public void takeGoodsOffTheShelfAndPutThemBack() {
        final CommodityManageActivity manage = start(CommodityManageActivity.class);
        waitFor(() -> rows(tab(manage, 0)) == 3 && tab(manage, 1) != null);
        // The cola row's position is looked up by name and not assumed, because the list order
        // comes from the server.
        int coke = texts(tab(manage, 0), R.id.tv_product_name).indexOf("可口可乐 500ml");
        item(tab(manage, 0), R.id.recycler_view, coke).findViewById(R.id.lower_frame_layout).performClick();
        waitForToast("下架成功");
        assertEquals("0", row("nearby", "goods", "id", "1").get("status").getAsString());
        // After the request the on-sale tab drops the row, going from 3 rows to 2.
        waitFor(() -> rows(tab(manage, 0)) == 2);

        // A fresh activity loads tab 1, where the cola goods are now the only row.
        final CommodityManageActivity again = start(CommodityManageActivity.class);
        waitFor(() -> tab(again, 1) != null && rows(tab(again, 1)) == 1);
        item(tab(again, 1), R.id.recycler_view, 0).findViewById(R.id.commodity_shelf_layout).performClick();
        waitForToast("上架成功");
        assertEquals("1", row("nearby", "goods", "id", "1").get("status").getAsString());
    }

    @Test
    public void loadingMoreBeforeTheFirstGoodsArriveSkipsNoPage() {
        JsonArray goods = server.store().list("nearby", "goods");
        for (int i = 0; i < 37; i++) { // 40 listed goods: pages of 15, 15 and 10
            goods.add(goods.get(0).deepCopy());
        }
        final CommodityManageActivity manage;
        // The activity starts and the pull up is made while this thread holds the store's monitor.
        synchronized (server.store()) { // the first page is answered only after the pull up
            manage = start(CommodityManageActivity.class);
            pullUp(tab(manage, 0).findViewById(R.id.smart_refresh));
        }
        // With pages of 15, one load more after the first page lands should give 15 + 15 = 30
        // rows; jumping to page 3 would give 15 + 10 = 25.
        assertEquals(30, rowsAfterLoadingMore(tab(manage, 0), 15)); // page 2, not page 3's 10 rows
    }

    @Test
    public void leavingTheGoodsBeforeTheirListsArrive() {
        // The errors collected after leaving the page before its responses arrive must be an empty
        // list, printed as "[]".
        assertEquals("[]", errorsAfterLeaving(CommodityManageActivity.class, null).toString());
    }
}

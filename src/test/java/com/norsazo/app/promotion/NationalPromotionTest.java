/*
 * Takes a merchant through the whole-country promotion screen: the add screen's checks, picking
 * goods on a separate screen, saving a share, deleting it and opening the own-promotions list. A
 * second test shows a signed-in user without a shop gets the not-a-merchant text. Results are
 * checked both on screen and in the store's "promotion" area "shares" list.
 */
package com.norsazo.app.promotion;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddPromotionGoodsActivity;
import com.norsazo.app.activity.MyPromotionListActivity;
import com.norsazo.app.activity.NationalPromotionActivity;
import com.norsazo.app.activity.PromotionGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NationalPromotionTest extends PromotionTestBase {

    @Test
    public void theMerchantPicksAGoodsAddsItAsAPromotionAndDeletesIt() {
        signIn("sns_2");
        NationalPromotionActivity national = start(NationalPromotionActivity.class);
        // The seeded list has exactly one share. Waiting for it keeps the later refresh from being
        // mistaken for the first load.
        waitFor(() -> column(root(national), R.id.tv_share_title).equals(Collections.singletonList("乐事薯片 分享有礼")));
        click(national, R.id.btn_add_promotion_goods);
        AddPromotionGoodsActivity add = next(national, AddPromotionGoodsActivity.class);
        click(add, R.id.btn_add);
        waitForToast("商品名称不能为空");

        click(add, R.id.goods_layout);
        // The goods picker is started from the add screen, and Robolectric does not run it. The
        // test builds it from the started intent and later hands its result back by hand.
        Intent pick = shadowOf(add).getNextStartedActivity();
        PromotionGoodsActivity goods = Robolectric.buildActivity(PromotionGoodsActivity.class, pick).setup().get();
        waitFor(() -> column(root(goods), R.id.tv_product_name).equals(
                Arrays.asList("可口可乐 500ml", "乐事薯片 原味", "农夫山泉 550ml")));
        // childId 0 taps the whole first row, which picks that goods and finishes the picker, as
        // the next line asserts.
        tapRow(root(goods), 0, 0);
        assertTrue(goods.isFinishing());
        // Delivers the picker's result code and intent to the add screen as if the picker had
        // returned, so the add screen shows the chosen goods.
        shadowOf(add).receiveResult(pick, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertTrue(texts(root(add)).contains("可口可乐 500ml"));
        click(add, R.id.btn_add);
        waitForToast("佣金不能为空");
        type(add, R.id.et_brokerage, "2");
        type(add, R.id.et_share_title, "冰爽可乐 分享立赚");
        type(add, R.id.et_share_content, "夏日必备");
        click(add, R.id.btn_add);
        waitForToast("分享缩略图不能为空");
        // The thumbnail URL is set directly on the screen's field, because no picture upload runs
        // here.
        setField(add, "logoUrl", "images/share/cola.png");
        click(add, R.id.btn_add);
        waitForToast("添加成功");
        JsonObject share = row("shares", "title", "冰爽可乐 分享立赚");
        // The typed commission "2" must come back as the stored bonus, and the picked goods and
        // the thumbnail must be stored with it.
        assertEquals(Arrays.asList("1", "1", "2", "images/share/cola.png"), Arrays.asList(Store.str(share, "merchid"),
                Store.str(share, "goodid"), Store.str(share, "bonus"), Store.str(share, "shareico")));

        // Clicking this header reloads the list, which then shows the new share above the seeded
        // one.
        click(national, R.id.tv_colligate);
        waitFor(() -> column(root(national), R.id.tv_share_title).equals(Arrays.asList("冰爽可乐 分享立赚", "乐事薯片 分享有礼")));
        tapRow(root(national), 0, R.id.tv_delete);
        tapInDialog("确认删除");
        waitForToast("删除成功");
        assertNull(row("shares", "title", "冰爽可乐 分享立赚"));
        waitFor(() -> column(root(national), R.id.tv_share_title).size() == 1);

        click(national, R.id.tv_right_text);
        waitForText(root(next(national, MyPromotionListActivity.class)), "装修刷墙");
    }

    @Test
    public void aUserWithoutAShopHasNoPromotionGoods() {
        // sns_1 is the user these tests treat as having no shop, so the screen shows its
        // not-a-merchant text instead of a list.
        signIn("sns_1");
        NationalPromotionActivity national = start(NationalPromotionActivity.class);
        waitForText(root(national), "您还不是商家");
    }
}

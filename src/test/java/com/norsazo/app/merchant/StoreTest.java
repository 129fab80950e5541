/*
 * Exercises the merchant's store pages. The store page's grid leads to the cash-register code and
 * to the store-info editor, whose save is read back from the server's shops list. Other tests sign
 * in a user without a shop, and show the review screen for a pending and for a refused
 * application. The last test submits a new store application with a picked type, area and three
 * uploaded photos, then checks the user's merchant status and the stored application.
 */
package com.norsazo.app.merchant;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.CashRegisterCodeActivity;
import com.norsazo.app.activity.MerchantsSettledActivity;
import com.norsazo.app.activity.StoreInfoActivity;
import com.norsazo.app.activity.StoreManageActivity;
import com.norsazo.app.activity.UnderReviewActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends MerchantTestBase {

    /** The n-th entry of the store page's "店铺管理" grid. */
    static View storeEntry(StoreManageActivity manage, int n) {
        // The grid is itself the first row of the page's outer list. So the inner list is found
        // inside that row's view and laid out there before its n-th entry is taken.
        return item(item(manage.findViewById(R.id.recycler_view), R.id.recycler_view, 0), R.id.recycler_view, n);
    }

    @Test
    public void theStorePageShowsTheShopAndItsInfoIsSaved() {
        final StoreManageActivity manage = start(StoreManageActivity.class);
        waitFor(() -> "诺莎便利店".equals(text(manage, R.id.tv_shop_name)) && "0.00".equals(text(manage, R.id.tv_account_balance)));
        // Entry 4 opens the cash-register code screen and entry 0 the store-info editor; both show
        // the seeded shop's name or contact.
        storeEntry(manage, 4).performClick();
        assertEquals("诺莎便利店", text(next(manage, CashRegisterCodeActivity.class), R.id.tv_receipt_account));

        storeEntry(manage, 0).performClick();
        final StoreInfoActivity info = next(manage, StoreInfoActivity.class);
        assertEquals("王芳", text(info, R.id.et_contact));
        // An emptied name is refused with a toast before any request is sent. The picker's two
        // wheels are then set to 9 and 21, which are saved as "09:00-21:00".
        type(info, R.id.et_merchant_name, "");
        click(info, R.id.tv_title_right_text);
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast().toString());
        type(info, R.id.et_merchant_name, "诺莎生活超市");
        click(info, R.id.sale_time_layout);
        pick(9, 21);
        click(info, R.id.tv_title_right_text);
        waitForToast("保存成功");
        JsonObject shop = row("nearby", "shops", "id", "1");
        assertEquals("诺莎生活超市", shop.get("merchname").getAsString());
        assertEquals("09:00-21:00", shop.get("saletime").getAsString());
        // The save leaves the shop's first thumbnail as its stored full image address.
        assertEquals("http://shop.example/attachment/images/shop/1a.png", shop.getAsJsonArray("thumbs").get(0).getAsString());
    }

    @Test
    public void aUserWithoutAShopIsRefused() {
        // Replaces the openid set by the base sign-in with that of a user who owns no shop.
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_1");
        start(StoreManageActivity.class);
        // Both the store and its account answer so.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("您还没有开通店铺", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void theReviewStateAndApplyingAgain() {
        // Status "0" shows the pending hint and hides the resubmit link. Status "-1" shows the
        // link, which opens an empty application form that refuses to submit without a store name.
        UnderReviewActivity inReview = open(UnderReviewActivity.class, "mStatus", "0");
        assertEquals("您的入驻申请正在审核中，请耐心等待...", text(inReview, R.id.tv_review_hint));
        assertEquals(View.GONE, inReview.findViewById(R.id.tv_resubmit).getVisibility());

        UnderReviewActivity refused = open(UnderReviewActivity.class, "mStatus", "-1");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_resubmit).getVisibility());
        click(refused, R.id.tv_resubmit);
        MerchantsSettledActivity apply = next(refused, MerchantsSettledActivity.class);
        click(apply, R.id.btn_add);
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void applyToOpenAStore() throws Exception {
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_1");
        final MerchantsSettledActivity apply = start(MerchantsSettledActivity.class);
        // The password and its confirmation match, so only the pickers and the photos remain
        // before submitting.
        fill(apply, R.id.et_merchant_name, "小林水果店", R.id.et_contact, "林小明", R.id.et_phone_number, "13800000001",
                R.id.et_login_account, "xiaolin", R.id.et_login_password, "abc12345",
                R.id.et_confirm_login_password, "abc12345", R.id.et_address, "科技园北路1号");
        click(apply, R.id.merchant_types_layout);
        // The type picker appears only once its options are shown, hence the wait. The area picker
        // has three wheels, each set to its first value.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pick(0);
        click(apply, R.id.area_address_layout);
        pick(0, 0, 0);
        // A small temporary file is handed back for each of the request codes 1010, 1011 and 1012.
        // After each one the test waits for the loading box to go, so uploads never overlap.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        for (int request = 1010; request <= 1012; request++) {
            picked(apply, request, photo.getPath());
            waitForLoaded(apply);
        }
        click(apply, R.id.btn_add);
        waitForToast("提交成功");
        // Submitting sets the user's merch_status to 0 and stores the application. The screen then
        // starts the review screen with mStatus "0" in its bundle.
        assertEquals("0", server.store().userByOpenid("sns_1").get("merch_status").getAsString());
        assertEquals("小林水果店", row("merchant", "applications", "openid", "sns_1").get("merchname").getAsString());
        Intent review = shadowOf(apply).getNextStartedActivity();
        assertEquals("0", review.getBundleExtra("bundle").getString("mStatus"));
    }
}

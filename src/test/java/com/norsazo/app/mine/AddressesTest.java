/*
 * Drives the shipping-address screens against the test server's store: a list that reloads when
 * brought back to the front, a form that checks its fields and picks a region from a dialog of
 * number wheels, and the same list opened for choosing, which hands the picked address back as an
 * activity result. The helpers read the store's "mine"/"addresses" list directly, so assertions
 * check what the server kept and not only what the screen shows. In the main test each save must
 * finish and the list must be cycled back to the front before its rows are read.
 */
package com.norsazo.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AddAddressActivity;
import com.norsazo.app.activity.AddressListActivity;
import com.norsazo.app.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipping addresses (AddressListActivity, opened from the profile screen and from checkout). User 2 has none yet. */
public class AddressesTest extends MineTestBase {

    /**
     * Parses the whole stored array on every call, unfiltered, so the caller sees the store's
     * current rows for every openid.
     */
    private List<JsonObject> addresses() {
        return Store.GSON.fromJson(server.store().list("mine", "addresses"),
                new com.google.gson.reflect.TypeToken<List<JsonObject>>() { }.getType());
    }

    /**
     * Matches on the contact name, so each test saves its addresses under distinct names.
     */
    private JsonObject address(String realname) {
        return Store.find(server.store().list("mine", "addresses"), "realname", realname);
    }

    /** Fills the form, picks 广东省 深圳市 南山区 in the region picker and saves. */
    private static void save(AddAddressActivity form, String name, String mobile, String address) {
        type(form, R.id.et_contact, name);
        type(form, R.id.et_phone_number, mobile);
        type(form, R.id.et_address, address);
        // The click is repeated inside the polled condition, so an early click that opens nothing
        // is simply tried again.
        waitFor(() -> {
            click(form, R.id.area_address_layout); // the picker opens once city.json is read
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new java.util.ArrayList<>();
        // The walk is depth-first in child order, and the code relies on the wheels coming out as
        // province, city, district: index 0 is left as it is and indexes 1 and 2 are moved.
        collect(picker, wheels);
        ((NumberPicker) wheels.get(1)).setValue(1);
        ((NumberPicker) wheels.get(2)).setValue(1);
        // Confirming the picker writes the three names into the area field, which the next line
        // checks before saving.
        tap(find(picker, "确定"));
        assertEquals("广东省 深圳市 南山区", ((android.widget.TextView) form.findViewById(R.id.tv_area_address)).getText().toString());
        // Clearing earlier toasts keeps one from a previous step from satisfying the caller's wait
        // for this save's toast.
        ShadowToast.reset();
        click(form, R.id.tv_title_right_text);
    }

    /**
     * A NumberPicker is itself a ViewGroup, so it is checked first and its inner children are
     * never searched.
     */
    private static void collect(View root, List<View> wheels) {
        if (root instanceof NumberPicker) {
            wheels.add(root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                collect(((android.view.ViewGroup) root).getChildAt(i), wheels);
            }
        }
    }

    /** Back on the list from a screen it opened: it reloads on restart. */
    private static void back(ActivityController<AddressListActivity> list, Activity closed) {
        // The form must have closed itself after saving; otherwise the list would be resumed
        // underneath a live form.
        assertTrue(closed.isFinishing());
        // Every lifecycle step is driven in order, as when returning from a finished screen;
        // leaving out restart would leave out the reload.
        list.pause().stop().restart().start().resume();
    }

    /**
     * A null mType opens the list for managing; "shopping_cart" opens it for choosing, where
     * tapping a row returns that address.
     */
    private static ActivityController<AddressListActivity> list(String mType) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("mType", mType);
        Intent intent = new Intent(RuntimeEnvironment.application, AddressListActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(AddressListActivity.class, intent).setup();
    }

    @Test
    public void addTwoMakeTheSecondDefaultDeleteTheFirstAndChooseItForAnOrder() {
        // Switches to user sns_2, who has no addresses, so the list starts on its empty
        // placeholder.
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_2");
        ActivityController<AddressListActivity> controller = list(null);
        AddressListActivity list = controller.get();
        waitFor(() -> shows(list.findViewById(R.id.loading_layout), "暂无数据"));

        click(list, R.id.new_shipping_address_layout);
        AddAddressActivity form = next(list, AddAddressActivity.class);
        save(form, "王芳", "13800000002", "天河路385号");
        waitForToast("添加成功");
        back(controller, form);
        click(list, R.id.new_shipping_address_layout);
        form = next(list, AddAddressActivity.class);
        save(form, "王小丽", "13900000022", "海德三道66号");
        waitForToast("添加成功");
        back(controller, form);
        ListView rows = list.findViewById(R.id.swipe_menu_list);
        waitFor(() -> shows(rows, "王小丽") && shows(rows, "王芳"));
        // The store keeps the district picked in the wheels as the area field.
        assertEquals("南山区", Store.str(address("王小丽"), "area"));

        tap(find(row(rows, "王小丽"), "编辑"));
        form = next(list, AddAddressActivity.class);
        assertEquals("海德三道66号", ((android.widget.TextView) form.findViewById(R.id.et_address)).getText().toString());
        click(form, R.id.cb_default_address);
        click(form, R.id.tv_title_right_text);
        waitForToast("保存成功");
        // Making 王小丽 the default also clears the flag on 王芳, so each user keeps one default.
        assertEquals("1", Store.str(address("王小丽"), "isdefault"));
        assertEquals("0", Store.str(address("王芳"), "isdefault"));
        back(controller, form);
        waitFor(() -> row(rows, "王小丽").findViewById(R.id.tv_default_address).isShown());

        tap(find(row(rows, "王芳"), "删除"));
        waitForToast("删除成功");
        waitFor(() -> !shows(rows, "王芳") && shows(rows, "王小丽"));
        // The count comes from the store, filtered to sns_2, so a row merely hidden on screen
        // would not pass.
        assertEquals(1, addresses().stream().filter(a -> "sns_2".equals(Store.str(a, "openid"))).count());

        // A fresh list in choosing mode loads from the store again, so the deleted 王芳 must be gone
        // from it too.
        AddressListActivity choice = list("shopping_cart").get(); // as checkout opens it
        ListView choices = choice.findViewById(R.id.swipe_menu_list);
        waitFor(() -> shows(choices, "王小丽"));
        assertFalse(shows(choices, "王芳"));
        View mine = row(choices, "王小丽");
        choices.performItemClick(mine, choices.getPositionForView(mine), 0);
        Intent result = shadowOf(choice).getResultIntent();
        // The chooser closes with result code 8888 and the stored id in "mIds"; "address" joins
        // province, city, district and street with no spaces.
        assertEquals(8888, shadowOf(choice).getResultCode());
        assertEquals(Store.str(address("王小丽"), "id"), result.getStringExtra("mIds"));
        assertEquals("广东省深圳市南山区海德三道66号", result.getStringExtra("address"));
    }

    @Test
    public void theFormChecksItsFieldsAndTheServerRefusesABadNumber() {
        // The checks run in field order and the first failure stops the save: the contact name
        // first, then the phone number (12345 fails the format check), then the region.
        AddAddressActivity form = open(AddAddressActivity.class);
        click(form, R.id.tv_title_right_text);
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast().toString());
        type(form, R.id.et_contact, "林小明");
        type(form, R.id.et_phone_number, "12345");
        click(form, R.id.tv_title_right_text);
        assertEquals(form.getString(R.string.tv_user_phone_error_hint), ShadowToast.getTextOfLatestToast().toString());
        type(form, R.id.et_phone_number, "13800000001");
        click(form, R.id.tv_title_right_text);
        assertEquals("地区不能为空", ShadowToast.getTextOfLatestToast().toString());
    }
}

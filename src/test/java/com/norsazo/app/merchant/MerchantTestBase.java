package com.norsazo.app.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.norsazo.app.R;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** The merchant (user 2, shop 1) signed in, and helpers for lists, pickers and the server's state. */
abstract class MerchantTestBase extends ServerTestBase {

    @Before
    public void signInTheMerchant() {
        SPUtils.setOpenid(RuntimeEnvironment.application, "sns_2");
        SPUtils.setShopId(RuntimeEnvironment.application, "1");
    }

    /** Screens are never destroyed in tests: they stop listening to the app's events here. */
    @After
    public void unsubscribeTheScreens() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    /** The row of a server list with the field's value. */
    JsonObject row(String area, String list, String field, String value) {
        return Store.find(server.store().list(area, list), field, value);
    }

    /** The number of rows of a server list that belong to the merchant's shop, seeded ones included. */
    int shopRows(String area, String list) {
        int n = 0;
        for (JsonElement e : server.store().list(area, list)) {
            n += "1".equals(Store.str(e.getAsJsonObject(), "merchid")) ? 1 : 0;
        }
        return n;
    }

    /** Types each text into the view with the id before it: fill(a, R.id.x, "text", R.id.y, "text"...). */
    static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i + 1 < idsAndTexts.length; i += 2) {
            type(a, (int) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen as its callers do, with one value in the "bundle" extra. */
    static <T extends Activity> T open(Class<T> screen, String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return Robolectric.buildActivity(screen, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    /** The view of the screen's tab (a fragment of its BaseTabLayout). */
    static View tab(FragmentActivity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The number of rows of the list in the view. */
    static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** The texts of one view in every row of the list. */
    static List<String> texts(View root, int textId) {
        List<String> out = new ArrayList<>();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(root, R.id.recycler_view, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The row view at the position, after laying the list out. */
    static View item(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Sets the wheels of the picker shown last and confirms it. */
    static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** Clicks the view with the text inside the dialog shown last. */
    static void clickInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Hands the screen the images as the gallery returns them (stored paths "images/..." need no upload). */
    static void picked(Activity a, int requestCode, String... paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : paths) {
            items.add(new ImageItem(p));
        }
        shadowOf(a).callOnActivityResult(requestCode, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** Waits until the screen's loading box (laid over its content while a call runs, e.g. an upload) is gone. */
    static void waitForLoaded(Activity a) {
        waitFor(() -> ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() == 1);
    }
}

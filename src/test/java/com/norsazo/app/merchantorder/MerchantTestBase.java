package com.norsazo.app.merchantorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsazo.app.ServerTestBase;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** The merchant (user 2, owner of shop 1) signed in, and helpers to reach the merchant's screens. */
abstract class MerchantTestBase extends ServerTestBase {

    @Before
    public void signInMerchant() {
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), "sns_2");
        SPUtils.setShopId(RuntimeEnvironment.getApplication(), "1");
    }

    /** A title bundle as the callers build it. */
    static Bundle title(String text) {
        return new TitleResourceBuilder(RuntimeEnvironment.getApplication()).setTitleText(text).setPreviousName("返回").build();
    }

    /** The bundle the store screen passes after scanning a code. */
    static Bundle scanned(String code) {
        Bundle bundle = title("订单核销");
        bundle.putSerializable("mOrderSn", code);
        return bundle;
    }

    /** Starts the screen with the "bundle" extra its callers pass. */
    static <T extends Activity> T open(Class<T> activity, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("bundle", bundle);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The view of the tab page whose fragment was made with this "type". */
    static View page(FragmentActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The row at the position of the RecyclerView under root, once laid out. */
    static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first row of the RecyclerView under root that shows the text, or null. */
    static View rowWith(View root, int id, String text) {
        RecyclerView list = root.findViewById(id);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(root, id, i);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** All texts shown under the view, joined by "|". */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    JsonObject order(String id) {
        return Store.find(server.store().list("orders", "list"), "id", id);
    }

    /** The shop wallet of shop 1. */
    double shopMoney() {
        return Double.parseDouble(Store.str(Store.find(server.store().list("nearby", "shops"), "id", "1"), "money"));
    }

    /** Clicks the text (a picker's 确定) in the dialog. */
    static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

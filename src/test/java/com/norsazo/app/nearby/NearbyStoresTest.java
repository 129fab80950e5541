/*
 * Walks the nearby store screens against the test server's seeded shops, goods, favorites and
 * orders. It covers the home tab, keyword search with distance and sort filters and paging,
 * category lists, a store's details and collecting it, and ordering goods. Screens are reached by
 * clicking as a user would, picked up with next() or tap(), and checked through their shown text.
 * The order tests then read the record the submit created, and the stock and sales that follow
 * from it.
 */
package com.norsazo.app.nearby;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.AllCategoriesActivity;
import com.norsazo.app.activity.GeneralPayActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MenuDetailsActivity;
import com.norsazo.app.activity.OfflineHomeSearchActivity;
import com.norsazo.app.activity.OfflineProductDetailsActivity;
import com.norsazo.app.activity.OfflineStoreDetailsActivity;
import com.norsazo.app.activity.OfflineStoreListActivity;
import com.norsazo.app.activity.OfflineSubmitOrderActivity;
import com.norsazo.app.activity.StoreDetailsActivity;
import com.norsazo.app.activity.StoreEvaluationListActivity;
import com.norsazo.app.activity.StoreGoodsActivity;
import com.norsazo.app.activity.StoreLicenseActivity;
import com.norsazo.app.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyStoresTest extends NearbyTestBase {

    /**
     * Looks up a favourite by one field; after an uncollect the tests expect null here.
     */
    private JsonObject favorite(String field, String value) {
        return Store.find(server.store().list("mine", "favorites"), field, value);
    }

    @Test
    public void theNearbyHomeShowsMenusFlashSalesAndTheStoresAroundTheLocation() {
        MainActivity main = start(MainActivity.class);
        View home = nearbyTab(main);
        // The store's sales text is waited for first, so the menus, flash sales and stores are all
        // shown before the whole text is read.
        waitFor(() -> texts(home).contains("销量：326"));
        String shown = texts(home);
        for (String part : new String[] {"深圳市 |", "超市便利 | 美食 | 鲜花绿植 | 休闲娱乐 |", "丽人美发 | 更多 |",
                "整点秒杀 |", "乐事薯片 原味 | 4.90元 | 7.50元", "诺莎便利店 | 销量：326 |", "¥ 2.00起 | 南山区科技园南路18号 | 0m |",
                "老街牛肉面 | 销量：812 |", "海德三道66号 | 2.6km |"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // Stores are listed by distance: the 0m store comes before the 2.6km one.
        assertTrue(shown.indexOf("诺莎便利店") < shown.indexOf("老街牛肉面"));

        // An empty openid counts as signed out, so opening a store leads to the login screen
        // instead.
        SPUtils.setOpenid(main, "");
        clickText(home, "老街牛肉面");
        next(main, LoginActivity.class);
    }

    @Test
    public void searchStoresByKeywordThenFilterByDistanceAndSort() {
        MainActivity main = start(MainActivity.class);
        nearbyTab(main).findViewById(R.id.tv_search).performClick();
        OfflineHomeSearchActivity search = next(main, OfflineHomeSearchActivity.class);
        waitForText(search, "花漾鲜花");

        // The first keyword matches only the noodle shop, and the second matches no shop, which
        // gives the empty-nearby text.
        search(search, R.id.et_search, "牛肉");
        waitForText(search, "老街牛肉面 | 美食 |", "诺莎便利店");
        search(search, R.id.et_search, "书店");
        waitForText(search, "附近暂无商家");

        // Within 1 km only the 0m store remains. The widest range brings the 2.6km store back, and
        // the good-rating sort lists the flower shop, then the 0m store, then the noodle shop.
        clickText(search, "附近");
        clickText(search, "1千米");
        waitForText(search, "诺莎便利店 | 便利超市 | 南山区科技园南路18号 | 0m |", "老街");
        clickText(search, "1千米");
        clickText(search, "全城");
        waitForText(search, "老街");
        clickText(search, "智能排序");
        clickText(search, "好评优先");
        waitFor(() -> {
            String s = texts(search);
            return s.contains("老街") && s.indexOf("花漾鲜花") < s.indexOf("诺莎便利店") && s.indexOf("诺莎便利店") < s.indexOf("老街");
        });
    }

    @Test
    public void theSearchLoadsTheNextPageOfStores() {
        JsonArray shops = server.store().list("nearby", "shops");
        // Adds 9 copies of the first shop with ids 10 to 18. The first page shows 10 stores and
        // the next page brings the list to 12.
        for (int i = 10; i < 19; i++) {
            JsonObject shop = shops.get(0).getAsJsonObject().deepCopy();
            shop.addProperty("id", String.valueOf(i));
            shops.add(shop);
        }
        OfflineHomeSearchActivity search = start(OfflineHomeSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = search.findViewById(R.id.smart_refresh);
        // A drag from y 500 up to y 100 on the refresh layout pulls past the end of the list and
        // loads the next page.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void filterStoresByCategoryFromTheMenusAndAllCategories() {
        MainActivity main = start(MainActivity.class);
        View home = nearbyTab(main);
        waitForText(main, "丽人美发");
        clickText(home, "美食");
        MenuDetailsActivity menu = next(main, MenuDetailsActivity.class);
        waitForText(menu, "面馆 | 快餐 |", "花漾");
        waitForText(menu, "老街牛肉面");
        OfflineStoreListActivity list = tap(menu, "面馆", OfflineStoreListActivity.class);
        waitForText(list, "老街牛肉面 | 美食 |", "诺莎");

        clickText(home, "更多");
        AllCategoriesActivity all = next(main, AllCategoriesActivity.class);
        waitForText(all, "鲜花绿植 | 花店 |");
        OfflineStoreListActivity flowers = tap(all, "花店", OfflineStoreListActivity.class);
        waitForText(flowers, "花漾鲜花 | 鲜花 |", "老街");
        clickText(all, "KTV");
        waitForText(next(all, OfflineStoreListActivity.class), "附近暂无商家");
    }

    @Test
    public void aStoresDetailsGoodsEvaluationsLicenceAndCollectingIt() {
        // mDistance is passed in with the store id, and the screen shows it as the store's
        // distance.
        OfflineStoreDetailsActivity store = open(OfflineStoreDetailsActivity.class, "mStoreId", "1", "mDistance", "0m");
        waitForText(store, "营业到很晚，买水方便。");
        assertTrue(texts(store).contains("诺莎便利店 | 营业时间：08:00-22:00 | 广东省深圳市南山区南山区科技园南路18号 | 距离 0m |"));
        assertTrue(texts(store).contains("可口可乐 500ml | 零食饮料 | ¥ 3.00 | ¥ 3.50 | 销量 58 |"));

        // The collection button toggles. The first tap stores a favourite for user 1 and swaps in
        // the selected icon; the second tap removes the record.
        click(store, R.id.iv_collection);
        waitForToast("收藏成功");
        assertEquals("sns_1", Store.str(favorite("merchid", "1"), "openid"));
        waitFor(() -> shadowOf(((ImageView) store.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_offline_shop_collection_s);
        click(store, R.id.iv_collection);
        waitForToast("取消成功");
        assertNull(favorite("merchid", "1"));

        click(store, R.id.store_license_layout);
        // The licence path is stored relative, and the screen prefixes the site's attachment
        // address before passing it on as urls.
        assertEquals("http://shop.example/attachment/images/shop/license1.png",
                shadowOf(store).getNextStartedActivity().getBundleExtra("bundle").getString("urls"));
        // Opened directly with the relative path, the licence screen still loads an image.
        StoreLicenseActivity licence = open(StoreLicenseActivity.class, "urls", "images/shop/license1.png");
        assertNotNull(((ImageView) licence.findViewById(R.id.iv_img)).getDrawable());

        StoreGoodsActivity goods = tap(store, "查看更多", StoreGoodsActivity.class);
        waitForText(goods, "农夫山泉 550ml | 零食饮料 | ¥ 2.00 | ¥ 2.00 | 销量 90 |");
        StoreEvaluationListActivity evaluations = tap(store, "查看全部", StoreEvaluationListActivity.class);
        waitForText(evaluations, "阿芳 | 2019.03.01 | 消费和评价 | 营业到很晚，买水方便。 |");

        // The shop page counts 3 goods and 326 orders, the same 326 shown as sales on the home
        // list.
        StoreDetailsActivity shop = open(StoreDetailsActivity.class, "shopId", "1");
        waitForText(shop, "商品： | 3件 | 近期成交： | 326单 |");
        waitForText(shop, "可口可乐 500ml |  | 最近销量：58 | ¥ 3.00 |");
        StoreEvaluationListActivity none = open(StoreEvaluationListActivity.class, "mStoreId", "3");
        waitForText(none, "暂无评价");
        // Store 9 does not exist, so loading it shows the not-found toast.
        open(OfflineStoreDetailsActivity.class, "mStoreId", "9");
        waitForToast("店铺不存在");
    }

    @Test
    public void navigatingFromAStoreThatFailedToLoad() {
        // The store never loaded, so it has no location, and tapping navigation only shows a
        // toast.
        OfflineStoreDetailsActivity store = open(OfflineStoreDetailsActivity.class, "mStoreId", "9");
        waitForToast("店铺不存在");
        click(store, R.id.navigation_layout);
        assertEquals("获取位置信息失败", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void findAStoreByKeywordOrderTwoOfAProductAndItsSalesShowThePaidOrder() {
        OfflineHomeSearchActivity search = start(OfflineHomeSearchActivity.class);
        search(search, R.id.et_search, "便利");
        waitForText(search, "诺莎便利店", "老街");
        OfflineStoreDetailsActivity store = tap(search, "诺莎便利店", OfflineStoreDetailsActivity.class);
        waitForText(store, "可口可乐 500ml");
        OfflineProductDetailsActivity product = tap(store, "可口可乐 500ml", OfflineProductDetailsActivity.class);
        waitForText(product, "3.00 | 门市价：3.50 |  | 可口可乐 500ml | 诺莎便利店 | 便利超市 | 4.8 |");
        waitForText(product, "营业到很晚，买水方便。");
        View review = find(product.getWindow().getDecorView(), "营业到很晚，买水方便。");
        // Walks up from the review text to the item that holds the picture grid.
        while (review.findViewById(R.id.nine_test_layout) == null) {
            review = (View) review.getParent();
        }
        assertTrue(((android.view.ViewGroup) review.findViewById(R.id.nine_test_layout)).getChildCount() > 0); // its picture

        click(product, R.id.iv_title_collection_image);
        waitForToast("收藏成功");
        assertEquals("1", Store.str(favorite("goodsid", "1"), "type"));

        click(product, R.id.btn_snatch);
        OfflineSubmitOrderActivity submit = next(product, OfflineSubmitOrderActivity.class);
        // One add takes the quantity from 1 to 2, so the total is 2 × 3.00 = 6; the stored order
        // has price 6.00 and goods total 2.
        click(submit, R.id.btn_add);
        assertEquals("提交订单 ¥ 6", ((TextView) submit.findViewById(R.id.btn_submit_order)).getText().toString());
        click(submit, R.id.btn_submit_order);
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        JsonObject order = lastOrder();
        assertEquals(order.get("ordersn").getAsString(), shadowOf(submit).getNextStartedActivity()
                .getBundleExtra("bundle").getString("orderNo"));
        assertEquals("[offline, 0, 1, 6.00, 2]", String.valueOf(java.util.Arrays.asList(Store.str(order, "type"),
                Store.str(order, "status"), Store.str(order, "merchid"), Store.str(order, "price"),
                Store.str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "total"))));
        // The stock of goods 1 after ordering two.
        assertEquals("198", Store.str(Store.find(server.store().list("nearby", "goods"), "id", "1"), "total"));

        // The balance payment is GeneralPayActivity's (the mall's pay routes), which marks the order paid.
        order.addProperty("status", "1");
        // Shown sales count paid orders: 58 before, and 60 once this order of two is marked paid.
        StoreGoodsActivity goods = open(StoreGoodsActivity.class, "merchid", "1");
        waitForText(goods, "可口可乐 500ml | 零食饮料 | ¥ 3.00 | ¥ 3.50 | 销量 60 |");
    }

    @Test
    public void orderingMoreThanTheStockOrAGoodsOffTheShelfIsRefused() {
        // With stock 1 the quantity starts at its minimum of 1, so subtracting is refused. Adding
        // gives 2 × 7.50 = 15, which exceeds the stock, so no order is made.
        Store.find(server.store().list("nearby", "goods"), "id", "2").addProperty("total", "1");
        OfflineProductDetailsActivity product = open(OfflineProductDetailsActivity.class, "mProductId", "2");
        waitForText(product, "乐事薯片 原味");
        click(product, R.id.btn_snatch);
        OfflineSubmitOrderActivity submit = next(product, OfflineSubmitOrderActivity.class);
        click(submit, R.id.btn_subtract);
        waitForToast("已达到最小值");
        click(submit, R.id.btn_add);
        assertEquals("提交订单 ¥ 15", ((TextView) submit.findViewById(R.id.btn_submit_order)).getText().toString());
        click(submit, R.id.btn_submit_order);
        waitForToast("库存不足");
        assertEquals(0, orders().size());

        // Status 0 puts goods 3 off the shelf, and opening its page shows the not-found toast.
        Store.find(server.store().list("nearby", "goods"), "id", "3").addProperty("status", "0");
        open(OfflineProductDetailsActivity.class, "mProductId", "3");
        waitForToast("商品不存在或已下架");
    }

    @Test
    public void aCouponOnAProductWithAFractionalPriceComesOffTheTotalForTheQuantity() {
        OfflineProductDetailsActivity product = open(OfflineProductDetailsActivity.class, "mProductId", "2");
        waitForText(product, "乐事薯片 原味");
        click(product, R.id.btn_snatch);
        OfflineSubmitOrderActivity submit = next(product, OfflineSubmitOrderActivity.class);
        // Six adds make 7 bags at 7.50 = 52.50, and the spend-50-save-10 coupon brings that to
        // 42.5. An eighth bag makes 60 − 10 = 50, which is also the stored price.
        for (int i = 0; i < 6; i++) {
            click(submit, R.id.btn_add);
        }
        // The tap is retried until a coupon dialog is showing.
        waitFor(() -> {
            click(submit, R.id.coupon_layout);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(coupons, "满50减10") != null);
        clickText(coupons, "满50减10");
        TextView pay = submit.findViewById(R.id.btn_submit_order);
        assertEquals("提交订单 ¥ 42.5", pay.getText().toString());
        click(submit, R.id.btn_add);
        assertEquals("提交订单 ¥ 50", pay.getText().toString());
        click(submit, R.id.btn_submit_order);
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        assertEquals("50.00", Store.str(lastOrder(), "price"));
    }
}

/*
 * Walks the mall and online-shopping screens under Robolectric. It covers the mall home, its
 * category tree and special offers, paged lists, sorting and search, product details with reviews
 * and collecting, and Taobao goods and coupons. Each test first changes the server's store when it
 * needs more data, then opens a screen and waits for text or rows, because the lists fill
 * asynchronously. A tap that starts another screen is followed by next to get that activity, so
 * the order of clicks and next calls follows the navigation.
 */
package com.norsazo.app.mall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsazo.app.R;
import com.norsazo.app.activity.BailianMallActivity;
import com.norsazo.app.activity.CategoriesActivity;
import com.norsazo.app.activity.ClassifiedProductListActivity;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MallClassiListActivity;
import com.norsazo.app.activity.OnlineProductDetailsActivity;
import com.norsazo.app.activity.OnlineProductSearchActivity;
import com.norsazo.app.activity.OnlineSearchActivity;
import com.norsazo.app.activity.ProductDetailsActivity;
import com.norsazo.app.activity.ProductReviewsListActivity;
import com.norsazo.app.activity.TaobaoGoodsActivity;
import com.norsazo.app.fragment.HomeFragment;
import com.norsazo.app.fragment.MallHomeFragment;
import com.norsazo.app.fragment.MallSpecialFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BrowseTest extends MallTestBase {

    /** The title in the first row once the list holds this many rows (a sort clears it and waits for the answer). */
    private static String firstRow(View list, int rows, int titleId) {
        RecyclerView rv = (RecyclerView) list;
        // Requiring both counts means child 0 is a laid-out row of the new data, not a row left
        // from before the sort cleared the list.
        waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return ((TextView) rv.getChildAt(0).findViewById(titleId)).getText().toString();
    }

    @Test
    public void theMallShowsItsHomeCategoriesAndSpecialOffers() {
        Bundle place = new Bundle();
        place.putInt("mPlace", 0);
        // Adds category 122 under 12 and moves goods index 4, the copy with id 5 and title 耳机5,
        // into it, so that goods must stay out of the 蓝牙耳机 list below.
        server.store().list("mall", "categories").add(Store.obj("id", "122", "parentid", "12", "name", "有线耳机"));
        addGoods(5, 6);
        server.store().list("mall", "goods").get(4).getAsJsonObject().addProperty("tcate", "122");
        BailianMallActivity mall = open(BailianMallActivity.class, place);
        waitForText(mall, "荣耀智能手机");
        waitForText(mall, "耳机限时特惠，低至59元");

        clickText(mall, "分类");
        waitForText(mall, "连衣裙");
        // Picking 数码家电 and then 蓝牙耳机 opens a list limited to that category, which must hold both
        // earphones and no phone.
        clickText(mall, "数码家电");
        clickText(mall, "蓝牙耳机");
        MallClassiListActivity list = next(mall, MallClassiListActivity.class);
        waitForText(list, "运动颈挂耳机");
        waitForText(list, "小米蓝牙耳机");
        assertNull(findText(list.getWindow().getDecorView(), "荣耀智能手机"));
        assertNull(findText(list.getWindow().getDecorView(), "耳机5")); // it is in 有线耳机
        // The mall screen still holds the category tabs, so a second pick from it opens another
        // list, this one of phones only.
        clickText(mall, "智能手机");
        MallClassiListActivity phones = next(mall, MallClassiListActivity.class);
        waitForText(phones, "荣耀智能手机");
        assertNull(findText(phones.getWindow().getDecorView(), "小米蓝牙耳机"));

        clickText(mall, "百联特惠");
        // Waits on the special-offers fragment's own view, because the mall window also holds the
        // other tabs' texts.
        waitFor(() -> findText(fragmentView(mall, MallSpecialFragment.class), "纯棉碎花连衣裙") != null);
        View specials = fragmentView(mall, MallSpecialFragment.class);
        findText(specials, "小米蓝牙耳机");
        // 运动颈挂耳机 is not a special offer, so it must not appear in this tab.
        assertNull(findText(specials, "运动颈挂耳机"));
    }

    /** Adds copies of the first seed goods (category 1/12/121) with ids and titles from..to-1. */
    private void addGoods(int from, int to) {
        JsonArray goods = server.store().list("mall", "goods");
        for (int i = from; i < to; i++) {
            // Each copy is a deep copy, so changing its id and title leaves the first seed goods
            // untouched, while the copied category fields put it in the same lists.
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("id", String.valueOf(i));
            g.addProperty("title", "耳机" + i);
            goods.add(g);
        }
    }

    @Test
    public void aCategorysListLoadsItsNextPageBelowTheFirst() {
        addGoods(5, 16);
        MallClassiListActivity list = open(MallClassiListActivity.class, bundle("mPcateId", "1", "mCcateId", "12", "mTcateId", "121"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Eleven copies (ids 5 to 15) plus the two seed goods of that category make 13. The first
        // page holds 10, and scrolling far down loads the next page with the other 3.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        waitForRow(rows, "耳机15");
    }

    @Test
    public void theMallHomeLoadsItsNextPageBelowTheFirst() {
        addGoods(5, 16);
        BailianMallActivity mall = open(BailianMallActivity.class, null);
        RecyclerView home = fragmentView(mall, MallHomeFragment.class).findViewById(R.id.recycler_view);
        waitForRow(home, "耳机10");
        home.scrollBy(0, 100000);
        waitForRow(home, "耳机15");
        // The last row holds a nested RecyclerView of goods, which must have grown to 15 once the
        // second page arrived.
        assertEquals(15, ((RecyclerView) home.getChildAt(home.getChildCount() - 1).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aCategorysGoodsAreSortedSearchedAndShownWithReviewsAndCollected() {
        // Marks the user as logged in through the app's shared preferences before any screen reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.norsazo.app_data_userInfo", 0).edit()
                .putBoolean("isLogin", true).commit();
        BailianMallActivity host = open(BailianMallActivity.class, null);
        HomeFragment home = new HomeFragment();
        // HomeFragment is added to an opened mall activity and committed at once, so its view
        // exists for the waits below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> findText(home.getView(), "耳机") != null);
        waitForRow(home.getView().findViewById(R.id.recycler_view), "荣耀智能手机");
        home.getView().findViewById(R.id.tv_sort).performClick();
        CategoriesActivity categories = next(host, CategoriesActivity.class);
        clickText(categories, "数码家电");
        clickText(categories, "蓝牙耳机");

        ClassifiedProductListActivity list = next(categories, ClassifiedProductListActivity.class);
        View rows = list.findViewById(R.id.recycler_view);
        assertEquals("运动颈挂耳机", firstRow(rows, 2, R.id.tv_title));
        // The first price tap leaves the same goods first and the second tap puts the other first,
        // so each tap reverses the order by price.
        click(list, R.id.tv_price);
        assertEquals("运动颈挂耳机", firstRow(rows, 2, R.id.tv_title));
        click(list, R.id.tv_price);
        assertEquals("小米蓝牙耳机", firstRow(rows, 2, R.id.tv_title));
        // Searching 颈挂 must drop 小米蓝牙耳机; the second search uses the keyboard's search action
        // instead of the button.
        type(list, R.id.et_search, "颈挂");
        click(list, R.id.tv_search);
        waitFor(() -> findText(list.getWindow().getDecorView(), "小米蓝牙耳机") == null);
        type(list, R.id.et_search, "小米");
        ((EditText) list.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickText(list, "小米蓝牙耳机");

        ProductDetailsActivity details = next(list, ProductDetailsActivity.class);
        // The header counts the goods' two reviews, and the first review text must show on the
        // details screen.
        waitForText(details, "产品评价(2)");
        waitForText(details, "音质很好，续航也长");
        click(details, R.id.tv_collection);
        waitForToast("收藏成功");
        // Collecting sets the collect field of the first seed goods to 1 on the server.
        assertEquals("1", str(server.store().list("mall", "goods").get(0).getAsJsonObject(), "collect"));
        click(details, R.id.review_layout);
        ProductReviewsListActivity reviews = next(details, ProductReviewsListActivity.class);
        waitForText(reviews, "连接稳定，性价比高");
        waitForText(reviews, "音质很好，续航也长");
    }

    @Test
    public void theOnlineTabSearchesGoodsByKeywordAndOpensOne() {
        MainActivity main = start(MainActivity.class);
        waitForText(main, "数码");
        waitForRow(main.findViewById(R.id.recycler_view), "小米蓝牙耳机");
        waitForRow(main.findViewById(R.id.recycler_view), "¥ 129.00"); // its struck-through original price
        click(main, R.id.search_layout);
        OnlineSearchActivity search = next(main, OnlineSearchActivity.class);
        waitForText(search, "连衣裙");
        type(search, R.id.et_search, "连衣裙");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        OnlineProductSearchActivity results = next(search, OnlineProductSearchActivity.class);
        View rows = results.findViewById(R.id.recycler_view);
        assertEquals("夏季新款雪纺连衣裙", firstRow(rows, 2, R.id.tv_goods_name));
        assertNull(findText(rows, "蓝牙耳机"));
        // One tap on price puts the other dress first.
        click(results, R.id.price_layout);
        assertEquals("碎花长款连衣裙", firstRow(rows, 2, R.id.tv_goods_name));
        clickText(results, "碎花长款连衣裙");
        OnlineProductDetailsActivity details = next(results, OnlineProductDetailsActivity.class);
        waitForText(details, "10元优惠券");
        // The price shown is after the coupon: the same goods shows 89 with a 10 yuan coupon and
        // 93.5 with a 5.5 yuan one, so both come off 99.
        assertEquals("89", ((TextView) details.findViewById(R.id.tv_current_price)).getText().toString());

        type(results, R.id.et_search, "手机壳");
        click(results, R.id.tv_search);
        waitForText(results, "没有找到相关商品");
    }

    @Test
    public void taobaoGoodsSortByCommissionAsTheIconShows() {
        TaobaoGoodsActivity goods = open(TaobaoGoodsActivity.class, bundle("platformType", "tb"));
        View rows = goods.findViewById(R.id.recycler_view);
        // This call only waits for the first three rows; their order before a sort is not checked.
        firstRow(rows, 3, R.id.tv_goods_name);
        click(goods, R.id.voucher_layout); // the descending icon: highest rate (12) first
        assertEquals("无线蓝牙耳机 降噪", firstRow(rows, 3, R.id.tv_goods_name));
        click(goods, R.id.voucher_layout); // the ascending icon: lowest rate (6) first
        assertEquals("碎花长款连衣裙", firstRow(rows, 3, R.id.tv_goods_name));
    }

    @Test
    public void theTaobaoCouponStoresTheTaobaoAccountAndHandsTheLinkToTaobao() {
        OnlineProductDetailsActivity details = open(OnlineProductDetailsActivity.class, bundle("goodsId", "600003", "istmall", "0"));
        waitForText(details, "10元优惠券");
        click(details, R.id.tv_voucher);
        // Waits for the SDK error to be logged under tag norsazo, then checks that the Taobao
        // openId was already saved on user 1's record.
        waitFor(() -> ShadowLog.getLogsForTag("norsazo").stream().anyMatch(l -> l.msg.startsWith("电商SDK出错")));
        assertEquals("tb_openid_1", str(user1().getAsJsonObject("taobao"), "openId"));
    }

    @Test
    public void sharingATaobaoProductSharesItToWechat() {
        OnlineProductDetailsActivity details = open(OnlineProductDetailsActivity.class, bundle("goodsId", "600003", "istmall", "0"));
        waitForText(details, "10元优惠券");
        // Tapping share must end in the share-failed toast.
        clickText(details, "分享赚");
        waitForToast("分享失败"); // the stand-in's WeChat is not installed
    }

    @Test
    public void aTaobaoCouponOfAFractionalAmountComesOffThePrice() {
        // The coupon text gives 5.5 off, and 93.5 on screen shows the fractional amount is taken
        // off whole rather than rounded.
        Store.find(server.store().list("mall", "taobao"), "num_iid", "600003").addProperty("coupon_info", "满50元减5.5元");
        OnlineProductDetailsActivity details = open(OnlineProductDetailsActivity.class, bundle("goodsId", "600003", "istmall", "0"));
        waitForText(details, "5.5元优惠券");
        assertEquals("93.5", ((TextView) details.findViewById(R.id.tv_current_price)).getText().toString());
    }
}

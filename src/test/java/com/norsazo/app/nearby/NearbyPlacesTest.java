/*
 * Covers the nearby screens that report places: a category's stores on the map, a merchant
 * choosing nearby stores for an ad, and an address search by keyword. Screens that hand a choice
 * back post it on the default EventBus. The tests register a Posted collector and read the events
 * it kept.
 */
package com.norsazo.app.nearby;

import com.norsazo.app.R;
import com.norsazo.app.activity.AdservingActivity;
import com.norsazo.app.activity.KeywordSearchActivity;
import com.norsazo.app.activity.MapSearchMerchantActivity;
import com.norsazo.app.activity.MenuDetailsActivity;
import com.norsazo.app.events.NearbyMerchantEvents;
import com.norsazo.app.events.SelectAddressEvents;
import com.norsazo.app.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NearbyPlacesTest extends NearbyTestBase {

    /** Keeps the events the screens post. */
    public static class Posted {
        /**
         * Events from both handlers, in the order they were posted.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(NearbyMerchantEvents e) {
            events.add(e);
        }

        @Subscribe
        public void on(SelectAddressEvents e) {
            events.add(e);
        }
    }

    private final Posted posted = new Posted();

    @After
    public void stopListening() {
        // Unregisters after each test so that the collector does not stay on the shared default
        // bus.
        EventBus.getDefault().unregister(posted);
    }

    @Test
    public void storesOnTheMapFromACategoryPage() {
        MenuDetailsActivity menu = open(MenuDetailsActivity.class, "mCateId", "1");
        click(menu, R.id.iv_title_right_icon);
        MapSearchMerchantActivity map = next(menu, MapSearchMerchantActivity.class);
        click(map, R.id.expand_more_layout);
        waitForText(map, "羊城西饼 | 蛋糕/西点 | 贵州金融城 | 0.8km |");
        // Reset so that the check below sees only toasts from tapping the location button; with a
        // location available, none is shown.
        ShadowToast.reset();
        click(map, R.id.iv_location);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Without this location property the next map cannot locate, and its location button shows
        // the failure toast.
        System.clearProperty("standin.location");
        MapSearchMerchantActivity unlocated = open(MapSearchMerchantActivity.class);
        click(unlocated, R.id.iv_location);
        waitForToast("定位失败！请稍后重试");
    }

    @Test
    public void aMerchantPicksNearbyStoresForAnAd() {
        EventBus.getDefault().register(posted);
        // Signed in as shop 1's owner, whose own shop is left out of the nearby list.
        SPUtils.setOpenid(org.robolectric.RuntimeEnvironment.getApplication(), "sns_2");
        AdservingActivity nearby = start(AdservingActivity.class);
        waitForText(nearby, "老街牛肉面 | 距离：2.6km |  | 花漾鲜花 | 距离：12.4km |");
        assertTrue(!texts(nearby).contains("诺莎便利店"));
        click(nearby, R.id.btn_release);
        waitForToast("请选择需要投放的商家");
        // The title's right text selects the listed stores, so this release posts one
        // NearbyMerchantEvents with ids and names each joined by commas.
        click(nearby, R.id.tv_title_right_text);
        click(nearby, R.id.btn_release);
        assertEquals("2,3 老街牛肉面,花漾鲜花", ((NearbyMerchantEvents) posted.events.get(0)).getIds() + " "
                + ((NearbyMerchantEvents) posted.events.get(0)).getMerchname());
    }

    @Test
    public void pickAnAddressByKeyword() {
        EventBus.getDefault().register(posted);
        KeywordSearchActivity search = open(KeywordSearchActivity.class);
        type(search, R.id.et_search, "超市");
        waitForText(search, "阳光超市 | 示例路15号 | 阳光超市 | 幸福路7号 |");
        clickText(search, "幸福路7号");
        assertTrue(posted.events.get(0) instanceof SelectAddressEvents);
        assertTrue(search.isFinishing());
    }
}

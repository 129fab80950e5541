/*
 * Drives the message centre, news lists, help centre and business school screens against the
 * server store, signing in by openid first where a screen needs it. Each test opens a screen with
 * the title bundle its caller builds, waits for the rows the server answers with, clicks one and
 * checks either the next screen started or the toast shown. An article page is checked through the
 * intent the list starts, whose bundle carries the article body under "protocol". Some tests then
 * remove records from the store to reach the not-found and empty cases.
 */
package com.norsazo.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.norsazo.app.R;
import com.norsazo.app.activity.BrowsePathActivity;
import com.norsazo.app.activity.BusinessSchoolActivity;
import com.norsazo.app.activity.HelpCenterActivity;
import com.norsazo.app.activity.HelpCenterDetailsActivity;
import com.norsazo.app.activity.LoginActivity;
import com.norsazo.app.activity.MessageCenterActivity;
import com.norsazo.app.activity.NewsActivity;

import org.junit.Test;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticlesTest extends AccountTestBase {

    /** A news list as the mine tab's service grid opens it. */
    private static NewsActivity news(String title, String cateId) {
        // The category id goes into the title bundle under "mCateId", and the list loads only that
        // category's articles, so a help entry must not appear in category "13".
        Bundle bundle = title(title);
        bundle.putString("mCateId", cateId);
        return open(NewsActivity.class, bundle);
    }

    /** The article body handed to the article page the screen opened last. */
    private static String openedArticle(Activity from) {
        // getNextStartedActivity takes the start off the queue, so a second call would see a later
        // start, not this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BrowsePathActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle").getString("protocol");
    }

    @Test
    public void theMessageCentreListsTheUsersMessages() {
        signedIn("sns_1");
        final MessageCenterActivity messages = open(MessageCenterActivity.class, title("消息中心"));
        waitFor(() -> shows(messages, "优惠券到账"));
        assertTrue(shows(messages, "注册成功"));
        assertFalse(shows(messages, "店铺审核通过"));

        // An empty openid counts as signed out, and the screen sends the user to the login page
        // instead of listing messages.
        signedIn("");
        final MessageCenterActivity signedOut = open(MessageCenterActivity.class, title("消息中心"));
        waitFor(() -> shadowOf(signedOut).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewsListOpensAnArticle() {
        signedIn("sns_1");
        final NewsActivity school = news("星辰商学院", "13");
        waitFor(() -> shows(school, "开店第二课：定价"));
        assertFalse(shows(school, "如何申请退款"));
        clickText(school, "开店第一课：选品");
        waitFor(() -> shadowOf(school).peekNextStartedActivity() != null);
        assertEquals("<p>从周边居民的日常需要出发挑选商品。</p>", openedArticle(school));

        // An article gone since the list loaded, and a category without articles.
        server.store().list("account", "articles").remove(Store.find(server.store().list("account", "articles"), "id", "3"));
        // The row for id 3 still shows because the list is not reloaded, so the click asks the
        // server for the article and gets the not-found toast.
        clickText(school, "开店第二课：定价");
        waitForToast("文章不存在");
        server.store().list("account", "articles").remove(Store.find(server.store().list("account", "articles"), "id", "4"));
        final NewsActivity notices = news("平台公告", "14");
        // With id 4 removed, category 14 has no article left and the list shows its empty text.
        waitFor(() -> shows(notices, "暂无文章"));
    }

    @Test
    public void theHelpCentreListsItsEntriesAndOpensOne() {
        final HelpCenterActivity help = open(HelpCenterActivity.class, title("帮助中心"));
        waitFor(() -> shows(help, "如何实名认证"));
        assertTrue(shows(help, "订单问题"));
        clickText(help, "忘记密码怎么办");
        final HelpCenterDetailsActivity details = next(help, HelpCenterDetailsActivity.class);
        waitFor(() -> "忘记密码怎么办".equals(text(details, R.id.tv_help_title)));

        Bundle gone = title("帮助中心详情");
        // "99" names no help entry, so the details page gets the server's not-found answer.
        gone.putString("mIds", "99");
        open(HelpCenterDetailsActivity.class, gone);
        waitForToast("帮助内容不存在");
        // Without "mIds" in the bundle the request fails and the generic load-failure toast shows
        // instead.
        open(HelpCenterDetailsActivity.class, title("帮助中心详情"));
        waitForToast("加载失败!请稍后重试");
    }

    @Test
    public void theBusinessSchoolTabsListTheirArticles() {
        signedIn("sns_1");
        // This screen is opened with a null bundle and builds its own title.
        final BusinessSchoolActivity school = open(BusinessSchoolActivity.class, null);
        waitFor(() -> shows(school, "本周推荐：社区团购怎么做"));
        ViewPager pager = school.findViewById(R.id.base_tab_view_pager);
        clickText(school, "平台介绍");
        // Clicking the tab moves the pager, and this tab is page index 4, the fifth.
        assertEquals(4, pager.getCurrentItem());
        waitFor(() -> shows(school, "诺莎优选是什么"));
        clickText(school, "诺莎优选是什么");
        waitFor(() -> shadowOf(school).peekNextStartedActivity() != null);
        assertEquals("<p>诺莎优选是连接商家与社区居民的本地生活平台。</p>", openedArticle(school));
    }
}

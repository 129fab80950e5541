/*
 * Checks the team views against the store's users. The team screen for sns_1 shows one invited
 * user with their grade, and for sns_2 it shows the empty text. A second test adds a third user
 * and hosts the team fragment, built with argument 1, on a bare FragmentActivity. It then expects
 * only that user's real name in the fragment's list.
 */
package com.norsazo.app.promotion;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.activity.MyTeamActivity;
import com.norsazo.app.fragment.MyTeamFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import standin.Store;

import static org.junit.Assert.assertEquals;

public class TeamTest extends PromotionTestBase {

    @Test
    public void myTeamListsTheUsersIInvited() {
        signIn("sns_1");
        MyTeamActivity team = start(MyTeamActivity.class);
        // The total line counts the invited users. One row in the list below matches it.
        waitForText(root(team), "合计：1人");
        assertEquals(Collections.singletonList("阿芳"), column(root(team), R.id.tv_nickname));
        assertEquals(Collections.singletonList("代理会员"), column(root(team), R.id.tv_grade));

        signIn("sns_2");
        // A new screen is started after switching to sns_2, so nothing from sns_1's screen is
        // reused.
        waitForText(root(start(MyTeamActivity.class)), "暂无团队成员");
    }

    @Test
    public void theTeamFragmentListsTheSecondLevel() {
        // The added user's inviter is "2". The test expects the fragment opened with argument 1
        // for sns_1 to list this user only.
        server.store().users().add(Store.obj("uid", 3, "openid", "sns_3", "mobile", "13800000003", "nickname", "小周",
                "realname", "周小东", "avatar", "", "isShop", "0", "agenttype", "0", "inviter", "2", "createtime", "1550000000"));
        signIn("sns_1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view is in the content frame when it is
        // looked up below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyTeamFragment.newInstance(1)).commitNow();
        View view = host.findViewById(android.R.id.content);
        // This total text uses an ASCII colon, unlike the team screen's "合计：1人", so the two waits
        // cannot share one string.
        waitForText(view, "合计:1人");
        assertEquals(Collections.singletonList("周小东"), column(view, R.id.tv_user_name));
    }
}

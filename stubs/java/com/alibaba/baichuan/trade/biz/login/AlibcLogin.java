// Stand-in for the Alibaba Baichuan (Taobao) login SDK. showLogin signs in one stand-in Taobao
// account, whose session getSession gives until logout; both report onSuccess on the main looper.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final int CODE_SUCCESS = 0;
    private static AlibcLogin instance;

    /** The signed-in Taobao user; empty when nobody is signed in. */
    public static class Session {
        public String openId;
        public String openSid;
        public String nick;
        public String avatarUrl;
        public String userid;
        public String topAccessToken;
        public String topAuthCode;
        public String topExpireTime;
    }

    private Session session = new Session();

    private AlibcLogin() {
    }

    public static synchronized AlibcLogin getInstance() {
        if (instance == null) {
            instance = new AlibcLogin();
        }
        return instance;
    }

    public void showLogin(AlibcLoginCallback callback) {
        session = new Session();
        session.openId = "tb_openid_1";
        session.openSid = "tb_sid_1";
        session.nick = "淘宝用户";
        session.avatarUrl = "";
        session.userid = "2200000001";
        session.topAccessToken = "tb_token_1";
        session.topAuthCode = "tb_code_1";
        session.topExpireTime = "2099-12-31 23:59:59";
        succeed(callback);
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        succeed(callback);
    }

    public Session getSession() {
        return session;
    }

    private static void succeed(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(CODE_SUCCESS);
                }
            }
        });
    }
}

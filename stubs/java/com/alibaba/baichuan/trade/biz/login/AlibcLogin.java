// Stand-in for the Alibaba Baichuan (Taobao) login SDK. Taobao sign-in is not available here, so
// showLogin and logout report onFailure on the main looper and there is never a session.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final int CODE_UNAVAILABLE = -1;
    private static AlibcLogin instance;

    /** The signed-in Taobao user. Nobody signs in here, so a session carries no data. */
    public static class Session {
    }

    private AlibcLogin() {
    }

    public static synchronized AlibcLogin getInstance() {
        if (instance == null) {
            instance = new AlibcLogin();
        }
        return instance;
    }

    public void showLogin(AlibcLoginCallback callback) {
        fail(callback, "Taobao sign-in is not available");
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback, "Taobao sign-in is not available");
    }

    public Session getSession() {
        return new Session();
    }

    private static void fail(final AlibcLoginCallback callback, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(CODE_UNAVAILABLE, message);
                }
            }
        });
    }
}

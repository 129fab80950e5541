// Stand-in for ShareSDK: the stored sign-in data of a platform. It is empty until showUser signs in
// the one stand-in WeChat account, which the system property "standin.wechat" gives as
// "openid,unionid[,nickname[,icon[,gender[,province[,city]]]]]" (default: DEFAULT_ACCOUNT).
package cn.sharesdk.framework;

import com.google.gson.JsonObject;

public class PlatformDb {
    public static final String PROPERTY = "standin.wechat";
    public static final String DEFAULT_ACCOUNT = "wx_openid_1,wx_unionid_1,微信用户,,1,广东省,深圳市";
    private static final String[] FIELDS = {"openid", "unionid", "nickname", "icon", "gender", "province", "city"};

    private String[] account = new String[0];

    /** Takes the stand-in account from the setting. */
    void signIn() {
        account = System.getProperty(PROPERTY, DEFAULT_ACCOUNT).split(",", FIELDS.length);
    }

    private String field(int i) {
        return i < account.length ? account[i].trim() : "";
    }

    public String getUserId() {
        return field(0);
    }

    public String getUserName() {
        return field(2);
    }

    /** The stored data as JSON. */
    public String exportData() {
        JsonObject data = new JsonObject();
        for (int i = 0; i < account.length; i++) {
            data.addProperty(FIELDS[i], field(i));
        }
        return data.toString();
    }
}

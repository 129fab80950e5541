// Stand-in for ShareSDK: the stored sign-in data of a platform. Nobody can sign in here, so it is
// always empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    /** The stored data as JSON. */
    public String exportData() {
        return "{}";
    }
}

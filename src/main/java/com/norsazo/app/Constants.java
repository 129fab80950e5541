package com.norsazo.app;

/**
 * Keys for outside services. These are placeholders only; no real keys are kept here.
 */
public class Constants {
    /** WeChat app id. */
    public static final String WECHAT_APPID = "wx_placeholder_appid";
    /** Taobao affiliate ad-zone id, pid and app key. */
    public static final String adzoneid = "placeholder_adzoneid";
    public static final String pid = "mm_placeholder_pid";
    public static final String taokeAppkey = "placeholder_taoke_appkey";
}

/*
 * Reads and writes the signed-in user's data in SharedPreferences across three private files, and
 * each accessor opens its file by name on every call. saveUserData stores a UserBean's fields in
 * the session file and sets isLogin, which isLogin reads. setCookie sets that flag to true and
 * setOpenid sets it to false. Writes use commit, so they reach disk on the calling thread before
 * the method returns. Getters return an empty string or 0 when a key was never written.
 */
package com.norsazo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsazo.app.entity.UserBean;

/**
 * "com.norsazo.app_data_userInfo" holds the session and is wiped by clearUser; the "_login" file
 * (device token, phone, shop) and the "User" file survive logout.
 */
public class SPUtils {

    /**
     * Returns false both before any save and after clearUser.
     */
    public static boolean isLogin(Context context){
        SharedPreferences sp = context.getSharedPreferences("com.norsazo.app_data_userInfo",Context.MODE_PRIVATE);
        return sp.getBoolean("isLogin",false);
    }

    public static void saveUserData(Context context, UserBean user) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // uid and mostCost are stored as ints and all other fields as strings. Under the
        // SharedPreferences contract a null string removes its key, so a later read of that key
        // gets the default.
        et.putInt("uid", user.getUid())
                .putString("realname", user.getRealname())
                .putString("token", user.getToken())
                .putString("mobile", user.getMobile())
                .putString("avatar", user.getAvatar())
                .putString("userDiscountType", user.getUserDiscountType())
                .putString("city", user.getCity())
                .putString("isShop", user.getIsShop())
                .putString("isAmbass", user.getIsAmbass())
                .putString("nickname", user.getNickname())
                .putString("agenttype", user.getAgenttype())
                .putInt("mostCost", user.getMostCost())
                .putString("area", user.getArea());
        // The flag is written in the same commit as the fields, so the flag and the fields land
        // together.
        et.putBoolean("isLogin",true);
        et.commit();
    }


    public static void clearUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // The Editor applies clear first at commit regardless of call order, so the file ends up
        // holding only isLogin=false.
        et.putBoolean("isLogin",false);
        et.clear().commit();
    }

    /**
     * saveUserData does not write openid, so it lives only in the session file and clearUser
     * removes it.
     */
    public static String getOpenid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo", Context.MODE_PRIVATE);
        return sp.getString("openid", "");
    }

    public static void setOpenid(Context context, String openid) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("openid", openid);
        // Storing an openid also forces isLogin to false, so isLogin returns false until
        // saveUserData or setCookie runs.
        et.putBoolean("isLogin",false);
        et.commit();
    }

    public static void setCookie(Context context, String cookie) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("cookie", cookie);
        // This also sets isLogin to true, so isLogin reports a session even if saveUserData never
        // ran.
        et.putBoolean("isLogin",true);
        et.commit();
    }

    public static String getCookie(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo", Context.MODE_PRIVATE);
        // Returns the token saved by saveUserData, or an empty string before any save and after
        // clearUser.
        return sp.getString("token", "");
    }

    public static String getDeviceToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        return sp.getString("deviceToken", "");
    }

    /**
     * Overwrites any previous token; passing null removes the key, after which getDeviceToken
     * returns an empty string.
     */
    public static void setDeviceToken(Context context, String deviceToken) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("deviceToken", deviceToken);
        et.commit();
    }

    public static String getPhoneNo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        return sp.getString("phoneNo", "");
    }

    public static void setPhoneNo(Context context, String phoneNo) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("phoneNo", phoneNo);
        et.commit();
    }

    /**
     * Shop id, name and logo are stored as separate keys, each committed on its own. A reader
     * between two setter calls can therefore see a mix of old and new shop values.
     */
    public static String getShopId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        return sp.getString("shopId", "");
    }

    public static void setShopId(Context context, String shopId) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("shopId", shopId);
        et.commit();
    }

    public static String getShopName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        return sp.getString("shopName", "");
    }

    public static void setShopName(Context context, String shopName) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("shopName", shopName);
        et.commit();
    }

    public static String getShopLogo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        return sp.getString("shopLogo", "");
    }

    public static void setShopLogo(Context context, String shopLogo) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.norsazo.app_data_userInfo_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("shopLogo", shopLogo);
        et.commit();
    }

    /**
     * The counter is kept in its own "User" file; getAppNumbaer returns 0 until this method is
     * first called.
     */
    public static void setAppNumbaer(Context context, int count) {
        SharedPreferences preferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("appNumber", count);
        editor.commit();
    }

    public static int getAppNumbaer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        return preferences.getInt("appNumber", 0);
    }
}

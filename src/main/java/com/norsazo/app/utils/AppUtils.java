package com.norsazo.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed app from the package manager; "" or 0 if it cannot be read.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Compares two dotted version names part by part as numbers, so 1.10.0 is above 1.9.0; a
     * missing or non-numeric part counts as 0.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int difference = (i < parts1.length ? VerifyUtils.strToInt(parts1[i]) : 0) - (i < parts2.length ? VerifyUtils.strToInt(parts2[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}

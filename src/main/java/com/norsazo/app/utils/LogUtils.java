package com.norsazo.app.utils;

import android.util.Log;

/**
 * android.util.Log under one tag. A null message is logged as "null" (Log itself rejects null).
 */
public class LogUtils {

    private static final String TAG = "norsazo";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

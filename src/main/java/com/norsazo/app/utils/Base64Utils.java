package com.norsazo.app.utils;

import android.util.Base64;

/**
 * Base64 on one line (no line breaks), as request parameters are sent.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

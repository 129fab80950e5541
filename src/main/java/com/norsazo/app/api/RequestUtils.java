package com.norsazo.app.api;

import android.content.Context;

import com.google.gson.Gson;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.MD5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Packs a call's parameters into the one "params" string the shop API takes: the parameters
 * sorted by key, signed with the MD5 of "k1=v1&k2=v2..." plus the app secret, then the map with
 * its "sign" as JSON, in Base64. An empty map gives "", which callers report as an encryption
 * error.
 */
public class RequestUtils {

    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static Map<String, Object> sortMapByKey(Map<String, ?> map) {
        Map<String, Object> sorted = new TreeMap<>();
        if (map != null) {
            sorted.putAll(map);
        }
        return sorted;
    }

    public static String stringStitching(Map<String, ?> map) {
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return builder.toString();
    }

    public static String splicingEncryptionString(Context context, Map<String, ?> map) {
        Map<String, Object> sorted = sortMapByKey(map);
        String stitched = stringStitching(sorted);
        if (stitched.isEmpty()) {
            return "";
        }
        sorted.put("sign", MD5Util.getMD5(stitched + APP_SECRET));
        return Base64Utils.encode(new Gson().toJson(sorted).getBytes());
    }

    /**
     * The token of the calls that name only an interface ("jdmenulan", "shouyegoodslist"...).
     */
    public static String dataEncryption(String interfaceName) {
        Map<String, Object> map = new TreeMap<>();
        map.put("interface", interfaceName);
        return splicingEncryptionString(null, map);
    }
}

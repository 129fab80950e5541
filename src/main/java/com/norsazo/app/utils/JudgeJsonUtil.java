/*
 * Decides whether reply text is a JSON object or array by trimming it and trying to parse it, then
 * discarding the parsed result.
 */
package com.norsazo.app.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether a server reply is a JSON object or array.
 */
public class JudgeJsonUtil {

    public static boolean isJsonString(String text) {
        if (text == null) {
            return false;
        }
        String s = text.trim();
        try {
            if (s.startsWith("{")) {
                new JSONObject(s);
                return true;
            }
            if (s.startsWith("[")) {
                new JSONArray(s);
                return true;
            }
        } catch (JSONException e) {
            // falls through
        }
        // Null, blank text, a bare value such as "12", or a failed parse all end here as false.
        return false;
    }
}

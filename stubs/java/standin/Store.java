// Stand-in for the shop's backend: the in-memory state of the stand-in server and helpers its routes share.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * State seeded from standin/shop-data.json: one JSON object per area ("account", "mall", ...),
 * changed in place by the routes. Verification codes sent by SMS or shown as an image are kept
 * here so tests can read them.
 */
public final class Store {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String lastSmsCode;
    private String imgCode;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/standin/shop-data.json");
        if (in == null) {
            throw new IllegalStateException("standin/shop-data.json not on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- state ----

    /** The object of one area, created empty if the data file has none. */
    public synchronized JsonObject area(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** An array inside an area, created empty if missing. */
    public synchronized JsonArray list(String area, String name) {
        JsonObject a = area(area);
        if (!a.has(name)) {
            a.add(name, new JsonArray());
        }
        return a.getAsJsonArray(name);
    }

    public JsonArray users() {
        return list("account", "users");
    }

    public synchronized JsonObject userByOpenid(String openid) {
        return openid == null || openid.isEmpty() ? null : find(users(), "openid", openid);
    }

    public synchronized JsonObject userByMobile(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : find(users(), "mobile", mobile);
    }

    // ---- verification codes ----

    /** Makes and keeps a new 6-digit code for the mobile. */
    public synchronized String sendSms(String mobile) {
        lastSmsCode = digits(6);
        smsCodes.put(mobile, lastSmsCode);
        return lastSmsCode;
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    /** True if the code is the one sent to the mobile; a matching code is used up. */
    public synchronized boolean useSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code == null ? null : code.trim())) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Makes the code the next image shows (one at a time, as the server has no sessions). */
    public synchronized String newImgCode() {
        imgCode = digits(4);
        return imgCode;
    }

    public synchronized String imgCode() {
        return imgCode;
    }

    public synchronized boolean useImgCode(String code) {
        if (imgCode == null || !imgCode.equals(code == null ? null : code.trim())) {
            return false;
        }
        imgCode = null;
        return true;
    }

    public synchronized String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public synchronized String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    // ---- JSON helpers ----

    /** The first element of the array whose field has the value (compared as strings), or null. */
    public static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric value of the field in the array. */
    public static int nextId(JsonArray a, String field) {
        int max = 0;
        for (JsonElement e : a) {
            String v = e.isJsonObject() ? str(e.getAsJsonObject(), field) : null;
            try {
                max = Math.max(max, Integer.parseInt(v));
            } catch (NumberFormatException ignored) {
                // not numeric
            }
        }
        return max + 1;
    }

    /** The field as a string, or null when missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An object from key/value pairs; values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** A copy of the named fields of an object (missing ones left out). */
    public static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (src.has(f)) {
                o.add(f, src.get(f).deepCopy());
            }
        }
        return o;
    }

    public static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static JsonObject ok(String message) {
        return obj("error", 0, "message", message);
    }

    public static JsonObject fail(String message) {
        return fail(1, message);
    }

    public static JsonObject fail(int code, String message) {
        return obj("error", code, "message", message);
    }

    /** Unix time in seconds, as the shop's records keep it. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}

/*
 * Checks RequestUtils' parameter packing from end to end and on empty input. A map of login fields
 * is packed by splicingEncryptionString and sent as the params query value of a bodiless POST to
 * the test server. The reply is then searched for the signed-in openid or for an error flag.
 */
package com.norsazo.app.api;

import com.norsazo.app.ServerTestBase;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RequestUtilsTest extends ServerTestBase {

    /**
     * Puts the packed string straight into the query without escaping, so the login test also
     * shows it arrives as one usable params value; the empty byte body only serves to make the
     * call a POST.
     */
    private String post(String route, String params) throws Exception {
        Request request = new Request.Builder()
                .url(server.getUrl() + "/app/ewei_shopv2_api.php?i=1&r=" + route + "&params=" + params)
                .post(RequestBody.create(null, new byte[0])).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void packedParamsReachTheServerWhole() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13800000001");
        map.put("password", "abc12345");
        map.put("device_token", "");
        String packed = RequestUtils.splicingEncryptionString(null, map);
        assertTrue(post("login", packed).contains("\"openid\":\"sns_1\""));

        // Reuses the same map with only the password changed, so the same route must now answer
        // with error 1 instead of the openid.
        map.put("password", "wrong123");
        assertTrue(post("login", RequestUtils.splicingEncryptionString(null, map)).contains("\"error\":1"));
    }

    @Test
    public void emptyParamsGiveTheEmptyString() {
        assertEquals("", RequestUtils.splicingEncryptionString(null, new HashMap<String, Object>()));
        assertEquals("", RequestUtils.stringStitching(null));
        // Keys given as b then a come back as a=1&b=2, so sortMapByKey orders by key before
        // stitching joins key=value pairs with &.
        assertEquals("a=1&b=2", RequestUtils.stringStitching(RequestUtils.sortMapByKey(mapOf("b", "2", "a", "1"))));
    }

    private static Map<String, String> mapOf(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

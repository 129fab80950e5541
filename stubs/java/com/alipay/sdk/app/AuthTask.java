// Stand-in for the Alipay sign-in (authorization) SDK. Sign-in is refused: resultStatus "4000"
// with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Blocks like the real call, so it is meant for a worker thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay sign-in is not available");
        return result;
    }
}

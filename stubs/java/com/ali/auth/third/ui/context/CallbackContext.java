// Stand-in for the Alibaba login SDK's activity-result hook. No login screen is ever opened, so
// there is no result to take.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

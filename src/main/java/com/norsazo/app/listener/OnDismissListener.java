/*
 * Single-method callback that is handed an SVProgressHUD instance through onDismiss.
 */
package com.norsazo.app.listener;

import com.norsazo.app.widget.progress.SVProgressHUD;

public interface OnDismissListener {
    void onDismiss(SVProgressHUD hud);
}

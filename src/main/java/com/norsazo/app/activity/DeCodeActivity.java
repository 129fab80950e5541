package com.norsazo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.utils.ToastUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

/**
 * Base of the scan screen: receives the decoded code and hands its text back to the screen that
 * asked for the scan, as the "SCAN_RESULT" extra with RESULT_OK.
 */
public class DeCodeActivity extends XFBaseActivity implements OnScannerCompletionListener {
    /**
     * Whether the scanned picture is shown with the result; the subclass reads it from its extras.
     */
    protected boolean showThumbnail;

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        if (rawResult == null) {
            ToastUtils.getInstanc(this).showToast("未发现二维码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", rawResult.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

// Stand-in for the zxing scanner library's camera view. There is no camera here: the view draws
// nothing, its scan settings have no effect, and it never produces a scan by itself.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScannerView extends View {
    private OnScannerCompletionListener listener;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setMediaResId(int resId) {
    }

    public void setDrawText(String text, int textSize, int textColor, boolean below, int margin) {
    }

    public void setScanMode(String scanMode) {
    }

    public void isShowResThumbnail(boolean show) {
    }

    public void isScanFullScreen(boolean fullScreen) {
    }

    public void isHideLaserFrame(boolean hide) {
    }

    public void setLaserMoveSpeed(int speed) {
    }

    public void setLaserGridLineResId(int resId) {
    }

    public void setLaserFrameBoundColor(int color) {
    }

    public void toggleLight(boolean on) {
    }

    public void restartPreviewAfterDelay(long delayMs) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

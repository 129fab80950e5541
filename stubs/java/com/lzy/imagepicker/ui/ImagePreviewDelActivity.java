// Stand-in for the image picker library's preview-and-delete screen. It shows nothing: the screen
// closes at once with RESULT_CANCELED, so the caller keeps its images unchanged.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

public class ImagePreviewDelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

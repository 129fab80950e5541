// Stands in for the iwgang CountdownView: shows the time left as HH:mm:ss, ticking each second on the main looper.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endTime - SystemClock.uptimeMillis());
            long seconds = (left + 999) / 1000;
            // Always HH:mm:ss, whatever countdown layout attributes say; the library's
            // CountdownView is a custom-drawn View whose attributes choose the shown fields, such
            // as days or milliseconds.
            setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            // The next tick lands when the shown second changes.
            if (left > 0) handler.postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            else endTime = 0;
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        handler.removeCallbacks(tick);
        endTime = SystemClock.uptimeMillis() + millis;
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
        endTime = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(tick);
        if (endTime > 0) tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

/*
 * Counts down to a deadline, calling onTick every interval and onFinish once, by having a Handler
 * repost one message type to itself. start fixes an absolute stop time on the elapsedRealtime
 * clock and posts the first message at once. Each message recomputes the time left from that stop
 * time, so late delivery does not add drift. cancel and the handler share mCancelled under the
 * object's lock.
 */
package com.norsazo.app.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class MyCountDownTime {

    private final long mMillisInFuture;

    private final long mCountdownInterval;

    private long mStopTimeInFuture;

    private boolean mCancelled = false;

    public MyCountDownTime(long MillisInFuture, long countDownInterval) {

        mMillisInFuture = MillisInFuture;

        mCountdownInterval = countDownInterval;

    }

    public final synchronized void cancel() {

        mCancelled = true;

        mHandler.removeMessages(MSG);

    }

    public final synchronized MyCountDownTime start() {

        mCancelled = false;

        // A non-positive duration calls onFinish synchronously inside start, without posting
        // anything.
        if (mMillisInFuture <= 0) {

            onFinish();

            return this;

        }

        // elapsedRealtime keeps counting during deep sleep, so the stop time stays correct if the
        // device sleeps.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;

        mHandler.sendMessage(mHandler.obtainMessage(MSG));

        return this;

    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private static final int MSG = 1;

    private Handler mHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            synchronized (MyCountDownTime.this) {

                if (mCancelled) {

                    return;

                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {

                    onFinish();

                } else if (millisLeft < mCountdownInterval) {

                    sendMessageDelayed(obtainMessage(MSG), millisLeft);

                } else {

                    // Example: with an interval of 1000 and an onTick that takes 2500 ms, delay
                    // starts at -1500 and the loop below lifts it to 500, skipping the missed
                    // ticks.
                    long lastTickStart = SystemClock.elapsedRealtime();

                    onTick(millisLeft);

                    // skip any intervals already consumed by onTick
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    while (delay < 0) delay += mCountdownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);

                }

            }

        }

    };

}

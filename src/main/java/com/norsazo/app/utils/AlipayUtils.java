/*
 * Runs an Alipay payment off the main thread and turns its result status into a success, cancel or
 * error notice on PayListenerUtils. goToAliPay starts a thread that calls PayTask.payV2 and posts
 * the result map to mHandler. mHandler parses the map on the looper of the thread that first
 * created the instance. getInstance keeps one shared instance but replaces the static context and
 * activity on every call. The context passed last is therefore the one used by both the pay task
 * and the listener lookup.
 */
package com.norsazo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.norsazo.app.entity.PayResult;

import java.util.Map;

public class AlipayUtils {
    private static final int SDK_PAY_FLAG = 1001;
    private static AlipayUtils instance;
    private static Context mContext;
    private static Activity mActivity;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else {
                        // 6001 routes to addCancel. Any other status, including a missing one,
                        // routes to addError.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            PayListenerUtils.getInstance(mContext).addCancel();
                        } else {
                            PayListenerUtils.getInstance(mContext).addError();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static AlipayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AlipayUtils();
        }
        mContext = context;
        // The cast throws ClassCastException unless the context is an Activity, which PayTask is
        // constructed with.
        mActivity = (Activity) mContext;
        return instance;
    }

    public void goToAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread and hands its result to the handler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
                LogUtils.i("aliresult--->" + result);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}

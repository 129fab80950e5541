/*
 * Trade callback for the Alibaba trade SDK that logs failures with their code and message. On
 * success it shows a toast only for add-to-cart and payment result types.
 */
package com.norsazo.app.listener;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.norsazo.app.base.XFBaseApplication;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;

public class TaobaoCallback implements AlibcTradeCallback {
    @Override
    public void onFailure(int i, String s) {
        LogUtils.i("电商SDK出错,错误码=" + i + " / 错误消息=" + s);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        // Cart is checked first, then pay; any other result type shows no toast.
        if (alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            ToastUtils.getInstanc(XFBaseApplication.getInstance()).showToast("加购成功");
        } else if (alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
            ToastUtils.getInstanc(XFBaseApplication.getInstance()).showToast("支付成功,成功订单号为" + alibcTradeResult.payResult.paySuccessOrders);
        }

    }
}

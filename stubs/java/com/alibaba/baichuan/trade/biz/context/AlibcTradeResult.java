// Stand-in for the Alibaba Baichuan trade SDK: the result of a finished trade.
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcTradeResult {
    public static class PayResult {
        public List<String> paySuccessOrders;
    }

    public AlibcResultType resultType;
    public PayResult payResult;
}

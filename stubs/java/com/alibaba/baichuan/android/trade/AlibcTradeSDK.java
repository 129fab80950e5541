// Stand-in for the Alibaba Baichuan (Taobao) trade SDK's setup. There is nothing to release.
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static void destory() {
    }
}

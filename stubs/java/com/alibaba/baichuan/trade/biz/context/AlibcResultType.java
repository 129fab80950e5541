// Stand-in for the Alibaba Baichuan trade SDK: what a finished trade did.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}

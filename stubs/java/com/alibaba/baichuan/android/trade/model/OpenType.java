// Stand-in for the Alibaba Baichuan trade SDK: how a Taobao page would open.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native, H5
}

// Stand-in for the load-more listener of the com.scwang smart refresh library.
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}

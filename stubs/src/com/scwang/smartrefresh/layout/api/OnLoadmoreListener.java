// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter only): load-more callback (api package, as imported).
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}

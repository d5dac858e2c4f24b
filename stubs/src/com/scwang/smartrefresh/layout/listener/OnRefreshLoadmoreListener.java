// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter only): refresh plus load-more callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}

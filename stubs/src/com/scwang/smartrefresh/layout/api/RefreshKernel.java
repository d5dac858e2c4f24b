// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter only): the kernel handed to a header on setup.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter only): the layout type passed to listeners and headers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}

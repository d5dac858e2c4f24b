// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter only): how a header moves while pulled
// (this stand-in always slides it in with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale
}

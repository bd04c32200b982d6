// Stand-in for SmartRefreshLayout 1.x's constant.SpinnerStyle: names the served 2.x style it stands for.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);

    public final com.scwang.smart.refresh.layout.constant.SpinnerStyle style;

    SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle style) {
        this.style = style;
    }
}

// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener: a 2.x OnRefreshListener that hands the
// layout on as the 1.x RefreshLayout (the layout is always the 1.x SmartRefreshLayout of this package).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}

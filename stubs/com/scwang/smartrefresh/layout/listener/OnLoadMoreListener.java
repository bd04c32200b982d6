// Stand-in for SmartRefreshLayout 1.x's listener.OnLoadMoreListener: a 2.x OnLoadMoreListener that hands the
// layout on as the 1.x RefreshLayout (the layout is always the 1.x SmartRefreshLayout of this package).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}

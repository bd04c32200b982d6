// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshLoadMoreListener: both 1.x listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

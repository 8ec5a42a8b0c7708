// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Called when the list is scrolled to its end. */
    void onLoadMore(RefreshLayout refreshLayout);
}

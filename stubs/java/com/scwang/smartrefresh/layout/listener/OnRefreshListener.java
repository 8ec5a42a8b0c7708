// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called on a pull-down and on autoRefresh(). */
    void onRefresh(RefreshLayout refreshLayout);
}

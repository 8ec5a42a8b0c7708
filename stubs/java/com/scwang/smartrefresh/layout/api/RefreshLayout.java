// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /** Ends the refresh: the spinner is hidden. */
    void finishRefresh();

    /** Ends a load-more. */
    void finishLoadMore();
}

/*
 * Replacement for SmartRefreshLayout 1.x (not served): the states a SmartRefreshLayout passes through,
 * reported to its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Fewer states than the library's enum, which also has cancel, release and two-level states.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}

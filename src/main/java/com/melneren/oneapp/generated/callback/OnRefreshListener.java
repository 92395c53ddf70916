/*
 * Turns a swipe-to-refresh gesture into a call on a RefreshHandler, passing the fixed callbackId
 * given at construction so that one handler can tell several refresh sources apart.
 */
package com.melneren.oneapp.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final RefreshHandler handler;

    final int callbackId;

    public OnRefreshListener(RefreshHandler listener, int sourceId) {
        handler = listener;
        callbackId = sourceId;
    }

    @Override
    public void onRefresh() {
        handler.onRefresh2(callbackId);
    }

    public interface RefreshHandler {
        void onRefresh2(int sourceId);
    }
}

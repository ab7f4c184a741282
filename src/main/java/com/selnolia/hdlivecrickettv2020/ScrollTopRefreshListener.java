/*
 * Keeps the swipe-to-refresh container in step with the WebView's vertical scroll, reading both
 * views through the activity it was built with.
 */
package com.selnolia.hdlivecrickettv2020;

import android.view.ViewTreeObserver;

/**
 * Enables pull-to-refresh only while the WebView sits at scroll offset 0, so scrolling up mid-page
 * cannot trigger a refresh.
 */
class ScrollTopRefreshListener implements ViewTreeObserver.OnScrollChangedListener {
    final WebViewActivity activity;

    ScrollTopRefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Both fields are read at each event, so they must be set first.
        if (activity.webview.getScrollY() == 0)
            activity.swipeContainer.setEnabled(true);
        else
            activity.swipeContainer.setEnabled(false);
    }
}

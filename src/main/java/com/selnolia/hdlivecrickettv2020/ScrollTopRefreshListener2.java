/*
 * Applies the same scroll gating as ScrollTopRefreshListener, typed to WebView2Activity, whose
 * webview and swipeContainer come from WebViewActivity.
 */
package com.selnolia.hdlivecrickettv2020;

import android.view.ViewTreeObserver;

/**
 * Enables pull-to-refresh only while WebView2Activity's WebView is at scroll offset 0; any other
 * offset disables it.
 */
class ScrollTopRefreshListener2 implements ViewTreeObserver.OnScrollChangedListener {
    final WebView2Activity activity;

    ScrollTopRefreshListener2(WebView2Activity activity) {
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

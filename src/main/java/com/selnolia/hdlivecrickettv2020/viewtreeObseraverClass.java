package com.selnolia.hdlivecrickettv2020;

import android.view.ViewTreeObserver;

/**
 * Enables pull-to-refresh only while the WebView sits at scroll offset 0, so scrolling up mid-page
 * cannot trigger a refresh.
 */
class viewtreeObseraverClass implements ViewTreeObserver.OnScrollChangedListener {
    final WebViewActivity mainActivity;

    viewtreeObseraverClass(WebViewActivity ma) {
        mainActivity = ma;
    }

    @Override
    public void onScrollChanged() {
        if (mainActivity.webview.getScrollY() == 0)
            mainActivity.swipeContainer.setEnabled(true);
        else
            mainActivity.swipeContainer.setEnabled(false);
    }
}

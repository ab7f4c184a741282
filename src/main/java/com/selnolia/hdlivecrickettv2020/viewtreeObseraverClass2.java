package com.selnolia.hdlivecrickettv2020;

import android.view.ViewTreeObserver;

/**
 * Enables pull-to-refresh only while WebView2Activity's WebView is at scroll offset 0; any other
 * offset disables it.
 */
class viewtreeObseraverClass2 implements ViewTreeObserver.OnScrollChangedListener {
    final WebView2Activity mainActivity;

    viewtreeObseraverClass2(WebView2Activity ma) {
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

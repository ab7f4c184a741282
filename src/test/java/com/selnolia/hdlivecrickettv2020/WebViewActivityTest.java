/*
 * Robolectric tests of the in-app browser, run through WebView2Activity so the inherited
 * WebViewActivity code is exercised, always started with a newurl extra. They cover the first load
 * online and offline, the three-item menu, pull-to-refresh gating and its delayed reload, the
 * page-load indicators, link routing and the back key. Where Robolectric draws no frames, the
 * tests call the scroll observer or the refresh listener directly through ReflectionHelpers, so
 * private framework names are part of what they rely on.
 */
package com.selnolia.hdlivecrickettv2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "https://www.cricbuzz.com/cricket-schedule/";

    private static ActivityController<WebView2Activity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebView2Activity.class);
        intent.putExtra("newurl", URL);
        // setup() runs create through resume, so the WebView is configured and its first load
        // issued before get() returns.
        return Robolectric.buildActivity(WebView2Activity.class, intent).setup();
    }

    @Test
    public void loadsNewurlOnlineAndWarnsOffline() {
        WebViewActivity online = start().get();
        assertEquals(URL, shadowOf(online.webview).getLastLoadedUrl());

        Context context = RuntimeEnvironment.getApplication();
        // Only starts that follow see no network; the first activity has already loaded online.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebViewActivity offline = start().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.loadingImage).getVisibility());
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuGoesBackHomeAndForward() {
        WebViewActivity activity = start().get();
        ShadowWebView web = shadowOf(activity.webview);
        ViewGroup menu = activity.findViewById(R.id.filter_menu);
        // Two pushed history entries let the back item take its goBack branch.
        web.pushEntryToHistory("https://a.example/");
        web.pushEntryToHistory("https://b.example/");

        // Children follow the order the items were added: 0 back, 1 home, 2 forward.
        menu.getChildAt(0).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals("Back", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        menu.getChildAt(2).performClick();
        assertEquals(1, web.getGoForwardInvocations());
        // The trailing space is part of the activity's toast text and must match exactly.
        assertEquals("Forward ", ShadowToast.getTextOfLatestToast());

        menu.getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Home", ShadowToast.getTextOfLatestToast());

        // With no history left, back falls through to opening MainActivity, like the home item.
        web.setCanGoBack(false);
        menu.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the view root does on its next draw after a scroll; no draw runs under Robolectric. */
    private static void dispatchScroll(WebViewActivity activity) {
        // dispatchOnScrollChanged is a hidden method called by name, so a renamed framework method
        // fails here at run time; attached views share the window's observer, so the container's
        // one reaches the WebView's listener.
        ReflectionHelpers.callInstanceMethod(activity.swipeContainer.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void pullToRefreshOnlyAtTopThenReloadsAfterThreeSeconds() {
        ActivityController<WebView2Activity> controller = start();
        WebViewActivity activity = controller.get();

        activity.webview.scrollTo(0, 100);
        dispatchScroll(activity);
        assertFalse(activity.swipeContainer.isEnabled());
        activity.webview.scrollTo(0, 0);
        dispatchScroll(activity);
        assertTrue(activity.swipeContainer.isEnabled());

        // The pull gesture ends in the layout's listener once its spinner animation has run; no
        // animation frame is drawn under Robolectric, so the listener is called as that end does.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.swipeContainer, "mListener");
        refresh.onRefresh();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Waiting...", shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());
        // No reload yet: the activity waits three seconds on the main looper before reloading.
        assertEquals(0, shadowOf(activity.webview).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, shadowOf(activity.webview).getReloadInvocations());

        // After stop the scroll listener must be gone: scrolling to 100 no longer disables
        // refresh, which stays enabled from the earlier step.
        controller.pause().stop();
        activity.webview.scrollTo(0, 100);
        dispatchScroll(activity);
        assertTrue(activity.swipeContainer.isEnabled());
    }

    @Test
    public void pageStartHidesThePageAndPageFinishShowsIt() {
        WebViewActivity activity = start().get();
        // This is the forwarding client AdvancedWebView installs in setListener, so each call
        // reaches both the activity's listener and its own WebViewClient.
        WebViewClient client = shadowOf(activity.webview).getWebViewClient();

        client.onPageStarted(activity.webview, URL, null);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, activity.webview.getVisibility());
        assertTrue(activity.swipeContainer.isRefreshing());
        assertTrue(dialog.isShowing());

        client.onPageFinished(activity.webview, URL);
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        assertFalse(activity.swipeContainer.isRefreshing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void specialLinksOpenInTheirAppsAndOtherLinksLoadHere() {
        WebViewActivity activity = start().get();
        WebViewClient client = shadowOf(activity.webview).getWebViewClient();

        // tel: links are handed to the system as ACTION_VIEW and reported handled, so the WebView
        // does not load them.
        assertTrue(client.shouldOverrideUrlLoading(activity.webview, "tel:123"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:123", call.getDataString());

        // Other links also return true but are loaded by the activity into the same WebView, with
        // the refresh spinner started.
        assertTrue(client.shouldOverrideUrlLoading(activity.webview, "https://a.example/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://a.example/", shadowOf(activity.webview).getLastLoadedUrl());
        assertTrue(activity.swipeContainer.isRefreshing());
    }

    @Test
    public void backKeyWalksHistoryThenFinishes() {
        WebViewActivity activity = start().get();
        shadowOf(activity.webview).setCanGoBack(true);

        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webview).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(activity.webview).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

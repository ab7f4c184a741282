/*
 * Shows the web page passed in the "newurl" intent extra in a full-screen AdvancedWebView, with a
 * native banner ad, a three-item floating menu for back, home and forward, and pull-to-refresh.
 * onCreate wires it all: it requests the ad, configures the WebView, loads the URL whether or not
 * a network is found, and then installs the WebViewClient that sends special links to other apps
 * through SpecialUrlClient.handleSpecialUrl. The AdvancedWebView.Listener callbacks hide the
 * WebView while a page loads and switch the refresh indicators. ProgressChromeClient drives the
 * loading spinner from load progress. The url field follows the last finished page, and
 * pageStopped is 1 after stop or destroy and 0 after resume or restart.
 */
package com.selnolia.hdlivecrickettv2020;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.linroid.filtermenu.library.FilterMenu;
import com.linroid.filtermenu.library.FilterMenuLayout;

import im.delight.android.webview.AdvancedWebView;

public class WebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    /**
     * Static, so one value is shared by every instance; when it is above zero, onCreate schedules
     * CountdownReset to set it back to 0 after that many seconds.
     */
    public static int countdownSeconds = 0;
    private final String TAG = WebViewActivity.class.getSimpleName();
    SwipeRefreshLayout swipeContainer;
    FilterMenuLayout filter_menu;
    AdvancedWebView webview;
    TextView ads_text2;
    AdView adView;
    /**
     * showRefreshIndicators() dismisses its own indicators after 3 s only when this is 1.
     */
    int loadingDelayEnabled = 0;
    /**
     * Set to 1 in onStop and onDestroy, and back to 0 in onResume and onRestart.
     */
    int pageStopped = 0;
    public int finishedLoads = 0;
    ProgressDialog progressDialog;
    ProgressBar progress_Bar2;
    private SwipeRefreshLayout swiperefresh;
    private Intent intent;
    private NativeBannerAd mNativeBannerAd;
    private LinearLayout nativeBannerAdContainer;
    private ScrollTopRefreshListener scrollListener;
    private TextView txtWarning;
    private int position;
    /**
     * Starts as the "newurl" extra and is overwritten with each finished page's URL by both
     * onPageFinished handlers.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the platform throws when the
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide the status bar
        setContentView(R.layout.activity_web_view);
        progress_Bar2 = findViewById(R.id.progreesBar2);
        ads_text2 = findViewById(R.id.text_ads2);
        // loadnativebanner shows and hides progress_Bar2 and ads_text2, so both views have to be
        // looked up before this call.
        loadnativebanner();

        txtWarning = findViewById(R.id.txtWarning);
        // Marquee scrolling only runs while the TextView is selected, which is why
        // setSelected(true) follows.
        txtWarning.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtWarning.setSelected(true);
        webview = findViewById(R.id.webview);
        // Registers this activity as the AdvancedWebView listener, so onPageStarted,
        // onPageFinished and the other callbacks below are called for page events.
        webview.setListener(this, this);
        swipeContainer = findViewById(R.id.swipeContainer);
        filter_menu = findViewById(R.id.filter_menu);
        // The dialog is shown by the refresh paths and by showRefreshIndicators, and dismissed
        // when a link is followed or a page finishes.
        progressDialog = new ProgressDialog(WebViewActivity.this,
                R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Waiting...");
        swipeContainer.setColorSchemeResources(R.color.colorAccent);
        attachMenu(filter_menu);
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // LOAD_NO_CACHE makes every load go to the network and ignore cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // False both when there is no active network and when the active one is not connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            url = getIntent().getStringExtra("newurl");
            webview.loadUrl(url);
            // loadurl reloads whatever URL the WebView now holds and installs
            // ProgressChromeClient, so the loading spinner follows progress from this first load
            // on.
            loadurl();
            swiperefresh = findViewById(R.id.swipeContainer);

        } else {
            // Offline, the spinner is made visible and a toast warns, but the page load is still
            // attempted.
            ProgressBar loadingImg = findViewById(R.id.loadingImage);
            loadingImg.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
            url = getIntent().getStringExtra("newurl");
            webview.loadUrl(url);

        }

        webview.setWebViewClient(new SpecialUrlClient (WebViewActivity.this));
        // reset the countdown after it has elapsed
        if (countdownSeconds > 0)
            new Handler().postDelayed(new CountdownReset (WebViewActivity.this), 1000 * countdownSeconds);
        swiperefresh = findViewById(R.id.swipeContainer);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadurl();
            }
        });

        // A WebView keeps a single WebViewClient, so from here on this one handles the page and
        // still hands special links to SpecialUrlClient's check.
        webview.setWebViewClient(new WebViewClient (){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Special links are opened in another app and the WebView does not navigate; any
                // other URL is loaded here, with the refresh spinner on until onPageFinished turns
                // it off.
                if (new SpecialUrlClient (WebViewActivity.this).handleSpecialUrl(url)) return true;
                progressDialog.dismiss();
                swipeContainer.setRefreshing(true);
                // Returning true after loading the URL ourselves keeps the WebView from also
                // handling the same navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Records the page the WebView actually ended on, which after redirects can differ
                // from the URL that was requested.
                WebViewActivity.this.url = url;
                progressDialog.dismiss();
                swipeContainer.setRefreshing(false);
                super.onPageFinished(view, WebViewActivity.this.url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });

        // Refresh page on refreshlayout
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isOnline(WebViewActivity.this);
                progressDialog.show();
                // The dialog stays up for the 3000 ms before reload() runs; it is dismissed only
                // when the reloaded page finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webview.reload();
                    }
                },3000);

            }
        });

    }
    /**
     * Positions follow the addItem order in attachMenu: 0 is back, 1 is home, anything else is
     * forward.
     */
    FilterMenu.OnMenuChangeListener listener = new FilterMenu.OnMenuChangeListener () {
        @Override
        public void onMenuItemClick(View view, int position) {
            if (position == 0) {
                if (webview.canGoBack()) {
                    webview.goBack();
                    Toast.makeText(WebViewActivity.this,"Back",Toast.LENGTH_SHORT).show();
                } else {
                    // With no history to go back to, the back item opens MainActivity instead of
                    // closing this screen.
                    intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    Toast.makeText(WebViewActivity.this,"Back",Toast.LENGTH_SHORT).show();
                }
            }
            else if (position == 1) {
                intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                Toast.makeText(WebViewActivity.this,"Home",Toast.LENGTH_SHORT).show();

            }
            else {
                if (webview.canGoForward()) {
                    webview.goForward();
                    Toast.makeText(WebViewActivity.this,"Forward ",Toast.LENGTH_SHORT).show();
                } else {
                    // With nothing to go forward to, only the toast is shown.
                    Toast.makeText(WebViewActivity.this,"Forward ",Toast.LENGTH_SHORT).show();

                }
            }
        }

        @Override
        public void onMenuCollapse() {

        }

        @Override
        public void onMenuExpand() {

        }
    };

    /**
     * Each call sets a new ProgressChromeClient, which replaces the previous one, because a
     * WebView holds a single chrome client.
     */
    public final void loadurl(){
        webview.loadUrl(webview.getUrl());
        webview.setWebChromeClient(new ProgressChromeClient (WebViewActivity.this));
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, or any
     * other type such as ethernet, gives false.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false; }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
        // A fresh listener is made on each resume, after the previous one is removed, so only one
        // is registered at a time.
        swipeContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        scrollListener = new ScrollTopRefreshListener(WebViewActivity.this);
        swipeContainer.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        pageStopped = 0;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mNativeBannerAd is always created in onCreate through loadnativebanner, so it is set by
        // the time the activity is destroyed.
        mNativeBannerAd.destroy();
        webview.onDestroy();
        super.onDestroy();
        webview.clearCache(true);
        pageStopped = 1;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        webview.clearCache(true);
        pageStopped = 0;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes activity results on to AdvancedWebView, which processes results for its own
        // requests.
        webview.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first and closes the activity only when there is
        // no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        swipeContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
        webview.clearCache(true);
        pageStopped = 1;
    }

    /**
     * The WebView stays invisible until onPageFinished makes it visible again, so a half-loaded
     * page is not shown.
     */
    public void onPageStarted(String url, Bitmap favicon) {
        webview.clearCache(true);
        webview.setVisibility(View.INVISIBLE);
        showRefreshIndicators();
    }

    @SuppressLint("WrongConstant")
    public void onPageFinished(String url) {
        WebViewActivity.this.url = url;
        webview.setVisibility(View.VISIBLE);
        swipeContainer.setRefreshing(false);
        webview.clearCache(true);
    }

    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    }

    /**
     * Shows the requested URL in a short toast and does nothing else with it.
     */
    public void onExternalPageRequest(String url) {
        Toast.makeText(this, "onExternalPageRequest(url = " + url + ")", Toast.LENGTH_SHORT).show();
    }

    /**
     * When loadingDelayEnabled is 0, the indicators stay on until a page-finished callback or a
     * followed link clears them.
     */
    private void showRefreshIndicators() {
        swipeContainer.setRefreshing(true);
        progressDialog.show();
        if (loadingDelayEnabled == 1)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    swipeContainer.setRefreshing(false);
                }
            }, 3000);
    }


    /**
     * The order of the addItem calls sets the positions the menu listener gets: 0 for back, 1 for
     * home and 2 for forward.
     */
    private FilterMenu attachMenu(FilterMenuLayout layout) {

        return new FilterMenu.Builder(this)
                .addItem(R.drawable.ic_arrow_back_grey_24dp)
                .addItem(R.drawable.ic_home_blue_24dp)
                .addItem(R.drawable.ic_arrow_forward_grey_24dp)
                .attach(layout)
                .withListener(listener)
                .build();
    }


    /**
     * Posted from onCreate to reset countdownSeconds to 0.
     */
    private class CountdownReset implements Runnable {
        final WebViewActivity activity;

        public CountdownReset(WebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The field is static, so the reset also applies to any later onCreate, which then
            // schedules no new reset.
            setCountdownSeconds(0);
        }
    }

    /**
     * Decides which links leave the WebView and are opened with an ACTION_VIEW intent in another
     * app.
     */
    private class SpecialUrlClient extends WebViewClient {
        final WebViewActivity activity;

        public SpecialUrlClient(WebViewActivity activity) {
            this.activity = activity;
        }

        private boolean handleSpecialUrl(String url) {
            if (url.contains("market://") || url.contains("tv.") || url.contains(".m3u8") || url.contains(".mp3") || url.contains(".mp4") || url.contains("mailto:") || url.contains("play.google") || url.contains("tel:") || url.contains("vid:") || url.contains("youtube") || url.contains("sms:") || url.contains("whatsapp:") || url.contains("fb-messenger:") || url.contains("?s=") || url.contains("?target=external")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("?target=external", ""))));
                return true;
            } else return false;
        }

        /**
         * The request-based overload is called on API 24 and later, and the string overload on
         * older versions; both run the same check.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return handleSpecialUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleSpecialUrl(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            return;
        }
    }
    /**
     * Static setter used by CountdownReset; it changes the value shared by all instances.
     */
    public static void setCountdownSeconds(int countdownSeconds) {
        WebViewActivity.countdownSeconds = countdownSeconds;
    }

    private class ProgressChromeClient extends WebChromeClient {
        final WebViewActivity activity;

        public ProgressChromeClient(WebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Both branches disable swiperefresh. At 100 the spinner hides and finishedLoads counts
         * finished loads as 1 to 5, then 0, so the sixth load resets it.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // The spinner view is looked up again on every progress callback rather than kept in a
            // field.
            ProgressBar loadingImg = findViewById(R.id.loadingImage);

            if (progress == 100) {
                swiperefresh.setEnabled(false);
                loadingImg.setVisibility(View.INVISIBLE);
                finishedLoads++;
                if (finishedLoads >= 6)
                    finishedLoads = 0;
            } else {
                loadingImg.setVisibility(View.VISIBLE);
                swiperefresh.setEnabled(false);
            }
        }
    }

    /**
     * Each time the window gains focus on API 19 or later, the status and navigation bars are
     * hidden again in sticky immersive mode, where a swipe from the edge shows them only for a
     * moment.
     */
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    /**
     * A spinner and text stay visible until the banner loads or fails to load.
     */
    private void loadnativebanner() {
        progress_Bar2.setVisibility(View.VISIBLE);
        ads_text2.setVisibility(View.VISIBLE);
        // The ad placement id comes from a string resource, so it can be changed without touching
        // this code.
        mNativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                progress_Bar2.setVisibility(View.GONE);
                ads_text2.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Ad into Container
                NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.GRAY)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);
                // Renders the loaded ad with the HEIGHT_100 banner template and the colours above,
                // then adds it to the container before the spinner and text are hidden.
                View adView = NativeBannerAdView.render(WebViewActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);
                nativeBannerAdContainer.addView(adView);
                progress_Bar2.setVisibility(View.GONE);
                ads_text2.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                //  Native ad impression
            }
        });

        // Request an ad
        mNativeBannerAd.loadAd();
    }

}

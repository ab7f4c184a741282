/*
 * Shows a fullscreen grid of eighteen tiles, each of which opens WebViewActivity with its own page
 * address in the "newurl" extra, but only after an interstitial ad has been shown or has failed to
 * load. A banner ad and a native banner ad are requested in onCreate and placed in fixed
 * containers, and a spinner and label stand in for the native banner until it either loads or
 * fails. A tap shows the progress dialog, stores the target Intent in a shared field and then
 * starts an interstitial load. The ad callbacks close the dialog and start that stored Intent. The
 * back link and the back key go straight to ListActivity without any ad.
 */
package com.selnolia.hdlivecrickettv2020;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class GridActivity extends AppCompatActivity {

    private final String TAG = GridActivity.class.getSimpleName();
    /**
     * Placeholder label shown with progress_Bar while the native banner request is pending; both
     * are hidden when it loads or fails.
     */
    TextView ads_text;
    private NativeBannerAd mNativeBannerAd;
    private LinearLayout nativeBannerAdContainer;
    /**
     * Progress dialog shown by every tile tap and closed only from the interstitial callbacks, so
     * it covers the screen while an ad is pending.
     */
    private ProgressDialog dialog;
    /**
     * Holds at most one interstitial at a time; each tap replaces it, and onDestroy releases
     * whichever one is left.
     */
    private InterstitialAd interstitialAd;
    /**
     * Tile views used as buttons, each bound to the layout id with the same number in onCreate.
     */
    private LinearLayout btn_1,btn_2,btn_3,btn_4,btn_5,btn_6,btn_7,btn_8,btn_9,btn_10,btn_11,btn_12,btn_13,btn_14,btn_15,btn_16,
            btn_17,btn_18;
    /**
     * Shared by all tiles. The ad callbacks start whatever this holds when they fire, so the last
     * tap's page is the one that opens.
     */
    private Intent intent;
    private NativeBannerAd mNativeBannerAd2;
    private LinearLayout nativeBannerAdContainer2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws, so the
        // title bar and fullscreen flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_grid);

        // These two views must be bound before loadnativebanner() runs, because it makes them
        // visible at once and would hit null fields otherwise.
        progress_Bar = findViewById(R.id.progreesBar);
        ads_text = findViewById(R.id.text_ads);

        // The dialog must exist before any tile can be tapped, because each click handler calls
        // dialog.show() as its first step.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Ads Loading Please Wait....");
        // Both ad loaders look up their containers in activity_grid, so they can only run after
        // setContentView.
        showbanner();
        loadnativebanner();
        // textBack is looked up here, before its click listener is attached below.
        textBack = findViewById(R.id.textBack);
        dialog = new ProgressDialog(this);
        dialog.setMessage("Ads Loading Please Wait....");

        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_6 = findViewById(R.id.btn_6);
        btn_7 = findViewById(R.id.btn_7);
        btn_8 = findViewById(R.id.btn_8);
        btn_9 = findViewById(R.id.btn_9);
        btn_10 = findViewById(R.id.btn_10);
        btn_11 = findViewById(R.id.btn_11);
        btn_12 = findViewById(R.id.btn_12);
        btn_13 = findViewById(R.id.btn_13);
        btn_14 = findViewById(R.id.btn_14);
        btn_15 = findViewById(R.id.btn_15);
        btn_16 = findViewById(R.id.btn_16);
        btn_17 = findViewById(R.id.btn_17);
        btn_18 = findViewById(R.id.btn_18);

        // Like every other handler, the back link writes the shared intent field, but it starts
        // ListActivity at once with no dialog and no ad.
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), ListActivity.class);
                startActivity(intent);
            }
        });

        // Every tile follows the same order: show the dialog, store the Intent with its "newurl"
        // extra, then request an interstitial. The Intent has to be stored before the ad call,
        // because the ad callbacks read the field whenever they fire.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-match/live-scores");
                // Tiles 1, 3, 5, 6, 7, 9, 11, 14 and 17 call showInterstitial(), and the rest call
                // showInterstitial1(). Both request the same placement and behave the same way.
                showInterstitial();
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://cricket.crichd.com/web4");
                // Tiles 2, 4 and 13 put the same address in the extra, so they open the same page.
                showInterstitial1();
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","http://cricket.willow.tv/");
                showInterstitial();
            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://cricket.crichd.com/web4");
                showInterstitial1();
            }
        });

        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","http://www.espncricinfo.com/ci/content/video_audio/index.html");
                showInterstitial();
            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","http://www.geosuper.tv/");
                showInterstitial();
            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","http://www.bcci.tv/");
                showInterstitial();
            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://www.skysports.com/cricket");
                showInterstitial1();
            }
        });

        // A later tap before the first ad resolves overwrites intent, so the page that finally
        // opens is the one from the newest tap.
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://sports.ndtv.com/cricket");
                showInterstitial();
            }
        });

        btn_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://www.cricingif.com/");
                showInterstitial1();
            }
        });

        btn_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://ssl.ustreamix.com/");
                showInterstitial();
            }
        });

        btn_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","http://www.bbc.com/sport/cricket");
                showInterstitial1();
            }
        });

        btn_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://cricket.crichd.com/web4");
                showInterstitial1();
            }
        });

        btn_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://www.espn.in/cricket/");
                showInterstitial();
            }
        });

        btn_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://www.sonyliv.com/custompage/cricket_page");
                showInterstitial1();
            }
        });

        btn_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://www.sonypicturessportsnetwork.com/sports-details/15/cricket");
                showInterstitial1();
            }
        });

        btn_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","http://www.nexgtv.com/live-tv.html");
                showInterstitial();
            }
        });

        btn_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("newurl","https://cricket2.wishnquotes.com/cricket-live-streaming.html");
                showInterstitial1();
            }
        });

    }


    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Back link to ListActivity, bound in onCreate after the ad requests start.
     */
    private TextView textBack;
    ProgressBar progress_Bar;
    /**
     * Kept as a field so onDestroy can release the banner.
     */
    AdView adView;
    /**
     * Builds a 50dp-high banner from the banner_id string resource and adds it to banner_container
     * before loading it, so the ad appears in place once it is filled.
     */
    private void showbanner() {

        adView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A load failure only raises a long toast; the empty banner view stays in its
                // container, and nothing retries.
                Toast.makeText(
                        getApplicationContext(),
                        "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG)
                        .show();

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // The load is asynchronous, so the listener is attached before the request to be sure no
        // result is missed.
        adView.loadAd();

    }

    @Override
    protected void onDestroy() {
        // These ad objects hold SDK resources, so they are released before super.onDestroy().
        // interstitialAd only refers to the most recent one created; each tap destroyed the one
        // before.
        if (adView != null) {
            adView.destroy();
        }
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the spinner and "ads" label until the native banner arrives or fails to load.
     */
    private void loadnativebanner() {

        // The placeholder becomes visible before the request goes out, and only the callbacks
        // below hide it again.
        progress_Bar.setVisibility(View.VISIBLE);
        ads_text.setVisibility(View.VISIBLE);
        // The placement id comes from the native_banner_id string resource.
        mNativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);

        mNativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the placeholder is hidden and nothing is added to the container.
                progress_Bar.setVisibility(View.GONE);
                ads_text.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Configure attributes
                NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.GRAY)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);

                // This local adView is the rendered native banner and shadows the banner field of
                // the same name. HEIGHT_100 selects the 100dp template, and the attributes above
                // set its colors.
                View adView = NativeBannerAdView.render(GridActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);

                nativeBannerAdContainer.addView(adView);
                // Hidden once an ad has rendered, so the placeholder and the ad never show
                // together.
                progress_Bar.setVisibility(View.GONE);
                ads_text.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        mNativeBannerAd.loadAd();
    }
    /**
     * Destroys the previous interstitial, loads a fresh one on every tap and leaves the field
     * pointing at the newest one.
     * Navigation happens through the field `intent`, so it must be set before this call.
     */
    private void showInterstitial() {

        // The previous interstitial is released before the field is overwritten, so only one is
        // ever held.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Both interstitial methods use the interstitial_id_2 resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id_2));

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The isShowing check makes dismiss a no-op when the dialog is already closed.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                // Starts whatever Intent the last tap or back action stored, not one captured when
                // this listener was made.
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error the user still reaches the page: a toast shows the error, the
                // dialog closes and navigation goes ahead, so an ad failure never blocks a tile.
                Toast.makeText(GridActivity.this,"Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                startActivity(intent);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads. The progress dialog stays up behind it
                // until the ad is dismissed.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // The request goes out last, after the listener is in place.
        interstitialAd.loadAd();
    }

    /**
     * Matches showInterstitial() step for step: the same placement resource, the same
     * destroy-and-replace of the field and the same callbacks that navigate through the shared
     * intent.
     */
    private void showInterstitial1() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id_2));

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // When the user closes the ad, the dialog is dismissed and navigation goes ahead, as
            // in showInterstitial().
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(GridActivity.this,"Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                // Errors lead to the stored page as well, so both the success and the failure
                // paths end in startActivity.
                startActivity(intent);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown immediately on load, and navigation waits for the dismissal
                // callback.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitialAd.loadAd();
    }

    /**
     * super is not called, so the back key does not finish this activity. It starts ListActivity
     * on top instead, and this screen stays on the back stack.
     */
    @Override
    public void onBackPressed() {

        // The shared intent field is overwritten here too, the same way the back link handler does
        // it.
        intent = new Intent(getApplicationContext(), ListActivity.class);
        startActivity(intent);

    }
}

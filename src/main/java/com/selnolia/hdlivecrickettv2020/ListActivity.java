/*
 * Shows a fullscreen menu of cricket sections and places a banner and a native banner ad on
 * screen. Each menu item opens either GridActivity or WebView2Activity, passing a page address in
 * the "newurl" extra. Every tap follows one path: it shows the progress dialog, stores the target
 * Intent in the shared intent field, then calls showInterstitial. That method's dismiss or error
 * callback closes the dialog and starts the stored Intent. The ad objects are created in onCreate
 * and on each tap, and onDestroy releases the ones that exist.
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

public class ListActivity extends AppCompatActivity {

    private final String TAG = ListActivity.class.getSimpleName();

    private TextView tvCricket;
    private TextView tvScore;
    private TextView tvSchedule;
    private TextView tvNews;
    private TextView tvRecent;

    private TextView tvHigh;

    private TextView tvTeam;
    private TextView tvPoint;

    private TextView tvSquad;
    private TextView tvHistory;

    /**
     * Loaded by loadnativebanner and rendered into nativeBannerAdContainer only once its listener
     * reports success; released in onDestroy.
     */
    private NativeBannerAd mNativeBannerAd;
    private LinearLayout adView2;

    private LinearLayout nativeBannerAdContainer;

    private InterstitialAd interstitialAd;

    ProgressBar progress_Bar2;
    TextView ads_text2;

    AdView adView;

    /**
     * Shown on every menu tap and dismissed only by the interstitial's dismiss or error callback,
     * so it stays up while the ad loads.
     */
    private ProgressDialog dialog;

    /**
     * Destination of the pending navigation, written by whichever menu item was tapped last and
     * read later when the interstitial callback fires; a second tap before that callback replaces
     * the first target.
     */
    private Intent intent;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    private InterstitialAd interstitialAd1,interstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title removal and the fullscreen flag come before setContentView, since Android
        // requires window features to be requested before content is added and throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_list);

        // These views are looked up before loadnativebanner runs, because that method sets their
        // visibility straight away and would otherwise use null fields.
        progress_Bar2=findViewById(R.id.progreesBar2);
         ads_text2=findViewById(R.id.text_ads2);

        loadnativebanner();

        // The dialog is built before any click listener is attached, since every listener calls
        // dialog.show().
        dialog = new ProgressDialog(this);
        dialog.setMessage("Ads Loading Please Wait....");
        showbanner();

        tvCricket = findViewById(R.id.tvCricket);
        tvScore = findViewById(R.id.tvScore);
        tvHigh = findViewById(R.id.tvHigh);
        tvRecent = findViewById(R.id.tvRecent);
        tvNews = findViewById(R.id.tvNews);
        tvSchedule = findViewById(R.id.tvSchedule);
        tvTeam = findViewById(R.id.tvTeam);
        tvPoint = findViewById(R.id.tvPoint);
        tvSquad = findViewById(R.id.tvSquad);
        tvHistory = findViewById(R.id.tvHistory);

        // Tapping this item shows the dialog and stores an Intent for GridActivity with no extra.
        // The actual navigation is left to the interstitial callback.
        tvCricket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.show();
                        intent=new Intent(getApplicationContext(), GridActivity.class);
                        showInterstitial();

                    }
        });

        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                // WebView2Activity receives the page to open under the key "newurl"; each
                // web-backed item below differs only in this address.
                intent.putExtra("newurl", "https://www.cricbuzz.com/cricket-match/live-scores");
               showInterstitial();
            }
        });

        tvSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-schedule/");
                showInterstitial();

            }
        });

        tvHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-scorecard-archives");
                showInterstitial();

            }
        });

        // Opens the same GridActivity target as the first item, also without an extra.
        tvRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), GridActivity.class);
                showInterstitial();

            }
        });

        tvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl", "http://www.bbc.com/sport/cricket");
                showInterstitial();

            }
        });
        tvTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-team");
                showInterstitial();

            }
        });

        tvPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-stats/icc-rankings/men/");
                showInterstitial();

            }
        });

        tvSquad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-series/2697/icc-cricket-world-cup-2019/squads");
                showInterstitial();


            }
        });


        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                intent=new Intent(getApplicationContext(), WebView2Activity.class);
                intent.putExtra("newurl","https://www.cricbuzz.com/cricket-series/2697/icc-cricket-world-cup-2019/history");
                showInterstitial();
            }
        });
    }



    /*
    Banner Ads
     */
    private void showbanner(){
        // The banner uses the banner_id string resource and is attached to banner_container before
        // loading. It is kept in the adView field so onDestroy can release it.
        adView=new AdView(this, getString(R.string.banner_id),AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError AdError) {

                // Load failures are reported to the user as a long toast with the SDK's error
                // message; the other callbacks are left empty.
                Toast.makeText(getApplicationContext(), "Error: " + AdError.getErrorMessage(), Toast.LENGTH_LONG).show();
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
        adView.loadAd();
    }
    /*
    Load Native Banner Ads
     */
    private void loadnativebanner(){

        progress_Bar2.setVisibility(View.VISIBLE);
        ads_text2.setVisibility(View.VISIBLE);

        // Uses the native_banner_id string resource, and the listener is attached before loadAd is
        // called.
        mNativeBannerAd=new NativeBannerAd(this,getString(R.string.native_banner_id));
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        // The progress bar and loading text stay visible until the native banner loads or fails.
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progress_Bar2.setVisibility(View.GONE);
                ads_text2.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.GRAY)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);

                // Renders the loaded ad with the HEIGHT_100 template and the attributes above,
                // then adds it to the container. On error nothing is added, so the container stays
                // empty.
                View nativeBannerAdView = NativeBannerAdView.render(ListActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);
                 nativeBannerAdContainer.addView(nativeBannerAdView);

                // The loading indicators are hidden on success, as on error.
                progress_Bar2.setVisibility(View.GONE);
                ads_text2.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mNativeBannerAd.loadAd();
}

     /*
    Show InterStrial Ads
     */

    private void showInterstitial(){
        // Each tap destroys the previous interstitial and builds a new one in this field, so
        // onDestroy only has the most recent one left to release.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The listener drives navigation. onAdLoaded shows the ad at once, and both
        // onInterstitialDismissed and onError close the dialog and start the stored intent, so the
        // user reaches the chosen screen whether or not an ad appears.
        interstitialAd=new InterstitialAd(this,getString(R.string.interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
               // Checking isShowing first means the dialog is only dismissed if it is still on
               // screen.
               if (dialog.isShowing()){
                   dialog.dismiss();
               }

               startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError AdError) {

                // Unlike the dismiss path, an error also shows the SDK's message in a long toast
                // before navigating.
                Toast.makeText(ListActivity.this, "Error: " + AdError.getErrorMessage(), Toast.LENGTH_LONG).show();

                if (dialog.isShowing()){
                    dialog.dismiss();
                }

                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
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

    @Override
    public void onBackPressed() {

        // Back skips the default behavior and starts MainActivity with a fresh Intent. This also
        // overwrites any pending target in the shared intent field.
        intent=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Each ad object is released only if it was created; interstitialAd stays null until a
        // menu item has been tapped.
        if (adView != null) {
            adView.destroy();
        }
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (interstitialAd1!=null){
            interstitialAd1.destroy();
        }
        super.onDestroy();
    }
}

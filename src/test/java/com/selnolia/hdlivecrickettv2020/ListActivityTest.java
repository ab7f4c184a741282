/*
 * Robolectric tests of ListActivity, the menu, plus two helpers that GridActivityTest reuses. Ads
 * are expected to fail throughout: each tapped entry must show the wait dialog, hide it once the
 * interstitial fails with an error toast, and only then start its destination, while the banners
 * must fail and leave their placeholders hidden.
 */
package com.selnolia.hdlivecrickettv2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /** Taps a view, checks the wait dialog, lets the interstitial fail and returns what opened. */
    static Intent tapThroughInterstitial(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The message is matched exactly, so changing the activity's string breaks every tap test.
        assertEquals("Ads Loading Please Wait....", shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());

        // One second of simulated main-looper time lets the failure callback run without any real
        // waiting, and the dialog must already be gone by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        // Gives null if nothing started; callers dereference it at once, so a missing launch shows
        // up as a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks the banner placed in banner_container and the native banner's indicators after both ads failed. */
    static void assertBannersFailed(Activity activity, int spinner, int adsText) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup container = activity.findViewById(R.id.banner_container);
        // Only the first child's type is checked, so the banner must be the container's first
        // view.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        // The spinner and text ids are passed in because each activity names its native
        // placeholder views differently.
        assertEquals(View.GONE, activity.findViewById(spinner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(adsText).getVisibility());
    }

    @Test
    public void entriesOpenTheirDestinationsAfterTheInterstitial() {
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);

        Intent grid = tapThroughInterstitial(activity, R.id.tvCricket);
        assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());

        // The same activity serves all three taps; each tap reads the newest dialog, so earlier
        // dismissed dialogs don't interfere.
        Intent score = tapThroughInterstitial(activity, R.id.tvScore);
        assertEquals(WebView2Activity.class.getName(), score.getComponent().getClassName());
        assertEquals("https://www.cricbuzz.com/cricket-match/live-scores", score.getStringExtra("newurl"));

        Intent news = tapThroughInterstitial(activity, R.id.tvNews);
        assertEquals(WebView2Activity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://www.bbc.com/sport/cricket", news.getStringExtra("newurl"));
    }

    @Test
    public void backKeyOpensHome() {
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);

        activity.onBackPressed();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bannersFailWithToastAndHideTheNativePlaceholder() {
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);

        assertBannersFailed(activity, R.id.progreesBar2, R.id.text_ads2);
    }
}

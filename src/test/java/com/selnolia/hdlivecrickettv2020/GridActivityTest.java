/*
 * Robolectric tests of GridActivity: every tile passes through the interstitial wait and opens
 * WebViewActivity with its page in the newurl extra, and both the back text and the back key
 * return to ListActivity. The banner check borrows ListActivityTest's helpers, so both screens are
 * held to the same ad-failure behaviour.
 */
package com.selnolia.hdlivecrickettv2020;

import static com.selnolia.hdlivecrickettv2020.ListActivityTest.assertBannersFailed;
import static com.selnolia.hdlivecrickettv2020.ListActivityTest.tapThroughInterstitial;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    @Test
    public void tilesOpenTheirPageAfterTheInterstitial() {
        GridActivity activity = Robolectric.setupActivity(GridActivity.class);

        // getNextStartedActivity consumes the queued intent, so the second tap's result does not
        // see the first tap's launch.
        Intent first = tapThroughInterstitial(activity, R.id.btn_1);
        assertEquals(WebViewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("https://www.cricbuzz.com/cricket-match/live-scores", first.getStringExtra("newurl"));

        Intent eighth = tapThroughInterstitial(activity, R.id.btn_8);
        assertEquals(WebViewActivity.class.getName(), eighth.getComponent().getClassName());
        assertEquals("https://www.skysports.com/cricket", eighth.getStringExtra("newurl"));
    }

    @Test
    public void backTextAndBackKeyOpenTheMenu() {
        GridActivity activity = Robolectric.setupActivity(GridActivity.class);

        activity.findViewById(R.id.textBack).performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back returns to the menu by starting ListActivity, not merely by finishing.
        activity.onBackPressed();
        assertEquals(ListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannersFailWithToastAndHideTheNativePlaceholder() {
        GridActivity activity = Robolectric.setupActivity(GridActivity.class);

        // GridActivity's native placeholder ids lack the 2 suffix that ListActivity's use.
        assertBannersFailed(activity, R.id.progreesBar, R.id.text_ads);
    }
}

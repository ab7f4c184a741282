/*
 * Checks that MainActivity's start button launches ListActivity, reading the launch from
 * Robolectric's queue of started intents.
 */
package com.selnolia.hdlivecrickettv2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startButtonOpensTheMenu() {
        // setupActivity runs create, start and resume, so the receiver is registered before the
        // click.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.btnStart).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
    }
}

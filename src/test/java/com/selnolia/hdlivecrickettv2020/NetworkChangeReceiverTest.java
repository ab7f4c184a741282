/*
 * Drives NetworkChangeReceiver through MainActivity, which registers it, by sending connectivity
 * broadcasts to the application. The single test walks its states in order: no extras shows
 * nothing, offline shows a blocking alert, OK replaces it while still offline, online shows none,
 * and after destroy nothing is shown.
 */
package com.selnolia.hdlivecrickettv2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private static void broadcast(boolean withExtras) {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        if (withExtras) {
            intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling runs onReceive before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineBroadcastShowsBlockingAlertUntilTheNetworkReturns() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // The default connected info is saved for restoring later; setting null makes CheckN
        // report offline.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);

        broadcast(false);
        // Even while offline, a broadcast without extras raises no alert, so the offline steps
        // must set EXTRA_NO_CONNECTIVITY.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        broadcast(true);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Error", shadowOf(alert).getTitle());
        assertEquals("No Internet Connection Please Try Again....!!", shadowOf(alert).getMessage());
        assertFalse(shadowOf(alert).isCancelable());
        assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        // While still offline, OK leaves a new alert showing in place of the old one, so the user
        // cannot leave the alert until the network returns.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog fresh = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(alert, fresh);
        assertTrue(fresh.isShowing());
        assertFalse(alert.isShowing());

        // Clears the recorded latest alert so the next null check sees only alerts raised after
        // this point.
        ShadowAlertDialog.reset();
        connectivity.setActiveNetworkInfo(connected);
        broadcast(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        connectivity.setActiveNetworkInfo(null);
        // Offline again, so a live receiver would alert; the null afterwards proves it was
        // unregistered in onDestroy.
        controller.destroy();
        broadcast(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

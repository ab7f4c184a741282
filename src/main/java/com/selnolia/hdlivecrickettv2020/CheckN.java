/*
 * Reports whether the device has a connected active network, asking the system
 * ConnectivityManager.
 */
package com.selnolia.hdlivecrickettv2020;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used by NetworkChangeReceiver.
 */
public class CheckN {

    /**
     * True only when there is an active network and it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network counts as offline, and the short-circuit also keeps isConnected
        // from being called on null.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

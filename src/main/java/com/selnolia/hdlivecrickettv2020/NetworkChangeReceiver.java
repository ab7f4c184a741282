/*
 * Checks connectivity on broadcasts that carry extras and, when offline, shows an alert that
 * cannot be dismissed except through OK, which checks again.
 */
package com.selnolia.hdlivecrickettv2020;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class NetworkChangeReceiver extends BroadcastReceiver {
  @Override
    public void onReceive(final Context context, final Intent intent) {
        Bundle extras = intent.getExtras();

        // Broadcasts without extras are ignored.
        if (extras!=null){
                checkNetwork(context);
        }

    }

    public void checkNetwork(Context context) {

        if(!CheckN.isNetworkConnected(context)){

            displayAlert(context, "Error", "No Internet Connection Please Try Again....!!");
        }
    }

    public void displayAlert(final Context context, String title, String text) {

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the network is still down, checkNetwork opens a new alert before this
                        // one is cancelled, so the user cannot leave the alert loop while offline.
                        checkNetwork(context);
                        dialog.cancel();
                    }
                }).show();

    }
}

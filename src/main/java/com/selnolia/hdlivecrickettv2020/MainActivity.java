/*
 * Full-screen launcher that opens ListActivity from its start button and listens for connectivity
 * broadcasts for exactly its own lifetime. The receiver instance created in onCreate is the one
 * unregistered in onDestroy, so those two calls must stay paired on the same field.
 */
package com.selnolia.hdlivecrickettv2020;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher and home screen. Its start button opens the menu, and while it lives it shows the
 * offline alert through NetworkChangeReceiver.
 */
public class MainActivity extends AppCompatActivity {

    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Registered on this activity, because the receiver's alert needs an activity context.
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only names the package for the explicit component; the
                // launch still goes through this activity's startActivity.
                startActivity(new Intent(getApplicationContext(), ListActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops alerts for a destroyed activity, as NetworkChangeReceiverTest
        // checks after destroy; the field must still hold the instance that was registered.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }
}

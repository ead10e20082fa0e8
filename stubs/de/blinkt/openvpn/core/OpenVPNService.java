// Stand-in for the VPN library's tunnel service: no tunnel device here. Started with the decoded
// config it keeps that config and reports CONNECTED; when stopped it reports DISCONNECTED.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import g.a.a.d.k_2;

public class OpenVPNService extends Service {
    // The last state reported; the app reads it and clears it.
    public static String H = "";
    // The config this run was started with.
    public String config;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        config = intent == null ? null : intent.getStringExtra("config");
        if (config == null || config.isEmpty()) {
            // Nothing to run a tunnel with.
            stopSelf();
            report(this, "DISCONNECTED");
            return START_NOT_STICKY;
        }
        k_2.service = this;
        report(this, "CONNECTED");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (k_2.service == this) {
            k_2.service = null;
        }
        super.onDestroy();
    }

    // Keeps the state in H and broadcasts it as "connectionState" (state, duration).
    public static void report(Context context, String state) {
        H = state;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        intent.putExtra("duration", "00:00:00");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

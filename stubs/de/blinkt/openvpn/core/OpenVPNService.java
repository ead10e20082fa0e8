// Stand-in for the VPN library's tunnel service: no tunnel device here. Started with the decoded
// config it keeps that config and reports CONNECTED, then the time since then once a second (no
// bytes move here, so none are sent); when stopped it reports DISCONNECTED.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

import g.a.a.d.k_2;

public class OpenVPNService extends Service {
    // The last state reported; the app reads it and clears it.
    public static String H = "";
    // The config this run was started with.
    public String config;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private long connectedAt;
    // Broadcasts "duration" alone (no "state") while this instance is the running tunnel.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (k_2.service != OpenVPNService.this) {
                return;
            }
            long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
            Intent intent = new Intent("connectionState");
            intent.putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            LocalBroadcastManager.getInstance(OpenVPNService.this).sendBroadcast(intent);
            ticker.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        config = intent == null ? null : intent.getStringExtra("config");
        ticker.removeCallbacks(tick);
        if (config == null || config.isEmpty()) {
            // Nothing to run a tunnel with.
            stopSelf();
            report(this, "DISCONNECTED");
            return START_NOT_STICKY;
        }
        k_2.service = this;
        report(this, "CONNECTED");
        connectedAt = SystemClock.elapsedRealtime();
        ticker.postDelayed(tick, 1000);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ticker.removeCallbacks(tick);
        if (k_2.service == this) {
            k_2.service = null;
        }
        super.onDestroy();
    }

    // Keeps the state in H and broadcasts it as "connectionState" (state).
    public static void report(Context context, String state) {
        H = state;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

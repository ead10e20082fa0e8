/*
 * Runs startup work behind a splash layout, then after 2 seconds hands off to
 * ConsentRequestRunnable. It configures the purchases SDK with the key from resources. A logged-in
 * user is logged in to the SDK under their username when the q check passes, and
 * restoreSubscription is called. It then clears cached server lists, clears the selected server
 * unless OpenVPNService is running, and asks VpnRepository to refresh servers when q passes.
 */
package com.zenlarel.hypervpn.views;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ConsentManager;
import app.main.SubscriptionManager;
import app.ui.flow.ConsentRequestRunnable;
import app.main.api.UserSession;
import app.main.api.VpnConnectionService;
import app.main.storage.VpnPreferences;
import app.main.storage.VpnRepository;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.zenlarel.hypervpn.R;

import de.blinkt.openvpn.core.OpenVPNService;

public class SplashScreen extends AppCompatActivity {
    public VpnConnectionService serverSync;
    public UserSession userSession;
    public SubscriptionManager navigator;
    public ConsentManager appStarter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        serverSync = new VpnRepository(this);
        userSession = new VpnPreferences( this);
        navigator = new SubscriptionManager(this);
        appStarter = new ConsentManager(this);
        Purchases.setDebugLogsEnabled(false);
        // Configuring here must come before the getSharedInstance call at the login step below.
        Purchases.configure(new PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_pub_key)).build());
        if (userSession.isLoggedIn()) {
            // A logged-in user who fails the q check gets neither logIn nor restoreSubscription. A
            // logged-out user always gets restoreSubscription.
            if (f.c.b.c.a.q(this)) {

                String uid = userSession.getUser().getUsername();
                Purchases.getSharedInstance().logIn(uid);
                navigator.restoreSubscription();
            }
        } else {
            navigator.restoreSubscription();
        }
        // Both cached lists are reset to null on each start and are not refreshed here when the q
        // check below fails.
        userSession.setServers(null);
        userSession.setFavoriteServers(null);
        boolean isVpnRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans running services for OpenVPNService by class name and stops at the first match.
        // Integer.MAX_VALUE asks for as many entries as the system will return.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (OpenVPNService.class.getName().equals(service.service.getClassName())) {
                isVpnRunning = true;
                break;
            }
        }

        // The selected server is kept only while the VPN service is running, so an active
        // connection keeps its server across the splash screen.
        if (!isVpnRunning) {
            userSession.setSelectedServer(null);
        }
        if (f.c.b.c.a.q(this)) {
            serverSync.refreshServers();
        }
        // The fixed 2000 ms delay runs on the thread that created the Handler, and the runnable
        // receives this activity.
        new Handler().postDelayed(new ConsentRequestRunnable(this), 2000);
    }
}

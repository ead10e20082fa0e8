package com.zenlarel.hypervpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.net.URI;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.main.storage.VpnPreferences;
import backend.BackendServer;
import com.zenlarel.hypervpn.core.models.User;
import de.blinkt.openvpn.core.OpenVPNService;
import g.a.a.d.k_2;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up: the backend stand-in on the port base_url names, stand-in state reset, and the
 * host's part (Robolectric records a started service but does not run it).
 */
public abstract class AppTest {
    protected static BackendServer backend;
    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Retrofit hands replies to the main thread only on Android's VM: let it see the host as that.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        if (backend == null) {
            backend = BackendServer.start(URI.create(app.getString(R.string.base_url)).getPort());
        }
        OpenVPNService.H = "";
        k_2.context = null;
        k_2.service = null;
        f.c.b.e.c.setConsentStatusForTest(1);
        Purchases.setActiveSubscriptionForTest(null, null, null);
        Purchases.configure(new PurchasesConfiguration.Builder(app, app.getString(R.string.revenuecat_pub_key)).build());
    }

    @AfterClass
    public static void stopBackend() {
        // Each test class runs in its own sandbox, which starts its own backend.
        backend.stop();
        backend = null;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Does the host's part for the VPN service the app asked for: runs it and lists it as running. */
    protected OpenVPNService runStartedVpnService() {
        Intent started = shadowOf(app).getNextStartedService();
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class, started).create().startCommand(0, 1).get();
        setVpnServiceRunning(true);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    protected void setVpnServiceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, OpenVPNService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** A logged-in user, as LoginCallback stores one. */
    protected VpnPreferences logIn(String username, String accessToken) {
        VpnPreferences prefs = new VpnPreferences(app);
        User user = new User();
        user.setUsername(username);
        user.setAccessToken(accessToken);
        prefs.setUser(user);
        prefs.setLoggedIn(true);
        return prefs;
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}

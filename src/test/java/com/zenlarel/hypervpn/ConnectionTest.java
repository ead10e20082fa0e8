/*
 * Exercises MainActivity's connect button end to end. That covers VPN consent through
 * ShadowVpnService, the key request, the started OpenVPN service and the per-id connection state
 * the backend records. connect() leaves a connected screen for the disconnect and timer checks.
 * Other tests stop earlier to check rekeying after a stall, premium keys, a lapsed subscription, a
 * refused key and an offline tap. Time moves on the paused main looper, while waitFor polls for
 * replies arriving on network threads.
 */
package com.zenlarel.hypervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.views.MainActivity;
import com.zenlarel.hypervpn.views.ServerActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import app.main.api.ApiService;
import app.main.storage.ApiClient;
import app.main.storage.VpnPreferences;

import com.zenlarel.hypervpn.core.models.LoginRequest;
import com.zenlarel.hypervpn.core.models.RegistrationRequest;
import com.zenlarel.hypervpn.core.models.Server;
import com.zenlarel.hypervpn.core.models.Subscription;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** Connect, disconnect, reconnect and offline, driven through the main screen's btnStart. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest extends AppTest {

    /** Taps btnStart, grants the VPN consent and waits for the app to start the VPN stand-in. */
    private Intent tapStartAndGrant(MainActivity main) throws InterruptedException {
        // A non-null prepare result makes VpnService.prepare report that consent is needed, so the
        // tap launches that intent for a result. Clearing it afterwards makes later prepare calls
        // see consent as given.
        ShadowVpnService.setPrepareResult(new Intent("vpn.consent"));
        main.binding.appBarMain.btnStart.performClick();
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        // The app asks with request code 1, and receiveResult returns RESULT_OK as if the user
        // accepted.
        assertEquals(1, consent.requestCode);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
        // peek rather than get, so the intent stays queued for runStartedVpnService to take.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        return shadowOf(app).peekNextStartedService();
    }

    private MainActivity connect() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = tapStartAndGrant(main);
        // The remote line starts with the lowercased country code and a dash, for example
        // "\nremote gb-" for GB. This ties the started config to the assigned location.
        String code = main.currentConnection.getCountryCode().toLowerCase();
        assertTrue(started.getStringExtra("config").contains("\nremote " + code + "-"));
        runStartedVpnService();
        // keyName holds the connection id in decimal, which is what the backend's state is looked
        // up by.
        int id = Integer.parseInt(main.currentConnection.getKeyName());
        waitFor(() -> "connected".equals(backend.connectionState(id)));
        return main;
    }

    private static int drawableId(MainActivity main) {
        // Compares the resource the drawable was created from, since two loads of one drawable are
        // different objects.
        return shadowOf(main.binding.appBarMain.btnStart.getDrawable()).getCreatedFromResId();
    }

    /** United Kingdom (London), a premium server, as the Paid tab stores it. */
    private static void selectLondon(VpnPreferences prefs) {
        prefs.setVip(true);
        Server london = new Server();
        london.setCountryCode("GB");
        london.setCountryName("United Kingdom");
        london.setCityCode(20);
        prefs.setSelectedServer(london);
    }

    @Test
    public void tapConnectsAndReportsConnected() throws Exception {
        MainActivity main = connect();
        assertTrue(main.isConnected);
        assertEquals("", main.binding.appBarMain.statusText.getText().toString());
        assertEquals(View.GONE, main.binding.appBarMain.progressBar.getVisibility());
        assertEquals(R.drawable.btn_connected, drawableId(main));
        assertTrue(backend.requests().contains("/KeyRequest"));
        // The timer counts up from CONNECTED; the ticks carry no state, so no second report.
        int reports = Collections.frequency(backend.requests(), "/UserConnected");
        // Three seconds on the looper clock move the timer to 00:00:03. The sleep then gives any
        // report the ticks sent time to reach the backend before the count is rechecked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", main.binding.appBarMain.durationText.getText().toString());
        Thread.sleep(200);
        assertEquals(reports, Collections.frequency(backend.requests(), "/UserConnected"));
    }

    @Test
    public void confirmedDisconnectStopsVpnAndReportsDisconnected() throws Exception {
        MainActivity main = connect();
        int id = Integer.parseInt(main.currentConnection.getKeyName());
        main.binding.appBarMain.btnStart.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.disconnect_confirm),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "disconnected".equals(backend.connectionState(id)));
        assertFalse(main.isConnected);
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals(R.drawable.btn_idle, drawableId(main));
        // Two seconds later the timer still reads zero, so it was reset and stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:00", main.binding.appBarMain.durationText.getText().toString());
    }

    @Test
    public void stillConnectingAfterFiveSecondsRequestsNewKey() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapStartAndGrant(main);
        // Clearing the started services means only a service started by the retry shows up below.
        // The service is listed as running but never driven to CONNECTED, so the connection stays
        // stalled.
        shadowOf(app).clearStartedServices();
        int oldId = Integer.parseInt(main.currentConnection.getKeyName());
        setVpnServiceRunning(true);
        // Together with the 100 ms below, this brackets the five-second limit: no new start before
        // it, and after it a ReKeyRequest that ends the old id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(app).peekNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertTrue(backend.requests().contains("/ReKeyRequest"));
        assertEquals("ended", backend.connectionState(oldId));
    }

    @Test
    public void premiumServerKeyIsRequestedWithTheUsersToken() throws Exception {
        ApiService api = new ApiClient(app).api;
        RegistrationRequest registration = new RegistrationRequest();
        registration.setUsername("vipuser");
        registration.setEmail("vipuser@example.com");
        registration.setPassword("secret1");
        // Registers and logs in through the API directly to get a real token. The login body is
        // cast to a Map and its accessToken is read.
        api.register(registration).execute();
        LoginRequest login = new LoginRequest();
        login.setUsername("vipuser");
        login.setPassword("secret1");
        selectLondon(logIn("vipuser", (String) ((Map<?, ?>) api.login(login).execute().body()).get("accessToken")));
        // An active premium subscription makes the user paid, so the London key goes to
        // /VIPKeyRequest with city code 20.
        Purchases.setActiveSubscriptionForTest("premium", "vpn_monthly", new Date());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapStartAndGrant(main);
        assertEquals(Integer.valueOf(20), main.currentConnection.getCityCode());
        assertTrue(backend.requests().contains("/VIPKeyRequest"));
    }

    @Test
    public void lapsedSubscriptionWithPremiumServerOpensServerSelection() throws Exception {
        VpnPreferences prefs = logIn("lapsed", null);
        // Built with values that isPaidUser does not accept, as the assertion below confirms.
        prefs.setSubscription(new Subscription("premium", "vpn_monthly", 1700000000000L));
        selectLondon(prefs);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(prefs.isPaidUser());
        int keyRequests = Collections.frequency(backend.requests(), "/VIPKeyRequest");
        // With consent already given, the tap would go straight to a key request if one were
        // allowed. An unchanged VIP count and a started ServerActivity show the user is sent to
        // pick a server instead.
        ShadowVpnService.setPrepareResult(null);
        main.binding.appBarMain.btnStart.performClick();
        Thread.sleep(200);
        assertEquals(keyRequests, Collections.frequency(backend.requests(), "/VIPKeyRequest"));
        assertEquals(ServerActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void refusedKeyRequestEndsConnectingWithAMessage() throws Exception {
        Server unknown = new Server();
        unknown.setCountryCode("US");
        // A city code the backend refuses, so the key request fails.
        unknown.setCityCode(999);
        new VpnPreferences(app).setSelectedServer(unknown);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowVpnService.setPrepareResult(null);
        main.binding.appBarMain.btnStart.performClick();
        assertEquals(View.VISIBLE, main.binding.appBarMain.progressBar.getVisibility());
        waitFor(() -> main.binding.appBarMain.progressBar.getVisibility() == View.GONE);
        assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isConnected);
        assertEquals(R.drawable.btn_idle, drawableId(main));
    }

    @Test
    public void offlineTapShowsNoInternetDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going offline after setup means the screen was built online, and the check happens on
        // the tap itself.
        goOffline();
        main.binding.appBarMain.btnStart.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No consent activity starts, so the connectivity check runs before VPN preparation.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}

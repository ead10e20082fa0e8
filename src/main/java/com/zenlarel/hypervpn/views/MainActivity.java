/*
 * Runs the main VPN screen. The user picks a server, the screen gets a connection key for it from
 * a backend, starts the tunnel, and shows tunnel state and traffic from local broadcasts. A start
 * tap goes through startVpnConnection, then the VPN permission prompt (request 1), then
 * startVpnService. If no key is held yet, startVpnService calls fetchConnection, which calls
 * startVpnConnection again once a key arrives. Server choice comes back through onActivityResult
 * with request 2. State strings go through handleConnectionState, which sets isConnected, the
 * progress bar and colors, and may show the connect interstitial. Banner and interstitial ads are
 * hidden or skipped for VIP users.
 */
package com.zenlarel.hypervpn.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.google.android.gms.internal.ads.zzbdy;
import com.google.android.gms.internal.ads.zzccg;
import com.google.android.play.core.review.ReviewException;
import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.core.models.ConnectionRequest;
import com.zenlarel.hypervpn.core.models.ConnectionStatusRequest;
import com.zenlarel.hypervpn.core.models.ReConnectionRequest;
import com.zenlarel.hypervpn.core.models.Server;
import com.zenlarel.hypervpn.core.models.User;

import de.blinkt.openvpn.core.OpenVPNService;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import f.c.b.b.a.g_2;
import f.c.b.b.a.m_2;
import f.c.b.b.a.n_2;
import f.c.b.d.a.i.p;

import app.main.AppOpenFullScreenCallback;
import app.main.AppOpenManager;
import app.main.SubscriptionManager;
import app.main.api.UserSession;
import app.main.api.VpnConnectionService;
import app.databinding.MainDrawerBinding;
import app.ui.flow.ConnectionDownloadCallback;
import app.ui.flow.ConsentLoadListener;
import app.ui.flow.DisconnectDialogListener;
import app.ui.flow.ReviewFlowListener;
import app.ui.flow.UpdateAvailableListener;
import app.ui.flow.UpdateDownloadedListener;
import app.main.storage.VpnPreferences;
import app.main.storage.VpnRepository;

import g.a.a.d.k_2;

import java.util.ArrayList;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;

import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate. Every UI updater reaches its views through appBarMain.
     */
    public MainDrawerBinding binding;
    public UserSession userPrefs;
    /**
     * Set to true only in the CONNECTED case and to false in DISCONNECTED and default. It blocks a
     * second start in startVpnConnection and makes the start button open the disconnect dialog
     * instead.
     */
    public boolean isConnected = false;
    /**
     * Set in onPause and never cleared, so after the first pause any resume can show the app-open
     * ad.
     */
    public boolean isPaused = false;
    /**
     * Static, and replaced with a new manager on each onCreate.
     */
    public static AppOpenManager appOpenAdManager;
    /**
     * Cleared before this screen opens its own activities or a result arrives, so coming back does
     * not show an app-open ad. onResume sets it back to true once its check is done.
     */
    public boolean showAdOnResume = true;

    public VpnConnectionService connectionApi;
    public SubscriptionManager sessionManager;
    /**
     * Null until fetchConnection succeeds; after that its key holds the decoded config. Cleared on
     * DISCONNECTED and when a new server is chosen, which forces a fresh fetch on the next start.
     */
    public Connection currentConnection;
    /**
     * Saved in onPause and restored from preferences in onResume only while null, so a server
     * chosen in this session wins over the stored one.
     */
    public Server selectedServer;

    public f.c.b.b.a.j_2 adView;
    public FrameLayout adContainer;

    /**
     * Null means not loaded yet or already used. loadInterstitialAds fills it and
     * connectAdCallback clears it.
     */
    public f.c.b.b.a.g0.a connectInterstitialAd;
    public f.c.b.b.a.g0.a disconnectInterstitialAd;

    public f.c.b.d.a.a.b reviewManager;
    public p<f.c.b.d.a.a.a> reviewFlow;

    public DrawerLayout drawerLayout;

    /**
     * The state and the stats are handled in separate try blocks, so a failing state update still
     * lets the stats show. Missing stats fall back to zero texts such as "00:00:00" and "0 mb/s".
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                handleConnectionState(intent.getStringExtra("state"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                if (duration == null) duration = "00:00:00";
                if (byteIn == null) byteIn = "0 mb/s";
                if (byteOut == null) byteOut = "0 mb/s";
                updateStats(duration, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * Both a() and c() empty the connect slot, so a shown ad is never shown twice. Only a() also
     * schedules a reload.
     */
    public m_2 connectAdCallback = new m_2() {
        @Override
        public void b(f.c.b.b.a.a adError) {

        }

        @Override
        public void a() {
            connectInterstitialAd = null;
            scheduleAdLoad();
        }

        @Override
        public void c() {
            connectInterstitialAd = null;
        }
    };
    /**
     * Only a() empties the disconnect slot and schedules a reload; c() leaves the slot as it is.
     */
    public m_2 disconnectAdCallback = new m_2() {
        @Override
        public void b(f.c.b.b.a.a adError) {
        }

        @Override
        public void a() {
            disconnectInterstitialAd = null;
            scheduleAdLoad();
        }

        @Override
        public void c() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent and its root is then set as the content, so
        // binding and findViewById refer to the same views.
        setContentView((binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)).getRoot());

        // Lazily create the shared app update component
        f.c.b.d.a.a.d_2 component;
        // Locking on the class lets only one thread build the shared component; later activities
        // reuse the one stored in a_4.
        synchronized (f.c.b.c.a.class) {
            if (f.c.b.c.a.a_4 == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when there is no application context.
                f.c.b.d.a.a.i_2 module = new f.c.b.d.a.a.i_2(applicationContext == null ? this : applicationContext);
                f.c.b.c.a.O(module, f.c.b.d.a.a.i_2.class);
                f.c.b.c.a.a_4 = new f.c.b.d.a.a.d_2(module);
            }
            component = f.c.b.c.a.a_4;
        }
        // reviewFlow is the task taken from the manager once here; onActivityResult reuses it for
        // request 3 instead of asking again.
        reviewFlow = (reviewManager = (f.c.b.d.a.a.b) component.f_4.zza()).a();

        drawerLayout = findViewById(R.id.drawer_layout);

        userPrefs = new VpnPreferences(this);
        connectionApi = new VpnRepository(this);
        adContainer = findViewById(R.id.ad_view_container);

        sessionManager = new SubscriptionManager(this);

        appOpenAdManager = new AppOpenManager(this);
        // UpdateAvailableListener is attached only when f.c.b.c.a.q returns true; onActivityResult
        // attaches it again the same way.
        if (f.c.b.c.a.q(this)) {
            reviewFlow.b(f.c.b.d.a.i.d_2.a, new UpdateAvailableListener(this));
        }
        ConsentLoadListener consentListener = new ConsentLoadListener(this);
        zzbdy.zza().zzb(this, null, consentListener);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width to density-independent units for the adaptive banner. For
        // example, 1080 px at density 2.75 gives 392.7, which the int cast cuts to 392.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        f.c.b.b.a.h_2 adSize = zzccg.zzh(this, adWidth, 50, 0);
        adSize.d = true;

        adView = new f.c.b.b.a.j_2(this);
        adView.setAdUnitId(getString(R.string.adBanner));
        adView.setAdSize(adSize);
        adContainer.addView(adView);

        // The banner is requested even for VIP users; for them only the container is hidden by the
        // next call.
        f.c.b.b.a.l_2 adView = this.adView;
        g_2 adRequest = buildAdRequest();
        adView.b.zzg(adRequest.a);
        updateAdContainerVisibility();

        loadInterstitialAds();
        // The review request runs only when feedback is due. If reviewService.a is null, a task
        // already failed with ReviewException(-1) is used, so ReviewFlowListener always receives a
        // result.
        if (userPrefs.isFeedbackRequestDue()) {
            // Same fallback as above: the activity is used when there is no application context.
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }

            // Request the in-app review flow
            f.c.b.d.a.g.e_2 manager = new f.c.b.d.a.g.e_2(new f.c.b.d.a.g.i_2(context));
            f.c.b.d.a.g.i_2 reviewService = manager.a;
            f.c.b.d.a.e.f_2 logger = f.c.b.d.a.g.i_2.c;
            logger.d("requestInAppReview (%s)", reviewService.b);
            p request;
            if (reviewService.a == null) {
                logger.b("Play Store app is either not installed or not the official version");
                request = f.c.b.c.a.I(new ReviewException(-1));
            } else {
                // The same task source is passed both as the callback and as the place the result
                // goes. Its task a is what ReviewFlowListener gets.
                f.c.b.d.a.i.m_2 taskSource = new f.c.b.d.a.i.m_2();
                reviewService.a.b(new f.c.b.d.a.g.g_2(reviewService, taskSource, taskSource), taskSource);
                request = taskSource.a;
            }
            request.a(new ReviewFlowListener(this, manager));
        }

        // Shows either the login group or the logout group before the user can open the drawer.
        updateAuthVisibility();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, myToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);

        // The right nav button has its own listener. Every other tappable view below goes through
        // onClick, which switches on the view id.
        findViewById(R.id.navBarRightBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNavDrawer();
            }
        });

        findViewById(R.id.closeNavImgBtn).setOnClickListener(this);
        findViewById(R.id.navBarVipBtn).setOnClickListener(this);
        findViewById(R.id.layoutSelectServer).setOnClickListener(this);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.privacyTv).setOnClickListener(this);
        findViewById(R.id.termsTv).setOnClickListener(this);
        findViewById(R.id.feedbackTv).setOnClickListener(this);
        findViewById(R.id.shareTv).setOnClickListener(this);
        findViewById(R.id.loginTv).setOnClickListener(this);
        findViewById(R.id.registrationTv).setOnClickListener(this);
        findViewById(R.id.logoutTv).setOnClickListener(this);
        updateAdBannerVisibility();
    }

    @Override
    public void onPause() {
        // Unregister the connection state receiver
        BroadcastReceiver receiver = stateReceiver;
        // Matches the register call in onResume, so state broadcasts sent while paused are lost.
        // onResume makes up for this by reading OpenVPNService.H.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
        // Saves the current choice, which may still be null, so onResume can restore it after the
        // activity is recreated.
        userPrefs.setSelectedServer(selectedServer);
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register the connection state receiver
        BroadcastReceiver receiver = stateReceiver;
        IntentFilter filter = new IntentFilter("connectionState");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // The next line dereferences selectedServer, so preferences must return a stored server
        // when none has been chosen in this session.
        if (selectedServer == null) {
            selectedServer = userPrefs.getSelectedServer();
        }
        updateServerInfo(selectedServer.getCountryCode(), selectedServer.getCountryName());
        // The app-open ad is considered only after a pause, when the return did not come from one
        // of this screen's own activities or results, and only for non-VIP users.
        if (this.isPaused && this.showAdOnResume && !userPrefs.isVip()) {
            AppOpenManager manager2 = MainActivity.appOpenAdManager;
            // When an ad is already showing, or none is loaded, loadAd is called instead of
            // showing one.
            if (!AppOpenManager.isShowingAd) {
                f.c.b.b.a.a0.a appOpenAd = manager2.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager2));
                    manager2.appOpenAd.show(manager2.currentActivity);
                } else {
                    manager2.loadAd();
                }
            } else {
                manager2.loadAd();
            }
        }

        // When f.c.b.c.a.s reports true for OpenVPNService, the last state it stored in H is
        // replayed. Otherwise "default" resets the screen to idle.
        if (f.c.b.c.a.s(OpenVPNService.class, this)) {
            handleConnectionState(OpenVPNService.H);
        } else {
            handleConnectionState("default");
        }

        if (f.c.b.c.a.q(this)) {
            p<f.c.b.d.a.a.a> info = this.reviewManager.a();
            info.b(f.c.b.d.a.i.d_2.a, new UpdateDownloadedListener(this));
        }
        // Reset after the ad check so that leaving the app and coming back later can show the
        // app-open ad again.
        this.showAdOnResume = true;
        updateAuthVisibility();
        sessionManager.restoreSubscription();
        updateAdBannerVisibility();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so clearing the flag here suppresses the app-open
        // ad on returns from the permission prompt, server list and request 3.
        this.showAdOnResume = false;
        // Request 1 is the VPN permission prompt from VpnService.prepare. Approval goes straight
        // on to startVpnService.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startVpnService();
            } else {
                Toast.makeText(this, "Permission Deny !! ", Toast.LENGTH_SHORT).show();
            }
        }
        // A RESULT_OK from ServerActivity must carry a data intent, because data is read without a
        // null check. The new server's JSON replaces selectedServer, and the old connection is
        // dropped so a key is fetched for the new city.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String serverJson = data.getStringExtra("selected_server");
            if (serverJson != null) {
                selectedServer = new Gson().fromJson(serverJson, Server.class);
                currentConnection = null;
                fetchConnection();
                updateServerInfo(selectedServer.getCountryCode(), selectedServer.getCountryName());
            }
        }

        // Request 3: if the result is not OK, the update-available listener is attached again
        // under the same q check as in onCreate.
        if (requestCode == 3) {
            if (resultCode != RESULT_OK && f.c.b.c.a.q(this)) {
                reviewFlow.b(f.c.b.d.a.i.d_2.a, new UpdateAvailableListener(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navBarVipBtn:
                if (f.c.b.c.a.q(this)) {
                    showAdOnResume = false;
                    startActivity(new Intent(this, SubscriptionActivity.class));
                } else {
                    showNoInternetDialog();
                }
                break;
            case R.id.layoutSelectServer:
                openServerSelection();
                break;
            case R.id.btnStart:
                // A tap while connected, or while the progress bar shows an attempt in progress,
                // asks for confirmation; DisconnectDialogListener handles "Yes". Otherwise a
                // connection attempt starts.
                if (isConnected || binding.appBarMain.progressBar.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
                    builder.setMessage(R.string.disconnect_confirm);
                    builder.setNegativeButton("No", null);
                    DisconnectDialogListener listener = new DisconnectDialogListener(this);
                    builder.setPositiveButton("Yes", listener);
                    builder.create().show();
                } else {
                    startVpnConnection();
                }
                break;
            case R.id.privacyTv:
                // These drawer entries flip the drawer after launching. Because toggleNavDrawer
                // flips rather than closes, they rely on the drawer being open when tapped.
                showAdOnResume = false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link))));
                toggleNavDrawer();
                break;
            case R.id.termsTv:
                showAdOnResume = false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_link))));
                toggleNavDrawer();
                break;
            case R.id.feedbackTv:
                showAdOnResume = false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_play_store_link))));
                toggleNavDrawer();
                break;
            case R.id.shareTv:
                showAdOnResume = false;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String message = getString(R.string.share_message);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                intent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, getString(R.string.share_by)));
                toggleNavDrawer();
                break;
            case R.id.loginTv:
            case R.id.registrationTv:
                showAdOnResume = false;
                intent = new Intent(this, Authentication.class);
                // One case serves both entries; the extra tells Authentication whether to open in
                // login or registration mode.
                intent.putExtra("intent_type_auth", v.getId() == R.id.loginTv ? "auth_login" : "auth_registration");
                startActivity(intent);
                toggleNavDrawer();
                break;
            // Logging out turns the login status off, ends the purchases session and clears the
            // subscription before the ad and auth views are refreshed.
            case R.id.logoutTv:
                toggleNavDrawer();
                userPrefs.setLoggedIn(false);
                Purchases.getSharedInstance().logOut();
                sessionManager.applySubscription(null);
                updateAdContainerVisibility();
                updateAuthVisibility();
                break;
            case R.id.closeNavImgBtn:
                toggleNavDrawer();
                break;
        }
    }

    /**
     * VpnService.prepare returns an intent only when the user still has to grant VPN permission.
     * That intent goes out as request 1; a null result means permission is already held, so the
     * service starts at once.
     */
    public final void startVpnConnection() {
        if (isConnected) return;
        if (f.c.b.c.a.q(this)) {
            Intent intent = VpnService.prepare(MainActivity.this);
            if (intent != null) {
                startActivityForResult(intent, 1);
            } else startVpnService();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * The checks run in order. With no server, or a VIP flag without paid status, the server list
     * opens. With no key, fetchConnection runs and, on success, comes back here through
     * startVpnConnection with the key set. Example: a first tap with a server but no connection
     * fetches, then runs this method a second time.
     */
    public final void startVpnService() {
        if (selectedServer == null) {
            openServerSelection();
            return;
        }
        if (userPrefs.isVip() && !userPrefs.isPaidUser()) {
            openServerSelection();
            return;
        }
        if (currentConnection == null || currentConnection.getKey() == null) {
            fetchConnection();
            return;
        }
        // When f.c.b.c.a.s reports true for OpenVPNService, the running tunnel is stopped before
        // the new config is started.
        if (f.c.b.c.a.s(OpenVPNService.class, this)) {
            stopVpn();
        }
        try {
            handleConnectionState("CONNECTING");
            f.c.b.c.a.D(this, currentConnection.getKey(), currentConnection.getCountryName(), null, null);
            handleConnectionState("CONNECTING");
            // A 5000 ms watchdog on the handler of the calling thread's looper. If still not
            // connected and s is still true, it sends a reconnect for the same city using the old
            // key name, and ConnectionDownloadCallback handles the reply. Nothing is sent when
            // currentConnection has become null by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected) {
                        if (f.c.b.c.a.s(OpenVPNService.class, MainActivity.this)) {
                            MainActivity context = MainActivity.this;
                            Connection refConnection = context.currentConnection;
                            if (f.c.b.c.a.q(context)) {
                                if (refConnection != null) {
                                    ReConnectionRequest request = new ReConnectionRequest();
                                    request.setCity(selectedServer.getCityCode());
                                    request.setKey(userPrefs.getToken());
                                    request.setOldKeyName(refConnection.getKeyName());
                                    connectionApi.reConnect(request).enqueue(new ConnectionDownloadCallback(MainActivity.this));
                                }
                            } else {
                                showNoInternetDialog();
                            }
                        }
                    }
                }
            }, 5000);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    public final void openServerSelection() {
        this.showAdOnResume = false;
        // Request 2; the chosen server comes back through onActivityResult.
        startActivityForResult(new Intent(this, ServerActivity.class), 2);
    }

    public void toggleNavDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        // The drawer is attached at the END edge, so every open and close uses GravityCompat.END.
        if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            this.drawerLayout.openDrawer(GravityCompat.END);
        } else this.drawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * Returns true only when both tunnel teardown calls finish without throwing, and only then are
     * the status and duration texts reset. The callers in this class ignore the result.
     */
    public boolean stopVpn() {
        try {
            k_2.j.O();
            k_2.i.destroy();
            binding.appBarMain.statusText.setText("Connect");
            binding.appBarMain.durationText.setText("00:00:00");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String message = "stopVpn: failed " + e;
        }
        return false;
    }

    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        builder.setMessage("No internet connection");
        builder.setPositiveButton("Ok", null);
        builder.create().show();
    }

    /**
     * Same rule as updateAdContainerVisibility: the banner container shows only for non-VIP users.
     */
    public final void updateAdBannerVisibility() {
        if (userPrefs.isVip()) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    public void updateAdContainerVisibility() {
        if (userPrefs.isVip()) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null country code returns before the name is set, leaving the old name and flag in place.
     * The flag drawable is looked up by the lower-cased code, for example "US" becomes "us". The
     * premium badge follows the VIP flag on every call.
     */
    public void updateServerInfo(String countryCode, String countryName) {
        if (countryCode == null) {
            return;
        }
        binding.appBarMain.countryNameText.setText(countryName);

        try {
            int drawable = getResources().getIdentifier(countryCode.toLowerCase(), "drawable", getPackageName());
            Glide.with(this).load(drawable).into(binding.appBarMain.flagImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userPrefs.isVip()) {
            binding.appBarMain.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            binding.appBarMain.premiumBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the texts exactly as received; the receiver has already replaced missing values with
     * zero texts.
     */
    public void updateStats(String duration, String byteIn, String byteOut) {
        binding.appBarMain.byteOutText.setText(byteOut);
        binding.appBarMain.byteInText.setText(byteIn);
        binding.appBarMain.durationText.setText(duration);
    }

    /**
     * Depends only on isConnected, so a connecting state gets the idle colors and the idle icon.
     * Callers that want the connecting icon call setStartIconDefault after this.
     */
    public void applyStateColors() {
        if (this.isConnected) {
            binding.appBarMain.btnStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_connected));
            binding.appBarMain.byteOutLabel.setTextColor(getResources().getColor(R.color.white));
            binding.appBarMain.byteOutText.setTextColor(getResources().getColor(R.color.white));
            binding.appBarMain.byteInText.setTextColor(getResources().getColor(R.color.white));
            binding.appBarMain.byteInLabel.setTextColor(getResources().getColor(R.color.white));
            binding.appBarMain.durationText.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.appBarMain.btnStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_idle));
            binding.appBarMain.byteOutLabel.setTextColor(getResources().getColor(R.color.text_color));
            binding.appBarMain.byteInLabel.setTextColor(getResources().getColor(R.color.text_color));
            binding.appBarMain.byteInText.setTextColor(getResources().getColor(R.color.text_color));
            binding.appBarMain.byteOutText.setTextColor(getResources().getColor(R.color.text_color));
            binding.appBarMain.durationText.setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    /**
     * Null and unknown states do nothing. CONNECTED reports the connection to the backend; its key
     * name must be a decimal integer for parseInt. DISCONNECTED and default both clear
     * OpenVPNService.H so the next onResume does not replay a stale state. Only DISCONNECTED also
     * drops currentConnection, which makes the next start fetch a new key.
     */
    public void handleConnectionState(String state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case "CONNECTED":
                enableConnectButton();
                isConnected = true;
                binding.appBarMain.statusText.setText("");
                applyStateColors();
                if (currentConnection != null) {
                    ConnectionStatusRequest statusRequest = new ConnectionStatusRequest();
                    statusRequest.setId(Integer.parseInt(currentConnection.getKeyName()));
                    connectionApi.reportConnected(statusRequest);
                }
                hideProgress();
                if (!userPrefs.isVip()) {
                    // When no connect interstitial is loaded yet, a load is started instead, so
                    // this connection shows no ad.
                    if (connectInterstitialAd == null) {
                        loadInterstitialAds();
                    } else {
                        showAdOnResume = false;
                        connectInterstitialAd.show(this);
                    }
                }
                break;
            case "DISCONNECTED":
                enableConnectButton();
                isConnected = false;
                OpenVPNService.H = "";
                binding.appBarMain.statusText.setText("");
                applyStateColors();
                currentConnection = null;
                hideProgress();
                break;
            case "CONNECTING":
                // CONNECTING also calls applyStateColors, unlike WAIT, AUTH and RECONNECTING, so
                // it resets the colors to idle before the connecting icon is set.
                setStatusText(f.c.b.c.a.k("CONNECTING"));
                applyStateColors();
                setStartIconDefault();
                showProgress();
                break;
            case "default":
                enableConnectButton();
                isConnected = false;
                OpenVPNService.H = "";
                binding.appBarMain.statusText.setText("");
                applyStateColors();
                hideProgress();
                break;
            case "WAIT":
                setStatusText(f.c.b.c.a.k("WAIT"));
                setStartIconDefault();
                showProgress();
                break;
            case "AUTH":
                setStatusText(f.c.b.c.a.k("AUTH"));
                setStartIconDefault();
                showProgress();
                break;
            case "RECONNECTING":
                setStatusText(f.c.b.c.a.k("RECONNECTING"));
                setStartIconDefault();
                showProgress();
                break;
            // NONETWORK makes the button clickable but keeps the progress bar showing, so a tap
            // leads to the disconnect dialog.
            case "NONETWORK":
                enableConnectButton();
                setStatusText(f.c.b.c.a.k("NONETWORK"));
                setStartIconDefault();
                showProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Returns at once only when both slots are filled. Otherwise it loads after 1000 ms, and that
     * load also requests the disconnect ad again even if its slot is already filled.
     */
    public void scheduleAdLoad() {
        if (this.disconnectInterstitialAd != null) {
            if (this.connectInterstitialAd != null) {
                return;
            }
        }
        new Handler().postDelayed(this::loadInterstitialAds, 1000);
    }

    /**
     * The connect ad is requested only while its slot is empty. The disconnect ad is requested on
     * every call and replaces the slot when it loads. On failure the slot is set to null; on
     * success the matching full-screen callback is attached.
     */
    public void loadInterstitialAds() {
        if (connectInterstitialAd == null) {
            f.c.b.b.a.g0.a.load(this, getResources().getString(R.string.adInterstitialConnect), buildAdRequest(), new f.c.b.b.a.g0.b() {
                @Override
                public void a(n_2 adError) {
                    connectInterstitialAd = null;
                }

                @Override
                public void b(Object loadedAd) {
                    f.c.b.b.a.g0.a interstitialAd = (f.c.b.b.a.g0.a) loadedAd;
                    connectInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(connectAdCallback);
                }
            });
        }

        f.c.b.b.a.g0.a.load(this, getResources().getString(R.string.adInterstitialDisconnect), buildAdRequest(), new f.c.b.b.a.g0.b() {
            @Override
            public void a(n_2 adError) {
                disconnectInterstitialAd = null;
            }

            @Override
            public void b(Object loadedAd) {
                f.c.b.b.a.g0.a interstitialAd = (f.c.b.b.a.g0.a) loadedAd;
                disconnectInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(disconnectAdCallback);
            }
        });
    }

    /**
     * Builds a new request with default settings on each call.
     */
    public final g_2 buildAdRequest() {
        g_2.a builder = new g_2.a();
        return new g_2(builder);
    }

    /**
     * Both groups are made visible first, then exactly one is hidden. The logout group stays only
     * when the user is logged in and a stored user exists; in any other case the login group
     * stays.
     */
    public final void updateAuthVisibility() {
        User user = userPrefs.getUser();

        findViewById(R.id.layoutLogin).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutLogout).setVisibility(View.VISIBLE);

        if (userPrefs.isLoggedIn() && user != null) {
            findViewById(R.id.layoutLogin).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layoutLogout).setVisibility(View.GONE);
        }
    }

    public void setStatusText(String text) {
        binding.appBarMain.statusText.setText(text);
    }

    public void showProgress() {
        binding.appBarMain.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.appBarMain.progressBar.setVisibility(View.GONE);
    }

    /**
     * Always sets the connecting drawable, whatever the name says; applyStateColors puts back the
     * connected or idle one.
     */
    public void setStartIconDefault() {
        binding.appBarMain.btnStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_connecting));
    }

    /**
     * Only ever sets clickable to true; nothing in this class sets it to false.
     */
    public void enableConnectButton() {
        binding.appBarMain.btnStart.setClickable(true);
    }

    public void fetchConnection() {
        // Under the same q check used elsewhere, a false result shows the dialog and sends no
        // request.
        if (!f.c.b.c.a.q(this)) {
            showNoInternetDialog();
            return;
        }
        if (f.c.b.c.a.s(OpenVPNService.class, this)) {
            stopVpn();
        }
        // selectedServer must be non-null here. It is set by onActivityResult before its call, and
        // startVpnService returns early when it is null.
        handleConnectionState("CONNECTING");
        ConnectionRequest request = new ConnectionRequest();
        request.setCity(selectedServer.getCityCode());
        request.setKey(userPrefs.getToken());
        // A refused or failed request ends CONNECTING. The key is decoded into bytes and rebuilt with
        // the platform default charset, then replaces the encoded key in place. Calling
        // startVpnService before this would see the encoded form.
        this.connectionApi.connect(request).enqueue(new Callback<Connection>() {
            @Override
            public void onResponse(Call<Connection> call, Response<Connection> response) {
                if (response.isSuccessful()) {
                    // The connection from the backend replaces any held one; its country and city
                    // then overwrite the selected server, so the screen shows where the key
                    // actually points.
                    currentConnection = response.body();
                    // The server sends the VPN config encoded
                    byte[] vpnKeyBytes = Base64.decodeBase64(currentConnection.getKey());
                    String vpnKey = new String(vpnKeyBytes);
                    currentConnection.setKey(vpnKey);

                    selectedServer.setCountryCode(currentConnection.getCountryCode());
                    selectedServer.setCountryName(currentConnection.getCountryName());
                    selectedServer.setCityCode(currentConnection.getCityCode());

                    updateServerInfo(selectedServer.getCountryCode(), selectedServer.getCountryName());
                    // This runs the normal start path again; isConnected is false, so it goes
                    // through the permission check into startVpnService, which now finds a key.
                    startVpnConnection();
                } else {
                    handleConnectionState("default");
                    Toast.makeText(MainActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Connection> call, Throwable t) {
                String message = "vpnConnection: download connection failed " + t;
                handleConnectionState("default");
                Toast.makeText(MainActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

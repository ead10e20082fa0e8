/*
 * Lets the user pick a VPN server from two tabs, paid and free, and returns the choice to the
 * caller as JSON. onCreate builds the tabs, a pager adapter sized to the tab count, and listeners
 * that keep tab and page in step. Selections arrive through ServerSelectListener in
 * onServerSelected, which checks premium servers against login and paid status before setting the
 * VIP flag and finishing with RESULT_OK. onResume asks SubscriptionManager to restore the
 * subscription each time the screen returns.
 */
package com.zenlarel.hypervpn.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.main.SubscriptionManager;
import app.main.api.ApiService;
import app.main.api.ServerSelectListener;
import app.main.api.UserSession;
import app.main.servers.ViewPagerAdapter;
import app.main.storage.VpnPreferences;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.Server;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServerActivity extends AppCompatActivity implements ServerSelectListener {
    public ViewPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Backed by VpnPreferences. onServerSelected reads login state, user, subscription and paid
     * status from it and writes the VIP flag to it.
     */
    public UserSession userSession;
    public SubscriptionManager serverRefresher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        userSession = new VpnPreferences( this);
        new VpnPreferences(this);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies. Each of the four timeouts below is 100
        // seconds.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                .callTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .build();
        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // String and primitive bodies and other types fall to Gson.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(httpClient)
                .build()
                .create(ApiService.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.navBarRightBtn).setVisibility(View.GONE);
        // addTab's second argument marks the tab as selected. The count is 0 only on the first
        // call, so the paid tab at position 0 starts selected and the free tab at position 1 does
        // not.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.paid_server), tabLayout.getTabCount() == 0);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.free_server), tabLayout.getTabCount() == 0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count comes from the tab count, which is 2, so page positions line up with tab
        // positions.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        serverRefresher = new SubscriptionManager(this);
        ImageButton dialog_close = findViewById(R.id.navBarRightBtn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        // The two listeners keep page and tab in sync both ways: swiping updates the selected tab,
        // and selecting a tab calls setCurrentItem.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Finishing here without setResult leaves the default RESULT_CANCELED for the caller.
        findViewById(R.id.navBarBackBtn).setOnClickListener(v -> {
            finish();
        });
    }


    /**
     * The field initialiser runs before onCreate, but viewPager is read only when a tab is
     * selected. That happens after onCreate has assigned viewPager and after the initial tab
     * selection has been made.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Free servers are returned at once. For a premium server, a logged-out user is sent to
     * Authentication. A logged-in user for whom isPaidUser() is false is sent to
     * SubscriptionActivity, or shown a toast when the q check fails. In every one of those cases
     * the activity stays open.
     */
    @Override
    public void onServerSelected(Server server, boolean isPremium) {
        if (isPremium) {
            if (userSession.isLoggedIn()) {
                f.c.b.c.a.E(userSession.getUser());
                f.c.b.c.a.E(userSession.getSubscription());
                if (!userSession.isPaidUser()) {
                    if (!f.c.b.c.a.q(this)) {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(this, SubscriptionActivity.class));
                    }
                    return;
                }
            } else {
                startActivity(new Intent(this, Authentication.class));
                return;
            }

        }
        // VIP is on only when a premium server gets through the checks above.
        userSession.setVip(isPremium);
        Intent returnIntent = new Intent();
        // The server goes into the "selected_server" extra as a JSON string made by a new Gson, so
        // the caller must parse it back into a Server.
        returnIntent.putExtra("selected_server", new Gson().toJson(server));
        setResult(android.app.Activity.RESULT_OK, returnIntent);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the SubscriptionActivity or
        // Authentication screens that onServerSelected opens.
        serverRefresher.restoreSubscription();
    }
}

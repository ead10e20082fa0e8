/*
 * Shows the premium plans and buys one through the RevenueCat Purchases SDK. onCreate inflates the
 * plan layout with data binding, sets every price to a "----" placeholder and requests offerings.
 * With a shared instance it calls OfferingsCallback directly; otherwise it configures the SDK and
 * runs OfferingsRunnable after 2 seconds. Plan clicks map to packages. purchase either sends a
 * logged-out user to Authentication or buys the package and hands a completed purchase to
 * SubscriptionManager.applySubscription.
 */
package com.zenlarel.hypervpn.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.main.SubscriptionManager;
import app.databinding.SubscriptionPlansBindingBase;
import app.ui.flow.OfferingsCallback;
import app.ui.flow.OfferingsRunnable;
import app.main.api.UserSession;
import app.main.storage.VpnPreferences;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.PurchaseState;
import com.revenuecat.purchases.models.StoreTransaction;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.Subscription;

import java.text.DecimalFormat;

public class SubscriptionActivity extends AppCompatActivity implements View.OnClickListener {
    public SubscriptionManager subscriptionRepo;
    public UserSession userSession;
    public SubscriptionPlansBindingBase binding;
    /**
     * Public and null until something assigns it. onClick ignores every plan click while it is
     * null.
     */
    public Offering offering = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and then attached through setContentView(binding.getRoot()), so
        // the findViewById calls below search this layout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_subscription, null, false);
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        userSession = new VpnPreferences(this);
        subscriptionRepo = new SubscriptionManager(this);
        findViewById(R.id.navBarRightBtn).setVisibility(View.GONE);
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(R.string.get_premium);
        // "----" fills the format argument of each price string until real prices are set.
        binding.firstPlanTotalPrice.setText(getResources().getString(R.string.total_price, "----"));
        binding.firstPlanMonthlyPrice.setText(getResources().getString(R.string.monthly_price, "----"));
        binding.thirdPlanTotalPrice.setText(getResources().getString(R.string.total_price, "----"));
        binding.thirdPlanMonthlyPrice.setText(getResources().getString(R.string.monthly_price, "----"));
        binding.secondPlanTotalPrice.setText(getResources().getString(R.string.total_price, "----"));
        binding.secondPlanMonthlyPrice.setText(getResources().getString(R.string.monthly_price, "----"));
        binding.freeTrialDescription.setText(getResources().getString(R.string.free_trail_description, "----"));
        // Any exception from the offerings request is swallowed, which leaves the placeholders
        // shown and offering null.
        try {
            if (Purchases.getSharedInstance() != null) {
                Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this));
            } else {
                Purchases.setDebugLogsEnabled(false);
                Purchases.configure(new PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_pub_key)).build());
                // The offerings request is made again through OfferingsRunnable 2000 ms after
                // configuring.
                new Handler().postDelayed(new OfferingsRunnable(this), 2000);
            }
        } catch (Exception ignore) {

        }
        findViewById(R.id.navBarBackBtn).setOnClickListener(this);
        findViewById(R.id.layoutOneMonth).setOnClickListener(this);
        findViewById(R.id.layoutSixMonth).setOnClickListener(this);
        findViewById(R.id.layoutTwelveMonth).setOnClickListener(this);
        findViewById(R.id.layoutFreeTrail).setOnClickListener(this);
    }




    // converts a price given in micro-units to a decimal string
    public static String formatPrice(SubscriptionActivity activity, double price) {
        // For example, 4990000 × 0.000001 gives 4.99, shown as "4.99". The pattern "#.0#" needs
        // one decimal and allows a second, so 5000000 gives "5.0" and 990000 gives ".99" with no
        // leading zero.
        double convertedPrice = price * 0.000001;
        return new DecimalFormat("#.0#").format(convertedPrice);
    }

    @Override
    public void onResume() {
        super.onResume();
        subscriptionRepo.restoreSubscription();
    }

    @Override
    public void onClick(View v) {
        // Each plan layout buys one package: one month uses getMonthly, six months uses
        // getSixMonth, twelve months uses getAnnual and the free trial uses getWeekly.
        switch (v.getId()) {
            case R.id.navBarBackBtn:
                this.finish();
                break;
            case R.id.layoutOneMonth:
                if (offering == null) return;

                this.purchase(this.offering.getMonthly());
                break;
            case R.id.layoutFreeTrail:
                if (offering == null) return;

                this.purchase(this.offering.getWeekly());
                break;
            case R.id.layoutSixMonth:
                if (offering == null) return;

                this.purchase(this.offering.getSixMonth());
                break;
            case R.id.layoutTwelveMonth:
                if (offering == null) return;

                this.purchase(this.offering.getAnnual());
                break;
        }
    }
    /**
     * Logged-out users go to Authentication without buying. Logged-in users are first logged in to
     * the SDK under their username if it still treats them as anonymous.
     */
    public void purchase(Package packageToBuy) {
        if (userSession.isLoggedIn()) {

            if (Purchases.getSharedInstance().isAnonymous()) {
                String uid = userSession.getUser().getUsername();
                Purchases.getSharedInstance().logIn(uid);
            }
            Purchases.getSharedInstance()
                    .purchasePackage(this, packageToBuy, new PurchaseCallback() {
                        @Override
                        public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                            // Only PURCHASED transactions are recorded. The first SKU becomes the
                            // product id, and the order id and purchase time are passed through
                            // unchanged.
                            if (storeTransaction.getPurchaseState() == PurchaseState.PURCHASED) {
                                Subscription subscription = new Subscription(storeTransaction.getOrderId(), storeTransaction.getSkus().get(0), storeTransaction.getPurchaseTime());
                                subscriptionRepo.applySubscription(subscription);
                                f.c.b.c.a.E(customerInfo);
                            }
                        }

                        @Override
                        public void onError(PurchasesError purchasesError, boolean b) {
                            f.c.b.c.a.E(purchasesError);
                        }
                    });
            // Returning here means only logged-out users reach the Authentication launch below.
            return;
        }
        startActivity(new Intent(this, Authentication.class));
    }
}

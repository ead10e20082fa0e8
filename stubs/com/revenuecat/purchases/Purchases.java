// Stand-in for the billing SDK's Purchases: no billing service on this device, so nothing is paid.
package com.revenuecat.purchases;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Purchases {

    private static final String ANONYMOUS_PREFIX = "$RCAnonymousID:";
    private static final String CATALOGUE = "/com/revenuecat/purchases/catalogue.json";

    private static Purchases sharedInstance;
    private static boolean debugLogsEnabled;
    // Set only by a test's own call to setActiveSubscriptionForTest; null means unpaid.
    private static EntitlementInfo activeSubscriptionForTest;

    private final PurchasesConfiguration configuration;
    private String appUserID;

    private Purchases(PurchasesConfiguration configuration) {
        this.configuration = configuration;
        this.appUserID = newAnonymousID();
    }

    public static void configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases(configuration);
    }

    public static void setDebugLogsEnabled(boolean enabled) {
        debugLogsEnabled = enabled;
    }

    // Null until configure has been called.
    public static Purchases getSharedInstance() {
        // RevenueCat's own getter throws an UninitializedPropertyAccessException instead of
        // returning null when configure has not run.
        return sharedInstance;
    }

    // Test hook: makes customer info report one active subscription; a null entitlementId clears it.
    public static void setActiveSubscriptionForTest(String entitlementId, String productId, Date purchaseDate) {
        activeSubscriptionForTest = entitlementId == null ? null
                : new EntitlementInfo(entitlementId, productId, purchaseDate);
    }

    public boolean isAnonymous() {
        return appUserID.startsWith(ANONYMOUS_PREFIX);
    }

    public void logIn(String newAppUserID) {
        appUserID = newAppUserID;
    }

    public void logOut() {
        // RevenueCat's logOut fails when the current user is already anonymous; here it always
        // swaps in a fresh anonymous ID.
        appUserID = newAnonymousID();
    }

    public String getAppUserID() {
        return appUserID;
    }

    public void syncPurchases() {
        // No billing service here, so there are no store purchases to sync.
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        Set<String> activeSubscriptions = new LinkedHashSet<String>();
        Map<String, EntitlementInfo> active = new LinkedHashMap<String, EntitlementInfo>();
        EntitlementInfo subscription = activeSubscriptionForTest;
        if (subscription != null) {
            // Keyed by product id, the same string as in the active subscriptions set.
            activeSubscriptions.add(subscription.getProductIdentifier());
            // RevenueCat keys active entitlements by entitlement identifier, not by product
            // identifier as here.
            active.put(subscription.getProductIdentifier(), subscription);
        }
        callback.onReceived(new CustomerInfo(activeSubscriptions, new EntitlementInfos(active)));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        Map<String, Offering> all;
        try (Reader reader = new InputStreamReader(Purchases.class.getResourceAsStream(CATALOGUE),
                StandardCharsets.UTF_8)) {
            // The offerings come from this bundled JSON resource, not from RevenueCat's backend as
            // in the real library.
            all = new Gson().fromJson(reader, new TypeToken<Map<String, Offering>>() {}.getType());
        } catch (java.io.IOException e) {
            callback.onError(new PurchasesError(e.getMessage()));
            return;
        }
        callback.onReceived(new Offerings(all));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        // Unlike RevenueCat, no billing flow is launched: every purchase fails, reported as not
        // cancelled by the user.
        callback.onError(new PurchasesError("No billing service on this device"), false);
    }

    private static String newAnonymousID() {
        return ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "");
    }
}

/*
 * Copies the purchase service's view of the logged-in user's subscription into stored preferences.
 * restoreSubscription builds the session, links the Purchases identity to the username, syncs
 * purchases and then asks for customer info asynchronously. The callback then either passes null,
 * keeps the stored subscription, or writes a new one through applySubscription.
 */
package app.main;

import android.content.Context;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.zenlarel.hypervpn.core.models.Subscription;

import app.main.api.UserSession;
import app.main.storage.VpnPreferences;

public class SubscriptionManager {

    public UserSession userSession;
    public Context context;

    public SubscriptionManager(Context context) {
        this.context = context;
    }

    public void restoreSubscription() {
        // userSession is assigned only here, so applySubscription must not run before
        // restoreSubscription.
        userSession = new VpnPreferences(context);
        if (!userSession.isLoggedIn())
            return;

        // A login is attempted only while the shared instance reports an anonymous user.
        if (Purchases.getSharedInstance().isAnonymous()) {
            Purchases.getSharedInstance().logIn(userSession.getUser().getUsername());
        }
        Purchases.getSharedInstance().isAnonymous();
        f.c.b.c.a.E(Purchases.getSharedInstance().getAppUserID());
        Purchases.getSharedInstance().syncPurchases();
        // The result arrives later in the callback. onError calls setSubscription nowhere, so the
        // previously stored subscription stays.
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onError(PurchasesError error) {
                f.c.b.c.a.E(error);
            }

            @Override
            public void onReceived(CustomerInfo customerInfo) {
                // With no active subscription, null is passed on to setSubscription.
                if (customerInfo.getActiveSubscriptions().isEmpty()) {
                    applySubscription(null);
                    f.c.b.c.a.E(customerInfo);
                } else {
                    f.c.b.c.a.E(customerInfo);
                    // Only the first element of the set's array is used. With two active
                    // subscriptions, the other one is ignored.
                    Object myActiveEntitlement =
                            customerInfo.getActiveSubscriptions().toArray()[0];
                    // For a paid user, the stored subscription is left unchanged.
                    if (userSession.isPaidUser()) {
                        return;
                    }
                    // The active entitlement map is looked up with that same value. The original
                    // purchase date is stored as epoch milliseconds through Date.getTime().
                    Subscription subscription = new Subscription(
                            customerInfo.getEntitlements().getActive().get(myActiveEntitlement).getIdentifier(),
                            customerInfo.getEntitlements().getActive().get(myActiveEntitlement).getProductIdentifier(),
                            customerInfo.getEntitlements().getActive().get(myActiveEntitlement).getOriginalPurchaseDate().getTime());

                    applySubscription(subscription);
                }
            }
        });
    }

    public void applySubscription(final Subscription subscription) {
        f.c.b.c.a.E(subscription);
        userSession.setSubscription(subscription);
    }
}

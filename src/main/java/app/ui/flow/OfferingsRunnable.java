/*
 * Runnable that asks the shared RevenueCat Purchases instance for offerings and delivers them to
 * an OfferingsCallback for the same SubscriptionActivity.
 */
package app.ui.flow;

import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.views.SubscriptionActivity;

public class OfferingsRunnable implements Runnable {
    public final SubscriptionActivity activity;

    public OfferingsRunnable(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Purchases.getSharedInstance().getOfferings(new OfferingsCallback(activity));
    }
}

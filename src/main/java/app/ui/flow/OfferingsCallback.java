/*
 * Fills SubscriptionActivity's plan labels from RevenueCat offerings. When at least one offering
 * exists, it stores the offering with id Default on the activity. It then writes total and
 * per-month prices for the monthly, six-month and annual packages, and puts the weekly price into
 * the free-trial text. Errors and an empty offerings set leave the labels unchanged.
 */
package app.ui.flow;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.views.SubscriptionActivity;

public class OfferingsCallback implements ReceiveOfferingsCallback {

    public final SubscriptionActivity activity;

    public OfferingsCallback(SubscriptionActivity subscriptionActivity) {
        activity = subscriptionActivity;
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        error.getMessage();
    }

    @Override
    public void onReceived(@NonNull Offerings offerings) {
        if (offerings.getAll().size() > 0) {
            activity.offering = offerings.get("Default");
            // The monthly product's currency code prefixes all three per-month prices.
            String currencyCode = activity.offering.getMonthly().getProduct().getPriceCurrencyCode();


            // Totals use the store's formatted price string, while per-month values come from
            // micros run through formatPrice.
            activity.binding.firstPlanTotalPrice.setText(activity.getResources().getString(R.string.total_price, activity.offering.getMonthly().getProduct().getPrice()));
            activity.binding.firstPlanMonthlyPrice.setText(activity.getResources().getString(R.string.monthly_price, currencyCode + " " + SubscriptionActivity.formatPrice(activity, activity.offering.getMonthly().getProduct().getPriceAmountMicros())));
            activity.binding.secondPlanTotalPrice.setText(activity.getResources().getString(R.string.total_price, activity.offering.getSixMonth().getProduct().getPrice()));
            // The per-month price is integer division of micros: a six-month price of 29,990,000
            // micros gives 4,998,333 micros a month, truncated, before formatting. The annual line
            // divides by 12 the same way.
            activity.binding.secondPlanMonthlyPrice.setText(activity.getResources().getString(R.string.monthly_price, currencyCode + " " + SubscriptionActivity.formatPrice(activity, activity.offering.getSixMonth().getProduct().getPriceAmountMicros() / 6)));
            activity.binding.thirdPlanTotalPrice.setText(activity.getResources().getString(R.string.total_price, activity.offering.getAnnual().getProduct().getPrice()));
            activity.binding.thirdPlanMonthlyPrice.setText(activity.getResources().getString(R.string.monthly_price, currencyCode + " " + SubscriptionActivity.formatPrice(activity, activity.offering.getAnnual().getProduct().getPriceAmountMicros() / 12)));
            activity.binding.freeTrialDescription.setText(activity.getResources().getString(R.string.free_trail_description, activity.offering.getWeekly().getProduct().getPrice()));

        }
    }
}

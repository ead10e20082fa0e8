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
            activity.currentOfferings = offerings.get("Default");
            String currencyCode = activity.currentOfferings.getMonthly().getProduct().getPriceCurrencyCode();


            activity.binding.monthlyTotal.setText(activity.getResources().getString(R.string.total_price, activity.currentOfferings.getMonthly().getProduct().getPrice()));
            activity.binding.monthlyPrice.setText(activity.getResources().getString(R.string.monthly_price, currencyCode + " " + SubscriptionActivity.formatPrice(activity, activity.currentOfferings.getMonthly().getProduct().getPriceAmountMicros())));
            activity.binding.sixMonthTotal.setText(activity.getResources().getString(R.string.total_price, activity.currentOfferings.getSixMonth().getProduct().getPrice()));
            activity.binding.sixMonthPrice.setText(activity.getResources().getString(R.string.monthly_price, currencyCode + " " + SubscriptionActivity.formatPrice(activity, activity.currentOfferings.getSixMonth().getProduct().getPriceAmountMicros() / 6)));
            activity.binding.annualTotal.setText(activity.getResources().getString(R.string.total_price, activity.currentOfferings.getAnnual().getProduct().getPrice()));
            activity.binding.annualPrice.setText(activity.getResources().getString(R.string.monthly_price, currencyCode + " " + SubscriptionActivity.formatPrice(activity, activity.currentOfferings.getAnnual().getProduct().getPriceAmountMicros() / 12)));
            activity.binding.trialText.setText(activity.getResources().getString(R.string.free_trail_description, activity.currentOfferings.getWeekly().getProduct().getPrice()));

        }
    }
}

/*
 * Robolectric tests of SubscriptionActivity, using the Purchases class and the VpnPreferences
 * returned by AppTest's logIn. The price test reads the plan labels after setup. The purchase and
 * login tests click a plan and check which activity, if any, is started and what the preferences
 * hold. The restore test puts an active subscription into Purchases with
 * setActiveSubscriptionForTest before the activity is built, so the activity's start-up finds it
 * and writes it to the preferences.
 */
package com.zenlarel.hypervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.core.models.Subscription;
import com.zenlarel.hypervpn.views.Authentication;
import com.zenlarel.hypervpn.views.SubscriptionActivity;

import java.util.Date;

import app.main.storage.VpnPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11: the plans screen, a purchase attempt, and the subscription restore. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends AppTest {

    @Test
    public void plansShowPricesFromTheCatalogue() {
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Totals are shown with a dollar sign and monthly figures with a USD code, so each label
        // is matched whole.
        assertEquals("Total $9.99", text(plans.binding.firstPlanTotalPrice));
        assertEquals("USD 9.99 / month", text(plans.binding.firstPlanMonthlyPrice));
        assertEquals("Total $44.99", text(plans.binding.secondPlanTotalPrice));
        assertEquals("USD 7.5 / month", text(plans.binding.secondPlanMonthlyPrice));
        assertEquals("Total $59.99", text(plans.binding.thirdPlanTotalPrice));
        assertEquals("USD 5.0 / month", text(plans.binding.thirdPlanMonthlyPrice));
        // The free-trial line is built from a trial length and a weekly price, not from the three
        // plans above.
        assertEquals("3 days free, then $2.99 / week", text(plans.binding.freeTrialDescription));
    }

    @Test
    public void purchaseAnsweredUnpaidStoresNothing() {
        VpnPreferences prefs = logIn("plans-buyer", null);
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // The purchase is answered as unpaid, so no screen is started and the preferences keep no
        // subscription or paid flag.
        plans.findViewById(R.id.layoutOneMonth).performClick();
        assertNull(shadowOf(plans).getNextStartedActivity());
        assertNull(prefs.getSubscription());
        assertFalse(prefs.isPaidUser());
    }

    @Test
    public void loggedOutPlanClickOpensAuthentication() {
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Without a login, a plan click opens Authentication instead of starting a purchase.
        plans.findViewById(R.id.layoutSixMonth).performClick();
        assertEquals(Authentication.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeRestoresTheStoresActiveSubscription() {
        VpnPreferences prefs = logIn("plans-restorer", null);
        // The subscription must be set before the activity is built, because the restore happens
        // during setup.
        Purchases.setActiveSubscriptionForTest("premium", "vpn_monthly", new Date(1700000000000L));
        Robolectric.buildActivity(SubscriptionActivity.class).setup();
        Subscription stored = prefs.getSubscription();
        assertEquals("premium", stored.getOrderId());
        assertEquals("vpn_monthly", stored.getProductId());
        // The stored time is the Date's milliseconds, passed through unchanged.
        assertEquals(1700000000000L, stored.getTime());
        assertTrue(prefs.isPaidUser());
        // The restore also leaves Purchases using the logged-in username as its app user ID.
        assertEquals("plans-restorer", Purchases.getSharedInstance().getAppUserID());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

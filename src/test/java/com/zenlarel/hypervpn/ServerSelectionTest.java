/*
 * Robolectric tests for ServerActivity's two tabs and for the round trip from MainActivity to a
 * chosen server and back, run against the backend that AppTest provides. The row helper finds a
 * tab's RecyclerView and waits until an adapter is set, which happens once the list has arrived.
 * It then measures and lays the list out at 1080 by 1920 so that view holders exist to read or
 * click. Backend requests are checked by recording the size of backend.requests() before an action
 * and searching only the tail added after it, so requests made earlier do not count.
 */
package com.zenlarel.hypervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlarel.hypervpn.core.models.ServerResponse;
import com.zenlarel.hypervpn.views.Authentication;
import com.zenlarel.hypervpn.views.MainActivity;
import com.zenlarel.hypervpn.views.ServerActivity;
import com.zenlarel.hypervpn.views.SubscriptionActivity;

import app.ui.flow.FreeServerFragment;
import app.ui.flow.PaidServerFragment;
import app.ui.flow.PremiumCheckCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import retrofit2.Response;

/** Choosing a server on the paid and free tabs, and what the main screen does with it. */
@RunWith(RobolectricTestRunner.class)
public class ServerSelectionTest extends AppTest {

    @Test
    public void tabsMoveThePagerOverListsFetchedFromBackend() throws Exception {
        // The request count before this screen opens marks where its own requests begin in the
        // list.
        int before = backend.requests().size();
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class).setup().get();
        View paidRow = row(server, PaidServerFragment.class, 0);
        View freeRow = row(server, FreeServerFragment.class, 0);
        assertTrue(backend.requests().subList(before, backend.requests().size()).contains("/ServersList"));
        assertEquals("United Kingdom", text(paidRow, R.id.countryTv));
        assertEquals("London", text(paidRow, R.id.cityTv));
        // Only rows of the paid list show the VIP label; the free row below must hide it with
        // GONE.
        assertEquals(View.VISIBLE, paidRow.findViewById(R.id.vipTv).getVisibility());
        assertEquals("New York", text(freeRow, R.id.cityTv));
        assertEquals(View.GONE, freeRow.findViewById(R.id.vipTv).getVisibility());

        assertEquals(0, server.viewPager.getCurrentItem());
        // Clicking a tab's view must move the pager to the matching page, in both directions.
        server.tabLayout.getTabAt(1).view.performClick();
        assertEquals(1, server.viewPager.getCurrentItem());
        server.tabLayout.getTabAt(0).view.performClick();
        assertEquals(0, server.viewPager.getCurrentItem());
        // A swipe moves the tab along with the page.
        server.viewPager.setCurrentItem(1);
        assertEquals(1, server.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void paidListArrivingAfterLeavingIsDropped() {
        ActivityController<ServerActivity> screen = Robolectric.buildActivity(ServerActivity.class).setup();
        // The paid fragment is found by type among the manager's fragments; get() throws if there
        // is none.
        PaidServerFragment paid = (PaidServerFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(PaidServerFragment.class::isInstance).findFirst().get();
        // Full teardown leaves the fragment without an activity before the reply below arrives.
        screen.pause().stop().destroy();
        // The reply finds the fragment without its activity: it must not throw.
        new PremiumCheckCallback(paid).onResponse(null, Response.success(new ServerResponse()));
    }

    @Test
    public void freeServerGoesBackToMainWhichFetchesItsKey() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutSelectServer).performClick();
        // The intent is taken as a for-result start, because receiveResult later matches the
        // result to this same intent.
        Intent toServers = shadowOf(main).getNextStartedActivityForResult().intent;
        // ServerActivity is built with that intent, as it would be when MainActivity launches it.
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class, toServers).setup().get();
        // Position 1 is the second free row; its city code 11 and its country are what
        // MainActivity must show afterwards.
        row(server, FreeServerFragment.class, 1).performClick();
        assertTrue(server.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(server).getResultCode());

        int before = backend.requests().size();
        // Handing the result back to MainActivity makes it ask the backend for a key for the
        // chosen city.
        shadowOf(main).receiveResult(toServers, Activity.RESULT_OK, shadowOf(server).getResultIntent());
        // The key arrives asynchronously, so the test waits until currentConnection is set instead
        // of checking at once.
        waitFor(() -> main.currentConnection != null);
        assertTrue(backend.requests().subList(before, backend.requests().size()).contains("/KeyRequest"));
        // The expected 11 is boxed so that it compares by equals with the boxed value from
        // getCityCode.
        assertEquals(Integer.valueOf(11), main.currentConnection.getCityCode());
        assertEquals("Germany", main.binding.appBarMain.countryNameText.getText().toString());
    }

    @Test
    public void premiumServerNeedsLoginThenSubscription() throws Exception {
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class).setup().get();
        View premiumRow = row(server, PaidServerFragment.class, 0);
        ShadowActivity shadow = shadowOf(server);

        // With nobody logged in, the premium row sends the user to Authentication.
        premiumRow.performClick();
        assertEquals(Authentication.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Once logged in without a paid status, the same row leads to SubscriptionActivity
        // instead.
        logIn("srv-nonpaying", null);
        premiumRow.performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The server screen stays open rather than finishing, since no server was chosen.
        assertFalse(server.isFinishing());
    }

    /** The laid-out row at a position of the given tab's list, once the list has arrived. */
    private static View row(ServerActivity server, Class<? extends Fragment> tab, int position) throws Exception {
        // The loop keeps the last fragment of the given type; if none matches, list stays null and
        // the wait below fails.
        RecyclerView list = null;
        for (Fragment f : server.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                list = f.requireView().findViewById(R.id.serverListRv);
            }
        }
        // An effectively final copy is needed so that the lambda can capture the list.
        RecyclerView rv = list;
        waitFor(() -> rv.getAdapter() != null);
        // Exact measure specs and a layout give the list a size; without them it binds no rows and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

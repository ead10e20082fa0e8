/*
 * Click handler for the disconnect dialog: it stops the VPN, and if the activity still counts as
 * connected it reports the disconnect and, for non-paid users, shows or loads an interstitial ad;
 * the state is reset to default in every case.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.zenlarel.hypervpn.core.models.ConnectionStatusRequest;
import com.zenlarel.hypervpn.views.MainActivity;

public class DisconnectDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DisconnectDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.stopVpn();
        if (activity.isConnected) {
            if (activity.currentConnection != null) {
                ConnectionStatusRequest request = new ConnectionStatusRequest();
                // The key name must be a decimal integer, since Integer.parseInt throws
                // NumberFormatException otherwise.
                request.setId(Integer.parseInt(activity.currentConnection.getKeyName()));
                activity.connectionApi.reportDisconnected(request);
            }
            if (!activity.userPrefs.isPaidUser()) {
                // With no ad loaded yet, one is loaded instead of shown; showAdOnResume is cleared
                // only when an ad is actually shown.
                if (activity.disconnectInterstitialAd == null) activity.loadInterstitialAds();
                else {
                    activity.showAdOnResume = false;
                    activity.disconnectInterstitialAd.show(activity);
                }
            }
        }
        activity.handleConnectionState("default");
    }
}

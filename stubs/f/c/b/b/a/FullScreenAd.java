// Stand-in for what the ad SDK's full-screen ads (interstitial, app-open) share: no ad network
// here, so show reports shown then dismissed to the full-screen content callback.
package f.c.b.b.a;

import android.app.Activity;

public abstract class FullScreenAd {
    public final String adUnitId;
    private m_2 callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}

// Stand-in for the ad SDK's AppOpenAd: no ad network here, a load delivers a blank ad and show
// reports shown then dismissed.
package f.c.b.b.a.a0;

import android.content.Context;

import f.c.b.b.a.g_2;
import f.c.b.b.a.FullScreenAd;
import f.c.b.b.a.n_2;

public class a extends FullScreenAd {
    private a(String adUnitId) {
        super(adUnitId);
    }

    // Delivers the ad to the callback at once.
    public static void load(Context context, String adUnitId, g_2 request, int orientation, a_2 loadCallback) {
        loadCallback.b(new a(adUnitId));
    }

    // Stand-in for the app-open ad's load callback: b(ad) loaded, a(error) failed.
    public abstract static class a_2 {
        public void b(Object ad) {
        }

        public void a(n_2 loadAdError) {
        }
    }
}

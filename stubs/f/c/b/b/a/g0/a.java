// Stand-in for the ad SDK's InterstitialAd: no ad network here, a load delivers a blank ad and
// show reports shown then dismissed.
package f.c.b.b.a.g0;

import android.content.Context;

import f.c.b.b.a.g_2;
import f.c.b.b.a.FullScreenAd;

public class a extends FullScreenAd {
    private a(String adUnitId) {
        super(adUnitId);
    }

    // Delivers the ad to the callback at once.
    public static void load(Context context, String adUnitId, g_2 request, b loadCallback) {
        loadCallback.b(new a(adUnitId));
    }
}

// Stand-in for the ad SDK's InterstitialAdLoadCallback: a(error) failed, b(ad) loaded.
package f.c.b.b.a.g0;

import f.c.b.b.a.n_2;

public abstract class b {
    public void a(n_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}

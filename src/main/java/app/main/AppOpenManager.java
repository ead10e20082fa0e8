/*
 * Holds a loaded ad in appOpenAd and tracks the activity in front. The constructor registers the
 * manager for lifecycle events, reads the ad unit id and starts the first load. loadAd stores the
 * result through an anonymous callback, and AppOpenFullScreenCallback clears that field and
 * reloads. isShowingAd and adUnitId are static, so every instance shares them.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.views.MainActivity;

import f.c.b.b.a.n_2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;

    public f.c.b.b.a.a0.a appOpenAd = null;
    public f.c.b.b.a.a0.a.a_2 loadCallback;
    public static String adUnitId;
    public final MainActivity mainActivity;
    public Activity currentActivity;

    public AppOpenManager(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Registering on the Application rather than the activity delivers callbacks for every
        // activity of the process, which keeps currentActivity current.
        mainActivity.getApplication().registerActivityLifecycleCallbacks(this);
        // Static, so a later instance overwrites the id for all instances.
        adUnitId = mainActivity.getString(R.string.adAppOpen);
        loadAd();
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        // Each load that gets past the guard gets a new callback. b() keeps the loaded object. A
        // failure leaves appOpenAd null, so the next loadAd call tries again.
        loadCallback =
                new f.c.b.b.a.a0.a.a_2() {
                    @Override
                    public void b(Object ad) {
                        appOpenAd = (f.c.b.b.a.a0.a) ad;
                    }

                    @Override
                    public void a(n_2 loadAdError) {
                        String error = "Ads load faield with error " + loadAdError;
                    }
                };
        f.c.b.b.a.g_2 request = new f.c.b.b.a.g_2(new f.c.b.b.a.g_2.a());
        f.c.b.b.a.a0.a.load(
                mainActivity, adUnitId, request,
                1, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs for any destroyed activity, not only the current one. currentActivity can therefore
        // stay null until the next start or resume.
        currentActivity = null;
    }
}

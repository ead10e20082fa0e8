/*
 * Runnable that starts a consent-information refresh using the ConsentManager held by the
 * SplashScreen. It passes the manager's activity and request parameters, along with success and
 * failure listeners built around that same manager.
 */
package app.ui.flow;

import com.zenlarel.hypervpn.views.SplashScreen;

import app.main.ConsentInfoUpdateFailureListener;
import app.main.ConsentInfoUpdateListener;
import app.main.ConsentManager;

public class ConsentRequestRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public ConsentRequestRunnable(SplashScreen splashScreen) {

        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        // The manager is read when run executes, not at construction.
        ConsentManager appStarter = splashScreen.appStarter;
        appStarter.consentInformation.requestConsentInfoUpdate(appStarter.activity
                , appStarter.requestParams
                , new ConsentInfoUpdateListener(appStarter)
                , new ConsentInfoUpdateFailureListener(appStarter));
    }

}

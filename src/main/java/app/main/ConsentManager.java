/*
 * Runs the consent flow for one activity. consentInformation is fetched in the constructor.
 * loadConsentForm loads a form whose listeners either show it or call openMainActivity, and the
 * dismiss listener starts the load again. The helpers are static and take the manager as a
 * parameter, so the separate listener classes share its activity and form.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.zenlarel.hypervpn.views.MainActivity;

import app.main.storage.VpnPreferences;

public class ConsentManager {

    public Activity activity;

    public f.c.b.e.c consentInformation;

    public f.c.b.e.b consentForm;
    public f.c.b.e.d_2 requestParams = null;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        new VpnPreferences(
                activity);
        f.c.b.e.d_2.a params =
                new f.c.b.e.d_2.a();
        params.a = false;
        requestParams = new f.c.b.e.d_2(params);

        consentInformation = zzd.zza(activity.getApplicationContext()).zzb();
    }

    public static void loadConsentForm(ConsentManager manager) {
        ConsentFormLoadListener loadListener = new ConsentFormLoadListener(manager);
        ConsentFormLoadFailureListener failureListener = new ConsentFormLoadFailureListener(manager);
        zzd.zza(manager.activity).zzc().zza(
                loadListener,
                failureListener
        );
    }

    public static void openMainActivity(ConsentManager manager) {
        // finish() comes after startActivity, so the consent activity leaves the back stack and
        // Back from MainActivity does not return to it. The failure listeners and the no-form
        // branch all end here.
        manager.activity.startActivity(new Intent(manager.activity, MainActivity.class));
        manager.activity.finish();
    }

    public static class ConsentFormDismissListener implements f.c.b.e.b.a {
        private final ConsentManager manager;

        public ConsentFormDismissListener(ConsentManager manager) {
            this.manager = manager;
        }

        @Override
        public void a(f.c.b.e.e_2 formError) {
            // Ignores formError and reloads. A dismissed form therefore comes back through
            // ConsentFormLoadListener, which shows it again or opens the main activity.
            ConsentManager.loadConsentForm(manager);
        }
    }
}

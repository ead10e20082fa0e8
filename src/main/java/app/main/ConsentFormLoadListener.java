/*
 * Stores a loaded consent form on the ConsentManager, then either shows it or opens the main
 * activity.
 */
package app.main;

public class ConsentFormLoadListener implements f.c.b.e.g_2 {
    public final ConsentManager manager;

    public ConsentFormLoadListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentFormLoadSuccess(f.c.b.e.b consentForm) {
        manager.consentForm = consentForm;
        // Only status 2 shows the form. Its dismiss listener reloads the form, which arrives back
        // here, so the form repeats until the status is no longer 2.
        if (manager.consentInformation.getConsentStatus()
                == 2) {
            manager.consentForm.show(
                    manager.activity,
                    new ConsentManager.ConsentFormDismissListener(manager));
        } else {
            ConsentManager.openMainActivity(manager);
        }
    }
}

package app.main;

/**
 * Keeps a manager reference. Once the consent information is updated, the consent form is loaded.
 */
public class ConsentInfoUpdateListener implements f.c.b.e.c.b {
    public final ConsentManager manager;

    public ConsentInfoUpdateListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager.loadConsentForm(manager);
    }
}

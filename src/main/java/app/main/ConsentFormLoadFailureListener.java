package app.main;

/**
 * Keeps a manager reference. When the form fails to load, the main activity is opened.
 */
public class ConsentFormLoadFailureListener implements f.c.b.e.f_2 {
    public final ConsentManager manager;

    public ConsentFormLoadFailureListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentFormLoadFailure(f.c.b.e.e_2 formError) {
        ConsentManager.openMainActivity(manager);
    }
}

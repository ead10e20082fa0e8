package app.main;

/**
 * Keeps a manager reference. When the update fails, the main activity is opened.
 */
public class ConsentInfoUpdateFailureListener implements f.c.b.e.c.a {
    public final ConsentManager manager;

    public ConsentInfoUpdateFailureListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateFailure(f.c.b.e.e_2 formError) {
        ConsentManager.openMainActivity(manager);
    }
}

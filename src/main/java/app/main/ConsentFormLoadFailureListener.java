package app.main;

/**
 * The manager argument is not stored, and a load failure triggers no action here.
 */
public class ConsentFormLoadFailureListener implements f.c.b.e.f_2 {
    public ConsentFormLoadFailureListener(ConsentManager manager) {
    }

    @Override
    public void onConsentFormLoadFailure(f.c.b.e.e_2 formError) {
    }
}

package app.main;

/**
 * Keeps a manager reference but declares no handling of its own.
 */
public class ConsentInfoUpdateFailureListener implements f.c.b.e.c.a {
    public final ConsentManager manager;

    public ConsentInfoUpdateFailureListener(ConsentManager manager) {
        this.manager = manager;
    }

}

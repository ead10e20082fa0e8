package app.main;

/**
 * Keeps a manager reference and overrides no callback methods.
 */
public class ConsentInfoUpdateListener implements f.c.b.e.c.b {
    public final ConsentManager manager;

    public ConsentInfoUpdateListener(ConsentManager manager) {
        this.manager = manager;
    }

}

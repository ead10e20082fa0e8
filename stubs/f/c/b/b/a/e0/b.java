// Stand-in for the ad SDK's InitializationStatus: whether initialisation finished.
package f.c.b.b.a.e0;

public class b {
    public final boolean ready;

    public b(boolean ready) {
        this.ready = ready;
    }
}

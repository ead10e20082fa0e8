// Stand-in for the ad SDK's AdRequest and its builder (no ad network here).
package f.c.b.b.a;

public class g_2 {
    // What the builder collected, handed to the loaders.
    public final a a;

    public g_2(a builder) {
        this.a = builder;
    }

    // The builder; the app sets nothing on it.
    public static class a {
    }
}

// Stand-in for the consent SDK's ConsentRequestParameters and its builder.
package f.c.b.e;

public class d_2 {
    // Tag for under age of consent.
    public final boolean a;

    public d_2(a builder) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a;
    }
}

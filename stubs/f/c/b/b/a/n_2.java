// Stand-in for the ad SDK's LoadAdError: an ad that failed to load (no ad network here).
package f.c.b.b.a;

public class n_2 extends a {
    public n_2(int code, String message) {
        super(code, message);
    }
}

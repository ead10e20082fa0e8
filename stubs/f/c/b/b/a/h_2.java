// Stand-in for the ad SDK's AdSize: a width and height in dp (no ad network here).
package f.c.b.b.a;

public class h_2 {
    public final int width;
    public final int height;
    // Set for an adaptive banner.
    public boolean d;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

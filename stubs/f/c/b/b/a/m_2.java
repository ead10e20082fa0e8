// Stand-in for the ad SDK's FullScreenContentCallback: a() dismissed, b(error) failed to show, c() shown.
package f.c.b.b.a;

public abstract class m_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}

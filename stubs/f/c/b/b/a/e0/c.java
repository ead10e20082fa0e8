// Stand-in for the ad SDK's OnInitializationCompleteListener.
package f.c.b.b.a.e0;

public interface c {
    void a(b status);
}

// Stand-in for the Play Core OnCompleteListener.
package f.c.b.d.a.i;

public interface a {
    void a(p task);
}

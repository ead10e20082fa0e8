// Stand-in for the Play Core binding to the Play Store's review service: runs a review request
// for a task source. Never present here (no Play Store), so nothing implements it.
package f.c.b.d.a.e;

import f.c.b.d.a.g.g_2;
import f.c.b.d.a.i.m_2;

public interface StoreBinding {
    void b(g_2 request, m_2 taskSource);
}

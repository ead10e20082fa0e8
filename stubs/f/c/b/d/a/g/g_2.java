// Stand-in for the Play Core review request handed to the store binding: the service and the
// task sources it completes.
package f.c.b.d.a.g;

import f.c.b.d.a.i.m_2;

public class g_2 {
    public final i_2 service;
    public final m_2 source;
    public final m_2 resultSource;

    public g_2(i_2 service, m_2 source, m_2 resultSource) {
        this.service = service;
        this.source = source;
        this.resultSource = resultSource;
    }
}

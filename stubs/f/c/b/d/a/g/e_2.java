// Stand-in for the Play Core ReviewManager: the review service (a) and a main-thread handler (b).
package f.c.b.d.a.g;

import android.os.Handler;
import android.os.Looper;

public class e_2 {
    public final i_2 a;
    public final Handler b;

    public e_2(i_2 service) {
        this.a = service;
        this.b = new Handler(Looper.getMainLooper());
    }
}

// Stand-in for the Play Core review service: no Play Store on this machine, so the binding a is null.
package f.c.b.d.a.g;

import android.content.Context;

import f.c.b.d.a.e.StoreBinding;
import f.c.b.d.a.e.f_2;

public class i_2 {
    public static final f_2 c = new f_2("ReviewService");
    // The Play Store binding; null as no store is installed.
    public final StoreBinding a;
    public final String b;

    public i_2(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }
}

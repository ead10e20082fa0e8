// Stand-in for the Play Core app-update module: holds the context the update manager uses.
package f.c.b.d.a.a;

import android.content.Context;

public class i_2 {
    public final Context a;

    public i_2(Context context) {
        this.a = context;
    }
}

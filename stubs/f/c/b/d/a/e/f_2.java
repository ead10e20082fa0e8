// Stand-in for the Play Core logger: formats and logs through android.util.Log under a tag.
package f.c.b.d.a.e;

import android.util.Log;

public class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}

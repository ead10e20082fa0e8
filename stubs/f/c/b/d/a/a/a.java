// Stand-in for the Play Core AppUpdateInfo: update availability (a) and the intent that starts
// an update of a given type (1 immediate, 0 flexible).
package f.c.b.d.a.a;

import android.app.PendingIntent;

public class a {
    // 1 no update, 2 update available, 3 update in progress.
    public final int a;
    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleIntent;

    public a(int availability, PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.a = availability;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    // The intent for the options' update type, or null when that type is not allowed.
    public PendingIntent a(c options) {
        return options.a == 1 ? immediateIntent : flexibleIntent;
    }
}

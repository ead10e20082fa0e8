// Stand-in for the Play Core AppUpdateManager: no Play Store on this machine, so the update-info
// task fails.
package f.c.b.d.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import f.c.b.d.a.i.p;

public class b {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    // The update info: fails, as there is no store to ask.
    public p<a> a() {
        p<a> task = new p<>();
        task.g(new IllegalStateException("Play Store app is not installed"));
        return task;
    }

    // Starts the update flow of the given type; false when the info allows no such update.
    public boolean b(a info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(c.c(updateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}

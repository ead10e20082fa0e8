/*
 * Receives an update-info object and makes the same reviewManager.b call as
 * UpdateAvailableListener, but only when the object's a field is 3.
 */
package app.ui.flow;

import android.content.IntentSender;

import com.zenlarel.hypervpn.views.MainActivity;

import java.util.Objects;

public final class UpdateDownloadedListener implements f.c.b.d.a.i.c {
    public final MainActivity activity;

    public UpdateDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        f.c.b.d.a.a.a updateInfo = (f.c.b.d.a.a.a) obj;
        // Throws NullPointerException before any check if the listener was built with a null
        // activity.
        Objects.requireNonNull(mainActivity);
        if (updateInfo.a == 3) {
            try {
                mainActivity.reviewManager.b(updateInfo, 1, mainActivity, 3);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }

    }
}

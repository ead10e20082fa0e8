/*
 * Listener attached to the review flow's task; when called, it reschedules the next feedback
 * prompt through the activity's userPrefs.
 */
package app.ui.flow;

import com.zenlarel.hypervpn.views.MainActivity;

public final class ReviewCompleteListener implements f.c.b.d.a.i.a {
    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.c.b.d.a.i.p task) {
        this.activity.userPrefs.scheduleFeedbackRequest();
    }

    public final MainActivity activity;
}

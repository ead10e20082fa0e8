/*
 * Receives a task whose result is a ReviewInfo and carries the in-app review forward. When
 * task.d() returns true, it either makes a new task with a null result or launches
 * PlayCoreDialogWrapperActivity with a result receiver tied to a new task source. In both cases
 * ReviewCompleteListener is attached to the resulting task, so the next feedback prompt is
 * rescheduled when the flow ends.
 */
package app.ui.flow;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.zenlarel.hypervpn.views.MainActivity;

import java.util.Objects;

public final class ReviewFlowListener implements f.c.b.d.a.i.a {
    public ReviewFlowListener(MainActivity activity, f.c.b.d.a.g.e_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(f.c.b.d.a.i.p task) {
        MainActivity mainActivity = this.activity;
        f.c.b.d.a.g.e_2 reviewManager = this.reviewManager;
        Objects.requireNonNull(mainActivity);
        f.c.b.d.a.i.p flowTask;
        // When task.d() returns false nothing happens: no flow starts and the prompt date is not
        // moved.
        if (task.d()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.c();
            Objects.requireNonNull(reviewManager);
            // When reviewInfo.g() returns true, no activity starts; a fresh task is given a null
            // result through f(null) instead.
            if (reviewInfo.g()) {
                flowTask = new f.c.b.d.a.i.p();
                flowTask.f(null);
            } else {
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                // The extras carry the review info's confirmation intent, the current system UI
                // visibility flags, and a receiver built from reviewManager.b and the task source,
                // whose task a becomes the flow task.
                intent.putExtra("confirmation_intent", reviewInfo.f());
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                f.c.b.d.a.i.m_2 taskSource = new f.c.b.d.a.i.m_2();
                intent.putExtra("result_receiver", new f.c.b.d.a.g.d_2(reviewManager.b, taskSource));
                mainActivity.startActivity(intent);
                flowTask = taskSource.a;
            }
            flowTask.a(new ReviewCompleteListener(mainActivity));
            synchronized (task.a) {}
        }

    }

    public final MainActivity activity;
    public final f.c.b.d.a.g.e_2 reviewManager;
}

// Stand-in for the consent SDK's ConsentForm: showing it obtains consent, then it is dismissed.
package f.c.b.e;

import android.app.Activity;

public class b {
    private final c info;

    public b(c info) {
        this.info = info;
    }

    public void show(Activity activity, a onDismissed) {
        info.obtain();
        onDismissed.a(null);
    }

    // Dismissed listener; the error is null when the form closed normally.
    public interface a {
        void a(e_2 formError);
    }
}

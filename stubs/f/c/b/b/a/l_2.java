// Stand-in for the ad SDK's base ad view: no ad network here, so a load shows a blank banner view.
package f.c.b.b.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class l_2 extends FrameLayout {
    // The loader the app calls as b.zzg(request).
    public final Loader b = new Loader();
    public String adUnitId;
    public h_2 adSize;

    public l_2(Context context) {
        super(context);
    }

    public class Loader {
        // "Loads" the banner: one blank view of the ad size.
        public void zzg(g_2.a request) {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            View banner = new View(getContext());
            addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        }
    }
}

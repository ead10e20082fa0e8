// Stand-in for the ad SDK's AdView (banner): no ad network here, the banner is a plain view.
package f.c.b.b.a;

import android.content.Context;

public class j_2 extends l_2 {
    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }
}

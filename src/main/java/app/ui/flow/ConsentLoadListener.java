/*
 * Listener whose constructor discards its MainActivity and whose single callback ignores the
 * status it gets.
 */
package app.ui.flow;

import com.zenlarel.hypervpn.views.MainActivity;

public class ConsentLoadListener implements f.c.b.b.a.e0.c {

    public ConsentLoadListener(MainActivity mainActivity) {
    }

    @Override
    public void a(f.c.b.b.a.e0.b status) {

    }
}

package app.main.servers;

import e.m.a.j_2;
import e.m.a.r;

/**
 * Stores tabCount. The superclass receives the fragment manager.
 */
public class ViewPagerAdapter extends r {
    public final int tabCount;

    public ViewPagerAdapter(j_2 fm, int tabCount) {
        super(fm, 1);
        this.tabCount = tabCount;
    }

}

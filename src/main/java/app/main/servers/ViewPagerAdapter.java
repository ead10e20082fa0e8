/*
 * Supplies the server-list tabs to a view pager and creates a new fragment for each requested
 * position.
 */
package app.main.servers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.flow.FreeServerFragment;
import app.ui.flow.PaidServerFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public final int tabCount;

    public ViewPagerAdapter(FragmentManager fm, int tabCount) {
        // Only the visible fragment is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    /**
     * Position 0 is the paid list and position 1 the free list.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PaidServerFragment();
        }
        // Any position other than 0 yields a free list. With tabCount 3, positions 1 and 2 both
        // show free servers.
        return new FreeServerFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

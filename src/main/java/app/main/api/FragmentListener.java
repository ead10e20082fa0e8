/*
 * Lets a component ask its host to display a given fragment.
 */
package app.main.api;

import androidx.fragment.app.Fragment;

public interface FragmentListener {

    void showFragment(Fragment fragment);
}

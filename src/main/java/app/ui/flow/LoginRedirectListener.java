/*
 * Dialog button listener that replaces the current screen with a new LoginFragment through the
 * registration fragment's navigator, which is read at click time.
 */
package app.ui.flow;

import android.content.DialogInterface;

public class LoginRedirectListener implements DialogInterface.OnClickListener {

    public final RegistrationFragment fragment;

    public LoginRedirectListener(RegistrationFragment registrationFragment) {
        fragment= registrationFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.navigator.showFragment(new LoginFragment());
    }

}

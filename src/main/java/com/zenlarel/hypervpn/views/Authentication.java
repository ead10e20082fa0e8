/*
 * Hosts the login, registration and password-reset screens in one container. The first screen
 * comes from the "intent_type_auth" extra, and later screens are swapped in through showFragment.
 * onCreate builds and commits one transaction. Each showFragment call starts a fresh transaction,
 * because a committed one cannot be reused, and replaces whatever fragment R.id.containerMain
 * holds.
 */
package com.zenlarel.hypervpn.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.flow.ForgotPasswordFragment;
import app.ui.flow.LoginFragment;
import app.ui.flow.RegistrationFragment;
import app.main.api.FragmentListener;

import com.zenlarel.hypervpn.R;

public class Authentication extends AppCompatActivity implements FragmentListener {
    /**
     * Despite its name, this holds the most recent FragmentTransaction, not a manager, and it is
     * reassigned on every change.
     */
    public FragmentTransaction fragmentManager;
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        fragmentManager = getSupportFragmentManager().beginTransaction();
        String action = getIntent().getStringExtra("intent_type_auth");
        // Login is the default when the extra is missing. The switch's default branch also covers
        // unknown values, so an extra of "auth_login" still gives LoginFragment.
        currentFragment = new LoginFragment();
        if (action != null) {
            switch (action) {
                default:
                    currentFragment = new LoginFragment();
                    break;
                case "auth_registration":
                    currentFragment = new RegistrationFragment();
                    break;
                case "auth_forgot_password":
                    currentFragment = new ForgotPasswordFragment();
                    break;

            }
        }

        // operation 1 adds the fragment to the container
        // (on a first start only: a recreated activity keeps the restored one)
        if (savedInstanceState == null) {
            fragmentManager.add(R.id.containerMain, currentFragment);
        }
        fragmentManager.commit();
    }

    @Override
    public void showFragment(Fragment fragment) {
        String message = "Change fragment " + fragment;
        // A new transaction is needed here because the one from onCreate has already been
        // committed.
        fragmentManager = getSupportFragmentManager().beginTransaction();
        // operation 2 replaces the fragment in the container
        fragmentManager.replace(R.id.containerMain, fragment);
        fragmentManager.commit();
    }
}

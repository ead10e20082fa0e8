/*
 * Drives the login, registration and forgot-password forms and the drawer logout through their
 * real views, against the backend AppTest starts. It then checks what ended up in VpnPreferences
 * and Purchases. Each account name appends the static counter to a prefix, so no two tests in the
 * class register the same name on the shared backend. Helpers open a form by its intent_type_auth
 * extra, fill it, click, and then poll the main looper for the resulting dialog or for the screen
 * finishing.
 */
package com.zenlarel.hypervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.views.Authentication;
import com.zenlarel.hypervpn.views.MainActivity;

import java.util.Collections;
import java.util.Date;

import app.main.storage.VpnPreferences;
import app.ui.flow.ForgotPasswordFragment;
import app.ui.flow.LoginFragment;
import app.ui.flow.RegistrationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in, registration, forgot password (the Authentication screen) and log out from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    /**
     * Six characters, so it passes the length check that loginChecksTheFieldsBeforeAsking shows
     * rejecting five.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Static because JUnit makes a new instance per test while the backend lives for the whole
     * class.
     */
    private static int users;

    @Test
    public void loginStoresUserLogsInPurchasesAndIsRemembered() throws Exception {
        // Set before logging in, so the subscription read after Purchases logs the user in is the
        // monthly one asserted below.
        Purchases.setActiveSubscriptionForTest("pro", "monthly", new Date());
        String name = signedIn(true);
        VpnPreferences prefs = new VpnPreferences(app);
        assertEquals(name, prefs.getUser().getUsername());
        assertEquals(backend.tokenOf(name), prefs.getUser().getAccessToken());
        assertTrue(prefs.isLoggedIn());
        assertEquals(name, Purchases.getSharedInstance().getAppUserID());
        assertEquals("monthly", prefs.getSubscription().getProductId());

        // A fresh login form shows what remember-me stored: the box checked and the name and
        // password filled in.
        LoginFragment next = shown(open("auth_login"));
        assertTrue(next.binding.rememberMeCheckBox.isChecked());
        assertEquals(name, next.binding.emailEt.getText().toString());
        assertEquals(PASSWORD, next.binding.passwordEt.getText().toString());
    }

    @Test
    public void loginFailureShowsTheServersMessage() throws Exception {
        Authentication auth = open("auth_login");
        // The counter makes this name unique, and it is never registered, so the backend rejects
        // the login.
        signIn(auth, "acct-nobody" + (++users), false);
        assertEquals("Invalid email or password", message(waitForDialog("Sign In Failed")));
        assertFalse(auth.isFinishing());
        assertFalse(new VpnPreferences(app).isLoggedIn());
    }

    @Test
    public void loginChecksTheFieldsBeforeAsking() {
        // Counts the earlier login requests rather than checking for none, since other tests in
        // the class may have logged in. Equal counts at the end prove neither invalid click
        // reached the backend.
        int sent = Collections.frequency(backend.requests(), "/Auth/login");
        LoginFragment login = shown(open("auth_login"));
        login.binding.signInBtn.performClick();
        assertEquals("This field is required", login.binding.emailEt.getError().toString());
        login.binding.emailEt.setText("someone");
        login.binding.passwordEt.setText("12345");
        login.binding.signInBtn.performClick();
        assertEquals("Password must be at least 6 character long", login.binding.passwordEt.getError().toString());
        // Lets anything the clicks posted to the main looper run before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, Collections.frequency(backend.requests(), "/Auth/login"));
    }

    @Test
    public void registrationSuccessLeadsToLogin() throws Exception {
        String name = "acct-reg" + (++users);
        Authentication auth = register(name);
        AlertDialog done = waitForDialog("Registration Success");
        assertEquals("Registration successful, please log in", message(done));
        // Confirming the dialog is what puts the login form in the container, so that signIn finds
        // a LoginFragment there.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        signIn(auth, name, false);
        waitFor(auth::isFinishing);
        assertEquals(name, new VpnPreferences(app).getUser().getUsername());
    }

    @Test
    public void registrationConflictListsTheMessages() throws Exception {
        String name = "acct-taken" + (++users);
        // The first registration must succeed before the second is sent, so the second meets an
        // existing user.
        register(name);
        waitForDialog("Registration Success");
        register(name);
        // The server's message, then a newline, then the concerned field names joined with nothing
        // between them.
        assertEquals("Username is already taken\nusernameemail", message(waitForDialog("Registration Failed")));
    }

    @Test
    public void forgotPasswordChecksEmailAndShowsTheAnswer() throws Exception {
        String name = "acct-forgot" + (++users);
        register(name);
        waitForDialog("Registration Success");
        ForgotPasswordFragment forgot = shown(open("auth_forgot_password"));
        forgot.binding.submitBtn.performClick();
        assertEquals("This field is required", forgot.binding.emailEdit.getError().toString());
        forgot.binding.emailEdit.setText(name + "@example.com");
        forgot.binding.submitBtn.performClick();
        assertEquals("A reset link was sent to " + name + "@example.com", message(waitForDialog("Success")));
        forgot.binding.emailEdit.setText("other-" + name + "@example.com");
        forgot.binding.submitBtn.performClick();
        assertEquals("No account uses this email", message(waitForDialog("Failed")));
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() throws Exception {
        // Gives logout a subscription to clear, which the null check below proves.
        Purchases.setActiveSubscriptionForTest("pro", "monthly", new Date());
        signedIn(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutLogout).getVisibility());
        main.findViewById(R.id.navBarRightBtn).performClick();
        main.findViewById(R.id.logoutTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VpnPreferences prefs = new VpnPreferences(app);
        assertFalse(prefs.isLoggedIn());
        assertTrue(Purchases.getSharedInstance().isAnonymous());
        assertNull(prefs.getSubscription());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layoutLogout).getVisibility());
    }

    @Test
    public void recreatedScreenKeepsOneForm() {
        Intent intent = new Intent(app, Authentication.class).putExtra("intent_type_auth", "auth_registration");
        // recreate() rebuilds the activity as a configuration change would. If onCreate added a
        // form on top of the restored one, the manager would hold two.
        Authentication auth = Robolectric.buildActivity(Authentication.class, intent).setup().recreate().get();
        assertEquals(1, auth.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(auth) instanceof RegistrationFragment);
    }

    private Authentication open(String type) {
        Intent intent = new Intent(app, Authentication.class).putExtra("intent_type_auth", type);
        return Robolectric.buildActivity(Authentication.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T shown(Authentication auth) {
        return (T) auth.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    private Authentication register(String name) {
        Authentication auth = open("auth_registration");
        RegistrationFragment form = shown(auth);
        form.binding.username.setText(name);
        form.binding.emailEt.setText(name + "@example.com");
        form.binding.passwordEt.setText(PASSWORD);
        form.binding.submitBtn.performClick();
        return auth;
    }

    private static void signIn(Authentication auth, String name, boolean remember) {
        LoginFragment login = shown(auth);
        login.binding.emailEt.setText(name);
        login.binding.passwordEt.setText(PASSWORD);
        // Set either way, so a form that opens pre-checked, as after a remembered login, still
        // follows the caller.
        login.binding.rememberMeCheckBox.setChecked(remember);
        login.binding.signInBtn.performClick();
    }

    /** Registers a new user through the app, then logs in from a login screen; returns the name. */
    private String signedIn(boolean remember) throws Exception {
        String name = "acct-user" + (++users);
        register(name);
        waitForDialog("Registration Success");
        Authentication auth = open("auth_login");
        signIn(auth, name, remember);
        // Finishing is the success signal here; a failed login keeps the screen open.
        waitFor(auth::isFinishing);
        return name;
    }

    private static AlertDialog waitForDialog(String title) throws Exception {
        // Matching the title as well as isShowing matters because the latest dialog may still be
        // an earlier one, such as the registration success before a login.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && title.equals(text(dialog, androidx.appcompat.R.id.alertTitle));
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return text(dialog, android.R.id.message);
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Null when the dialog has no such view, so waitForDialog keeps polling instead of
        // throwing.
        return view == null ? null : view.getText().toString();
    }
}

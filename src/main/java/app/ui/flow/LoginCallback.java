/*
 * Handles the login response for LoginFragment. For a rejected login, the error body is parsed and
 * its first message is shown through showSignInError. For a successful one, the response becomes a
 * User that is stored in the fragment's session store along with the remember-me choice and the
 * logged-in flag. The purchases account is then linked and the hosting activity is closed. Network
 * failures show the throwable's message.
 */
package app.ui.flow;

import java.io.IOException;

import com.google.gson.Gson;
import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.core.models.LoginResponseFailed;
import com.zenlarel.hypervpn.core.models.LoginResponseSuccess;
import com.zenlarel.hypervpn.core.models.Message;
import com.zenlarel.hypervpn.core.models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<Object> {
    public final LoginFragment fragment;
    /**
     * The password as the user typed it; the response does not carry one, so it is copied into the
     * saved User.
     */
    public final String password;

    public LoginCallback(LoginFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (!response.isSuccessful()) {
            try {
                // keeps the checked IOException catch valid
                if (false) {
                    throw (IOException) null;
                }
                // The error body stream can be read only once, so it is read into a string before
                // Gson parses it.
                String jsonError = response.errorBody().string();
                LoginResponseFailed error = new Gson().fromJson(jsonError, LoginResponseFailed.class);
                this.fragment.showSignInError(((Message) error.getMessages().get(0)).getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        // The body is typed as Object, so the result of f.c.b.c.a.E on it is parsed again as
        // LoginResponseSuccess to reach typed fields.
        LoginResponseSuccess loginResponse = new Gson().fromJson(f.c.b.c.a.E(response.body()), LoginResponseSuccess.class);
        User user = new User();
        user.setAccessToken(loginResponse.getAccessToken());
        user.setActive(loginResponse.getUser().getActive());
        user.setCreatedAt(loginResponse.getUser().getCreatedAt());
        user.setEmail(loginResponse.getUser().getEmail());
        user.setPassword(this.password);
        user.setPasswordChangedAt(loginResponse.getUser().getPasswordChangedAt());
        user.setUsername(loginResponse.getUser().getUsername());
        // The user is stored first, then the remember-me state from the checkbox, then the
        // logged-in flag.
        this.fragment.sessionStore.setUser(user);
        LoginFragment loginFragment = this.fragment;
        loginFragment.sessionStore.setRememberMe(loginFragment.binding.rememberMeCheckBox.isChecked());
        this.fragment.sessionStore.setLoggedIn(true);
        // Identifies the purchases account by username and syncs its purchases, then asks
        // appHelper to restore the subscription before the activity finishes.
        Purchases.getSharedInstance().logIn(loginResponse.getUser().getUsername());
        Purchases.getSharedInstance().syncPurchases();
        this.fragment.appHelper.restoreSubscription();
        this.fragment.getActivity().finish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.showSignInError(t.getMessage());
        t.printStackTrace();
    }
}

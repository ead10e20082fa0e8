package app.ui.flow;

import java.io.IOException;

import com.revenuecat.purchases.Purchases;
import com.zenlarel.hypervpn.core.models.LoginResponseFailed;
import com.zenlarel.hypervpn.core.models.LoginResponseSuccess;
import com.zenlarel.hypervpn.core.models.Message;
import com.zenlarel.hypervpn.core.models.User;

import n.z;

public class LoginCallback implements n.f_2<Object> {
    public final LoginFragment fragment;
    public final String password;

    public LoginCallback(LoginFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void a(n.d_2<Object> call, z<Object> response) {
        if (!response.a()) {
            try {
                // keeps the checked IOException catch valid
                if (false) {
                    throw (IOException) null;
                }
                String jsonError = response.c.X();
                LoginResponseFailed error = new f.c.e.i_2().b(jsonError, LoginResponseFailed.class);
                this.fragment.showSignInError(((Message) error.getMessages().get(0)).getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        LoginResponseSuccess loginResponse = new f.c.e.i_2().b(f.c.b.c.a.E(response.b), LoginResponseSuccess.class);
        User user = new User();
        user.setAccessToken(loginResponse.getAccessToken());
        user.setActive(loginResponse.getUser().getActive());
        user.setCreatedAt(loginResponse.getUser().getCreatedAt());
        user.setEmail(loginResponse.getUser().getEmail());
        user.setPassword(this.password);
        user.setPasswordChangedAt(loginResponse.getUser().getPasswordChangedAt());
        user.setUsername(loginResponse.getUser().getUsername());
        this.fragment.sessionStore.setUser(user);
        LoginFragment loginFragment = this.fragment;
        loginFragment.sessionStore.setNotifications(loginFragment.binding.rememberMeCheckBox.isChecked());
        this.fragment.sessionStore.setKillSwitch(true);
        Purchases.getSharedInstance().logIn(loginResponse.getUser().getUsername());
        Purchases.getSharedInstance().syncPurchases();
        this.fragment.appHelper.onLoginSuccess();
        e.m.a.i_2 host = this.fragment.t;
        (host == null ? null : (e.m.a.e_2) host.b).finish();
    }

    @Override
    public void b(n.d_2 call, Throwable t) {
        fragment.showSignInError(t.getMessage());
        t.printStackTrace();
    }
}

/*
 * Login screen that validates the email and password fields, sends a LoginRequest through the
 * ApiClient and hands the reply to LoginCallback. On view creation it wires every clickable view
 * to onClick, takes the host activity as navigator, and fills the fields from VpnPreferences when
 * remember-me is on. onClick dispatches by view id: sign-in validates and submits, the eye icon
 * toggles password visibility, and the two text links switch to registration or password recovery.
 */
package app.ui.flow;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.LoginRequest;
import com.zenlarel.hypervpn.core.models.User;

import app.main.SubscriptionManager;
import app.main.api.FragmentListener;
import app.main.api.ResponseCallback;
import app.main.api.UserSession;
import app.databinding.LoginBindingBase;
import app.main.storage.ApiClient;
import app.main.storage.VpnPreferences;

public class LoginFragment extends Fragment implements View.OnClickListener {

    public LoginBindingBase binding;
    public FragmentListener navigator;
    public ResponseCallback apiClient;
    public UserSession sessionStore;
    public SubscriptionManager appHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View rootView = binding.getRoot();

        binding.signInBtn.setOnClickListener(this);
        binding.signUpTv.setOnClickListener(this);
        binding.changePasswordModeIv.setOnClickListener(this);
        binding.forgotPasswordTv.setOnClickListener(this);

        // The host activity must implement FragmentListener, otherwise this cast throws
        // ClassCastException.
        navigator = (FragmentListener) requireActivity();
        appHelper = new SubscriptionManager(requireActivity());
        apiClient = new ApiClient(requireActivity());

        sessionStore = new VpnPreferences(requireActivity());
        // Fields are prefilled only when the remember-me flag is set and a stored user exists; the
        // checkbox is set from the same flag, so it ends up checked.
        if (sessionStore.isRememberMe()) {
            User user = sessionStore.getUser();
            if (user != null) {
                binding.rememberMeCheckBox.setChecked(sessionStore.isRememberMe());
                binding.emailEt.setText(user.getUsername());
                binding.passwordEt.setText(user.getPassword());
            }
        }

        return rootView;
    }


    /**
     * Shows a modal dialog titled Sign In Failed whose OK button has no listener, so it only
     * dismisses the dialog.
     */
    public void showSignInError(String error) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.DialogTheme);
        builder.setTitle("Sign In Failed");
        builder.setMessage(error);
        builder.setPositiveButton("Ok", null);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signInBtn: {
                boolean validationPass = true;
                if (binding.emailEt.getText().toString().isEmpty()) {
                    validationPass = false;
                    String msg = "This field is required";
                    binding.emailEt.setError(msg);
                    Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
                } else if (binding.passwordEt.getText().toString().length() < 6) {
                    validationPass = false;
                    String msg = "Password must be at least 6 character long";
                    binding.passwordEt.setError(msg);
                    Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
                }

                if (validationPass) {
                    String email = binding.emailEt.getText().toString();
                    String password = binding.passwordEt.getText().toString();

                    // The request goes out asynchronously through the api of the ApiClient created
                    // in onCreateView. apiClient is cast back to ApiClient to reach it, and the
                    // entered password is handed separately to LoginCallback.
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setUsername(email);
                    loginRequest.setPassword(password);

                    ((ApiClient) apiClient).api.login(loginRequest).enqueue(new LoginCallback(this, password));
                }
            }
            break;
            case R.id.changePasswordModeIv:
                // Input type 129 and plain TYPE_CLASS_TEXT alternate; any type other than 129
                // switches to 129.
                if (binding.passwordEt.getInputType() == 129) {
                    binding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    binding.passwordEt.setInputType(129);
                }
                break;
            case R.id.signUpTv:
                navigator.showFragment(new RegistrationFragment());
                break;
            case R.id.forgotPasswordTv:
                navigator.showFragment(new ForgotPasswordFragment());
                break;
        }
    }
}

/*
 * Registration screen that checks username, email and password, sends a RegistrationRequest
 * through the ApiClient, and leaves the reply to RegistrationCallback. That callback either calls
 * back into showRegistrationError or opens a success dialog. onCreateView wires the submit button,
 * the login link and the password-visibility icon to onClick, and takes the host activity as
 * navigator.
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
import com.zenlarel.hypervpn.core.models.RegistrationRequest;

import app.main.api.FragmentListener;
import app.main.api.ResponseCallback;
import app.databinding.RegisterBindingBase;
import app.main.storage.ApiClient;

public class RegistrationFragment extends Fragment implements View.OnClickListener {

    public RegisterBindingBase binding;
    public FragmentListener navigator;
    public ResponseCallback apiClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false);
        final View rootView = binding.getRoot();
        binding.submitBtn.setOnClickListener(this);
        binding.loginTv.setOnClickListener(this);
        binding.changePasswordModeIv.setOnClickListener(this);
        // The host activity must implement FragmentListener or this cast throws
        // ClassCastException; LoginRedirectListener also uses this navigator.
        navigator = (FragmentListener) requireActivity();
        apiClient = new ApiClient(requireActivity());

        return rootView;
    }

    /**
     * Used by RegistrationCallback for both server-side errors and network failures; the OK button
     * has no listener, so it only dismisses the dialog.
     */
    public void showRegistrationError(String error) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.DialogTheme);
        builder.setTitle("Registration Failed");
        builder.setMessage(error);
        builder.setPositiveButton("Ok", null);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changePasswordModeIv: {
                // Input type 129 and plain TYPE_CLASS_TEXT alternate; any other type switches to
                // 129.
                if (binding.passwordEt.getInputType() == 129) {
                    binding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    binding.passwordEt.setInputType(129);
                }
            }
            break;
            case R.id.loginTv: {
                navigator.showFragment(new LoginFragment());
            }
            break;
            case R.id.submitBtn: {
                // validationPass starts false and only the final else sets it, so the checks run
                // in the order username, email, password and only the first failure is flagged.
                // For example, username ann with an empty email marks the email field and sends
                // nothing. The email text itself is not checked beyond being non-empty.
                boolean validationPass = false;
                if (binding.username.getText().toString().isEmpty()) {
                    String msg = "This field is required";
                    binding.username.setError(msg);
                    Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
                } else if (binding.emailEt.getText().toString().isEmpty()) {
                    String msg = "This field is required";
                    binding.emailEt.setError(msg);
                    Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
                } else if (binding.passwordEt.getText().toString().length() < 6) {
                    String msg = "Password must be at least 6 character long";
                    binding.passwordEt.setError(msg);
                    Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
                } else {
                    validationPass = true;
                }
                if (validationPass) {
                    String username = binding.username.getText().toString();
                    String email = binding.emailEt.getText().toString();
                    String password = binding.passwordEt.getText().toString();

                    // The request goes out asynchronously through the api of the ApiClient built
                    // in onCreateView, which is cast back from ResponseCallback to reach it.
                    // RegistrationCallback gets this fragment to report the result.
                    RegistrationRequest registrationRequest = new RegistrationRequest();
                    registrationRequest.setUsername(username);
                    registrationRequest.setEmail(email);
                    registrationRequest.setPassword(password);

                    ((ApiClient) apiClient).api.register(registrationRequest).enqueue(new RegistrationCallback(this));
                }
            }
            break;
        }
    }
}

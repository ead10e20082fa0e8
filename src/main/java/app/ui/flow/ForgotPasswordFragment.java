/*
 * Shows the forgot-password form and sends a reset request for the typed email. The view is
 * inflated through data binding, and both click targets go to the fragment's own onClick, which
 * either switches to the login screen through the host activity or posts the request.
 * MessageDialogCallback handles the response: it shows a success dialog itself or calls back into
 * showError here.
 */
package app.ui.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.ForgotPasswordRequest;

import app.main.api.FragmentListener;
import app.main.api.ResponseCallback;
import app.databinding.ForgotPasswordBindingBase;
import app.main.storage.ApiClient;

public class ForgotPasswordFragment extends Fragment implements View.OnClickListener {
    public ForgotPasswordBindingBase binding;
    public FragmentListener navigator;
    public ResponseCallback apiClient;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        View rootView = binding.getRoot();
        binding.submitBtn.setOnClickListener(this);
        binding.loginTv.setOnClickListener(this);
        // The host activity must implement FragmentListener, or this cast throws
        // ClassCastException when the view is created.
        navigator=(FragmentListener)getActivity();
        // Held as a ResponseCallback, so the submit branch casts it back to ApiClient to reach its
        // api field.
        apiClient=new ApiClient(getActivity());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginTv:
                navigator.showFragment(new LoginFragment());
                break;
            case R.id.submitBtn:
                String email = binding.emailEdit.getText().toString();
                // Only an empty field is rejected, shown both as a field error and as a snackbar;
                // any other text, even a single space, is sent unchanged.
                if (email.length() < 1) {
                    binding.emailEdit.setError("This field is required");
                    Snackbar.make(getView(), "This field is required", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    ForgotPasswordRequest request = new ForgotPasswordRequest();
                    request.setEmail(email);
                    ((ApiClient) apiClient).api.forgotPassword(request).enqueue(new MessageDialogCallback(this));
                }
                break;
        }
    }
    /**
     * Shows a modal dialog titled Failed with the given text and an Ok button that only dismisses
     * it; used for server rejections and network failures.
     */
    public void showError(String message){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        dialogBuilder.setTitle("Failed");
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Ok", null);
        dialogBuilder.create().show();
    }
}

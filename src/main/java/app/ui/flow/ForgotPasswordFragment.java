package app.ui.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;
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
    public void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
    }

    @Override
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ForgotPasswordBindingBase) ViewDataBinding.f(inflater, R.layout.fragment_forgot_password, container, false, null);
        View rootView = binding.c;
        binding.submitBtn.setOnClickListener(this);
        binding.loginTv.setOnClickListener(this);
        navigator=(FragmentListener)i();
        apiClient=new ApiClient(i());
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
                if (email.length() < 1) {
                    binding.emailEdit.setError("This field is required");
                    Snackbar.j(F, "This field is required", Snackbar.LENGTH_LONG).k();
                    return;
                } else {
                    ForgotPasswordRequest request = new ForgotPasswordRequest();
                    request.setEmail(email);
                    ((ApiClient) apiClient).api.forgotPassword(request).M(new MessageDialogCallback(this));
                }
                break;
        }
    }
    public void showError(String message){
        e.b.c.i_2.a dialogBuilder = new e.b.c.i_2.a(i(), R.style.DialogTheme);
        AlertController.b params = dialogBuilder.a;
        params.d = "Failed";
        params.f = message;
        params.g = "Ok";
        params.h = null;
        dialogBuilder.a().show();
    }
}

/*
 * Retrofit callback for the forgot-password request that reports the outcome to the user. A true
 * success flag in the body leads to a Success dialog built here, while a false flag or a network
 * failure goes to ForgotPasswordFragment.showError.
 */
package app.ui.flow;

import androidx.appcompat.app.AlertDialog;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.ApiResponse;
import com.zenlarel.hypervpn.core.models.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDialogCallback implements Callback<ApiResponse> {
        public final ForgotPasswordFragment fragment;

    public MessageDialogCallback(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            f.c.b.c.a.E(response.body());
            f.c.b.c.a.E(response.body().getSuccess());
            // In either branch, the text shown is the first entry of the body's messages list.
            if (response.body().getSuccess()) {
                ForgotPasswordFragment forgotPasswordFragment = this.fragment;
                String message = response.body().getMessages().get(0).getMessage();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(forgotPasswordFragment.getActivity(), R.style.DialogTheme);
                dialogBuilder.setTitle("Success");
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton("Ok", null);
                dialogBuilder.create().show();
            } else {
                this.fragment.showError(response.body().getMessages().get(0).getMessage());
            }
        }

    @Override
        public void onFailure(Call call, Throwable t) {
            // The throwable's message becomes the dialog text, and the stack trace is printed.
            fragment.showError(t.getMessage());
            t.printStackTrace();
        }
    }

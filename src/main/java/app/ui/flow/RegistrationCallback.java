/*
 * Turns the registration reply into a dialog. A success message offers OK to go to login, and a
 * failure shows an error through RegistrationFragment.showRegistrationError.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.ApiResponse;
import com.zenlarel.hypervpn.core.models.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationCallback implements Callback<ApiResponse> {

    public final RegistrationFragment fragment;

    public RegistrationCallback(RegistrationFragment registrationFragment) {
        fragment = registrationFragment;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Success displays the first message; its OK button uses LoginRedirectListener to open
        // LoginFragment.
        if (response.body().getSuccess()) {
            String msg = response.body().getMessages().get(0).getMessage();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity(), R.style.DialogTheme);
            builder.setTitle("Registration Success");
            builder.setMessage(msg);
            DialogInterface.OnClickListener listener = new LoginRedirectListener(fragment);
            builder.setPositiveButton("Ok", listener);
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // With fewer than two messages, the first message's text is shown alone; an empty list
            // makes get(0) throw IndexOutOfBoundsException.
            if (response.body().getMessages().size() < 2) {
                fragment.showRegistrationError(response.body().getMessages().get(0).getMessage());
                return;
            }
            // With two or more messages, the first text and a newline are followed by every
            // message's field name, the first included, with no separator. For example, fields
            // email and username give the first text, a newline, then emailusername.
            String msg = response.body().getMessages().get(0).getMessage() + "\n";
            for (Message message : response.body().getMessages()) {
                msg = msg + message.getField();
            }
            fragment.showRegistrationError(msg);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure shows the throwable's message, which can be null.
        fragment.showRegistrationError(t.getMessage());
    }
}

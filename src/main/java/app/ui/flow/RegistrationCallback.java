package app.ui.flow;

import android.content.DialogInterface;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.ApiResponse;
import com.zenlarel.hypervpn.core.models.Message;

import n.z;

public class RegistrationCallback implements n.f_2<ApiResponse> {

    public final RegistrationFragment fragment;

    public RegistrationCallback(RegistrationFragment registrationFragment) {
        fragment = registrationFragment;
    }

    @Override
    public void a(n.d_2<ApiResponse> call, z<ApiResponse> response) {
        if (response.b.getSuccess()) {
            String msg = response.b.getMessages().get(0).getMessage();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity(), R.style.DialogTheme);
            builder.setTitle("Registration Success");
            builder.setMessage(msg);
            DialogInterface.OnClickListener listener = new LoginRedirectListener(fragment);
            builder.setPositiveButton("Ok", listener);
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            if (response.b.getMessages().size() < 2) {
                fragment.showRegistrationError(response.b.getMessages().get(0).getMessage());
                return;
            }
            String msg = response.b.getMessages().get(0).getMessage() + "\n";
            for (Message message : response.b.getMessages()) {
                msg = msg + message.getField();
            }
            fragment.showRegistrationError(msg);
        }
    }

    @Override
    public void b(n.d_2 call, Throwable t) {
        fragment.showRegistrationError(t.getMessage());
    }
}

package app.ui.flow;

import androidx.appcompat.app.AlertController;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.ApiResponse;
import com.zenlarel.hypervpn.core.models.Message;

import n.z;

public class MessageDialogCallback implements n.f_2<ApiResponse> {
        public final ForgotPasswordFragment fragment;

    public MessageDialogCallback(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void a(n.d_2<ApiResponse> call, z<ApiResponse> response) {
            f.c.b.c.a.E(response.b);
            f.c.b.c.a.E(response.b.getSuccess());
            if (response.b.getSuccess()) {
                ForgotPasswordFragment forgotPasswordFragment = this.fragment;
                String message = ((Message) response.b.getMessages().get(0)).getMessage();
                e.b.c.i_2.a dialogBuilder = new e.b.c.i_2.a(forgotPasswordFragment.i(), R.style.DialogTheme);
                AlertController.b params = dialogBuilder.a;
                params.d = "Success";
                params.f = message;
                params.g = "Ok";
                params.h = null;
                dialogBuilder.a().show();
            } else {
                this.fragment.showError(((Message) response.b.getMessages().get(0)).getMessage());
            }
        }

    @Override
        public void b(n.d_2 call, Throwable t) {
            fragment.showError(t.getMessage());
            t.printStackTrace();
        }
    }

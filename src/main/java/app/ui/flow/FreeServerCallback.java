package app.ui.flow;

import com.zenlarel.hypervpn.core.models.ServerResponse;

import n.z;

public class FreeServerCallback implements n.f_2<ServerResponse> {
    public final FreeServerFragment fragment;

    public FreeServerCallback(FreeServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(n.d_2<ServerResponse> call, z<ServerResponse> response) {
        if (response.a()) {
            this.fragment.showServers(response.b.getFree());
        }
    }

    @Override
    public void b(n.d_2<ServerResponse> call, Throwable t) {
    }
}

package app.ui.flow;

import android.util.Log;

import com.zenlarel.hypervpn.core.models.ServerResponse;

import n.z;

public class PremiumCheckCallback implements n.f_2<ServerResponse> {

    public final PaidServerFragment fragment;

    public PremiumCheckCallback(PaidServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(n.d_2<ServerResponse> call, z<ServerResponse> response) {
        Log.d("hyper_vpn_tag", "onResponse: is success " + response.a());
        if (response.a()) {
            fragment.showServers(response.b.getPremium());
        }
    }

    @Override
    public void b(n.d_2<ServerResponse> call, Throwable t) {
        Log.d("hyper_vpn_tag", "onResponse: error  " + t);
    }
}

package app.ui.flow;

import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.views.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;

import n.z;

public class ConnectionDownloadCallback implements n.f_2<Connection> {

    public final MainActivity activity;

    public ConnectionDownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(n.d_2<Connection> call, z<Connection> response) {
        if (response.a()) {
            activity.currentConnection = response.b;
            byte[] bytes = m.a.a.a.a.a(activity.currentConnection.getKey());
            String key = new String(bytes);
            activity.currentConnection.setKey(key);
            activity.selectedServer.setCountryCode(activity.currentConnection.getCountryCode());
            activity.selectedServer.setCountryName(activity.currentConnection.getCountryName());
            activity.selectedServer.setCityCode(activity.currentConnection.getCityCode());
            activity.updateServerInfo(activity.selectedServer.getCountryCode(), activity.selectedServer.getCountryName());

            if (f.c.b.c.a.s(OpenVPNService.class, activity)) {
                activity.stopVpn();
            }
            activity.handleConnectionState("CONNECTING");
            activity.startVpnConnection();
        } else {
            f.c.b.c.a.E(response.b);
        }
    }

    @Override
    public void b(n.d_2<Connection> call, Throwable t) {
        String msg = "vpnConnection: download connection failed " + t;
    }
}

/*
 * Handles the reply to a connection download for MainActivity. On success the body becomes the
 * activity's currentConnection, and its Base64 key is replaced by the decoded text. Its country
 * and city fields are then copied into the activity's selectedServer, and the server info is
 * refreshed. After that the VPN is stopped when a check on OpenVPNService passes, the state is set
 * to CONNECTING and the connection is started.
 */
package app.ui.flow;

import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.views.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectionDownloadCallback implements Callback<Connection> {

    public final MainActivity activity;

    public ConnectionDownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Connection> call, Response<Connection> response) {
        if (response.isSuccessful()) {
            activity.currentConnection = response.body();
            // The key is decoded and written back in place, so anything reading currentConnection
            // afterwards gets the plain text; new String uses the platform default charset.
            byte[] bytes = Base64.decodeBase64(activity.currentConnection.getKey());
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
            f.c.b.c.a.E(response.body());
        }
    }

    @Override
    public void onFailure(Call<Connection> call, Throwable t) {
        String msg = "vpnConnection: download connection failed " + t;
    }
}

/*
 * Connection operations that use the same request and response types as ApiService's server, key
 * and re-key endpoints. The two reports return nothing, so callers get no result from them. T
 * appears in no signature.
 */
package app.main.api;

import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.core.models.ConnectionRequest;
import com.zenlarel.hypervpn.core.models.ConnectionStatusRequest;
import com.zenlarel.hypervpn.core.models.ReConnectionRequest;
import com.zenlarel.hypervpn.core.models.ServerResponse;

import retrofit2.Call;

public interface VpnConnectionService<T> {
    Call<ServerResponse> fetchServers();
    Call<Connection> connect(ConnectionRequest connectionRequest);
    Call<Connection> reConnect(ReConnectionRequest connectionRequest);
    void reportConnected(ConnectionStatusRequest connectionStatusRequest);
    void reportDisconnected(ConnectionStatusRequest connectionStatusRequest);
    void refreshServers();
}

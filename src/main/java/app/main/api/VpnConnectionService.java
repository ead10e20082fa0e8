package app.main.api;

import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.core.models.ConnectionRequest;
import com.zenlarel.hypervpn.core.models.ConnectionStatusRequest;
import com.zenlarel.hypervpn.core.models.ReConnectionRequest;
import com.zenlarel.hypervpn.core.models.ServerResponse;

/**
 * Type parameter T appears in no method. Only fetch, connect and reConnect return a call.
 */
public interface VpnConnectionService<T> {
    n.d_2<ServerResponse> fetchServers();
    n.d_2<Connection> connect(ConnectionRequest connectionRequest);
    n.d_2<Connection> reConnect(ReConnectionRequest connectionRequest);
    void reportConnected(ConnectionStatusRequest connectionStatusRequest);
    void reportDisconnected(ConnectionStatusRequest connectionStatusRequest);
    void disconnect();
}

package app.main.api;

import com.zenlarel.hypervpn.core.models.ApiResponse;
import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.core.models.ConnectionRequest;
import com.zenlarel.hypervpn.core.models.ConnectionStatusRequest;
import com.zenlarel.hypervpn.core.models.ForgotPasswordRequest;
import com.zenlarel.hypervpn.core.models.LoginRequest;
import com.zenlarel.hypervpn.core.models.ReConnectionRequest;
import com.zenlarel.hypervpn.core.models.RegistrationRequest;
import com.zenlarel.hypervpn.core.models.ServerResponse;

import n.g0.i_2;
import n.g0.o;

public interface ApiService {
    @n.g0.f_2("/ServersList")
    n.d_2<ServerResponse> getServersList();

    @o("/KeyRequest")
    n.d_2<Connection> keyRequest(@n.g0.a ConnectionRequest connectionRequest);

    /**
     * VIP variants add an Authorization header. The plain variants send only the body.
     */
    @o("/VIPKeyRequest")
    n.d_2<Connection> vipKeyRequest(
            @n.g0.a ConnectionRequest connectionRequest,
            @i_2("Authorization") String authorization
    );

    /**
     * Reconnection sends a ReConnectionRequest, not the ConnectionRequest used for a first key.
     */
    @o("/ReKeyRequest")
    n.d_2<Connection> reKeyConnection(@n.g0.a ReConnectionRequest connectionRequest);

    @o("/ReVIPKeyRequest")
    n.d_2<Connection> reVipKeyRequest(
            @n.g0.a ReConnectionRequest connectionRequest,
            @i_2("Authorization") String authorization
    );

    /**
     * Connection status reports expect no response body.
     */
    @o("/UserConnected")
    n.d_2<Void> userConnected(@n.g0.a ConnectionStatusRequest connectionStatusRequest);

    @o("/UserDisconnected")
    n.d_2<Void> userDisconnected(@n.g0.a ConnectionStatusRequest connectionStatusRequest);

    @o("/Auth/Register")
    n.d_2<ApiResponse> register(@n.g0.a RegistrationRequest registrationRequest);

    /**
     * Typed Object, so callers must interpret the login response themselves.
     */
    @o("/Auth/login")
    n.d_2<Object> login(@n.g0.a LoginRequest loginRequest);

    @o("/Auth/ForgotPassword")
    n.d_2<ApiResponse> forgotPassword(@n.g0.a ForgotPasswordRequest forgotPasswordRequest);
}

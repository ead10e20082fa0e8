/*
 * Retrofit endpoint declarations for the backend: server list, free and VIP key requests and
 * re-requests, connect and disconnect reports, and account registration, login and password reset.
 * Each method returns an unexecuted Call, so the caller chooses execute or enqueue.
 */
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

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface ApiService {
    /**
     * A leading slash resolves each path from the host root and drops any path segment of the base
     * URL.
     */
    @GET("/ServersList")
    Call<ServerResponse> getServersList();

    @POST("/KeyRequest")
    Call<Connection> keyRequest(@Body ConnectionRequest connectionRequest);

    /**
     * The VIP variants differ from the plain ones only by the Authorization header value that the
     * caller passes.
     */
    @POST("/VIPKeyRequest")
    Call<Connection> vipKeyRequest(
            @Body ConnectionRequest connectionRequest,
            @Header("Authorization") String authorization
    );

    @POST("/ReKeyRequest")
    Call<Connection> reKeyConnection(@Body ReConnectionRequest connectionRequest);

    @POST("/ReVIPKeyRequest")
    Call<Connection> reVipKeyRequest(
            @Body ReConnectionRequest connectionRequest,
            @Header("Authorization") String authorization
    );

    /**
     * A Void response discards any body, so success is judged by the HTTP status alone.
     */
    @POST("/UserConnected")
    Call<Void> userConnected(@Body ConnectionStatusRequest connectionStatusRequest);

    @POST("/UserDisconnected")
    Call<Void> userDisconnected(@Body ConnectionStatusRequest connectionStatusRequest);

    @POST("/Auth/Register")
    Call<ApiResponse> register(@Body RegistrationRequest registrationRequest);

    /**
     * Typed as Object, so callers get an untyped body and must check its shape themselves.
     */
    @POST("/Auth/login")
    Call<Object> login(@Body LoginRequest loginRequest);

    @POST("/Auth/ForgotPassword")
    Call<ApiResponse> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);
}

/*
 * Implements VpnConnectionService on top of an ApiService client set up like ApiClient's and a
 * VpnPreferences store. Connect and reconnect choose a bearer-authenticated endpoint when the
 * stored VIP flag is set and an anonymous one otherwise, then return the Call for the caller to
 * run. Status reports and the server refresh are fire-and-forget: each starts a thread that
 * enqueues the request, only logs or stores the outcome, and returns nothing to the caller. A
 * successful refresh writes the premium and free lists into preferences for later reads.
 */
package app.main.storage;

import android.content.Context;
import android.util.Log;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.Connection;
import com.zenlarel.hypervpn.core.models.ConnectionRequest;
import com.zenlarel.hypervpn.core.models.ConnectionStatusRequest;
import com.zenlarel.hypervpn.core.models.ReConnectionRequest;
import com.zenlarel.hypervpn.core.models.ServerResponse;

import app.main.api.ApiService;
import app.main.api.UserSession;
import app.main.api.VpnConnectionService;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class VpnRepository extends ContextHolder implements VpnConnectionService{
    public final ApiService api;
    /**
     * Set to a VpnPreferences in the constructor; connect and reconnect read its VIP flag and
     * saved user, and refreshServers writes server lists into it.
     */
    public UserSession preferenceStore;

    public VpnRepository(Context context) {
        super(context);
        preferenceStore=new VpnPreferences(context);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        httpClient.callTimeout(100, TimeUnit.SECONDS);
        httpClient.writeTimeout(100, TimeUnit.SECONDS);
        httpClient.connectTimeout(100, TimeUnit.SECONDS);
        httpClient.readTimeout(100, TimeUnit.SECONDS);
        // Base URL and converter order match ApiClient: scalar types first, Gson for everything
        // else.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getResources().getString(R.string.base_url));
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.client(httpClient.build());
        api = builder.build().create(ApiService.class);

    }

    /**
     * Returns the Call without running it; nothing is sent until the caller enqueues or executes
     * it.
     */
    @Override
    public Call<ServerResponse> fetchServers() {
        return api.getServersList();
    }

    @Override
    public Call<Connection> reConnect(ReConnectionRequest request) {
        // The VIP path needs a saved user, because the access token for the Bearer header is read
        // from getUser(); the free path sends the request without auth.
        if(preferenceStore.isVip()){
            return api.reVipKeyRequest(request, "Bearer "+preferenceStore.getUser().getAccessToken());
        }
        else{
            return api.reKeyConnection(request);
        }
    }

    @Override
    public void reportDisconnected(final ConnectionStatusRequest status) {
        // enqueue is already asynchronous, so the thread only moves the enqueue off the caller;
        // the result is logged under hyper_vpn_tag and never reported back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                api.userDisconnected(status).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Log.d("hyper_vpn_tag", "sendDisconnectStatus: isSuccess: " + response.isSuccessful());

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable error) {
                        Log.d("hyper_vpn_tag", "sendDisconnectStatus: failed error: " + error);

                    }
                });
            }
        }).start();
    }

    @Override
    public Call<Connection> connect(ConnectionRequest request) {
        // Mirrors reConnect: the VIP flag selects the authenticated key endpoint with the saved
        // user's token, and otherwise the plain key request is used.
        if(preferenceStore.isVip()){
            return api.vipKeyRequest(request, "Bearer "+preferenceStore.getUser().getAccessToken());
        }
        else{
            return api.keyRequest(request);
        }
    }

    @Override
    public void reportConnected(final ConnectionStatusRequest status) {
        // Same fire-and-forget pattern as reportDisconnected; its log lines say sendFeedback but
        // report the outcome of the connected call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                api.userConnected(status).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Log.d("hyper_vpn_tag", "sendFeedback: isSuccess: " + response.isSuccessful());

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable error) {
                        Log.d("hyper_vpn_tag", "sendFeedback: failed error: " + error);

                    }
                });
            }
        }).start();
    }

    @Override
    public void refreshServers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchServers().enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        // Only a successful response is stored: premium servers go under the
                        // favorites key and free servers under the servers key. A failure leaves
                        // the saved lists unchanged.
                        if(response.isSuccessful()){
                            preferenceStore.setFavoriteServers(response.body().getPremium());
                            preferenceStore.setServers(response.body().getFree());
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable error) {
                        error.toString();
                    }
                });
            }
        }).start();
    }
}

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

import f.c.e.i_2;

import java.util.concurrent.TimeUnit;

import k.m0.e_2;
import k.z;

import n.a0;
import n.f0.b.k_2;
import n.f_2;

public class VpnRepository extends ContextHolder implements VpnConnectionService{
    public final ApiService api;
    public UserSession preferenceStore;

    public VpnRepository(Context context) {
        super(context);
        preferenceStore=new VpnPreferences(context);
        k.n0.a logging = new k.n0.a();
        logging.a_4= k.n0.a.a_2.BASIC;
        z.b httpClient = new z.b();
        httpClient.e.add(logging);
        httpClient.x = e_2.c("timeout", 100,TimeUnit.SECONDS);
        httpClient.a(100, TimeUnit.SECONDS);
        httpClient.y = e_2.c("timeout", 100,TimeUnit.SECONDS);
        httpClient.z_2 = e_2.c("timeout", 100,TimeUnit.SECONDS);
        a0.b builder = new a0.b();
        builder.a(context.getResources().getString(R.string.base_url));
        builder.d.add(new k_2());
        builder.d.add(new n.f0.a.a(new i_2()));
        builder.b = new z(httpClient);
        api = builder.b().b(ApiService.class);

    }

    @Override
    public n.d_2<ServerResponse> fetchServers() {
        return api.getServersList();
    }

    @Override
    public n.d_2<Connection> reConnect(ReConnectionRequest request) {
        if(preferenceStore.isVip()){
            return api.reVipKeyRequest(request, "Bearer "+preferenceStore.getUser().getAccessToken());
        }
        else{
            return api.reKeyConnection(request);
        }
    }

    @Override
    public void reportConnected(final ConnectionStatusRequest status) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                api.userDisconnected(status).M(new f_2<Void>() {
                    @Override
                    public void a(n.d_2<Void> call, n.z<Void> response) {
                        Log.d("hyper_vpn_tag", "sendDisconnectStatus: isSuccess: " + response.a());

                    }

                    @Override
                    public void b(n.d_2<Void> call, Throwable error) {
                        Log.d("hyper_vpn_tag", "sendDisconnectStatus: failed error: " + error);

                    }
                });
            }
        }).start();
    }

    @Override
    public n.d_2<Connection> connect(ConnectionRequest request) {
        if(preferenceStore.isVip()){
            return api.vipKeyRequest(request, "Bearer "+preferenceStore.getUser().getAccessToken());
        }
        else{
            return api.keyRequest(request);
        }
    }

    @Override
    public void reportDisconnected(final ConnectionStatusRequest status) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                api.userConnected(status).M(new f_2<Void>() {
                    @Override
                    public void a(n.d_2<Void> call, n.z<Void> response) {
                        Log.d("hyper_vpn_tag", "sendFeedback: isSuccess: " + response.a());

                    }

                    @Override
                    public void b(n.d_2<Void> call, Throwable error) {
                        Log.d("hyper_vpn_tag", "sendFeedback: failed error: " + error);

                    }
                });
            }
        }).start();
    }

    @Override
    public void disconnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchServers().M(new f_2<ServerResponse>() {
                    @Override
                    public void a(n.d_2<ServerResponse> call, n.z<ServerResponse> response) {
                        if(response.a()){
                            preferenceStore.setFavoriteServers(response.b.getPremium());
                            preferenceStore.setServers(response.b.getFree());
                        }
                    }

                    @Override
                    public void b(n.d_2<ServerResponse> call, Throwable error) {
                        error.toString();
                    }
                });
            }
        }).start();
    }
}

package app.main.storage;

import android.content.Context;

import com.zenlarel.hypervpn.R;

import app.main.api.ApiService;
import app.main.api.ResponseCallback;

import f.c.e.i_2;

import java.util.concurrent.TimeUnit;

import k.m0.e_2;
import k.z;

import n.a0;
import n.f0.b.k_2;

public class ApiClient extends ContextHolder implements ResponseCallback {

    public final ApiService api;

    public ApiClient(Context context) {
        super(context);
        VpnPreferences vpnPreferences = new VpnPreferences(context);
        k.n0.a logging = new k.n0.a();
        logging.a_4 = k.n0.a.a_2.BASIC;
        z.b httpClient = new z.b();
        httpClient.e.add(logging);
        httpClient.x = e_2.c("timeout", 100, TimeUnit.SECONDS);
        httpClient.a(100, TimeUnit.SECONDS);
        httpClient.y = e_2.c("timeout", 100, TimeUnit.SECONDS);

        httpClient.z_2 = e_2.c("timeout", 100, TimeUnit.SECONDS);


        a0.b builder = new a0.b();
        builder.a(context.getResources().getString(R.string.base_url));
        builder.d.add(new k_2());
        builder.d.add(new n.f0.a.a(new i_2()));
        builder.b = new z(httpClient);
        api = builder.b().b(ApiService.class);

    }

}

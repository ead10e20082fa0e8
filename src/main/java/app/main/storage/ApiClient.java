/*
 * Builds a Retrofit client for the ApiService endpoints, rooted at the base_url string resource,
 * and exposes it through the public api field. Its OkHttp client logs each request at BASIC level
 * and allows 100 seconds for connecting, reading, writing and the whole call. Code that holds this
 * object as a ResponseCallback casts it back to ApiClient to reach api.
 */
package app.main.storage;

import android.content.Context;

import com.zenlarel.hypervpn.R;

import app.main.api.ApiService;
import app.main.api.ResponseCallback;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient extends ContextHolder implements ResponseCallback {

    public final ApiService api;

    public ApiClient(Context context) {
        super(context);
        VpnPreferences vpnPreferences = new VpnPreferences(context);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        // callTimeout caps the whole call at 100 seconds, so a call can end even when each single
        // phase stays under its own 100-second limit.
        httpClient.callTimeout(100, TimeUnit.SECONDS);
        httpClient.writeTimeout(100, TimeUnit.SECONDS);
        httpClient.connectTimeout(100, TimeUnit.SECONDS);

        httpClient.readTimeout(100, TimeUnit.SECONDS);


        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getResources().getString(R.string.base_url));
        // Retrofit asks converter factories in the order they were added, so the scalars factory
        // handles String and primitive bodies first and Gson takes every other type.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.client(httpClient.build());
        api = builder.build().create(ApiService.class);

    }

}

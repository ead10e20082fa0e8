/*
 * Retrofit callback that passes the free server list from a successful ServerResponse to
 * FreeServerFragment.showServers, which displays and saves it.
 */
package app.ui.flow;

import com.zenlarel.hypervpn.core.models.ServerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeServerCallback implements Callback<ServerResponse> {
    public final FreeServerFragment fragment;

    public FreeServerCallback(FreeServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        // Unsuccessful responses and network failures are ignored, so the list stays empty and no
        // message is shown.
        if (response.isSuccessful()) {
            this.fragment.showServers(response.body().getFree());
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
    }
}

/*
 * Receives the server-list reply for PaidServerFragment, logs whether it succeeded under
 * hyper_vpn_tag, and passes only the premium list to showServers.
 */
package app.ui.flow;

import android.util.Log;

import com.zenlarel.hypervpn.core.models.ServerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PremiumCheckCallback implements Callback<ServerResponse> {

    public final PaidServerFragment fragment;

    public PremiumCheckCallback(PaidServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        Log.d("hyper_vpn_tag", "onResponse: is success " + response.isSuccessful());
        // isAdded guards against a fragment detached before the reply arrived, since showServers
        // calls requireActivity, which throws when not attached.
        if (response.isSuccessful() && fragment.isAdded()) {
            fragment.showServers(response.body().getPremium());
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        Log.d("hyper_vpn_tag", "onResponse: error  " + t);
    }
}

/*
 * Shows the premium server list in a vertical RecyclerView. On view creation it first uses the
 * servers stored in VpnPreferences. Only when none are stored, and a check on the activity passes,
 * does it fetch servers; PremiumCheckCallback then delivers the premium list back to showServers,
 * which stores it and binds a new ServerListAdapter.
 */
package app.ui.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.Server;

import java.util.ArrayList;

import app.main.api.UserSession;
import app.main.api.VpnConnectionService;
import app.main.servers.ServerListAdapter;
import app.main.storage.VpnPreferences;
import app.main.storage.VpnRepository;

public class PaidServerFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ServerListAdapter adapter;
    public UserSession sessionStore;
    public VpnConnectionService serverApi;
    public int layoutMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_paid_server, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // rootView is the view returned from onCreateView, so it equals the view parameter here.
        recyclerView = rootView.findViewById(R.id.serverListRv);
        recyclerView.setHasFixedSize(true);

        serverApi = new VpnRepository(requireActivity());
        sessionStore = new VpnPreferences(requireActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        layoutMode = 1;
        ArrayList<Server> allServers = sessionStore.getFavoriteServers();
        // A stored but empty list still counts: it is shown as empty and no request is made.
        if (allServers != null) {
            showServers(allServers);
        } else {
            // When this check fails, the toast is shown and the method returns without a request.
            if (!f.c.b.c.a.q(requireActivity())) {
                Toast.makeText(requireActivity(), "Internet connection require", Toast.LENGTH_SHORT).show();
                return;
            }
            serverApi.fetchServers().enqueue(new PremiumCheckCallback(this));
        }
    }

    public void showServers(ArrayList<Server> serverList) {
        // The list is saved through setFavoriteServers before the adapter is built with layoutMode
        // 1 and the flag true.
        sessionStore.setFavoriteServers(serverList);
        adapter = new ServerListAdapter(serverList, requireActivity(), layoutMode, true);
        recyclerView.setAdapter(adapter);
    }
}

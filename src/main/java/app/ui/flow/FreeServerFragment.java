/*
 * Lists free VPN servers in a single-column RecyclerView. It uses the list saved in preferences
 * when there is one, and otherwise fetches from the server through VpnRepository, with
 * FreeServerCallback passing the result back to showServers. showServers also saves the list it
 * shows, so a fetched list is reused on the next visit.
 */
package app.ui.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

public class FreeServerFragment extends Fragment {
    public View rootView;
    public RecyclerView serverRecyclerView;
    public ServerListAdapter adapter;
    public UserSession preferences;
    public VpnConnectionService repository;
    public int columns;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free_server, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on the rootView field set in onCreateView, which the fragment lifecycle runs
        // before this method.
        serverRecyclerView = (RecyclerView) rootView.findViewById(R.id.serverListRv);
        serverRecyclerView.setHasFixedSize(true);
        repository = new VpnRepository(getActivity());
        preferences = new VpnPreferences(getActivity());
        serverRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        columns=1;
        // A saved list is shown without any network call; otherwise the fetch runs only when
        // f.c.b.c.a.q returns true for the activity, and a toast appears when it returns false.
        ArrayList<Server> servers = preferences.getServers();
        if (servers != null) {
            showServers(servers);
        } else if (f.c.b.c.a.q(getActivity())) {
            repository.fetchServers().enqueue(new FreeServerCallback(this));
        } else {
            Toast.makeText(getActivity(), "Internet connection require", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the list back to preferences even when it was just read from there, then replaces the
     * adapter so the view shows exactly this list.
     */
    public void showServers(ArrayList<Server> servers) {
        preferences.setServers(servers);
        adapter = new ServerListAdapter(servers, getActivity(), columns, false);
        serverRecyclerView.setAdapter(adapter);
    }

}

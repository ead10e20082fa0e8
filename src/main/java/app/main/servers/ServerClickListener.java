/*
 * Forwards a row click to the adapter's listener, with the row's server and the adapter's VIP tag
 * setting.
 */
package app.main.servers;

import android.view.View;

public class ServerClickListener implements View.OnClickListener {

    public final ServerListAdapter adapter;
    public final int position;

    public ServerClickListener(ServerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The server is read at click time, using the position fixed when the row was bound.
        adapter.listener.onServerSelected(adapter.servers.get(position),
                adapter.showVipTags);
    }

}

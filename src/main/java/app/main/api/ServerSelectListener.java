/*
 * Receives the server a user picked and whether VIP tags were shown.
 */
package app.main.api;

import com.zenlarel.hypervpn.core.models.Server;

public interface ServerSelectListener {
    void onServerSelected(Server server, boolean showVip);
}

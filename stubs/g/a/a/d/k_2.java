// Stand-in for the VPN library's holder of the running tunnel: no tunnel device here. j is the
// management link and i the tunnel process; both stop the OpenVPNService stand-in and neither
// throws when nothing runs.
package g.a.a.d;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;

public class k_2 {
    // The context the tunnel was started from (set by f.c.b.c.a.D).
    public static Context context;
    // The running service instance, while the host runs it.
    public static OpenVPNService service;
    public static final Management j = new Management();
    public static final TunnelProcess i = new TunnelProcess();

    // Stand-in for the management link.
    public static class Management {
        // Stops the service and reports DISCONNECTED.
        public void O() {
            if (context == null) {
                OpenVPNService.H = "DISCONNECTED";
                return;
            }
            context.stopService(new Intent(context, OpenVPNService.class));
            OpenVPNService.report(context, "DISCONNECTED");
        }
    }

    // Stand-in for the tunnel process.
    public static class TunnelProcess {
        // Ends the tunnel: the running instance drops its config and stops itself.
        public void destroy() {
            OpenVPNService running = service;
            service = null;
            if (running != null) {
                running.config = null;
                running.stopSelf();
            }
        }
    }
}

// Stand-in for a shrunk helper class: the small utilities the app calls (network and service
// checks, JSON, state labels, starting the VPN stand-in) and the Play Store component cache.
package f.c.b.c;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import com.google.gson.Gson;

import de.blinkt.openvpn.core.OpenVPNService;

import g.a.a.d.k_2;

public class a {
    // The shared Play Store component, created once.
    public static f.c.b.d.a.a.d_2 a_4;

    // Null check: returns o, throws naming cls when o is null.
    public static Object O(Object o, Class<?> cls) {
        if (o == null) {
            throw new NullPointerException(cls.getCanonicalName() + " must be set");
        }
        return o;
    }

    // A task already failed with e.
    public static f.c.b.d.a.i.p I(Exception e) {
        f.c.b.d.a.i.p t = new f.c.b.d.a.i.p();
        t.g(e);
        return t;
    }

    // True when a network is available.
    public static boolean q(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // True when a service of class cls is running.
    public static boolean s(Class<?> cls, Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // The JSON of o.
    public static String E(Object o) {
        return new Gson().toJson(o);
    }

    // A readable label for a VPN state; other states come back unchanged.
    public static String k(String state) {
        switch (state) {
            case "CONNECTING":
                return "Connecting...";
            case "WAIT":
                return "Waiting for server...";
            case "AUTH":
                return "Authenticating...";
            case "RECONNECTING":
                return "Reconnecting...";
            case "NONETWORK":
                return "No network";
            default:
                return state;
        }
    }

    // Starts the VPN stand-in with the config, country and credentials.
    public static void D(Context ctx, String config, String country, String user, String pw) throws RemoteException {
        Intent intent = new Intent(ctx, OpenVPNService.class);
        intent.putExtra("config", config);
        intent.putExtra("country", country);
        intent.putExtra("user", user);
        intent.putExtra("password", pw);
        Context app = ctx.getApplicationContext();
        k_2.context = app == null ? ctx : app;
        ctx.startService(intent);
    }
}

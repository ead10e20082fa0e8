// Stand-in for the ad SDK's initialiser (MobileAds.initialize): no ad network here, so it only
// marks itself initialised and reports that to the listener.
package com.google.android.gms.internal.ads;

import android.content.Context;

import f.c.b.b.a.e0.b;
import f.c.b.b.a.e0.c;

public class zzbdy {
    private static final zzbdy INSTANCE = new zzbdy();
    public boolean initialized;

    public static zzbdy zza() {
        return INSTANCE;
    }

    public void zzb(Context context, String appId, c listener) {
        initialized = true;
        listener.a(new b(true));
    }
}

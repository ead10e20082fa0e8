// Stand-in for the ad SDK's adaptive banner size helper: an ad size of the given width and height (dp).
package com.google.android.gms.internal.ads;

import android.content.Context;

import f.c.b.b.a.h_2;

public class zzccg {
    public static h_2 zzh(Context context, int width, int height, int orientation) {
        return new h_2(width, height);
    }
}

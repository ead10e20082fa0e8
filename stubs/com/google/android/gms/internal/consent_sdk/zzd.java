// Stand-in for the consent SDK's entry point (UserMessagingPlatform): the shared consent
// information and a form loader; no consent server here.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import f.c.b.e.b;
import f.c.b.e.c;
import f.c.b.e.f_2;
import f.c.b.e.g_2;

public class zzd {
    private static final zzd INSTANCE = new zzd();
    private final c info = new c();

    public static zzd zza(Context context) {
        return INSTANCE;
    }

    public c zzb() {
        return info;
    }

    public FormLoader zzc() {
        return new FormLoader();
    }

    public class FormLoader {
        // The form is always at hand: it loads at once.
        public void zza(g_2 onLoaded, f_2 onFailure) {
            onLoaded.onConsentFormLoadSuccess(new b(info));
        }
    }
}

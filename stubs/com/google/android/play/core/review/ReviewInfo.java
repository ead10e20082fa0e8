// Stand-in for the Play Core ReviewInfo: g() true when no flow needs showing, f() the flow's intent.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract boolean g();

    public abstract PendingIntent f();
}

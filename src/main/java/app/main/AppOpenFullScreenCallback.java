/*
 * Updates a shared AppOpenManager from superclass hooks: c() marks an ad as showing, a() reverses
 * that and fetches a replacement, and b() ignores its error argument.
 */
package app.main;

import f.c.b.b.a.m_2;

public class AppOpenFullScreenCallback extends m_2 {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        // Must be nulled before loadAd runs, because loadAd returns early while appOpenAd is still
        // set.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b(f.c.b.b.a.a adError) {
    }

    @Override
    public void c() {
        manager.isShowingAd = true;
    }
}

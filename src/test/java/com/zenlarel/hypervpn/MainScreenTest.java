/*
 * Robolectric tests that drive MainActivity and SplashScreen by clicks and read back the intents
 * each one starts from its shadow. The drawer test alternates clicks with settle, which advances
 * the main looper and redraws the window so the drawer's slide can finish before its state is
 * checked. Each link click is then read with getNextStartedActivity, so the assertions rely on one
 * started intent per click, taken in the order clicked. The consent tests start SplashScreen and
 * check that it hands over to MainActivity, either after the consent step runs with a status set
 * for the test or when the form fails to load.
 */
package com.zenlarel.hypervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.zenlarel.hypervpn.views.Authentication;
import com.zenlarel.hypervpn.views.MainActivity;
import com.zenlarel.hypervpn.views.SplashScreen;

import app.main.ConsentFormLoadFailureListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's drawer and its links, and the start when consent is required. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Test
    public void drawerOpensLinksShareAndAuthentication() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navBarRightBtn).performClick();
        settle(main);
        // The drawer sits at the END edge, so that is the side checked open here and closed after
        // the close button.
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.END));
        main.findViewById(R.id.closeNavImgBtn).performClick();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.END));

        assertViewIntent(main, R.id.privacyTv, R.string.privacy_link);
        assertViewIntent(main, R.id.termsTv, R.string.terms_link);
        assertViewIntent(main, R.id.feedbackTv, R.string.app_play_store_link);

        main.findViewById(R.id.shareTv).performClick();
        // Share wraps its send intent in a chooser, so the subject and text are read from the
        // inner intent under EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.loginTv).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        // Login and registration both start Authentication and differ only in the intent_type_auth
        // extra.
        assertEquals(Authentication.class.getName(), login.getComponent().getClassName());
        assertEquals("auth_login", login.getStringExtra("intent_type_auth"));
        main.findViewById(R.id.registrationTv).performClick();
        assertEquals("auth_registration", shadowOf(main).getNextStartedActivity().getStringExtra("intent_type_auth"));
    }

    /** The drawer slides as it is drawn: draw frames until it settles. */
    private static void settle(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, which setup() has already given it;
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Fifty frames of 20 ms each give the slide one second of clock time, with a draw after
        // every step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    /**
     * Clicks a view and checks that it opened its link string as an ACTION_VIEW intent.
     */
    private static void assertViewIntent(MainActivity main, int viewId, int linkId) {
        main.findViewById(viewId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.getString(linkId), intent.getDataString());
    }

    @Test
    public void requiredConsentShowsTheFormBeforeTheMainScreen() {
        // The status is set before SplashScreen is built, so the splash sees it when it checks
        // consent.
        f.c.b.e.c.setConsentStatusForTest(2);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds of main-looper time let the splash's queued work run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The status read back must have moved from the 2 set above to 3 once the consent step
        // ran.
        assertEquals(3, zzd.zza(app).zzb().getConsentStatus());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentFormThatFailsToLoadStillOpensTheMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The listener is called directly with a null error, so the failure path runs without any
        // form being loaded.
        new ConsentFormLoadFailureListener(splash.appStarter).onConsentFormLoadFailure(null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that the splash closed itself after starting MainActivity.
        assertTrue(splash.isFinishing());
    }
}

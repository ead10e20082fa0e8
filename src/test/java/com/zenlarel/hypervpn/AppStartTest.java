/*
 * Starts the app from SplashScreen against the backend, follows the delayed hand-off to
 * MainActivity on the paused main looper's clock, then inspects the main screen. Fixed qualifiers
 * give the window a known size, and native graphics mode makes draw produce real pixels for the
 * saved PNG.
 */
package com.zenlarel.hypervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlarel.hypervpn.views.MainActivity;
import com.zenlarel.hypervpn.views.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.main.storage.VpnPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as a user sees it (also the README's start command): SplashScreen, the 2 s hand-off
 * through consent, then the main screen, whose visible texts are printed and drawn to
 * target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStartTest extends AppTest {

    @Test
    public void splashOpensMainScreenAfterTwoSeconds() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The cached lists are cleared, then refreshed from the backend.
        waitFor(() -> new VpnPreferences(app).getServers() != null);
        // Together with the 100 ms below, this brackets the 2000 ms delay: nothing has started at
        // 1900 ms, and the MainActivity intent is there by 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Reuses the splash's intent, so MainActivity starts with whatever extras the splash
        // passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Fast server", main.binding.appBarMain.countryNameText.getText().toString());
        // The flag arrives later than setup, so the test polls for a drawable rather than
        // asserting at once.
        waitFor(() -> main.binding.appBarMain.flagImage.getDrawable() != null);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());

        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main screen texts:" + texts);
        // The decor view's laid-out size, which the w360dp-h720dp qualifier fixes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // neither listed nor walked.
        if (!view.isShown()) {
            return;
        }
        // Only text views with non-empty text are listed, each on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

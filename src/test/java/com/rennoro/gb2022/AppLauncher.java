/*
 * A Robolectric test that launches the app from its launcher activity and follows each activity
 * the current one starts. It stops at the first screen that starts nothing within its waiting
 * window. It then walks the visible view tree printing non-empty texts and draws the decor view
 * into a PNG. The ConfigServer is stopped in finally, whatever fails.
 */
package com.rennoro.gb2022;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import configserver.ConfigServer;

/**
 * The README's start command (not part of the test run): starts the config server stand-in,
 * launches the launcher activity under Robolectric, follows the screens the start-up opens,
 * then prints the screen that shows with its visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher
{
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception
    {
        // Started before any activity, so it is already listening when the launched screens run.
        ConfigServer server = ConfigServer.start(ConfigServer.DEFAULT_PORT, Paths.get("stubs/configserver/config.json"));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolved once and used whenever an intent names no component, which is the case for
            // the first, category-only intent.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            Activity screen = null;
            // Each pass builds the activity the previous one started; the loop ends when a screen
            // starts nothing.
            while (intent != null) {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent() != null
                        ? intent.getComponent().getClassName() : launcher.activityInfo.name);
                screen = Robolectric.buildActivity(type, intent).setup().get();
                intent = null;
                // Up to 100 rounds of 100 ms main-looper time plus a 20 ms real sleep: about 10 s
                // of simulated time per screen. The sleep gives other threads real time to post
                // work back to the looper.
                for (int i = 0; i < 100 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    // Only the first intent each screen starts is followed; any others it starts
                    // are left unread.
                    intent = shadowOf(screen).getNextStartedActivity();
                }
            }
            System.out.println("Screen: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw
            // IllegalArgumentException. NATIVE graphics mode makes the drawing produce real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if target does not exist, the stream
            // fails to open.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view)
    {
        // isShown also checks ancestors, so a hidden view skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

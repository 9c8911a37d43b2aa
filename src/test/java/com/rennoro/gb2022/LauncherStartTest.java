package com.rennoro.gb2022;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import com.rennoro.gb2022.ui.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import configserver.ConfigServer;

/** Issue 2: the app starts from its launcher entry and reaches the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest
{
    @Test
    @SuppressWarnings("unchecked")
    public void appStartsFromItsLauncherAndReachesTheNextScreen() throws Exception
    {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        ApplicationClassHero.prefs.edit().clear().commit();
        ConfigServer server = ConfigServer.start(ConfigServer.DEFAULT_PORT, Paths.get("stubs/configserver/config.json"));
        try {
            Activity started = Robolectric.buildActivity(screen, main).setup().get();
            Intent next = ShellFlowTest.awaitNextScreen(started);
            assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}

/*
 * Walks the app shell end to end under Robolectric: the launcher screen fetching config from a
 * local ConfigServer, the three intro screens, start, home with its tool entries and storage
 * permission, settings, the more-apps list and the AdManager ad gate. State shared across tests
 * lives in ApplicationClassHero.prefs and in static fields of AdManager and the intro activities.
 * That is why setUp clears the preferences and resetStatics runs both before and after each test.
 * Most tests store "app_details" JSON with ads off, open a screen with open, press views with tap
 * and check the next started screen with next. Steps that wait on the network are polled by
 * awaitNextScreen rather than idled once.
 */
package com.rennoro.gb2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.Act.DecorativeTextActivity;
import com.rennoro.gb2022.Act.EmotIconActivity;
import com.rennoro.gb2022.Act.QuotesCategoryActivity;
import com.rennoro.gb2022.Act.SettingScreenActivity;
import com.rennoro.gb2022.Act.Text_Repeater_Activity;
import com.rennoro.gb2022.ui.IntroActivity;
import com.rennoro.gb2022.ui.activities.FinalIntroActivity;
import com.rennoro.gb2022.ui.activities.MadeByIntroActivity;
import com.rennoro.gb2022.ui.activities.USRDirectChat;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;
import com.rennoro.gb2022.ui.activities.USRMoreAppsActivity;
import com.rennoro.gb2022.ui.activities.USRStartActivity;
import com.rennoro.gb2022.ui.activities.USRWelcomeActivity;
import com.rennoro.gb2022.ui.activities.moretools.USREmptyMessageActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRShakeToOpenWA;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.listeners.AdManager;
import configserver.ConfigServer;

/** Start-up, intro, home, settings, more apps and the ad gate, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class ShellFlowTest
{
    /**
     * Details with ads disabled and a privacy URL. With these stored, the ad gate calls back at
     * once, so navigation happens within a single tap.
     */
    static final String ADS_OFF = "{\"adsEnabled\":\"0\",\"privacyPolicyUrl\":\"https://example.com/privacy\"}";

    /**
     * The app's own preferences object, taken from a static on the application class. Clearing it
     * also clears what the app sees.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp()
    {
        prefs = ApplicationClassHero.prefs;
        prefs.edit().clear().commit();
        // Also runs as @After. Calling it here means a test starts clean even when state was left
        // behind before the first @After ran in this sandbox.
        resetStatics();
    }

    /** The ad gate and the intro keep static state, which outlives a test in the same sandbox. */
    @After
    public void resetStatics()
    {
        // The singleton, its session counter and the pending ad are dropped. Otherwise
        // sessionCount would carry an interval count from one test into the next, which matters
        // for the every-third-call test.
        AdManager.instance = null;
        AdManager.sessionCount = 0;
        AdManager.interstitialAd = null;
        AdManager.adShowing = false;
        AdManager.loadingAd = false;
        IntroActivity.instance = null;
        MadeByIntroActivity.instance = null;
    }

    /**
     * idleFor advances the shadow clock and runs every task due within that span. idle(0) runs
     * only what is due now.
     */
    static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view; the ad gate's 700 ms and the settings' 1200 ms throttles (wall clock) are let pass. */
    static void tap(Activity activity, int id)
    {
        // Zeroing lastShowTime makes the last ad look long past. The settings screen keeps its own
        // lastClickTime, which is zeroed in the same way.
        AdManager.getInstance().lastShowTime = 0;
        if (activity instanceof SettingScreenActivity) {
            ((SettingScreenActivity) activity).lastClickTime = 0;
        }
        activity.findViewById(id).performClick();
        // Running the looper lets the ad gate's callback and any posted navigation finish before
        // the caller reads started activities.
        idle(0);
    }

    /** showAd, let through the 700 ms throttle. */
    static void showAd(Activity activity, ApplicationClassHero.StringCallback callback)
    {
        AdManager.getInstance().lastShowTime = 0;
        // Used directly by the ad gate tests. Each call counts as a separate session request.
        AdManager.getInstance().showAd(activity, callback);
    }

    static Intent next(Activity from, Class<?> screen)
    {
        // Pops the oldest started activity and checks its class. If nothing was started, the
        // intent is null and the test fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent)
    {
        // setup() runs create, start, postCreate, resume and visible. The intent supplies extras
        // such as isHomeClick, and null means no extras at all.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the launcher, answered by the network, opens its next screen. */
    static Intent awaitNextScreen(Activity launcher) throws InterruptedException
    {
        // Up to 500 rounds of 20 ms, about 10 s of real time. The config answer arrives on real
        // time rather than shadow time, so each round drains the looper, checks for a started
        // screen and then sleeps.
        for (int i = 0; i < 500; i++) {
            idle(0);
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        // fail throws, so the null return is only there to satisfy Java's rule that every path
        // returns.
        fail("the launcher did not go on");
        return null;
    }

    private void storeDetails(String json)
    {
        // Writes config JSON under the key the app reads its details from. The tests use it to
        // choose whether ads are on and which privacy URL applies.
        prefs.edit().putString("app_details", json).commit();
    }

    @Test
    public void firstRunFromTheLauncherWithServerGoesThroughTheIntroToStartAndHome() throws Exception
    {
        // Serves the stubs config file on the port the app calls. Stopping the server in finally
        // frees the port for later tests even when an assertion fails.
        ConfigServer server = ConfigServer.start(ConfigServer.DEFAULT_PORT, Paths.get("stubs/configserver/config.json"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            // Confirms first that the manifest makes the welcome screen the launcher entry, then
            // drives it with that same intent.
            assertEquals(USRWelcomeActivity.class.getName(), context.getPackageManager().resolveActivity(main, 0).activityInfo.name);
            USRWelcomeActivity welcome = open(USRWelcomeActivity.class, main);
            Intent intent = awaitNextScreen(welcome);
            assertEquals(IntroActivity.class.getName(), intent.getComponent().getClassName());
            // A first run has no intro-done flag, so welcome goes to the intro with isHomeClick
            // false and finishes itself. The server's details replace the empty store, and two
            // more-apps entries are stored.
            assertFalse(intent.getBooleanExtra("isHomeClick", true));
            assertTrue(welcome.isFinishing());
            assertEquals("https://example.com/gb2022/privacy", ApplicationClassHero.instance.getAppDetails().getPrivacyPolicyUrl());
            assertEquals(2, USRMoreAppsActivity.storedMoreApps(prefs).size());

            IntroActivity intro = open(IntroActivity.class, intent);
            // Each intro screen finishes as it moves on. Finish on the last screen goes to start
            // because isHomeClick is false, and start's button goes to home.
            tap(intro, R.id.btnNext);
            MadeByIntroActivity madeBy = open(MadeByIntroActivity.class, next(intro, MadeByIntroActivity.class));
            tap(madeBy, R.id.btnNext);
            FinalIntroActivity last = open(FinalIntroActivity.class, next(madeBy, FinalIntroActivity.class));
            tap(last, R.id.btnFinish);
            USRStartActivity start = open(USRStartActivity.class, next(last, USRStartActivity.class));
            assertTrue(intro.isFinishing() && madeBy.isFinishing() && last.isFinishing());
            tap(start, R.id.btnStart);
            next(start, USRHomeActivity.class);
            assertTrue(start.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownKeepsTheStoredDetailsAndOpensTheStartScreen() throws Exception
    {
        storeDetails(ADS_OFF);
        // With KEY_INTRO_DONE set and no server listening, welcome skips the intro, goes to start
        // and keeps the stored privacy URL.
        prefs.edit().putBoolean(USRWelcomeActivity.KEY_INTRO_DONE, true).commit();
        USRWelcomeActivity welcome = open(USRWelcomeActivity.class, null);
        assertEquals(USRStartActivity.class.getName(), awaitNextScreen(welcome).getComponent().getClassName());
        assertEquals("https://example.com/privacy", ApplicationClassHero.instance.getAppDetails().getPrivacyPolicyUrl());
    }

    @Test
    public void answerWithoutThisPackageKeepsTheStoredDetails() throws Exception
    {
        Path data = Files.createTempFile("config", ".json");
        // The config is keyed only by another package, so no entry matches this app. The stored
        // details stay in place, and because intro-done is unset the launcher still goes on to the
        // intro.
        Files.writeString(data, "{\"com.other.app\":{\"app_details\":{\"privacyPolicyUrl\":\"https://other\"}}}");
        storeDetails(ADS_OFF);
        ConfigServer server = ConfigServer.start(ConfigServer.DEFAULT_PORT, data);
        try {
            USRWelcomeActivity welcome = open(USRWelcomeActivity.class, null);
            assertEquals(IntroActivity.class.getName(), awaitNextScreen(welcome).getComponent().getClassName());
            assertEquals("https://example.com/privacy", ApplicationClassHero.instance.getAppDetails().getPrivacyPolicyUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void skipOnAFirstRunEndsOnTheStartScreen()
    {
        storeDetails(ADS_OFF);
        IntroActivity intro = open(IntroActivity.class, new Intent().putExtra("isHomeClick", false));
        tap(intro, R.id.btnNext);
        MadeByIntroActivity madeBy = open(MadeByIntroActivity.class, next(intro, MadeByIntroActivity.class));
        // On a first run, Skip on the second screen goes straight to start and also closes the
        // first intro screen.
        tap(madeBy, R.id.btnSkip);
        next(madeBy, USRStartActivity.class);
        assertTrue(madeBy.isFinishing() && intro.isFinishing());
    }

    @Test
    public void howToUseFromHomeEndsBackOnHome()
    {
        storeDetails(ADS_OFF);
        USRHomeActivity home = open(USRHomeActivity.class, null);
        // From home, "How to use" opens the intro with isHomeClick true. The last screen then
        // returns to home instead of start, and all three intro screens finish.
        tap(home, R.id.ivHowToUse);
        Intent intent = next(home, IntroActivity.class);
        assertTrue(intent.getBooleanExtra("isHomeClick", false));
        IntroActivity intro = open(IntroActivity.class, intent);
        tap(intro, R.id.btnNext);
        MadeByIntroActivity madeBy = open(MadeByIntroActivity.class, next(intro, MadeByIntroActivity.class));
        tap(madeBy, R.id.btnNext);
        FinalIntroActivity last = open(FinalIntroActivity.class, next(madeBy, FinalIntroActivity.class));
        tap(last, R.id.btnFinish);
        open(USRHomeActivity.class, next(last, USRHomeActivity.class));
        assertTrue(intro.isFinishing() && madeBy.isFinishing() && last.isFinishing());
    }

    @Test
    public void everyHomeEntryOpensItsScreen()
    {
        storeDetails(ADS_OFF);
        // Storage permissions are granted beforehand, so the gated entries open their tools
        // directly instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(USRHomeActivity.storagePermissions());
        USRHomeActivity home = open(USRHomeActivity.class, null);
        // Pairs of a view id and the screen it must open. tap zeroes the throttles before each
        // press, so eleven presses in a row all get through.
        Object[][] entries = {
                {R.id.itemStatusSaver, USRStatusSaverActivity.class}, {R.id.itemVideoSplitter, AllVideoActivity.class},
                {R.id.itemTextRepeater, Text_Repeater_Activity.class}, {R.id.itemDecorativeText, DecorativeTextActivity.class},
                {R.id.itemEmoticons, EmotIconActivity.class}, {R.id.itemQuotes, QuotesCategoryActivity.class},
                {R.id.itemFancyFont, USRFancyFontActivity.class}, {R.id.itemDirectChat, USRDirectChat.class},
                {R.id.itemEmptyMessage, USREmptyMessageActivity.class}, {R.id.itemShakeToOpen, USRShakeToOpenWA.class},
                {R.id.ivSettings, SettingScreenActivity.class}};
        for (Object[] entry : entries) {
            tap(home, (Integer) entry[0]);
            next(home, (Class<?>) entry[1]);
        }
    }

    @Test
    public void refusedStoragePermissionOffersTheAppSettings()
    {
        storeDetails(ADS_OFF);
        USRHomeActivity home = open(USRHomeActivity.class, null);
        // Without grants, the video entry requests permissions. Robolectric records the request
        // and also starts its own permission screen, which is popped so that the next read sees
        // the settings intent.
        tap(home, R.id.itemVideoSplitter);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(home).getNextStartedActivity(); // the system's permission screen
        // Denies every requested permission. The result array must be as long as
        // requestedPermissions.
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog button opens the app-details settings for this package and dismisses the
        // dialog.
        dialog.findViewById(R.id.btnOpenSettings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.rennoro.gb2022", settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grantedStoragePermissionOpensTheWaitingTool()
    {
        storeDetails(ADS_OFF);
        USRHomeActivity home = open(USRHomeActivity.class, null);
        tap(home, R.id.itemStatusSaver);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(home).getNextStartedActivity(); // the system's permission screen
        // new int[n] is all zeros, and PERMISSION_GRANTED is 0, so every permission is granted.
        // The idle lets the waiting tool open.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle(0);
        next(home, USRStatusSaverActivity.class);
    }

    /** Scrolls Home and reports the scroll as a drawn frame would (Robolectric draws none). */
    static void scrollHome(USRHomeActivity home, int y) throws Exception
    {
        home.getScrollView().scrollTo(0, y);
        // dispatchOnScrollChanged is not public, so it is invoked by reflection to fire the scroll
        // listeners that a drawn frame would otherwise call.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(home.getScrollView().getViewTreeObserver());
    }

    @Test
    public void homeTitleBarShowsOnceScrolledDown() throws Exception
    {
        USRHomeActivity home = open(USRHomeActivity.class, null);
        // Lets work posted at start-up finish before the title bar is checked in its initial GONE
        // state.
        idle(100);
        assertEquals(View.GONE, home.layTitleHome.getVisibility());
        // 10000 px is past any point the title threshold could sit at, so the bar shows. Scrolling
        // back to 0 hides it again.
        scrollHome(home, 10000);
        assertEquals(View.VISIBLE, home.layTitleHome.getVisibility());
        scrollHome(home, 0);
        assertEquals(View.GONE, home.layTitleHome.getVisibility());
    }

    @Test
    public void settingsItemsEachDoTheirJob()
    {
        storeDetails(ADS_OFF);
        SettingScreenActivity settings = open(SettingScreenActivity.class, null);
        tap(settings, R.id.moreItems);
        next(settings, USRMoreAppsActivity.class);
        tap(settings, R.id.useHowItems);
        assertTrue(next(settings, IntroActivity.class).getBooleanExtra("isHomeClick", false));
        // Share starts a chooser. The send intent inside EXTRA_INTENT carries text ending in this
        // package's store details id.
        tap(settings, R.id.shareItems);
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.rennoro.gb2022"));
        tap(settings, R.id.rateItems);
        assertEquals("https://play.google.com/store/apps/details?id=com.rennoro.gb2022",
                shadowOf(settings).getNextStartedActivity().getDataString());
        // Privacy opens the stored URL from the details, not a fixed one.
        tap(settings, R.id.privacyItem);
        assertEquals("https://example.com/privacy", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyPolicyWithoutUrlSaysUnableToOpen()
    {
        // A URL of a single space counts as missing: a toast appears and no activity starts.
        storeDetails("{\"adsEnabled\":\"0\",\"privacyPolicyUrl\":\" \"}");
        SettingScreenActivity settings = open(SettingScreenActivity.class, null);
        tap(settings, R.id.privacyItem);
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void moreAppsListsTheStoredAppsAndATapOpensTheLink()
    {
        // Two apps with empty logos. The rows show the names in order, and a tap opens that row's
        // link.
        prefs.edit().putString(USRMoreAppsActivity.KEY_MORE_APPS, "[{\"name\":\"Alpha\",\"logo\":\"\",\"link\":\"https://example.com/a\"},"
                + "{\"name\":\"Beta\",\"logo\":\"\",\"link\":\"https://example.com/b\"}]").commit();
        USRMoreAppsActivity moreApps = open(USRMoreAppsActivity.class, null);
        RecyclerView list = moreApps.findViewById(R.id.rvMoreApps);
        // Exact 320x800 specs lay out both rows, so getChildAt(1) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.txtAppName)).getText().toString());
        assertEquals(View.GONE, moreApps.findViewById(R.id.txtNoApps).getVisibility());
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/b", intent.getDataString());
    }

    @Test
    public void adGateWithAdsOffOrOfflineCallsBackAtOnce()
    {
        storeDetails(ADS_OFF);
        Activity activity = open(USRStartActivity.class, null);
        List<String> calls = new ArrayList<>();
        // With ads off, the callback fires synchronously, adding one entry per call.
        showAd(activity, calls::add);
        assertEquals(1, calls.size());

        storeDetails("{\"adsEnabled\":\"1\",\"interstitialId\":\"ca-app-pub-0/1\",\"adsInterval\":\"1\"}");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // setActiveNetworkInfo(null) makes the device look offline. Even with ads on, the gate
        // then calls back at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        showAd(activity, calls::add);
        assertEquals(2, calls.size());
    }

    @Test
    public void adGateWithAdsOnAndNoAdWaitsThenCallsBackOnce()
    {
        storeDetails("{\"adsEnabled\":\"1\",\"interstitialId\":\"ca-app-pub-0/1\",\"adsInterval\":\"1\"}");
        Activity activity = open(USRStartActivity.class, null);
        List<String> calls = new ArrayList<>();
        showAd(activity, calls::add);
        // Ads on and online with an interval of 1: the gate shows a waiting dialog and holds the
        // callback while it tries to load an ad.
        assertTrue(calls.isEmpty());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // No ad can arrive here, and 6000 ms of shadow time is enough for the gate to give up. The
        // callback then runs exactly once and the dialog closes.
        idle(6000);
        assertEquals(1, calls.size());
        assertFalse(waiting.isShowing());
    }

    @Test
    public void adGateWithAnIntervalTriesAnAdOnlyEveryNthCall()
    {
        storeDetails("{\"adsEnabled\":\"1\",\"interstitialId\":\"ca-app-pub-0/1\",\"adsInterval\":\"3\"}");
        Activity activity = open(USRStartActivity.class, null);
        List<String> calls = new ArrayList<>();
        // With adsInterval 3, calls 1 to 3 go straight on. The fourth tries an ad and waits like
        // the interval-1 case, calling back only after the 6000 ms idle.
        for (int i = 0; i < 3; i++) {
            showAd(activity, calls::add);
        }
        assertEquals("the first three calls go straight on", 3, calls.size());
        showAd(activity, calls::add);
        assertEquals(3, calls.size());
        idle(6000);
        assertEquals(4, calls.size());
    }
}

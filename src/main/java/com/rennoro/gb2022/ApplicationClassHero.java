/*
 * Process-wide application object that holds the ad settings and drives ad display around the
 * app's lifecycle. The settings live as JSON under "app_details" in the "MyAdsPrefs" preferences.
 * The static getters parse them on every call through the instance set in onCreate and fall back
 * to fixed defaults. onCreate starts the mobile ads SDK under its setting manager's lock. It then
 * registers this object for activity callbacks, which keep AppOpenManager.currentActivity and
 * inForeground current, and for process lifecycle events, where onStart may call
 * AppOpenManager.runAfterAd.
 */
package com.rennoro.gb2022;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.rennoro.gb2022.model.ModelDataAppsam;
import com.rennoro.gb2022.ui.activities.USRWelcomeActivity;

import app.listeners.AdManager;

import adsclient.AdsClientConfig;
import adsclient.AdsSettingManager;
import adsclient.BackgroundInitTask;
import adsclient.InitCallback;
import adsclient.QueuedInitTask;

import adsinternal.AdExecutors;
import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import adsinternal.Flag;
import adsinternal.Flags;
import adsinternal.InitSwitches;

import data.CommonApiResponse;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import initialization.InitListener;
import initialization.InitStatus;

import com.google.gson.Gson;

import androidx.multidex.MultiDex;

import retrofit2.Call;

import openads.AppOpenManager;

import java.util.Objects;

public class ApplicationClassHero
        extends Application
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    public static AppOpenManager adManager;
    /**
     * Set in onCreate. Before that, the static getters hit a NullPointerException inside their try
     * blocks and return their defaults.
     */
    public static ApplicationClassHero instance;
    /**
     * Set false by onActivityPaused and true by onActivityResumed, so it also reads false while
     * one activity hands over to another.
     */
    public static boolean inForeground = true;
    /**
     * While this is true, onStart takes the branch with the empty callback whenever no ad is
     * showing.
     */
    public static boolean interstitialEnabled = true;
    public static SharedPreferences prefs;

    /**
     * Returns the stored ad layout as a number, or 2 when the settings are missing, blank or not
     * an integer. For example, "1" gives 1, while "abc" throws NumberFormatException inside the
     * try and gives 2.
     */
    public static int getAdLayoutType()
    {
        int value = 2;
        try
        {
            ModelDataAppsam details = instance.getAppDetails();
            if ((details != null) && (details.getAdLayout() != null) && (!TextUtils.isEmpty(details.getAdLayout()))) {
                value = Integer.valueOf(details.getAdLayout());
            }
        }
        catch (Exception e) {}
        return value;
    }

    /**
     * Parses the same way as getAdLayoutType but with a default of 3, which covers a missing
     * instance, missing settings or a non-numeric value.
     */
    public static int getAdsInterval()
    {
        int value = 3;
        try
        {
            ModelDataAppsam details = instance.getAppDetails();
            if ((details != null) && (details.getAdsInterval() != null) && (!TextUtils.isEmpty(details.getAdsInterval()))) {
                value = Integer.valueOf(details.getAdsInterval());
            }
        }
        catch (Exception e) {}
        return value;
    }

    /**
     * True only when the stored value parses to exactly 1. Missing, blank or unparsable values
     * leave the default 2 and so return false.
     */
    public static boolean isNativeFirst()
    {
        int value = 2;
        try
        {
            ModelDataAppsam details = instance.getAppDetails();
            if ((details != null) && (details.getNativeFirst() != null) && (!TextUtils.isEmpty(details.getNativeFirst()))) {
                value = Integer.valueOf(details.getNativeFirst());
            }
        }
        catch (Exception e) {}
        return value == 1;
    }

    /**
     * Ads count as disabled unless a status is stored and equals "1", ignoring case. Each check
     * reparses the stored JSON.
     */
    public boolean isAdsDisabled()
    {
        if (getAppDetails() == null) {
            return true;
        }
        if (getAppDetails().getAdsStatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getAdsStatus())) {
            return true;
        }
        return !getAppDetails().getAdsStatus().equalsIgnoreCase("1");
    }

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // on platforms without native multidex support.
        MultiDex.install(this);
    }

    /**
     * Parses the stored JSON on every call and returns a new object each time, so changes saved to
     * the preferences show up on the next call. Returns null when parsing throws.
     */
    public ModelDataAppsam getAppDetails()
    {
        try
        {
            ModelDataAppsam appDetails = new Gson().fromJson(prefs.getString("app_details", ""), ModelDataAppsam.class);
            return appDetails;
        }
        catch (Exception e) {}
        return null;
    }

    /**
     * Returns false only when the status is "1" (ignoring case) and a non-empty ad unit id is
     * stored; every missing, blank or other value returns true. onStart takes a false result as
     * one of its conditions for calling runAfterAd.
     */
    public boolean shouldShowAds()
    {
        if (getAppDetails() == null) {
            return true;
        }
        if (getAppDetails().getAdsStatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getAdsStatus())) {
            return true;
        }
        if (getAppDetails().getAdsStatus().equals("")) {
            return true;
        }
        if (!getAppDetails().getAdsStatus().equalsIgnoreCase("1")) {
            return true;
        }
        if (getAppDetails().getAdUnitId() == null) {
            return true;
        }
        return TextUtils.isEmpty(getAppDetails().getAdUnitId());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Created, started and resumed each overwrite the current activity, so it tracks the
        // latest activity to reach any of those states.
        AppOpenManager.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Clears the reference only when the destroyed activity is the current one.
        if (AppOpenManager.currentActivity == activity)
        {
            AppOpenManager.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        // Pausing any activity marks the app as not in the foreground until the next resume.
        inForeground = false;
        // The countdown timer and the loading dialog are handled in separate try blocks, so a
        // failure in one still lets the other run.
        try
        {
            if (AdManager.getInstance().countdownTimer != null)
            {
                AdManager.getInstance().countdownTimer.pause();
                AdManager.getInstance().countdownTimer.cancelTicks();
            }
        }
        catch (Exception e) {}
        try
        {
            if (AdManager.getInstance().loadingDialog != null) {
                AdManager.getInstance().dismissLoadingDialog();
            }
        }
        catch (Exception e) {}
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        inForeground = true;
        AppOpenManager.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity)
    {
        AppOpenManager.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned before anything else, so the static getters and onStart can reach the
        // preferences through it.
        instance = this;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().build());
        // Must be set before any settings getter runs, because getAppDetails reads from it.
        prefs = getApplicationContext().getSharedPreferences("MyAdsPrefs", 0);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().build());
        // Listener handed to the ads SDK; it ignores the status it receives.
        InitListener initListener = new InitListener()
        {
            @Override
            public void onInitialized(InitStatus initializationStatus) {}
        };
        // mobile ads initialization
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // Holding the lock makes the three-way check atomic. A caller that arrives while
        // initialization runs only queues its listener, a caller after completion only queries the
        // status, and only the first caller starts initialization.
        synchronized (settingManager.lock)
        {
            if (settingManager.isInitializing)
            {
                AdsSettingManager.getInstance().listeners.add(initListener);
            }
            else if (settingManager.isInitialized)
            {
                settingManager.getStatus();
            }
            else
            {
                // Marked before the service calls, so concurrent callers take the queuing branch.
                settingManager.isInitializing = true;
                AdsSettingManager.getInstance().listeners.add(initListener);
                try
                {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    settingManager.ensureService(this);
                    settingManager.settingService.registerInitCallback(new InitCallback(settingManager, 0));
                    settingManager.settingService.setAdapterCreator(new AdapterCreator());
                    // The configuration must be set at this point. A null throws
                    // NullPointerException, which the RemoteException handler does not catch.
                    Objects.requireNonNull(settingManager.configuration);
                    Objects.requireNonNull(settingManager.configuration);
                }
                catch (RemoteException e)
                {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // The flags are loaded before the thread choice below reads them.
                Flags.init(this);
                selectThread:
                {
                    // Chooses where initialization runs. It goes to the background executor when
                    // both the background switch and the asyncInit flag are on. Otherwise it goes
                    // to the queue executor when the queued switch and that flag are on. Otherwise
                    // initialize runs synchronously on this thread, and the labeled break skips
                    // the queued checks once the background task is posted.
                    if ((Boolean) InitSwitches.background.get())
                    {
                        Flag flag = Flags.asyncInit;
                        if ((Boolean) AdsClientConfig.instance.flagStore.get(flag))
                        {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.background.execute(new BackgroundInitTask(settingManager, this, initListener, 0));
                            break selectThread;
                        }
                    }
                    if ((Boolean) InitSwitches.queued.get())
                    {
                        Flag flag = Flags.asyncInit;
                        if ((Boolean) AdsClientConfig.instance.flagStore.get(flag))
                        {
                            AdExecutors.queue.execute(new QueuedInitTask(settingManager, this, initListener));
                        }
                        else
                        {
                            AdLog.info("Initializing on calling thread");
                            settingManager.initialize(this, null, initListener);
                        }
                    }
                    else
                    {
                        AdLog.info("Initializing on calling thread");
                        settingManager.initialize(this, null, initListener);
                    }
                }
            }
        }
        // Registered after SDK setup, so activity callbacks and process start events reach this
        // object from then on.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Fires on ProcessLifecycleOwner's ON_START, which happens when the app as a whole comes to
     * the foreground rather than once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        // Does nothing while AdManager reports an ad showing.
        if (!AdManager.adShowing) {
            if (interstitialEnabled) {
                AppOpenManager.runAfterAd(new AdCallback()
                {
                    @Override
                    public void onFinished() {}
                });
            } else {
                try
                {
                    // With interstitials switched off, this path needs shouldShowAds to return
                    // false and AppOpenManager to allow an interstitial. The callback then asks
                    // the welcome activity to open its next screen, and a null welcome instance is
                    // absorbed by the catch.
                    if ((!instance.shouldShowAds()) && (AppOpenManager.canShowInterstitial())) {
                        AppOpenManager.runAfterAd(new AdCallback()
                        {
                            @Override
                            public void onFinished()
                            {
                                try
                                {
                                    USRWelcomeActivity.instance.openNextScreen();
                                }
                                catch (Exception e) {}
                            }
                        });
                    }
                }
                catch (Exception e) {}
            }
        }
    }

    /**
     * Passed to AppOpenManager.runAfterAd from onStart.
     */
    public static abstract interface AdCallback
    {
        public abstract void onFinished();
    }

    /**
     * Retrofit definition for a form-encoded POST to api.php, relative to the Retrofit base URL,
     * that sends the package name as the field "package".
     */
    public static abstract interface RetrofitFinderInterface
    {
        @FormUrlEncoded
        @POST("api.php")
        public abstract Call<CommonApiResponse> getCommonApi(@Field("package") String packageName);
    }

    public static abstract interface StringCallback
    {
        public abstract void onResult(String value);
    }
}

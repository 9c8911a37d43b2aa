/*
 * Coordinates app-open ads through static state. runAfterAd queues a callback, then either shows a
 * held ad, starts one load, or simply returns when a load or show is already under way.
 * finishPending drains the queue after a dismissal, a failed show or a failed load. isShowingAd
 * and isLoadingAd keep at most one load or show running, and appOpenAd is cleared after use so
 * each ad shows once. currentActivity must be kept current by other code for a loaded ad to
 * appear.
 */
package openads;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.model.ModelDataAppsam;

import java.util.ArrayList;
import java.util.List;

import app.listeners.AdManager;
import h6.DisplayCallback;
import h6.DisplayError;
import h6.LoadFailure;
import h6.RequestOptions;

/**
 * App-open ads. runAfterAd shows one (loading it first when none is held) over the current
 * activity and runs the caller's step once the ad is gone; with ads off, no activity or no ad to
 * be had, the step runs straight away.
 */
public class AppOpenManager
{
    /**
     * Public and set outside this class; while it is null, runAfterAd runs the step at once.
     */
    public static Activity currentActivity;
    /**
     * Public so other code can tell that an app-open ad is up; canShowInterstitial combines it
     * with AdManager.adShowing.
     */
    public static boolean isShowingAd = false;
    private static boolean isLoadingAd = false;
    private static AppOpenAd appOpenAd;

    /** Steps waiting for the ad being loaded or shown. */
    private static final List<ApplicationClassHero.AdCallback> pending = new ArrayList<>();

    /**
     * True when nothing full-screen is on screen, neither an app-open ad nor an interstitial.
     */
    public static boolean canShowInterstitial()
    {
        return !isShowingAd && !AdManager.adShowing;
    }

    public static void runAfterAd(ApplicationClassHero.AdCallback callback)
    {
        String adUnitId = getAdUnitId();
        Activity activity = currentActivity;
        // Nothing is queued on this path, so the step runs synchronously before runAfterAd
        // returns.
        if (adUnitId == null || activity == null) {
            callback.onFinished();
            return;
        }
        // Queued before any further check, so every path below leaves the step to finishPending.
        pending.add(callback);
        // One load or show at a time; the step waits for it.
        if (isShowingAd || isLoadingAd) {
            return;
        }
        // Reaching here with an ad held means a load finished while currentActivity was null; that
        // ad is shown now instead of loading another.
        if (appOpenAd != null) {
            showAd(activity);
            return;
        }
        // Set before the load call, so a runAfterAd arriving before the callback only queues.
        isLoadingAd = true;
        AppOpenAd.load(activity, adUnitId, new RequestOptions.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback()
        {
            @Override
            public void onAdLoaded(AppOpenAd ad)
            {
                isLoadingAd = false;
                appOpenAd = ad;
                // The ad shows over whichever activity is current when loading ends, which need
                // not be the one that asked.
                if (currentActivity != null) {
                    showAd(currentActivity);
                } else {
                    // With no activity to show on, the ad is kept for the next runAfterAd and the
                    // waiting steps run without it.
                    finishPending();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadFailure loadAdError)
            {
                // A failed load still releases every queued step, so callers continue without an
                // ad.
                isLoadingAd = false;
                appOpenAd = null;
                finishPending();
            }
        });
    }

    /**
     * The app-open unit id when ads are on, else null.
     */
    private static String getAdUnitId()
    {
        ApplicationClassHero app = ApplicationClassHero.instance;
        if (app == null || app.isAdsDisabled()) {
            return null;
        }
        ModelDataAppsam details = app.getAppDetails();
        // An empty or missing unit id counts the same as ads being off.
        if (details == null || TextUtils.isEmpty(details.getAdUnitId())) {
            return null;
        }
        return details.getAdUnitId();
    }

    private static void showAd(Activity activity)
    {
        // Copied to a local because the callbacks below null the field.
        final AppOpenAd ad = appOpenAd;
        ad.setFullScreenContentCallback(new DisplayCallback()
        {
            @Override
            public void onAdDismissed()
            {
                // Dropping the used ad forces a fresh load next time. Clearing isShowingAd before
                // finishPending lets a released step call runAfterAd again.
                appOpenAd = null;
                isShowingAd = false;
                finishPending();
            }

            @Override
            public void onAdFailedToShow(DisplayError adError)
            {
                appOpenAd = null;
                isShowingAd = false;
                finishPending();
            }

            @Override
            public void onAdShown()
            {
                isShowingAd = true;
            }
        });
        // Set before show() rather than waiting for onAdShown, so calls that arrive in between
        // only queue.
        isShowingAd = true;
        ad.show(activity);
    }

    /** Runs every waiting step once, in the order they came. */
    private static void finishPending()
    {
        // The copy lets a step call runAfterAd, which adds to pending, without touching the list
        // being iterated. Such steps land in the emptied list and wait for the next finish.
        List<ApplicationClassHero.AdCallback> steps = new ArrayList<>(pending);
        pending.clear();
        for (ApplicationClassHero.AdCallback step : steps) {
            step.onFinished();
        }
    }
}

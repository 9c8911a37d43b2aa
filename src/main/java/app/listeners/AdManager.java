/*
 * Loads and shows one full-screen interstitial ad at a time, and keeps the ad, its showing and
 * loading flags and a session counter in static fields that every caller shares. showAd is the
 * entry point: it drops calls that come too close together, checks the ad settings, the network
 * and the session counter, and then either reports straight back through the callback or hands off
 * to showInterstitial. showInterstitial shows a loaded ad at once, or starts loadAd, puts up a
 * blocking loading dialog and polls for the ad. A shown ad reports its end through AdLoadCallback,
 * which clears the ad and calls the stored callback.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.model.ModelDataAppsam;

import h6.LoadFailure;
import h6.RequestOptions;
import openads.AppOpenManager;
import app.util.CountDownTimer;
import r6.FullScreenAd;
import r6.FullScreenAdLoadListener;

/**
 * Manages the loading and displaying of interstitial ads.
 */
public class AdManager {
    /**
     * Created on the first getInstance call and reused after that; the ad fields below are static,
     * so any instance made with new shares them as well.
     */
    public static AdManager instance;
    public static FullScreenAd interstitialAd; // Interstitial ad instance
    public static boolean adShowing = false; // Flag to check if an ad is currently being shown
    public static int sessionCount = 0; // Counter for session to control ad display frequency
    public static boolean loadingAd = false; // Flag to check if an ad is currently being loaded

    public ApplicationClassHero.StringCallback callback; // Callback notified once the ad flow is over
    public Dialog loadingDialog; // Dialog to show loading state while the ad is being fetched
    public CountDownTimer countdownTimer; // Timer for loading dialog visibility
    /**
     * Time of the last accepted showAd call, which the polling timer also refreshes; because it
     * starts at construction time, calls in the first 700 ms after the manager is made are
     * dropped.
     */
    public long lastShowTime = System.currentTimeMillis();
    /**
     * Minimum gap in milliseconds between accepted showAd calls.
     */
    public long intervalMillis = 700;

    /**
     * Singleton instance getter for AdManager.
     *
     * @return instance of AdManager
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Loads an interstitial ad with the provided activity.
     *
     * @param activity The activity where the ad will be displayed.
     */
    public void loadAd(final Activity activity) {
        // Stops a second request while one is in flight; the branches below clear the flag, or,
        // when a request is sent, one of the two listener methods clears it.
        if (loadingAd) {
            return;
        }
        loadingAd = true;

        try {
            ModelDataAppsam appsam = ApplicationClassHero.instance.getAppDetails();
            if (appsam != null) {
                // A loaded ad is kept; a new one is fetched only after AdLoadCallback or a failed
                // load sets the field back to null.
                if (interstitialAd == null) {
                    // Check if ad is enabled
                    if (appsam.getInterstitialId() != null && !TextUtils.isEmpty(appsam.getInterstitialId())
                            && appsam.getAdsEnabled() != null && !TextUtils.isEmpty(appsam.getAdsEnabled())
                            && appsam.getAdsEnabled().equalsIgnoreCase("1")) {
                        // Build the ad request
                        RequestOptions.Builder builder = new RequestOptions.Builder();
                        // Request options come from an empty builder, with nothing set on it.
                        RequestOptions adRequest = new RequestOptions(builder);

                        // Load the interstitial ad
                        FullScreenAd.load(activity, appsam.getInterstitialId(), adRequest, new FullScreenAdLoadListener() {
                            @Override
                            public void onFailed(LoadFailure loadAdError) {
                                // A failed load leaves no ad, so the next showInterstitial call
                                // starts another loadAd.
                                interstitialAd = null;
                                loadingAd = false;
                            }

                            @Override
                            public void onLoaded(Object ad) {
                                interstitialAd = (FullScreenAd) ad;
                                loadingAd = false;
                                // Attaching AdLoadCallback here makes each ad loaded by this
                                // method report dismissal or a display failure back to this
                                // manager's callback field.
                                interstitialAd.setDisplayCallback(new AdLoadCallback(AdManager.this));
                            }
                        });
                    } else {
                        // Ads are not enabled with "1" or there is no unit id, so nothing is
                        // requested.
                        interstitialAd = null;
                        loadingAd = false;
                    }
                } else {
                    loadingAd = false;
                }
            } else {
                loadingAd = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dismiss the loading dialog if it is showing.
     */
    public void dismissLoadingDialog() {
        // Does nothing when no dialog was made or the dialog is already hidden; any exception from
        // dismiss is ignored.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the ad and handles callback for it.
     *
     * @param activity The activity in which the ad will be displayed.
     * @param callback The callback to be called when the ad flow is over.
     */
    public void showAd(final Activity activity, ApplicationClassHero.StringCallback callback) {
        long currentTime = System.currentTimeMillis();
        // Example: if the last call was accepted at t=10,000 ms, a call at t=10,300 gives 300 <
        // 700 and returns here without storing or calling the new callback.
        if (currentTime - lastShowTime < intervalMillis) {
            return;
        } else {
            lastShowTime = currentTime;
        }

        // The callback is stored before the open-ad check, so when that check returns, the stored
        // callback is left without being called here.
        this.callback = callback;
        if (AppOpenManager.isShowingAd) {
            return;
        }

        // True when the settings are missing, ads are not enabled with "1" (any case), or the
        // interstitial id is null or empty; this is the same test loadAd makes before it requests
        // an ad.
        boolean isAdIdEmpty = ApplicationClassHero.instance.getAppDetails() == null
                || ApplicationClassHero.instance.getAppDetails().getAdsEnabled() == null
                || TextUtils.isEmpty(ApplicationClassHero.instance.getAppDetails().getAdsEnabled())
                || !ApplicationClassHero.instance.getAppDetails().getAdsEnabled().equalsIgnoreCase("1")
                || ApplicationClassHero.instance.getAppDetails().getInterstitialId() == null
                || TextUtils.isEmpty(ApplicationClassHero.instance.getAppDetails().getInterstitialId());

        if (isAdIdEmpty) {
            this.callback.onResult("");
            return;
        }

        // The device counts as offline when the service lookup throws or when no active network is
        // connected or connecting.
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                isInternetAvailable = true;
            }
        } catch (Exception ignored) {
        }

        if (!isInternetAvailable) {
            this.callback.onResult("");
            return;
        }

        // With an interval above 1, only every interval-th call shows an ad. Example with interval
        // 3 and sessionCount starting at 0: calls 1 to 3 skip and raise the count to 3; call 4
        // matches, resets the count to 1 and shows; calls 5 and 6 skip; call 7 shows.
        if (ApplicationClassHero.getAdsInterval() > 1) {
            if (ApplicationClassHero.getAdsInterval() == sessionCount) {
                sessionCount = 1;
                showInterstitial(activity);
            } else {
                // Skipped calls report back at once and clear the stored callback.
                if (this.callback != null) {
                    this.callback.onResult("");
                    this.callback = null;
                }
                sessionCount++;
            }
        } else {
            // An interval of 1 or less shows an ad on every accepted call.
            showInterstitial(activity);
        }
    }

    /**
     * Displays the interstitial ad in the given activity.
     *
     * @param activity The activity where the ad will be displayed.
     */
    public void showInterstitial(final Activity activity) {
        // A ready ad is shown directly, and its end reaches the callback through AdLoadCallback.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            try {
                // Stops a timer left over from an earlier wait before a new one is made below.
                if (countdownTimer != null) {
                    countdownTimer.pause();
                    countdownTimer.cancelTicks();
                }
            } catch (Exception e) {
            }

            // Starts a request; if one is already in flight, loadAd returns at once and the poll
            // below waits on that one.
            if (AdManager.interstitialAd == null) {
                loadAd(activity);
            }
            // Any earlier dialog is closed before this field is overwritten, so it is not left on
            // screen.
            dismissLoadingDialog();

            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Not cancelable, so the dialog stays until a tick finds the ad or the wait ends.
            loadingDialog.setCancelable(false);

            Window window = loadingDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setDimAmount(0.82f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
            try {
                // No dialog is shown for a finishing activity, but the timer below is still
                // created and started.
                if (!activity.isFinishing()) {
                    loadingDialog.show();
                }
            } catch (Exception e) {
            }
            // Check every second, for up to 5 seconds, whether the ad has loaded
            countdownTimer = new CountDownTimer(5000, 1000, true) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Refreshing lastShowTime on each tick keeps other showAd calls inside the 700
                    // ms gap while this wait runs.
                    lastShowTime = System.currentTimeMillis();
                    if (AppOpenManager.isShowingAd)
                        return;
                    // The ad is shown on the first tick that finds it loaded, once the timer is
                    // stopped and the dialog removed.
                    if (interstitialAd != null) {
                        try {
                            if (countdownTimer != null) {
                                countdownTimer.pause();
                                countdownTimer.cancelTicks();
                            }
                        } catch (Exception e) {
                        }
                        dismissLoadingDialog();
                        interstitialAd.show(activity);
                    }
                }

                @Override
                public void onFinish() {
                    lastShowTime = System.currentTimeMillis();
                    dismissLoadingDialog();
                    if (AppOpenManager.isShowingAd)
                        return;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    } else {
                        // No ad arrived during the wait, so the counter is set to the interval;
                        // the next showAd call then matches it and tries again instead of
                        // skipping.
                        sessionCount = ApplicationClassHero.getAdsInterval();
                        if (callback != null) {
                            callback.onResult("");
                            callback = null;
                        }
                    }
                }
            };
            countdownTimer.start();
        }
    }
}

package app.listeners;

import h6.DisplayCallback;
import h6.DisplayError;

/**
 * Callback for the interstitial ad's full-screen display events.
 */
public class AdLoadCallback extends DisplayCallback {
    public final AdManager owner; // Manager whose callback is notified

    public AdLoadCallback(AdManager owner) {
        this.owner = owner;
    }

    /**
     * Clearing interstitialAd lets the next loadAd fetch a new ad, since loadAd skips loading
     * while one is held.
     */
    @Override
    public void onAdDismissed() {
        AdManager.interstitialAd = null; // Reset the ad instance
        AdManager.adShowing = false; // Reset the adShowing flag
        // The callback is cleared after use, so each showAd call reaches it at most once.
        if (owner.callback != null) {
            owner.callback.onResult(""); // Notify callback that the ad has been dismissed
            owner.callback = null; // Reset the callback
        }
    }

    @Override
    public void onAdFailedToShow(DisplayError adError) {
        AdManager.interstitialAd = null; // Reset the ad instance on failure
        AdManager.adShowing = false; // Reset the adShowing flag
        // A failed show ends the flow like a dismissal, so the waiting caller still continues.
        if (owner.callback != null) {
            owner.callback.onResult(""); // Notify callback of failure
            owner.callback = null; // Reset the callback
        }
    }

    @Override
    public void onAdShown() {
        AdManager.adShowing = true; // Set the flag to indicate the ad is now showing
    }
}

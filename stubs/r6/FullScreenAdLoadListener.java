// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (not served here): called members only.
package r6;

import h6.LoadFailure;

/**
 * Both callbacks are abstract here, so every subclass must override both, while the SDK's load
 * callback gives both methods empty bodies.
 */
public abstract class FullScreenAdLoadListener {
    public abstract void onFailed(LoadFailure loadAdError);

    public abstract void onLoaded(Object ad);
}

// Stand-in for the Mobile Ads SDK's AppOpenAd (not served here): called members only.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import h6.AdServer;
import h6.DisplayCallback;
import h6.LoadFailure;
import h6.RequestOptions;

public abstract class AppOpenAd {
    /** The server has no app-open ad to give: the callback always hears a failure. */
    public static void load(Context context, String adUnitId, RequestOptions request, final AppOpenAdLoadCallback callback) {
        AdServer.request(adUnitId, new AdServer.Reply() {
            @Override
            public void onFailed(LoadFailure error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract void setFullScreenContentCallback(DisplayCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadFailure loadAdError);
    }
}

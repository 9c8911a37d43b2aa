// Stand-in for the Mobile Ads SDK's InterstitialAd (not served here): called members only.
package r6;

import android.app.Activity;
import android.content.Context;

import h6.AdServer;
import h6.DisplayCallback;
import h6.LoadFailure;
import h6.RequestOptions;

public abstract class FullScreenAd {
    /** The server has no interstitial to give: the listener always hears a failure. */
    public static void load(Context context, String adUnitId, RequestOptions request, final FullScreenAdLoadListener listener) {
        AdServer.request(adUnitId, new AdServer.Reply() {
            @Override
            public void onFailed(LoadFailure error) {
                listener.onFailed(error);
            }
        });
    }

    public abstract void setDisplayCallback(DisplayCallback callback);

    public abstract void show(Activity activity);
}

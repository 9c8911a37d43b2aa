// Stand-in for the Mobile Ads SDK's IAdLoaderBuilder (not served here): called members only.
package o6;

import android.content.Context;
import android.os.RemoteException;

import ads.bundle.hz;
import h6.AdServer;
import h6.LoadFailure;

public class e0_2 {
    public final Context context;
    public final String adUnitId;
    private hz nativeAdListener;
    private f3_2 adListener;

    public e0_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Adds the native-ad-loaded listener. */
    public void i3(hz listener) throws RemoteException {
        // The listener is only stored here and never called, unlike the Mobile Ads SDK, whose
        // loader hands each loaded native ad to it.
        nativeAdListener = listener;
    }

    /** Sets the AdListener. */
    public void P3(f3_2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader; the server it asks has no native ad to give. */
    public IAdLoader a() throws RemoteException {
        final f3_2 listener = adListener;
        return new IAdLoader() {
            @Override
            public void c3(AdRequestParcel request) {
                AdServer.request(adUnitId, new AdServer.Reply() {
                    @Override
                    public void onFailed(LoadFailure error) {
                        if (listener != null) {
                            listener.onAdFailedToLoad(error);
                        }
                    }
                });
            }
        };
    }
}

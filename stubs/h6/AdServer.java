// Stand-in for the Mobile Ads SDK's ad-server round trip (not served here): every request is answered "no fill".
package h6;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdServer {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DOMAIN = "com.google.android.gms.ads";

    public interface Reply {
        void onFailed(LoadFailure error);
    }

    private AdServer() {
    }

    /** Answers a request for adUnitId on the main thread, as the SDK does: no ad to give. */
    public static void request(final String adUnitId, final Reply reply) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadFailure error = new LoadFailure(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
                Log.i("Ads", "Ad failed to load for " + adUnitId + ": " + error);
                reply.onFailed(error);
            }
        });
    }
}

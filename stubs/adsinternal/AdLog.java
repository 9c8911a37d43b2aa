// Stand-in for the Mobile Ads SDK's internal logger (not served here): called members only.
package adsinternal;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}

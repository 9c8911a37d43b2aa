// Stand-in for the Mobile Ads SDK's signal-request event reporter (not served here): called members only.
package ads.bundle;

import android.util.Log;

public class EventReporter {
    public static volatile int status;

    public void report(int eventCode, long durationMillis, Exception e) {
        Log.d("Ads", "signal event " + eventCode + " after " + durationMillis + " ms", e);
    }
}

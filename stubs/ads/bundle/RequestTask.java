// Stand-in for the Mobile Ads SDK's signal request task (not served here): called members only.
package ads.bundle;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfml;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestTask {
    public final BlockingQueue<zzfml> results = new LinkedBlockingQueue<>();
    public final long startTime;
    public final EventReporter reporter;

    /** The signal service is not on this device, so the task answers at once with an empty result. */
    public RequestTask(Context context, int mode, int version, String name, String value, EventReporter reporter) {
        this.reporter = reporter;
        this.startTime = System.currentTimeMillis();
        results.offer(emptyResult());
    }

    public void logEvent(int eventCode, long since, Exception e) {
        if (reporter != null) {
            reporter.report(eventCode, System.currentTimeMillis() - since, e);
        }
    }

    public static zzfml emptyResult() {
        return new zzfml(0);
    }
}

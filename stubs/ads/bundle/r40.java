// Stand-in for the Mobile Ads SDK's client logger (not served here): called members only.
package ads.bundle;

import adsinternal.AdLog;

public class r40 {
    public static void e(String message, Throwable t) {
        AdLog.error(message, t);
    }

    public static void h(String message, Throwable t) {
        AdLog.warn(message, t);
    }
}

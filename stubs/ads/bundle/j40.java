// Stand-in for the Mobile Ads SDK's background executor holder (not served here): called members only.
package ads.bundle;

import java.util.concurrent.Executor;

import adsinternal.AdExecutors;

public class j40 {
    public static final Executor b = AdExecutors.background;
}

// Stand-in for the Mobile Ads SDK's internal executors (not served here): called members only.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ExecutorService background = Executors.newCachedThreadPool();
    public static final Executor queue = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}

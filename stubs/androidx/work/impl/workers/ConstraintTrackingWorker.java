// Stand-in for WorkManager's androidx.work.impl.workers.ConstraintTrackingWorker (WorkManager is not a dependency here): only the R8-named members app/work uses.
package androidx.work.impl.workers;

import futures.PendingFuture;

public class ConstraintTrackingWorker {
    /** mLock: guards u and v. */
    public final Object t = new Object();
    /** mAreConstraintsUnmet: set once the work's constraints stopped being met. */
    public volatile boolean u;
    /** mFuture: the result of this worker. */
    public final PendingFuture v = new PendingFuture();

    /**
     * setFutureRetry: ends the work with a request to run it again later.
     */
    public void b() {
        v.set(Result.RETRY);
    }

    /** The kinds of ListenableWorker.Result. */
    public enum Result {
        RETRY
    }
}

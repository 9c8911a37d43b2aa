/*
 * A task that, while holding the lock on the given ConstraintTrackingWorker's t field, checks that
 * worker's u flag. If the flag is set it calls b(); otherwise it hands the stored completer to
 * v.m.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.PendingFuture;

public class ConstraintWorkerTask implements Runnable {
    public final PendingFuture completer;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkerTask(ConstraintTrackingWorker worker, PendingFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Both branches run under this lock, so reading u and making the chosen call happen as one
        // step.
        synchronized (worker.t) {
            // Retry if the constraints became unmet, otherwise hand over the inner result.
            if (worker.u) {
                worker.b();
            } else {
                worker.v.m(completer);
            }
        }
    }
}

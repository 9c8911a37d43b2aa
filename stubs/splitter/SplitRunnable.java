// Stand-in for the Runnable that Mp4Composer.start() hands to its executor (Mp4Composer-android is not served here).
package splitter;

import java.io.File;

/**
 * Runs one SplitTask: creates its worker, cuts, then reports completion, cancel or failure to the
 * task's listener (an unfinished or cancelled output is deleted first), and finally shuts the
 * executor down and clears the worker.
 */
public class SplitRunnable implements Runnable {
    private final SplitTask task;

    public SplitRunnable(SplitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SplitWorker worker = new SplitWorker();
        task.worker = worker;
        Exception failure = null;
        boolean canceled = false;
        try {
            worker.cut(task.srcPath, task.destPath, task.startMs, task.durationMs, task.listener);
            canceled = worker.cancelled;
        } catch (SplitWorker.CancelledException e) {
            canceled = true;
        } catch (Exception e) {
            failure = e;
        }
        if (canceled || failure != null) {
            new File(task.destPath).delete();
        }
        SplitTask.ProgressListener listener = task.listener;
        if (listener != null) {
            if (failure != null) {
                listener.onFailed(failure);
            } else if (canceled) {
                listener.onCanceled();
            } else {
                listener.onCompleted();
            }
        }
        if (task.executor != null) {
            task.executor.shutdown();
        }
        task.worker = null;
    }
}

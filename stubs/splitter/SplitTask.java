// Stand-in for Mp4Composer-android's Mp4Composer (not served here): the fields and listener the app uses.
package splitter;

import java.util.concurrent.ExecutorService;

/**
 * One cut of srcPath into destPath, from startMs to durationMs. As in Mp4Composer's trim(start,
 * end), durationMs is the END time of the part in the source, not its length. A SplitRunnable on
 * executor does the work; worker is set while it runs.
 */
public class SplitTask {
    public final String srcPath;
    public final String destPath;
    public long startMs;
    public long durationMs;
    public ProgressListener listener;
    public volatile SplitWorker worker;
    public ExecutorService executor;

    public SplitTask(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * Mp4Composer.Listener: called on the executor's thread.
     */
    public interface ProgressListener {
        /** Fraction done, 0 to 1. */
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}

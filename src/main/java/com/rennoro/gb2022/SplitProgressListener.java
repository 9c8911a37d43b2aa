package com.rennoro.gb2022;

import galvalin.SplitDeleteDialogUpdater;
import galvalin.SplitFailedDialogRunnable;

import splitter.SplitTask;

/**
 * Links one part's split progress to the activity and to that part's output path.
 * Callbacks come on the splitter's thread; every screen change is posted to the main thread. A
 * finished part is listed, then the next part is started, or at the end the share button shows.
 */
public class SplitProgressListener implements SplitTask.ProgressListener {
    public final VideoSpitedActivity activity;
    public final String outputName;

    public SplitProgressListener(VideoSpitedActivity activity, String outName) {
        this.activity = activity;
        this.outputName = outName;
    }

    @Override
    public void onProgress(double progress) {
        this.activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
    }

    @Override
    public void onCompleted() {
        this.activity.runOnUiThread(new VideoScanRunnable(this.activity, this.outputName));
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nextPart();
            }
        });
    }

    /**
     * Runs on the main thread. The part end is advanced like the start: it is the end time of the
     * next part, and startSplitting makes the last one end at the video's end. A screen that is
     * being closed starts no further part.
     */
    private void nextPart() {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        if (this.activity.currentPart < this.activity.totalParts) {
            this.activity.currentPart++;
            this.activity.startMs += this.activity.splitTimeMs;
            this.activity.partDurationMs += this.activity.splitTimeMs;
            new ProgressResetRunnable(this).run();
            this.activity.startSplitting();
        } else {
            new SplitDeleteDialogUpdater(this).run();
        }
    }

    @Override
    public void onCanceled() {
        // The screen is closing: no next part.
    }

    @Override
    public void onFailed(Exception exception) {
        exception.printStackTrace();
        this.activity.runOnUiThread(new SplitFailedDialogRunnable(this));
    }
}

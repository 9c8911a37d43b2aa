/*
 * Readies the screen for the next part by zeroing the first progress bar and showing the new
 * count, such as "2/3". nextPart runs it directly on the main thread.
 */
package com.rennoro.gb2022;

public class ProgressResetRunnable implements Runnable {
    public final SplitProgressListener listener;

    public ProgressResetRunnable(SplitProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.progressBar.setProgress(0);
        this.listener.activity.splitCountText.setText(this.listener.activity.currentPart + "/" + this.listener.activity.totalParts);
    }
}

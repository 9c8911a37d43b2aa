/*
 * Posted to the main thread for each progress callback. It shows the split fraction on whichever
 * progress layout is visible, checking the first before the second, and changes nothing when
 * neither is visible.
 */
package com.rennoro.gb2022;

import android.view.View;

public class ProgressUpdateRunnable implements Runnable {
    public final SplitProgressListener listener;
    public final double progress;

    public ProgressUpdateRunnable(SplitProgressListener outer, double progress) {
        this.listener = outer;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.listener.activity.progressLayout.getVisibility() == View.VISIBLE) {
            // The cast applies to progress before the multiply, so a fraction of 0.42 shows as 42
            // on the bar.
            this.listener.activity.progressBar.setProgress((float) this.progress * 100.0f);
        } else if (this.listener.activity.progressLayout2.getVisibility() == View.VISIBLE) {
            this.listener.activity.progressBar2.setProgress((float) this.progress * 100.0f);
        }
    }
}

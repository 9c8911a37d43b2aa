package com.rennoro.gb2022;

import splitter.SplitTask;

/**
 * Links one part's split progress to the activity and to that part's output path.
 */
public class SplitProgressListener implements SplitTask.ProgressListener {
    public final VideoSpitedActivity activity;
    public final String outputName;

    public SplitProgressListener(VideoSpitedActivity activity, String outName) {
        this.activity = activity;
        this.outputName = outName;
    }
}

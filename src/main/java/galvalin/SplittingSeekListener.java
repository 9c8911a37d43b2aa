/*
 * Seek bar listener for the splitting screen. A user drag sets isSeeking, so
 * SplittingProgressUpdater stops moving the thumb, and resets the 300-tick auto-hide countdown. On
 * release it clears the flag and seeks the video to the chosen millisecond.
 */
package galvalin;

import android.widget.SeekBar;

import com.rennoro.gb2022.VideoSplittingActivity;

public class SplittingSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final VideoSplittingActivity activity;

    public SplittingSeekListener(VideoSplittingActivity activity) {
        this.activity = activity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress updates pass fromUser as false, which also clears isSeeking.
        if (fromUser) activity.resumeDelayMs = 300;
        activity.isSeeking = fromUser;
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        activity.resumeDelayMs = 300;
        activity.isSeeking = false;
        activity.videoView.seekTo(seekBar.getProgress());
    }
}

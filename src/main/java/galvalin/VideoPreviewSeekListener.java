/*
 * Seek bar listener for the preview screen. A user drag sets isSeeking, so
 * VideoPreviewProgressUpdater stops moving the thumb, and resets the 300-tick auto-hide countdown.
 * On release it clears the flag and seeks the video to the chosen millisecond.
 */
package galvalin;

import android.widget.SeekBar;

import com.rennoro.gb2022.VideoPreviewActivity;

public class VideoPreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final VideoPreviewActivity activity;

    public VideoPreviewSeekListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress updates pass fromUser as false, which also clears isSeeking.
        if (fromUser) activity.delayCounter = 300;
        activity.isSeeking = fromUser;
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        activity.delayCounter = 300;
        activity.isSeeking = false;
        activity.videoView.seekTo(seekBar.getProgress());
    }
}

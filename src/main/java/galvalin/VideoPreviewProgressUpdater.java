/*
 * A self-reposting Runnable that refreshes the preview screen's player roughly every 10 ms. It
 * updates the seek bar range and position, the elapsed/total text, which of play or pause is
 * visible, and an auto-hide countdown for the control buttons. It shares delayCounter and
 * isSeeking with VideoPreviewSeekListener.
 */
package galvalin;

import android.view.View;

import app.util.VideoShareHelper;

import com.rennoro.gb2022.VideoPreviewActivity;

public class VideoPreviewProgressUpdater implements Runnable {
    private final VideoPreviewActivity activity;

    public VideoPreviewProgressUpdater(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.seekBar.setMax(activity.videoView.getDuration());
        // Time text is skipped while the duration is not yet positive; milliseconds are divided by
        // 1000 first, so 75500 ms is formatted as 75 seconds.
        if (activity.videoView.getDuration()>0) {
            String a = VideoShareHelper.formatDuration(activity.videoView.getCurrentPosition()/1000);
            String b = VideoShareHelper.formatDuration(activity.videoView.getDuration()/1000);
            activity.durationText.setText(a + "/" + b);
        }

        if (activity.videoView.isPlaying()){
            // Counts down only while playing; from 300 at 10 ms per tick, the buttons hide after
            // at least 3 seconds of playback.
            if (activity.delayCounter>0) {
                activity.delayCounter--;
                if (activity.delayCounter==0) activity.buttonsLayout.setVisibility(View.GONE);
            }
            activity.playButton.setVisibility(View.GONE);
            activity.pauseButton.setVisibility(View.VISIBLE);
        } else {
            activity.playButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
        }

        // During a user drag, the thumb is not overwritten with the playback position.
        if (!activity.isSeeking) {
            activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
        }
        // Reposts itself on the same handler; the loop runs until the callback is removed from
        // that handler.
        activity.handler.postDelayed(this, 10);
    }
}

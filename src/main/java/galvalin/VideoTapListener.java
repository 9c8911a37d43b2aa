/*
 * Flips VideoPreviewActivity's buttonsLayout between VISIBLE and GONE on each tap. The current
 * visibility is read every time, so this class keeps no state of its own.
 */
package galvalin;

import android.view.View;

import com.rennoro.gb2022.VideoPreviewActivity;

/**
 * A tap on the preview's video area shows or hides its controls (mode 0, the only one used); the
 * twin of ToggleOrDismissClickListener mode 0 for the splitting screen.
 */
public final class VideoTapListener implements View.OnClickListener
{
    private final VideoPreviewActivity activity;

    public VideoTapListener(VideoPreviewActivity activity, int mode)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // INVISIBLE counts as not visible here, so an invisible layout becomes VISIBLE on the next
        // tap.
        if (activity.buttonsLayout.getVisibility() == View.VISIBLE) {
            activity.buttonsLayout.setVisibility(View.GONE);
        } else {
            activity.buttonsLayout.setVisibility(View.VISIBLE);
        }
    }
}

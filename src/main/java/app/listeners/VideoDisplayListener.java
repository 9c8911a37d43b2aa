/*
 * Bundles three callback roles on one Object target. As a display listener it turns the display's
 * refresh rate into a frame interval and a release offset on a FrameTimingHelper; as a string
 * callback it opens AllVideoActivity from the home activity; as a playback callback it hands the
 * PlaybackItem's surface to two methods of the bound object.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.Display;

import com.rennoro.gb2022.AllVideoActivity;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

import e6.PlaybackEvents;
import f6.FrameTimingHelper;
import l4.PlaybackItem;

public final class VideoDisplayListener implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback, FrameTimingHelper.DisplayWatcher.Listener {
    public final Object target;

    public VideoDisplayListener(Object target) {
        this.target = target;
    }

    @Override // f6.FrameTimingHelper.DisplayWatcher.Listener
    public void applyRefreshRate(Display display) {
        FrameTimingHelper helper = (FrameTimingHelper) this.target;
        if (display != null) {
            // Example: at 60 Hz, 1e9 / 60 = 16,666,666.67, which is cut to 16,666,666 ns; the
            // offset is then 16,666,666 * 80 / 100 = 13,333,332 ns, which is 80 percent of a
            // frame.
            helper.frameIntervalNanos = (long) (1.0E9d / display.getRefreshRate());
            helper.releaseOffsetNanos = (helper.frameIntervalNanos * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields get the same fixed value, one above Long.MIN_VALUE, in
        // place of a measured interval.
        helper.frameIntervalNanos = -9223372036854775807L;
        helper.releaseOffsetNanos = -9223372036854775807L;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String str) {
        USRHomeActivity uSRHomeActivity = (USRHomeActivity) this.target;
        uSRHomeActivity.startActivity(new Intent(uSRHomeActivity, AllVideoActivity.class));
    }

    @Override // e6.PlaybackEvents.PlaybackCallback
    public void onBound(Object obj) {
        // The same surface is passed to s and then to w.
        com.google.android.exoplayer2.x_2.c_2 listener = (com.google.android.exoplayer2.x_2.c_2) obj;
        listener.s(((PlaybackItem) this.target).surface);
        listener.w(((PlaybackItem) this.target).surface);
    }
}

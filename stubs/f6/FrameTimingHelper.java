// Stand-in for ExoPlayer's VideoFrameReleaseHelper (DisplayWatcher is its DisplayHelper) under an invented name, named by the merged lambda half of VideoDisplayListener: called members only.
package f6;

import android.view.Display;

public final class FrameTimingHelper {
    public long frameIntervalNanos;
    public long releaseOffsetNanos;

    public interface DisplayWatcher {
        interface Listener {
            void applyRefreshRate(Display display);
        }
    }
}

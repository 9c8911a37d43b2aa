// Stand-in for ExoPlayer's ListenerSet.Event under an invented name (invoke is onTargetReady), named by the merged lambda half of galvalin/PreviewPositionCallback: called members only.
package callbacks;

public final class PlaybackEvents {
    private PlaybackEvents() {
    }

    public interface PlaybackCallback {
        void onTargetReady(Object listener);
    }
}

// Stand-in for ExoPlayer's ListenerSet.Event under an invented name (invoke is onBound), named by the merged lambda halves in app/listeners: called members only.
package e6;

public final class PlaybackEvents {
    private PlaybackEvents() {
    }

    public interface PlaybackCallback {
        void onBound(Object listener);
    }
}

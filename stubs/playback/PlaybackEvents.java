// Stand-in for ExoPlayer's ListenerSet.Event under an invented name (invoke is onPlayerReady), named by the merged lambda halves in app/ui/listeners: called members only.
package playback;

public final class PlaybackEvents {
    private PlaybackEvents() {
    }

    public interface PlaybackCallback {
        void onPlayerReady(Object listener);
    }
}

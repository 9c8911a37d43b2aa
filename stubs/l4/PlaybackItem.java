// Stand-in for an ExoPlayer player-state object (PlaybackInfo-like) under an invented name, read by the merged lambda halves in app/listeners: called members only.
package l4;

import android.net.Uri;

public final class PlaybackItem {
    public long position;
    public long duration;
    public Uri sourceUri;
    // Handed to Player.Listener's onLoadingChanged/onIsLoadingChanged, so it is really a flag.
    public boolean surface;
}

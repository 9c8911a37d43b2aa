// Stand-in for an ExoPlayer value object (MediaItem or MediaMetadata) under an invented name, named by the merged lambda half of PlayerSetupCallback: called members only.
package media;

public final class PlaybackSource {
}

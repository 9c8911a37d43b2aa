// Stand-in for ExoPlayer's ExtractorsFactory as merged into QuoteUtils (not served here): called members only.
package ads.bundle;

public interface Factory {
    Codec[] createCodecs();
}

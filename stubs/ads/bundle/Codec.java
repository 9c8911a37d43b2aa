// Stand-in for ExoPlayer's Extractor as merged into QuoteUtils (not served here): called members only.
package ads.bundle;

public interface Codec {
}

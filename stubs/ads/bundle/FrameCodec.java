// Stand-in for an ExoPlayer Extractor implementation named in QuoteUtils (not served here): called members only.
package ads.bundle;

public class FrameCodec implements Codec {
}

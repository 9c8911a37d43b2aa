// Stand-in for an ExoPlayer Extractor implementation named in QuoteUtils (not served here): called members only.
package ads.bundle;

public class ChunkCodec implements Codec {
    public final int flags;

    public ChunkCodec(int flags) {
        this.flags = flags;
    }
}

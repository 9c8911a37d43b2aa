// Stand-in for an ExoPlayer Extractor implementation named in QuoteUtils (not served here): called members only.
package ads.bundle;

public class BlockCodec implements Codec {
    public final int flags;

    public BlockCodec(int flags) {
        this.flags = flags;
    }
}

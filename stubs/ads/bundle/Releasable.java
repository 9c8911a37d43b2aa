// Stand-in for a library releasable resource named in QuoteUtils (not served here): called members only.
package ads.bundle;

public interface Releasable {
    void release();
}

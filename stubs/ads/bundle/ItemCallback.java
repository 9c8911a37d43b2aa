// Stand-in for a library Consumer-like interface merged into QuoteUtils (not served here): called members only.
package ads.bundle;

public interface ItemCallback {
    void accept(Object item);
}

// Stand-in for a library Runnable-like interface merged into QuoteUtils (not served here): called members only.
package ads.bundle;

public interface Action {
    void run();
}

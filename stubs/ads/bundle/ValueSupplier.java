// Stand-in for a library Supplier-like interface merged into QuoteUtils (not served here): called members only.
package ads.bundle;

public interface ValueSupplier {
    Object get();
}

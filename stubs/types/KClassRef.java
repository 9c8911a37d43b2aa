// Stand-in for Kotlin's KClass as named in QuoteUtils: called members only.
package types;

public interface KClassRef {
}

// Stand-in for a library marker interface merged into QuoteUtils: no member is used.
package lifecycle;

public interface Initializable {
}

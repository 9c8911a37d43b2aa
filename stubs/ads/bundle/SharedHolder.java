// Stand-in for a library lambda singleton named in QuoteUtils (not served here): called members only.
package ads.bundle;

public class SharedHolder {
}

// Stand-in for a library holder named in QuoteUtils (not served here): called members only.
package ads.bundle;

public class SessionHolder {
}

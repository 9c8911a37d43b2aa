// Stand-in for a library listener type named in QuoteUtils (not served here): called members only.
package listener;

public interface ResultListener {
}

// Stand-in for a library holder named in QuoteUtils (not served here): called members only.
package ads.bundle;

public class ListenerHolder {
    public final int kind;

    public ListenerHolder(int kind) {
        this.kind = kind;
    }
}

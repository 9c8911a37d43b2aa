// Stand-in for the Mobile Ads SDK's client singletons (not served here): called members only.
package o6;

public class n {
    public static final n f = new n();

    /** The ClientApi broker. */
    public final l_2 b = new l_2();
}

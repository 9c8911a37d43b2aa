// Stand-in for the Mobile Ads SDK's internal AdRequest builder (not served here): called members only.
package o6;

import java.util.HashSet;

public class c2_2 {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}

// Stand-in for the Mobile Ads SDK's internal AdRequest (not served here): called members only.
package o6;

import java.util.HashSet;
import java.util.Set;

public class d2_2 {
    public final Set<String> testDevices;

    public d2_2(c2_2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}

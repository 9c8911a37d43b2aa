// Stand-in for the Mobile Ads SDK's AdRequestParcel (not served here): called members only.
package o6;

import java.util.Collections;
import java.util.Set;

public class AdRequestParcel {
    public final String packageName;
    public final Set<String> testDevices;

    public AdRequestParcel(String packageName, Set<String> testDevices) {
        this.packageName = packageName;
        this.testDevices = Collections.unmodifiableSet(testDevices);
    }
}

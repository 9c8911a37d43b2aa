// Stand-in for the Mobile Ads SDK's native-ad-loaded listener wrapper (not served here): called members only.
package ads.bundle;

import v6.a_2;

public class hz {
    public final a_2.c_2 listener;

    public hz(a_2.c_2 listener) {
        this.listener = listener;
    }
}

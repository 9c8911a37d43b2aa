// Stand-in for the Mobile Ads SDK's fallback ad listener (not served here): called members only.
package o6;

import ads.bundle.r40;

public class t2_2 {
    public void onAdFailedToLoad(int errorCode) {
        r40.h("Ad failed to load : " + errorCode, null);
    }
}

// Stand-in for the Mobile Ads SDK's AdListener-to-IAdListener wrapper (not served here): called members only.
package o6;

import h6.LoadFailure;
import h6.b_2;

public class f3_2 {
    public final b_2 adListener;

    public f3_2(b_2 adListener) {
        this.adListener = adListener;
    }

    public void onAdFailedToLoad(LoadFailure error) {
        adListener.f(error);
    }
}

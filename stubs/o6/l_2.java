// Stand-in for the Mobile Ads SDK's ClientApi broker (not served here): called members only.
package o6;

import android.content.Context;

import ads.bundle.qw;

public class l_2 {
    public e0_2 createAdLoaderBuilder(Context context, String adUnitId, qw adapterCreator) {
        return new e0_2(context, adUnitId);
    }
}

// Stand-in for the Mobile Ads SDK's AdLoaderBuilder remote creator (not served here): called members only.
package o6;

import android.content.Context;

import ads.bundle.qw;

public class i_2 {
    public final l_2 broker;
    public final Context context;
    public final String adUnitId;
    public final qw adapterCreator;

    public i_2(l_2 broker, Context context, String adUnitId, qw adapterCreator) {
        this.broker = broker;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return broker.createAdLoaderBuilder(context, adUnitId, adapterCreator);
    }
}

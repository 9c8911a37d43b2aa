// Stand-in for the Mobile Ads SDK's flag registry (not served here): called members only.
package ads.bundle;

import android.content.Context;

import adsinternal.Flag;
import adsinternal.Flags;

public class in {
    /** Native ads load on the background executor. */
    public static final Flag E7 = Flags.nativeLoadOnBackground;

    public static void c(Context context) {
        Flags.init(context);
    }
}

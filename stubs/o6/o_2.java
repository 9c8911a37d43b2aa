// Stand-in for the Mobile Ads SDK's client singletons holding the flag reader (not served here): called members only.
package o6;

import adsclient.AdsClientConfig;
import adsinternal.FlagStore;

public class o_2 {
    public static final o_2 d = new o_2();

    /** The flag reader. */
    public final FlagStore c = AdsClientConfig.instance.flagStore;
}

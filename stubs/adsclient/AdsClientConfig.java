// Stand-in for the Mobile Ads SDK's client singletons (not served here): called members only.
package adsclient;

import adsinternal.FlagStore;

public class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final FlagStore flagStore = new FlagStore();
}
